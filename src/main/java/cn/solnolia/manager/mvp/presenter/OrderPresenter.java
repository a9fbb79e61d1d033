/*
 * Loads order lists and membership status for an order screen and hands each result to the
 * attached view. getOrderList picks its endpoint from the page index of the fragment given at
 * construction: index 0 queries the general order list, filtered by the saved city selection and a
 * screen filter, and any other index queries the match list. cityToString joins the saved cities
 * into one comma-separated string. Each response goes to a view success callback, and each failure
 * goes to showFail with its code and message.
 */
package cn.solnolia.manager.mvp.presenter;

import cn.solnolia.manager.base.BasePresenter;
import cn.solnolia.manager.mvp.contract.OrderContract;
import cn.solnolia.manager.mvp.model.CityModel;
import cn.solnolia.manager.mvp.model.OrderModel;
import cn.solnolia.manager.mvp.model.VipModel;
import cn.solnolia.manager.rx.ApiCallback;
import cn.solnolia.manager.rx.HttpResult;
import cn.solnolia.manager.rx.SubscriberCallBack;
import cn.solnolia.manager.ui.fragment.OrderFragment;
import cn.solnolia.manager.utils.SPUtils;

import java.util.List;

public class OrderPresenter extends BasePresenter<OrderContract.View> implements OrderContract.Presenter {

    /**
     * Read on every getOrderList call to choose the endpoint, so it must be non-null by then.
     */
    private OrderFragment fragment;

    public OrderPresenter(OrderContract.View view,OrderFragment fragment){
        attachView(view);
        this.fragment =fragment;
    }

    @Override
    public void getOrderList(int page,String screens) {
        // With no saved selection the locations parameter is empty; otherwise the titles are
        // joined, so cities titled A and B become "A,B".
        String citys;
        if (SPUtils.getSelectCity()==null)
            citys = "";
        else
            citys = cityToString(SPUtils.getSelectCity(),",");
        if (fragment.pageIndex == 0){
            addSubscription(api.getOrderList(citys,page,screens), new SubscriberCallBack<>(new ApiCallback<HttpResult<List<OrderModel>>>() {

                @Override
                public void onSuccess(HttpResult<List<OrderModel>> model) {
                    mvpView.getOrderListSuccess(model.getData());
                }
                @Override
                public void onFailure(int code, String msg) {
                    mvpView.showFail(code,msg);
                }
                @Override
                public void onCompleted() {

                }
            }));
        }else{
            // The match list request takes only the page number.
            addSubscription(api.getMatchList(page), new SubscriberCallBack<>(new ApiCallback<HttpResult<List<OrderModel>>>() {

                @Override
                public void onSuccess(HttpResult<List<OrderModel>> model) {
                    mvpView.getOrderListSuccess(model.getData());
                }
                @Override
                public void onFailure(int code, String msg) {
                    mvpView.showFail(code,msg);
                }
                @Override
                public void onCompleted() {

                }
            }));
        }

    }

    @Override
    public void getVipStatus() {

        addSubscription(api.getVip(), new SubscriberCallBack<>(new ApiCallback<HttpResult<VipModel>>() {

            @Override
            public void onSuccess(HttpResult<VipModel> model) {
                mvpView.getVipStatusSuccess(model.getData());
            }
            @Override
            public void onFailure(int code, String msg) {
                mvpView.showFail(code,msg);
            }
            @Override
            public void onCompleted() {

            }
        }));
    }
    /**
     * Joins each city's title with split between neighbours and none at the ends; an empty list
     * yields an empty string and a single city yields its title alone.
     */
    public String cityToString(List<CityModel> cities, String split) {
        StringBuilder cityBuilder = new StringBuilder();
        for (int i = 0; i<cities.size(); i++) {
            cityBuilder.append(cities.get(i).getTitle());
            if (i<cities.size()-1) cityBuilder.append(split);
        }
        return cityBuilder.toString();
    }
}
