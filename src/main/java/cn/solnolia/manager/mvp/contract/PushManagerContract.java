package cn.solnolia.manager.mvp.contract;

import cn.solnolia.manager.mvp.model.PushConfigModel;
import cn.solnolia.manager.rx.HttpResult;

public interface PushManagerContract {

    interface Presenter {
        void getPushConfig();

        /**
         * isFinish reappears in postPushConfigSuccess, letting the View act on the flag it sent.
         */
        void postPushConfig(PushConfigModel pushConfigModel, boolean isFinish);
    }

    interface View {
        void getPushConfigSuccess(PushConfigModel pushConfigModel);

        void postPushConfigSuccess(HttpResult httpResult, boolean isFinish);

        void showFail(int type, String msg);
    }
}
