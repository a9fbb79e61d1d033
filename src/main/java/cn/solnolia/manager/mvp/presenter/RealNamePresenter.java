/*
 * Submits a user's real name and identity card number in one request and reports the outcome to
 * the attached view.
 */
package cn.solnolia.manager.mvp.presenter;

import cn.solnolia.manager.base.BasePresenter;
import cn.solnolia.manager.mvp.contract.RealNameContract;
import cn.solnolia.manager.rx.ApiCallback;
import cn.solnolia.manager.rx.HttpResult;
import cn.solnolia.manager.rx.SubscriberCallBack;

public class RealNamePresenter extends BasePresenter<RealNameContract.View> implements RealNameContract.Presenter {
    public RealNamePresenter(RealNameContract.View view) {
        attachView(view);
    }

    @Override
    public void uploadReamName(String name, String number) {
        // Both values go as the realName and idcard query parameters of a POST; the whole
        // HttpResult, not its data, reaches the success callback, and failures reach showFail.
        addSubscription(api.realName(name, number), new SubscriberCallBack<>(new ApiCallback<HttpResult>() {

            @Override
            public void onSuccess(HttpResult model) {
                mvpView.uploadReamNameSuccess(model);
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
