/*
 * Shows the user's authentication result and lets them read the remark or restart the process. On
 * start the presenter fetches the user's info; its success callback keeps the model and builds a
 * dialog showing its remark. Retrying, from tv_auth or the dialog's confirm, opens the screen for
 * the user's current status. Status 3 instead asks the presenter for live-auth data, and that
 * callback hands the bean to TencentAuthUtil.
 */
package cn.solnolia.manager.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.solnolia.manager.IntentManager;
import cn.solnolia.manager.R;
import cn.solnolia.manager.base.MvpActivity;
import cn.solnolia.manager.mvp.contract.AuthResultContract;
import cn.solnolia.manager.mvp.model.BaseUserModel;
import cn.solnolia.manager.mvp.presenter.AuthResultPresenter;
import cn.solnolia.manager.other.tencent.TencentAuthBean;
import cn.solnolia.manager.other.tencent.TencentAuthUtil;
import cn.solnolia.manager.rx.HttpResult;
import cn.solnolia.manager.ui.dialog.ConfirmListener;
import cn.solnolia.manager.ui.dialog.ReasonDialog;

public class AuthResultActivity extends MvpActivity<AuthResultPresenter> implements AuthResultContract.View {
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv)
    TextView tv;
    private ReasonDialog dialog;
    private BaseUserModel userModel;

    @Override
    protected AuthResultPresenter createPresenter() {
        return new AuthResultPresenter(this);
    }

    @Override
    protected void initViews() {
        setUseImmersionBar(true);
        title.setText("信贷经理认证");
        // The reason dialog and userModel exist only after this call succeeds. Until then,
        // tv_reason and tv_auth do nothing.
        mvpPresenter.getRealNameInfo();
    }

    @Override
    public void showFail(int errorCode, String message) {

    }

    @Override
    public void getRealNameInfoSuccess(BaseUserModel model) {
        userModel = model;
        // userModel is set before the dialog exists, so a reAuth from its confirm always has a
        // model.
        dialog = new ReasonDialog(mActivity, model.getRemark(), new ConfirmListener() {
            @Override
            public void onConfirm(Object data) {
                reAuth();
            }
        });
    }

    @Override
    public void getLiveAuthDataSuccess(TencentAuthBean bean) {
        TencentAuthUtil.getInstance().auth(mActivity, bean, false, 0);
    }

    @Override
    public void resultSuccess(HttpResult result) {

    }


    @OnClick({R.id.tv_left, R.id.tv_reason, R.id.tv_auth})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_reason:
                // The isShowing check keeps a second tap from showing the dialog again.
                if (dialog != null && !dialog.isShowing()) dialog.show();
                break;
            case R.id.tv_auth:
                if (userModel != null) reAuth();
                break;
            default:
                break;
        }
    }

    // opens the next authentication step for the user's status
    private void reAuth() {
        // Statuses 0 to 5 each lead to one step: agreement, real name, ID card, live-auth data,
        // company, and the pending-review screen; any other value does nothing. For example,
        // status 2 opens the ID card screen.
        switch (userModel.getStatus()) {
            case 0:
                IntentManager.toAgreement(mActivity);
                break;
            case 1:
                IntentManager.toRealName(mActivity);
                break;
            case 2:
                IntentManager.toIDCardAuth(mActivity);
                break;
            case 3:
                mvpPresenter.getLiveAuthData();
                break;
            case 4:
                IntentManager.toCompanyAuth(mActivity);
                break;
            case 5:
                // The message is HTML-style markup with font tags and a line break.
                IntentManager.toEmpty(mActivity, "信贷经理认证", "<font color='#2f2f2f'>已提交人工审核</font><br/><font color='#ff5618'>预计1-2个工作日</font><font color='#2f2f2f'>完成</font>");
                break;
            default:
                break;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_auth_result;
    }
}
