/*
 * Pairs four void Presenter requests with four typed View success callbacks, and failures of any
 * request share showFail.
 */
package cn.solnolia.manager.mvp.contract;

import cn.solnolia.manager.mvp.model.MinePageDataModel;
import cn.solnolia.manager.mvp.model.MineServiceModel;
import cn.solnolia.manager.mvp.model.VipModel;
import cn.solnolia.manager.other.tencent.TencentAuthBean;

import java.util.List;

public interface MineContract {

    interface Presenter {
        void getMineData();

        void getMineService();

        void getVipStatus();

        void getLiveAuthData();
    }

    interface View {
        void showFail(int type, String msg);

        void getMineDataSuccess(MinePageDataModel minePageDataModel);

        /**
         * getMineService is the only request here whose answer is a list rather than a single
         * model, so an empty list is a possible answer.
         */
        void getMineServiceSuccess(List<MineServiceModel> mineServiceModels);

        void getVipStatusSuccess(VipModel vipModel);

        void getLiveAuthDataSuccess(TencentAuthBean tencentAuthBean);
    }
}
