package cn.solnolia.manager.mvp.contract;

import cn.solnolia.manager.rx.HttpResult;

public interface EmptyContract {

    interface Presenter {
        /**
         * userId is a primitive int, so it can never be passed as null.
         */
        void getBackOrder(int userId);
    }

    interface View {
        void getBackOrderSuccess(HttpResult httpResult);

        void showFail(int type, String msg);
    }
}
