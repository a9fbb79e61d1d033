/*
 * getPosterType answers with a list of PosterTypeModel and getImg with one DiscoverImgModel, while
 * failures of either go to showFail.
 */
package cn.solnolia.manager.mvp.contract;

import cn.solnolia.manager.mvp.model.DiscoverImgModel;
import cn.solnolia.manager.mvp.model.PosterTypeModel;

import java.util.List;

public interface PosterContract {

    interface Presenter {
        void getPosterType();

        /**
         * Both arguments are ints; swapping cateId and pageNo still compiles.
         */
        void getImg(int cateId, int pageNo);
    }

    interface View {
        void getPosterTypeSuccess(List<PosterTypeModel> posterTypeModels);

        void showFail(int type, String msg);

        /**
         * The answer carries neither cateId nor pageNo, so the View cannot tell from it alone
         * which getImg call it answers.
         */
        void getImgSuccess(DiscoverImgModel discoverImgModel);
    }
}
