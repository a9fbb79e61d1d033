/*
 * Presenter requests return void; each has its own View success callback, and failures of all of
 * them share showFail(type, msg).
 */
package cn.solnolia.manager.mvp.contract;

import android.app.Activity;

import cn.solnolia.manager.mvp.model.CompanyAuthModel;
import cn.solnolia.manager.mvp.model.ImgModel;
import cn.solnolia.manager.rx.HttpResult;

import java.io.File;

public interface CompanyAuthContract {

    interface Presenter {
        void companyAuth(CompanyAuthModel companyAuthModel);

        void getCompanyType(String key);

        /**
         * uploadVideo alone takes an Activity, tying the call to a live Android screen; its answer
         * arrives as an HttpResult<String>.
         */
        void uploadVideo(File file, Activity activity);

        /**
         * name returns in uploadImgSuccess, so the finished upload can be matched to its image.
         */
        void uploadImg(String name, File file);

        void openVideo();
    }

    interface View {
        void companyAuthSuccess(HttpResult httpResult);

        void getCompanyTypeSuccess(String result);

        void showFail(int type, String msg);

        void uploadVideoSuccess(HttpResult<String> result);

        void uploadImgSuccess(String name, ImgModel imgModel);

        void openVideoSuccess(HttpResult<Integer> result);
    }
}
