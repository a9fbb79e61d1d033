/*
 * Two void requests are answered through the View: getMyCustomer with a list of OrderModel,
 * getConfig with a plain String, and failures of either via showFail.
 */
package cn.solnolia.manager.mvp.contract;

import cn.solnolia.manager.mvp.model.OrderModel;

import java.util.List;

public interface CustomerContract {

    interface Presenter {

        /**
         * The boxed Integer arguments accept null, unlike primitive int parameters.
         */
        void getMyCustomer(String tag, Integer orderType, Integer page);

        void getConfig(String key);
    }

    interface View {
        void getMyCustomerSuccess(List<OrderModel> list);

        void showFail(int type, String msg);

        void getConfigSuccess(String result);
    }
}
