/*
 * Fetches the back-order reason for one order and reports the raw result to the attached view. The
 * constructor attaches the view, and getBackOrder starts one request through addSubscription. Its
 * callback sends success to getBackOrderSuccess and any failure code and message to showFail.
 */
package cn.solnolia.manager.mvp.presenter;

import cn.solnolia.manager.base.BasePresenter;
import cn.solnolia.manager.mvp.contract.EmptyContract;
import cn.solnolia.manager.rx.ApiCallback;
import cn.solnolia.manager.rx.HttpResult;
import cn.solnolia.manager.rx.SubscriberCallBack;

public class EmptyPresenter extends BasePresenter<EmptyContract.View> implements EmptyContract.Presenter {

    public EmptyPresenter(EmptyContract.View baseView) {
        attachView(baseView);
    }

    @Override
    public void getBackOrder(int orderId) {
        // Calls getBackReason with orderId and hands the whole HttpResult, not its data, to
        // getBackOrderSuccess.
        addSubscription(api.getBackReason(orderId), new SubscriberCallBack<>(new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.getBackOrderSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showFail(code, msg);
            }

            // Nothing runs on completion; the view learns the outcome only from onSuccess or
            // onFailure.
            @Override
            public void onCompleted() {

            }
        }));
    }
}
