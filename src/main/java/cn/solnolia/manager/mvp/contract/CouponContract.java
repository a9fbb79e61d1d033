package cn.solnolia.manager.mvp.contract;

import cn.solnolia.manager.mvp.model.CouponModel;

import java.util.List;

public interface CouponContract {

    interface Presenter {
        /**
         * type is not passed back in getCouponSuccess, so results do not say which type they
         * answer.
         */
        void getCoupon(int type);
    }

    interface View {
        void getCouponSuccess(List<CouponModel> list);

        void showFail(int type, String msg);
    }
}
