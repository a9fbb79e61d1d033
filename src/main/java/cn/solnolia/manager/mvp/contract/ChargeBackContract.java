/*
 * Presenter methods return void, so each result reaches the View through its matching Success
 * callback or through the shared showFail.
 */
package cn.solnolia.manager.mvp.contract;

import cn.solnolia.manager.mvp.model.ChargeBackModel;
import cn.solnolia.manager.mvp.model.ImgModel;
import cn.solnolia.manager.rx.HttpResult;

import java.io.File;

public interface ChargeBackContract {

    interface Presenter {
        void chargeBack(ChargeBackModel chargeBackModel);

        /**
         * name comes back in uploadImgSuccess, so answers from separate uploads can be matched to
         * the image they belong to.
         */
        void uploadImg(String name, File file);

        void hasBackCoupon();
    }

    interface View {
        void chargeBackSuccess(HttpResult httpResult);

        void showFail(int type, String msg);

        void uploadImgSuccess(String name, ImgModel imgModel);

        void hasBackCouponSuccess(HttpResult<Integer> httpResult);
    }
}
