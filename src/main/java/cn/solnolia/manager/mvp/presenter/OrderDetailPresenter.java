/*
 * Backs the order detail screen: loading an order, accepting it with a gold amount, coupon and
 * free state, tagging it, charging it back, and matching a coupon against a gold amount. It also
 * reads config, real-name, live-auth and VIP data. Each method starts one request through
 * addSubscription with its arguments unchanged. acceptOrder and tagOrder give the view the whole
 * HttpResult, the rest unwrap its data, and every failure goes to showFail. No method waits on
 * another, so the order of steps, such as calling useCoupon before acceptOrder, is left to the
 * view.
 */
package cn.solnolia.manager.mvp.presenter;

import cn.solnolia.manager.base.BasePresenter;
import cn.solnolia.manager.mvp.contract.OrderDetailContract;
import cn.solnolia.manager.mvp.model.BaseUserModel;
import cn.solnolia.manager.mvp.model.ChargeBackModel;
import cn.solnolia.manager.mvp.model.OrderDetailModel;
import cn.solnolia.manager.mvp.model.UseCouponModel;
import cn.solnolia.manager.mvp.model.VipModel;
import cn.solnolia.manager.other.tencent.TencentAuthBean;
import cn.solnolia.manager.rx.ApiCallback;
import cn.solnolia.manager.rx.HttpResult;
import cn.solnolia.manager.rx.SubscriberCallBack;

public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.View> implements OrderDetailContract.Presenter {
    public OrderDetailPresenter(OrderDetailContract.View baseView) {
        attachView(baseView);
    }

    /**
     * The loaded order is not kept here; the view gets the OrderDetailModel, and any later call
     * must pass orderId again.
     */
    @Override
    public void getOrderDetail(int orderId, Integer channelState) {
        // channelState is an Integer here, but acceptOrder takes the same value as the int
        // freeState, so null can reach getOrderDetail but not acceptOrder.
        addSubscription(api.getOrderDetail(orderId, channelState), new SubscriberCallBack<>(new ApiCallback<HttpResult<OrderDetailModel>>() {
            @Override
            public void onSuccess(HttpResult<OrderDetailModel> model) {
                mvpView.getOrderDetailSuccess(model.getData());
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
     * Nothing checks gold or couponId before sending, so a zero or negative value is forwarded as
     * given.
     */
    @Override
    public void acceptOrder(int orderId, int gold, int couponId, int freeState) {
        // orderId, gold, couponId and freeState go to the server unchanged, and the view gets the
        // bare HttpResult.
        addSubscription(api.acceptOrder(orderId, gold, couponId, freeState), new SubscriberCallBack<>(new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.acceptOrderSuccess(model);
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
     * Unlike getFilter in the home presenter, the key is not returned with the config string, so
     * replies to two getConfig calls in flight cannot be told apart by their content alone.
     */
    @Override
    public void getConfig(String key) {
        addSubscription(api.getConfig(key), new SubscriberCallBack<>(new ApiCallback<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> model) {
                mvpView.getConfigSuccess(model.getData());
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
     * orderTag is captured and returned alongside the result, so the view has the tag that was
     * sent without reading it back from the server.
     */
    @Override
    public void tagOrder(int orderId, final String orderTag) {
        addSubscription(api.tagOrder(orderId, orderTag), new SubscriberCallBack<>(new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.tagOrderSuccess(model, orderTag);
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
     * Real-name and live-auth lookups make the same requests as in the other presenters and do not
     * take the order id.
     */
    @Override
    public void getRealNameInfo() {
        addSubscription(api.getUser(), new SubscriberCallBack<>(new ApiCallback<HttpResult<BaseUserModel>>() {
            @Override
            public void onSuccess(HttpResult<BaseUserModel> model) {
                mvpView.getRealNameInfoSuccess(model.getData());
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
     * Only the order id is sent, and the view gets the unwrapped ChargeBackModel, unlike
     * acceptOrder, which returns the bare result.
     */
    @Override
    public void chargeBack(int orderId) {
        addSubscription(api.chargeBack(orderId), new SubscriberCallBack<>(new ApiCallback<HttpResult<ChargeBackModel>>() {
            @Override
            public void onSuccess(HttpResult<ChargeBackModel> model) {
                mvpView.chargeBackSuccess(model.getData());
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
     * couponId is an Integer, so null can be passed on to matchCoupon; gold is a primitive int and
     * cannot be null.
     */
    @Override
    public void useCoupon(Integer couponId, int gold) {
        // Although the method is named useCoupon, it calls matchCoupon; the UseCouponModel reply
        // goes to useCouponSuccess.
        addSubscription(api.matchCoupon(couponId, gold), new SubscriberCallBack<>(new ApiCallback<HttpResult<UseCouponModel>>() {
            @Override
            public void onSuccess(HttpResult<UseCouponModel> model) {
                mvpView.useCouponSuccess(model.getData());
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
     * VIP status is fetched separately from the order; if it fails, the view receives showFail,
     * not getVipStatusSuccess.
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
