/*
 * Handles phone login in two requests: sendCode asks for a code for a mobile number, and login
 * submits that number together with the code. Both go through addSubscription. sendCode passes the
 * whole HttpResult to the view, login passes the unwrapped LoginModel, and failures from either go
 * to showFail.
 */
package cn.solnolia.manager.mvp.presenter;

import cn.solnolia.manager.base.BasePresenter;
import cn.solnolia.manager.mvp.contract.LoginContract;
import cn.solnolia.manager.mvp.model.LoginModel;
import cn.solnolia.manager.rx.ApiCallback;
import cn.solnolia.manager.rx.HttpResult;
import cn.solnolia.manager.rx.SubscriberCallBack;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    public LoginPresenter(LoginContract.View baseView) {
        attachView(baseView);
    }

    /**
     * The mobile string is sent unchanged; the view receives the bare HttpResult with nothing
     * unwrapped.
     */
    @Override
    public void sendCode(String mobile) {
        addSubscription(api.sendCode(mobile), new SubscriberCallBack<>(new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.sendCodeSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showFail(code, msg);
            }

            @Override
            public void onCompleted() {
            }
        }));
    }

    /**
     * Nothing here checks that sendCode ran first or that code is non-empty; both values go to the
     * server unchanged.
     */
    @Override
    public void login(String mobile, String code) {
        addSubscription(api.login(mobile, code), new SubscriberCallBack<>(new ApiCallback<HttpResult<LoginModel>>() {
            @Override
            public void onSuccess(HttpResult<LoginModel> model) {
                mvpView.loginSuccess(model.getData());
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));

    }
}
