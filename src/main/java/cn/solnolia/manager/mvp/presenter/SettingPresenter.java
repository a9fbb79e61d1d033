/*
 * Sends the account cancellation request and reports its result to the attached view.
 */
package cn.solnolia.manager.mvp.presenter;

import cn.solnolia.manager.base.BasePresenter;
import cn.solnolia.manager.mvp.contract.SettingContract;
import cn.solnolia.manager.rx.ApiCallback;
import cn.solnolia.manager.rx.HttpResult;
import cn.solnolia.manager.rx.SubscriberCallBack;

public class SettingPresenter extends BasePresenter<SettingContract.View> implements SettingContract.Presenter {


    /**
     * Attaches the view before any request is made.
     */
    public SettingPresenter(SettingContract.View view) {
        attachView(view);
    }

    @Override
    public void userCancel() {
        // The response carries an Integer payload; userCancelSuccess receives the whole HttpResult
        // rather than getData, and errors go to showFail with their code and message.
        addSubscription(api.userCancel(), new SubscriberCallBack<>(new ApiCallback<HttpResult<Integer>>() {

            @Override
            public void onSuccess(HttpResult<Integer> model) {
                mvpView.userCancelSuccess(model);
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
