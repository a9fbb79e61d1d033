package cn.solnolia.manager.mvp.contract;

import cn.solnolia.manager.mvp.model.BaseUserModel;
import cn.solnolia.manager.mvp.model.ChargeBackModel;
import cn.solnolia.manager.mvp.model.OrderDetailModel;
import cn.solnolia.manager.mvp.model.UseCouponModel;
import cn.solnolia.manager.mvp.model.VipModel;
import cn.solnolia.manager.other.tencent.TencentAuthBean;
import cn.solnolia.manager.rx.HttpResult;

public interface OrderDetailContract {

    interface Presenter {
        /**
         * channelState is boxed and may be null, while orderId is a primitive and always required.
         */
        void getOrderDetail(int orderId, Integer channelState);

        void chargeBack(int orderId);

        /**
         * Four int arguments in a row; swapping any two still compiles, so order must follow the
         * declaration.
         */
        void acceptOrder(int orderId, int gold, int couponId, int freeState);

        void getConfig(String key);

        /**
         * couponId is boxed and may be null (no coupon chosen), unlike the int ids of the other
         * requests in this contract.
         */
        void useCoupon(Integer couponId, int gold);

        void tagOrder(int orderId, String orderTag);

        void getVipStatus();

        void getLiveAuthData();

        void getRealNameInfo();
    }

    interface View {
        void getOrderDetailSuccess(OrderDetailModel orderDetailModel);

        /**
         * chargeBack answers with a ChargeBackModel rather than a bare HttpResult.
         */
        void chargeBackSuccess(ChargeBackModel chargeBackModel);

        void acceptOrderSuccess(HttpResult httpResult);

        void showFail(int type, String msg);

        void getConfigSuccess(String result);

        void useCouponSuccess(UseCouponModel useCouponModel);

        /**
         * orderTag is passed back with the result, so the View gets the tag text without holding it
         * itself.
         */
        void tagOrderSuccess(HttpResult httpResult, String orderTag);

        void getVipStatusSuccess(VipModel vipModel);

        void getLiveAuthDataSuccess(TencentAuthBean tencentAuthBean);

        void getRealNameInfoSuccess(BaseUserModel baseUserModel);
    }
}
