/*
 * Two void requests: sendCode is answered with a raw HttpResult and login with a typed LoginModel,
 * while failures of either go to showFail.
 */
package cn.solnolia.manager.mvp.contract;

import cn.solnolia.manager.mvp.model.LoginModel;
import cn.solnolia.manager.rx.HttpResult;

public interface LoginContract {

    interface Presenter {
        void login(String phone, String code);

        void sendCode(String phone);
    }

    interface View {

        void loginSuccess(LoginModel loginModel);

        void showFail(int type, String msg);

        void sendCodeSuccess(HttpResult httpResult);
    }
}
