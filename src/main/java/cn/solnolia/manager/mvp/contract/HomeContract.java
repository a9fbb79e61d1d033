/*
 * Pairs seven void Presenter requests with seven typed View success callbacks, while a failure of
 * any request goes to the one showFail(type, msg), so the View must rely on type to know which
 * call failed.
 */
package cn.solnolia.manager.mvp.contract;

import cn.solnolia.manager.mvp.model.AdModel;
import cn.solnolia.manager.mvp.model.BaseUserModel;
import cn.solnolia.manager.mvp.model.GroupFilter;
import cn.solnolia.manager.mvp.model.VipModel;
import cn.solnolia.manager.other.tencent.TencentAuthBean;
import cn.solnolia.manager.rx.HttpResult;

import java.util.ArrayList;
import java.util.List;

public interface HomeContract {

    interface Presenter {
        /**
         * position comes back in getADSuccess, identifying which ad position the list answers.
         */
        void getAD(int position);

        void getHomeSetting();

        /**
         * key is passed back with the result in getFilterSuccess, so answers for different keys
         * can be matched.
         */
        void getFilter(String key);

        /**
         * Takes the same ArrayList<GroupFilter> type that getHomeSettingSuccess delivers, so a
         * loaded list can be changed and posted back without conversion.
         */
        void postHomeSetting(ArrayList<GroupFilter> filters);

        void getVipStatus();

        void getLiveAuthData();

        void getRealNameInfo();
    }

    interface View {
        void getADSuccess(List<AdModel> adModels, int position);

        void getHomeSettingSuccess(ArrayList<GroupFilter> filters);

        void getFilterSuccess(String result, String key);

        void postHomeSettingSuccess(HttpResult httpResult);

        void showFail(int type, String msg);

        void getVipStatusSuccess(VipModel vipModel);

        void getLiveAuthDataSuccess(TencentAuthBean tencentAuthBean);

        void getRealNameInfoSuccess(BaseUserModel baseUserModel);
    }
}
