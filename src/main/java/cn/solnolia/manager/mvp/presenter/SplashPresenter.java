/*
 * Requests the advertisements for a given position and hands the list, together with that
 * position, to the attached view.
 */
package cn.solnolia.manager.mvp.presenter;

import cn.solnolia.manager.base.BasePresenter;
import cn.solnolia.manager.mvp.contract.SplashContract;
import cn.solnolia.manager.mvp.model.AdModel;
import cn.solnolia.manager.rx.ApiCallback;
import cn.solnolia.manager.rx.HttpResult;
import cn.solnolia.manager.rx.SubscriberCallBack;

import java.util.List;

public class SplashPresenter extends BasePresenter<SplashContract.View> implements SplashContract.Presenter {

    public SplashPresenter(SplashContract.View view) {
        super();
        attachView(view);
    }

    @Override
    public void getAD(int sit) {
        // sit is sent as the sit query parameter and echoed to getADSuccess, so one view can
        // handle lists for several positions through one callback and tell them apart.
        addSubscription(api.getAD(sit),new SubscriberCallBack<>(new ApiCallback<HttpResult<List<AdModel>>>() {

            @Override
            public void onSuccess(HttpResult<List<AdModel>> model) {
                mvpView.getADSuccess(model.getData(),sit);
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
