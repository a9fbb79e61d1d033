/*
 * Three void requests each have a typed View answer, and a failure of any of them arrives through
 * the shared showFail.
 */
package cn.solnolia.manager.mvp.contract;

import cn.solnolia.manager.mvp.model.AdModel;
import cn.solnolia.manager.mvp.model.DiscoverIconModel;
import cn.solnolia.manager.mvp.model.DiscoverImgModel;

import java.util.List;

public interface DiscoverContract {

    interface Presenter {
        void getIcon();

        /**
         * position is returned in getADSuccess, so answers for different ad positions can be told
         * apart.
         */
        void getAD(int position);

        void getImg();
    }

    interface View {
        void getIconSuccess(List<DiscoverIconModel> discoverIconModels);

        void getADSuccess(List<AdModel> adModels, int position);

        void showFail(int type, String msg);

        void getImgSuccess(DiscoverImgModel discoverImgModel);
    }
}
