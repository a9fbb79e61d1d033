/*
 * Settings screen: it shows version text and the image-cache size, opens agreement pages, clears
 * the image cache, and handles log out and account cancellation. Log out is local: the confirm
 * dialog built in initViews wipes stored preferences except two keys, posts an EventBus event,
 * opens login and closes this page and MainActivity. Account cancellation goes through
 * SettingPresenter.userCancel() instead. Its dialog stays open until the presenter answers through
 * userCancelSuccess or showFail, and only a result of 1 runs the same logout steps. Every tap
 * arrives in onClick and is dispatched by view id.
 */
package cn.solnolia.manager.ui.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.solnolia.manager.Config;
import cn.solnolia.manager.IntentManager;
import cn.solnolia.manager.R;
import cn.solnolia.manager.base.MvpActivity;
import cn.solnolia.manager.mvp.contract.SettingContract;
import cn.solnolia.manager.mvp.presenter.SettingPresenter;
import cn.solnolia.manager.rx.HttpResult;
import cn.solnolia.manager.ui.dialog.CancelOrConfirmDialog;
import cn.solnolia.manager.ui.dialog.DialogListener;
import cn.solnolia.manager.utils.ActivityManager;
import cn.solnolia.manager.utils.GlideUtil;
import cn.solnolia.manager.utils.SPUtils;
import cn.solnolia.manager.utils.ToastUtils;

import com.allen.library.SuperTextView;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends MvpActivity<SettingPresenter> implements SettingContract.View {

    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_version_code)
    TextView versionTv;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_cache)
    TextView cacheTv;
    @BindView(R.id.login_out)
    SuperTextView loginOutTv;
    private CancelOrConfirmDialog dialog;
    private CancelOrConfirmDialog cancellationDialog;

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    protected void initViews() {
        setUseImmersionBar(true);

        title.setText("设置");
        versionTv.setText("v1.2.0.9");

        // tv carries the longer build string; tapping the icon toggles it between GONE and
        // VISIBLE.
        tv.setText("v1.2.0-9 xiaomi-release");

        // The cache size is read once here; after a clear, the label is set to "0M" directly
        // rather than read again.
        cacheTv.setText(GlideUtil.getCacheSize(mActivity));
        // Order on confirm: preferences are cleared before the login screen opens, then this page
        // finishes and ActivityManager is asked to drop MainActivity as well.
        dialog = new CancelOrConfirmDialog(mActivity, "退出登录", "取消", "确认", new DialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog, Object o) {
                dialog.dismiss();
                clearData();
                IntentManager.toLogin(mActivity);
                finish();

                ActivityManager.removeActivity(MainActivity.class);
            }
        });
        // Confirm does not dismiss this dialog; userCancelSuccess or showFail closes it, so it
        // stays up while the request runs.
        cancellationDialog = new CancelOrConfirmDialog(mActivity, "注销账户", "取消", "确认", new DialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog, Object o) {
                mvpPresenter.userCancel();
            }
        });
    }

    /**
     * Resets local user state for log out and for successful account cancellation.
     */
    private void clearData() {
        GlideUtil.clearImageAllCache(mActivity);
        // Both kept values are read before clear() wipes everything and written back after it. A
        // logged-out user therefore keeps the privacy-agreement consent that SplashActivity
        // checks, and the stored client id survives.
        Boolean isAgree = (Boolean) SPUtils.get("user_agree_privacy_agreement", false);
        String ge_tui_client_id = (String) SPUtils.get("ge_tui_client_id", "");
        SPUtils.clear();
        SPUtils.put("user_agree_privacy_agreement", isAgree);
        SPUtils.put("ge_tui_client_id", ge_tui_client_id);

        // baseEventBean belongs to the base activity; code 100 is posted so subscribers can react
        // to the logout.
        baseEventBean.setCode(100);
        EventBus.getDefault().post(baseEventBean);
    }

    /**
     * The binding class forwards clicks on each listed id to this one method, and each case must
     * match an id in this list.
     */
    @OnClick({R.id.tv_left, R.id.icon, R.id.login_out, R.id.rl_kf, R.id.tv_agreement, R.id.tv_privacy, R.id.tv_convention, R.id.rl_clear_cache})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_privacy:
                IntentManager.toWeb(mActivity, Config.AGREEMENT_PRIVATE);
                break;
            case R.id.tv_agreement:
                IntentManager.toWeb(mActivity, Config.AGREEMENT_USER);
                break;
            case R.id.tv_convention:
                IntentManager.toWeb(mActivity, Config.AGREEMENT_CONVENTION);
                break;
            case R.id.rl_kf:
                // The null and isShowing checks stop a second tap from calling show on a dialog
                // already on screen.
                if (null != cancellationDialog && !cancellationDialog.isShowing()) {
                    cancellationDialog.show();
                }
                break;
            case R.id.login_out:
                // isFinishing is also checked, so the dialog is not shown over a page that is
                // already closing.
                if (null != dialog && !dialog.isShowing() && !this.isFinishing()) {
                    dialog.show();
                }
                break;
            case R.id.icon:
                tv.setVisibility(tv.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                break;
            case R.id.rl_clear_cache:
                // A new dialog is built on each tap, and its local name hides the logout dialog
                // field inside this case.
                CancelOrConfirmDialog dialog = new CancelOrConfirmDialog(mActivity, "清除缓存", "取消", "确认", new DialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm(Dialog dialog, Object o) {
                        GlideUtil.clearImageAllCache(mActivity);
                        cacheTv.setText("0M");
                        ToastUtils.showShort("清除成功");
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
        }
    }

    /**
     * 注销成功
     *
     * @param httpResult
     */
    @Override
    public void userCancelSuccess(HttpResult<Integer> httpResult) {

        if (cancellationDialog != null && cancellationDialog.isShowing()) {
            cancellationDialog.dismiss();
        }

        // getData() is unboxed and compared with 1; any other value leaves the user on this page
        // with the dialog already closed and no message.
        if (httpResult.getData() == 1) {
            clearData();
            IntentManager.toLogin(mActivity);
            finish();
            ActivityManager.removeActivity(MainActivity.class);
        }

    }

    @Override
    public void showFail(int code, String message) {
        // Failure also closes the cancellation dialog before the message is shown.
        if (cancellationDialog != null && cancellationDialog.isShowing()) {
            cancellationDialog.dismiss();
        }
        ToastUtils.showShort(message);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_setting;
    }
}
