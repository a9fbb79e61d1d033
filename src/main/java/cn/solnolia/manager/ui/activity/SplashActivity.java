/*
 * Launch screen that moves on to the login or main screen after a countdown. initViews records
 * launch events and asks the presenter for an ad. It starts the StartPageTimer only once the
 * privacy agreement is accepted, either on an earlier run or through the dialog shown here. An ad
 * that arrives with an image is shown. Tapping it opens its page and sets isStartActivity, so
 * gotMain does nothing until that page returns. The skip button and the return from the ad page
 * both cancel the timer and call its onFinish directly.
 */
package cn.solnolia.manager.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.solnolia.manager.IntentManager;
import cn.solnolia.manager.R;
import cn.solnolia.manager.base.MvpActivity;
import cn.solnolia.manager.mvp.contract.SplashContract;
import cn.solnolia.manager.mvp.model.AdModel;
import cn.solnolia.manager.mvp.presenter.SplashPresenter;
import cn.solnolia.manager.other.StartPageTimer;
import cn.solnolia.manager.other.evevt_mark.EventKey;
import cn.solnolia.manager.other.evevt_mark.EventMarkManger;
import cn.solnolia.manager.ui.dialog.AgreementDialog;
import cn.solnolia.manager.utils.GlideUtil;
import cn.solnolia.manager.utils.PhoneUtils;
import cn.solnolia.manager.utils.SPUtils;
import cn.solnolia.manager.utils.StringUtil;

import java.util.List;

public class SplashActivity extends MvpActivity<SplashPresenter> implements SplashContract.View {
    @BindView(R.id.iv_ad)
    ImageView imageView;
    @BindView(R.id.btn)
    Button btn;

    private AdModel adModel;
    private StartPageTimer timer;
    /**
     * True while the ad page opened from here is in front; gotMain checks it.
     */
    boolean isStartActivity;
    private Boolean isAgree = false;

    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initViews() {
        setUseImmersionBar(true);
        PhoneUtils.getAndroidId(mActivity);

        // Defaults to true, so the first-launch event is recorded until onStop stores false.
        Boolean isFirst = (Boolean) SPUtils.get("first_open_app", true);
        EventMarkManger.getInstance().markKey(EventKey.APP_LAUNCH.getEventName());
        if (isFirst) {
            EventMarkManger.getInstance().markKey(EventKey.APP_LAUNCH_FIRST.getEventName());
        }

        timer = new StartPageTimer(mActivity, btn, 2500, 500);

        isStartActivity = false;

        mvpPresenter.getAD(1);

        isAgree = (Boolean) SPUtils.get("user_agree_privacy_agreement", false);
        // Without consent the timer does not start and the page waits. The dialog's confirm stores
        // consent, closes, then starts the timer.
        if (!isAgree) {
            AgreementDialog agreementDialog = new AgreementDialog(mActivity, dialog -> {
                SPUtils.put("user_agree_privacy_agreement", true);
                dialog.dismiss();
                if (timer != null) {
                    timer.start();
                }
            });
            agreementDialog.show();
        } else {
            if (timer != null) {
                timer.start();
            }
        }
    }

    /**
     * 判断是进入MainActivity 还是 LoginActivity
     */
    public void gotMain() {
        // Navigates only when no ad page is open; needLogin() from the base class picks login or
        // main.
        if (!isStartActivity) {
            if (needLogin()) {
                IntentManager.toLogin(mActivity);
            } else {
                IntentManager.toMain(mActivity);
            }

            btn.setVisibility(View.GONE);
            finish();
        }
    }

    @Override
    public void getADSuccess(List<AdModel> list, int adType) {
        // Only the first ad is used, and only if its image is non-empty; otherwise adModel stays
        // null and a tap on the image does nothing.
        if (list == null) {
            return;
        }

        if (list.size() == 0) {
            return;
        }

        if (StringUtil.isEmpty(list.get(0).getImage())) {
            return;
        }

        adModel = list.get(0);
        GlideUtil.loadImg(mActivity, list.get(0).getImage(), imageView);
    }

    @Override
    public void showFail(int code, String message) {

    }

    @Override
    protected void onStop() {
        super.onStop();

        // Stored on stop rather than at start, so the flag read in initViews is still true during
        // the very first launch.
        SPUtils.put("first_open_app", false);
    }

    @OnClick({R.id.iv_ad, R.id.btn, R.id.rl})
    public void onClick(View view) {
        // R.id.rl has no case here, so a click on it has no effect.
        switch (view.getId()) {
            case R.id.iv_ad:
                if (adModel == null || StringUtil.isEmpty(adModel.getPageUrl())) {
                    return;
                }
                Intent intent = new Intent(mActivity, WebActivity.class);
                intent.putExtra("url_h5", adModel.getPageUrl());
                // Opened for a result so onActivityResult runs when the page closes.
                startActivityForResult(intent, 0);

                isStartActivity = true;
                break;
            case R.id.btn:
                if (timer != null) {
                    // Cancelling and then calling onFinish ends the countdown at once instead of
                    // waiting out the rest.
                    timer.cancel();
                    timer.onFinish();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Clears the flag first, then ends the timer at once, whatever the result code.
        isStartActivity = false;
        timer.cancel();
        timer.onFinish();
    }
}
