/*
 * Pairs four void Presenter requests with four typed View success callbacks, and failures of all
 * four share showFail.
 */
package cn.solnolia.manager.mvp.contract;

import cn.solnolia.manager.mvp.model.BaseUserModel;
import cn.solnolia.manager.mvp.model.ImgModel;
import cn.solnolia.manager.other.tencent.TencentAuthBean;
import cn.solnolia.manager.rx.HttpResult;

import java.io.File;

public interface IDCardContract {

    interface Presenter {

        /**
         * Both arguments are Strings, front then back; swapping them still compiles.
         */
        void idCardAuth(String frontUrl, String backUrl);

        /**
         * name returns in uploadImgSuccess, so separate image uploads can be told apart when their
         * answers arrive.
         */
        void uploadImg(String name, File file);

        void getLiveAuthData();

        void getRealNameInfo();
    }

    interface View {

        /**
         * The answer is an untyped HttpResult, so its payload type is not fixed by this contract.
         */
        void idCardAuthSuccess(HttpResult httpResult);

        void showFail(int type, String msg);

        void uploadImgSuccess(String name, ImgModel imgModel);

        void getLiveAuthDataSuccess(TencentAuthBean tencentAuthBean);

        void getRealNameInfoSuccess(BaseUserModel baseUserModel);
    }
}
