/*
 * One argument-free request, getCity, answered with a list of GroupCity entries or through
 * showFail.
 */
package cn.solnolia.manager.mvp.contract;

import cn.solnolia.manager.mvp.model.GroupCity;

import java.util.List;

public interface CityContract {

    interface Presenter {
        void getCity();
    }

    interface View {

        void getCitySuccess(List<GroupCity> groupCities);

        void showFail(int type, String msg);
    }
}
