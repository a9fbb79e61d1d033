package cn.solnolia.manager.mvp.contract;

import cn.solnolia.manager.rx.HttpResult;

public interface EditNameContract {

    interface Presenter {
        /**
         * title and content travel together; success returns only the raw HttpResult.
         */
        void changeName(String title, String content);
    }

    interface View {
        void changeNameSuccess(HttpResult httpResult);

        void showFail(int type, String msg);
    }
}
