package cn.solnolia.manager.mvp.contract;

import cn.solnolia.manager.rx.HttpResult;

public interface EmptyContract {

    interface Presenter {
        /**
         * orderId is a primitive int, so it can never be passed as null.
         */
        void getBackOrder(int orderId);
    }

    interface View {
        void getBackOrderSuccess(HttpResult httpResult);

        void showFail(int type, String msg);
    }
}
