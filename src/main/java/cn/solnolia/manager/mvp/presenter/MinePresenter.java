/*
 * Loads the profile page: its page data, its service list, live-auth data and VIP status. Each of
 * the four methods starts one separate request through addSubscription and, on success, hands only
 * the unwrapped data to its own view callback. Every failure goes to showFail with its code and
 * message. The requests share no state here, so the view can start them together and must handle
 * their replies in any order.
 */
package cn.solnolia.manager.mvp.presenter;

import cn.solnolia.manager.base.BasePresenter;
import cn.solnolia.manager.mvp.contract.MineContract;
import cn.solnolia.manager.mvp.model.MinePageDataModel;
import cn.solnolia.manager.mvp.model.MineServiceModel;
import cn.solnolia.manager.mvp.model.VipModel;
import cn.solnolia.manager.other.tencent.TencentAuthBean;
import cn.solnolia.manager.rx.ApiCallback;
import cn.solnolia.manager.rx.HttpResult;
import cn.solnolia.manager.rx.SubscriberCallBack;

import java.util.List;

public class MinePresenter extends BasePresenter<MineContract.View> implements MineContract.Presenter {
    /**
     * The view is attached in the constructor, before any request method can run.
     */
    public MinePresenter(MineContract.View baseView) {
        attachView(baseView);
    }

    /**
     * Page data is handed over as the MinePageDataModel taken from the result, with nothing else
     * kept in the presenter.
     */
    @Override
    public void getMineData() {
        addSubscription(api.getMinePageData(), new SubscriberCallBack<>(new ApiCallback<HttpResult<MinePageDataModel>>() {
            @Override
            public void onSuccess(HttpResult<MinePageDataModel> model) {
                mvpView.getMineDataSuccess(model.getData());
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
     * The service list reaches the view as the List<MineServiceModel> from the result, unfiltered
     * and unsorted.
     */
    @Override
    public void getMineService() {
        addSubscription(api.getMineService(), new SubscriberCallBack<>(new ApiCallback<HttpResult<List<MineServiceModel>>>() {
            @Override
            public void onSuccess(HttpResult<List<MineServiceModel>> model) {
                mvpView.getMineServiceSuccess(model.getData());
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
     * Same getLiveAuthData request as in the other presenters; only the view that receives the
     * TencentAuthBean differs.
     */
    @Override
    public void getLiveAuthData() {
        addSubscription(api.getLiveAuthData(), new SubscriberCallBack<>(new ApiCallback<HttpResult<TencentAuthBean>>() {
            @Override
            public void onSuccess(HttpResult<TencentAuthBean> model) {
                mvpView.getLiveAuthDataSuccess(model.getData());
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
     * VIP status arrives as a VipModel; on failure the view gets no VIP callback, only showFail.
     */
    @Override
    public void getVipStatus() {
        addSubscription(api.getVip(), new SubscriberCallBack<>(new ApiCallback<HttpResult<VipModel>>() {
            @Override
            public void onSuccess(HttpResult<VipModel> model) {
                mvpView.getVipStatusSuccess(model.getData());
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
