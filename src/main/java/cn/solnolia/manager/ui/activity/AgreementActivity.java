/*
 * Shows the agreement page in a web view and lets the user accept it only after ticking a
 * checkbox. Ticking flips isCheck and redraws the checkbox icon. Accepting calls the presenter;
 * when its success callback sees result code 200, it opens the real-name step and closes this
 * screen.
 */
package cn.solnolia.manager.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.solnolia.manager.Config;
import cn.solnolia.manager.IntentManager;
import cn.solnolia.manager.R;
import cn.solnolia.manager.base.MvpActivity;
import cn.solnolia.manager.mvp.contract.AgreementContract;
import cn.solnolia.manager.mvp.presenter.AgreementPresenter;
import cn.solnolia.manager.net.ApiClient;
import cn.solnolia.manager.rx.HttpResult;
import cn.solnolia.manager.utils.ToastUtils;
import cn.solnolia.manager.utils.WebUtil;
import cn.solnolia.manager.widget.CustomWebView;

public class AgreementActivity extends MvpActivity<AgreementPresenter> implements AgreementContract.View {

    @BindView(R.id.tv_check)
    TextView checkTv;
    @BindView(R.id.web_view)
    CustomWebView webView;
    @BindView(R.id.tv_title)
    TextView title;
    /**
     * Starts unticked; initViews and the tv_check click both draw the icon from this flag, so the
     * picture stays in step with it.
     */
    private boolean isCheck = false;

    @Override
    protected AgreementPresenter createPresenter() {
        return new AgreementPresenter(this);
    }

    @Override
    protected void initViews() {
        setUseImmersionBar(true);
        title.setText("客户经理公约");
        checkTv.setCompoundDrawablesWithIntrinsicBounds(isCheck ? R.drawable.icon_yes : R.drawable.icon_no, 0, 0, 0);
        WebUtil.initWebViews(webView, mActivity);
        // The agreement page is requested with ApiClient's headers sent along with the URL load.
        webView.loadUrl(Config.AGREEMENT_CONVENTION, ApiClient.getHeader());
    }

    @Override
    public void showFail(int errorCode, String message) {

    }

    @Override
    public void acceptSuccess(HttpResult result) {
        // Any other code leaves the user on this screen with no message.
        if (result.getCode() == 200) {
            IntentManager.toRealName(mActivity);
            // Finishing after starting the next screen takes this one off the back stack.
            finish();
        }
    }


    @OnClick({R.id.tv_left, R.id.tv_accept, R.id.tv_check})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_check:
                isCheck = !isCheck;
                checkTv.setCompoundDrawablesWithIntrinsicBounds(isCheck ? R.drawable.icon_yes : R.drawable.icon_no, 0, 0, 0);
                break;
            case R.id.tv_accept:
                // Without the tick, accept never reaches the presenter; a toast asks the user to
                // read the agreement first.
                if (!isCheck) {
                    ToastUtils.showShort("请先阅读《客户经理公约》");
                    return;
                }
                mvpPresenter.accept();
                break;
            default:
                break;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_agreement;
    }
}
