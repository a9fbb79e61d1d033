/*
 * getAD is answered with the ad list along with the same position, so replies can be matched to
 * the request that asked for them.
 */
package cn.solnolia.manager.mvp.contract;

import cn.solnolia.manager.mvp.model.AdModel;

import java.util.List;

public interface SplashContract {

    interface Presenter {
        void getAD(int position);
    }

    interface View {
        void getADSuccess(List<AdModel> adModels, int position);

        void showFail(int type, String msg);
    }
}
