/*
 * Each of the three void Presenter requests has its own typed success callback on the View, while
 * a failure of any of them arrives through the single showFail(type, msg).
 */
package cn.solnolia.manager.mvp.contract;

import cn.solnolia.manager.mvp.model.BaseUserModel;
import cn.solnolia.manager.other.tencent.TencentAuthBean;
import cn.solnolia.manager.rx.HttpResult;

public interface AuthResultContract {

    interface Presenter {
        void getLiveAuthData();

        void result();

        void getRealNameInfo();
    }

    interface View {
        void getLiveAuthDataSuccess(TencentAuthBean tencentAuthBean);

        /**
         * The payload type of HttpResult is not fixed here, so result's answer carries no typed
         * model.
         */
        void resultSuccess(HttpResult httpResult);

        void showFail(int type, String msg);

        void getRealNameInfoSuccess(BaseUserModel baseUserModel);
    }
}
