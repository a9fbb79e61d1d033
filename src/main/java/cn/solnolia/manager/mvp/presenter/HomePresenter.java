/*
 * Loads the data the home screen needs and sends each result to the attached view. Each public
 * request method starts one call of its own through addSubscription. On success it unwraps the
 * HttpResult data, except postHomeSetting, which passes the whole result. On failure it hands the
 * code and message to showFail. The calls do not depend on each other, so the view must cope with
 * their answers arriving in any order, and cityToString is a plain helper that makes no request.
 */
package cn.solnolia.manager.mvp.presenter;

import cn.solnolia.manager.base.BasePresenter;
import cn.solnolia.manager.mvp.contract.HomeContract;
import cn.solnolia.manager.mvp.model.AdModel;
import cn.solnolia.manager.mvp.model.BaseUserModel;
import cn.solnolia.manager.mvp.model.CityModel;
import cn.solnolia.manager.mvp.model.GroupFilter;
import cn.solnolia.manager.mvp.model.VipModel;
import cn.solnolia.manager.other.tencent.TencentAuthBean;
import cn.solnolia.manager.rx.ApiCallback;
import cn.solnolia.manager.rx.HttpResult;
import cn.solnolia.manager.rx.SubscriberCallBack;

import java.util.ArrayList;
import java.util.List;

public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {

    /**
     * The view is attached in the constructor, before any request method can be called on this
     * presenter.
     */
    public HomePresenter(HomeContract.View view) {
        attachView(view);
    }

    /**
     * sit is captured by the callback and handed back with the ad list, so a view that asks for
     * several positions can tell which answer belongs to which position.
     */
    @Override
    public void getAD(int sit) {
        addSubscription(api.getAD(sit), new SubscriberCallBack<>(new ApiCallback<HttpResult<List<AdModel>>>() {
            @Override
            public void onSuccess(HttpResult<List<AdModel>> model) {
                mvpView.getADSuccess(model.getData(),sit);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    /**
     * The key is passed back with the config string, so the view can match each reply to the key
     * it asked for when it has requested more than one.
     */
    @Override
    public void getFilter(final String key) {
        addSubscription(api.getConfig(key), new SubscriberCallBack<>(new ApiCallback<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> model) {
                mvpView.getFilterSuccess(model.getData(), key);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showFail(code, msg);
            }

            @Override
            public void onCompleted() {
            }
        }));
    }

    /**
     * Real-name data comes from the general getUser request; the view receives the unwrapped
     * BaseUserModel rather than the HttpResult around it.
     */
    @Override
    public void getRealNameInfo() {
        addSubscription(api.getUser(), new SubscriberCallBack<>(new ApiCallback<HttpResult<BaseUserModel>>() {
            @Override
            public void onSuccess(HttpResult<BaseUserModel> model) {
                mvpView.getRealNameInfoSuccess(model.getData());
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    /**
     * Live-auth data reaches the view as the TencentAuthBean taken from the result.
     */
    @Override
    public void getLiveAuthData() {
        addSubscription(api.getLiveAuthData(), new SubscriberCallBack<>(new ApiCallback<HttpResult<TencentAuthBean>>() {
            @Override
            public void onSuccess(HttpResult<TencentAuthBean> model) {
                mvpView.getLiveAuthDataSuccess(model.getData());
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    /**
     * VIP status reaches the view as the VipModel taken from the result; a failed request produces
     * only showFail, never getVipStatusSuccess.
     */
    @Override
    public void getVipStatus() {
        addSubscription(api.getVip(), new SubscriberCallBack<>(new ApiCallback<HttpResult<VipModel>>() {
            @Override
            public void onSuccess(HttpResult<VipModel> model) {
                mvpView.getVipStatusSuccess(model.getData());
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    /**
     * getHomeSetting and postHomeSetting read and write the same ArrayList<GroupFilter> type; the
     * read side unwraps the list for the view.
     */
    @Override
    public void getHomeSetting() {
        addSubscription(api.getHomeSetting(), new SubscriberCallBack<>(new ApiCallback<HttpResult<ArrayList<GroupFilter>>>() {
            @Override
            public void onSuccess(HttpResult<ArrayList<GroupFilter>> model) {
                mvpView.getHomeSettingSuccess(model.getData());
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    /**
     * The list is sent as given, and the callback gives the view the bare HttpResult with no data
     * unwrapped.
     */
    @Override
    public void postHomeSetting(ArrayList<GroupFilter> groupFilter) {
        addSubscription(api.postHomeSetting(groupFilter), new SubscriberCallBack<>(new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.postHomeSettingSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    /**
     * Joins each city's title with delimiter between neighbours but not after the last one: titles
     * A, B, C with ", " give "A, B, C", a single city gives just its title, and an empty list
     * gives an empty string. StringBuilder writes a null title as the text null.
     */
    public String cityToString(List<CityModel> cityModels, String delimiter) {
        StringBuilder cityBuilder = new StringBuilder();
        for (int i = 0; i < cityModels.size(); i++) {
            cityBuilder.append(cityModels.get(i).getTitle());
            // The index check leaves out the delimiter after the final element; for a size of 3 it
            // is appended after i=0 and i=1 only.
            if (i < cityModels.size() - 1) {
                cityBuilder.append(delimiter);
            }
        }
        return cityBuilder.toString();
    }
}
