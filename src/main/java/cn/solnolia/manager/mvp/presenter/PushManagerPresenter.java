/*
 * Reads and saves push notification settings for the attached view. getPushConfig fetches the
 * current settings and forwards them to the view. postPushConfig sends an edited settings object
 * as the request body. Both use the same endpoint path, one with GET and one with POST. Failures
 * from either call go to showFail with the server code and message.
 */
package cn.solnolia.manager.mvp.presenter;

import cn.solnolia.manager.base.BasePresenter;
import cn.solnolia.manager.mvp.contract.PushManagerContract;
import cn.solnolia.manager.mvp.model.PushConfigModel;
import cn.solnolia.manager.rx.ApiCallback;
import cn.solnolia.manager.rx.HttpResult;
import cn.solnolia.manager.rx.SubscriberCallBack;

public class PushManagerPresenter extends BasePresenter<PushManagerContract.View> implements PushManagerContract.Presenter {
    public PushManagerPresenter(PushManagerContract.View view) {
        attachView(view);
    }

    @Override
    public void getPushConfig() {
        addSubscription(api.getPushConfig(), new SubscriberCallBack<>(new ApiCallback<HttpResult<PushConfigModel>>() {

            @Override
            public void onSuccess(HttpResult<PushConfigModel> model) {
                mvpView.getPushConfigSuccess(model.getData());
            }
            @Override
            public void onFailure(int code, String msg) {
                mvpView.showFail(code,msg);
            }
            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void postPushConfig(PushConfigModel model,boolean isFinish) {
        // isFinish is not sent to the server; it is returned to the view unchanged, along with the
        // whole HttpResult rather than its data.
        addSubscription(api.postPushConfig(model), new SubscriberCallBack<>(new ApiCallback<HttpResult>() {

            @Override
            public void onSuccess(HttpResult model) {
                mvpView.postPushConfigSuccess(model,isFinish);
            }
            @Override
            public void onFailure(int code, String msg) {
                mvpView.showFail(code,msg);
            }
            @Override
            public void onCompleted() {

            }
        }));
    }
}
