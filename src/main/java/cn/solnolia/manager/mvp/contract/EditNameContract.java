package cn.solnolia.manager.mvp.contract;

import cn.solnolia.manager.rx.HttpResult;

public interface EditNameContract {

    interface Presenter {
        /**
         * name and url travel together; success returns only the raw HttpResult.
         */
        void changeName(String name, String url);
    }

    interface View {
        void changeNameSuccess(HttpResult httpResult);

        void showFail(int type, String msg);
    }
}
