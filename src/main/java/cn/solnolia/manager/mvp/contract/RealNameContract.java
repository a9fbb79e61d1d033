/*
 * One request sends a name and a card number and is answered by a raw HttpResult in
 * uploadReamNameSuccess, or by showFail.
 */
package cn.solnolia.manager.mvp.contract;

import cn.solnolia.manager.rx.HttpResult;

public interface RealNameContract {

    interface Presenter {
        void uploadReamName(String name, String cardNo);
    }

    interface View {
        void uploadReamNameSuccess(HttpResult httpResult);

        void showFail(int type, String msg);
    }
}
