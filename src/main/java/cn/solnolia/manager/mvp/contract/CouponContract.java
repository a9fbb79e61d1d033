package cn.solnolia.manager.mvp.contract;

import cn.solnolia.manager.mvp.model.CouponModel;

import java.util.List;

public interface CouponContract {

    interface Presenter {
        /**
         * gold is not passed back in getCouponSuccess, so results do not say which gold value they
         * answer.
         */
        void getCoupon(int gold);
    }

    interface View {
        void getCouponSuccess(List<CouponModel> list);

        void showFail(int type, String msg);
    }
}
