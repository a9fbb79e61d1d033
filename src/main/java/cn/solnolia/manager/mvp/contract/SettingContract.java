/*
 * userCancel takes no arguments and is answered with an HttpResult<Integer>, or through showFail.
 */
package cn.solnolia.manager.mvp.contract;

import cn.solnolia.manager.rx.HttpResult;

public interface SettingContract {

    interface Presenter {
        void userCancel();
    }

    interface View {
        void showFail(int type, String msg);

        void userCancelSuccess(HttpResult<Integer> result);
    }
}
