/*
 * Pairs one request, accept, with its View answers: acceptSuccess with the raw HttpResult, or
 * showFail.
 */
package cn.solnolia.manager.mvp.contract;

import cn.solnolia.manager.rx.HttpResult;

public interface AgreementContract {

    interface Presenter {
        void accept();
    }

    interface View {
        void acceptSuccess(HttpResult httpResult);

        void showFail(int type, String msg);
    }
}
