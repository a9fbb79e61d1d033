package cn.solnolia.manager.mvp.contract;

import cn.solnolia.manager.mvp.model.OrderModel;
import cn.solnolia.manager.mvp.model.VipModel;

import java.util.List;

public interface OrderContract {

    interface Presenter {
        /**
         * page is a primitive int and must always be given; screens is a String.
         */
        void getOrderList(int page, String screens);

        void getVipStatus();
    }

    interface View {
        void getOrderListSuccess(List<OrderModel> orders);

        void showFail(int type, String msg);

        void getVipStatusSuccess(VipModel vipModel);
    }
}
