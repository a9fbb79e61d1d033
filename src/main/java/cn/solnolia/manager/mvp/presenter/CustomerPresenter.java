/*
 * Serves the customer list screen with two requests: a config value read by key, and a page of the
 * user's customers filtered by tag and order type. Both pass only the unwrapped data to the view
 * and send failures to showFail.
 */
package cn.solnolia.manager.mvp.presenter;

import cn.solnolia.manager.base.BasePresenter;
import cn.solnolia.manager.mvp.contract.CustomerContract;
import cn.solnolia.manager.mvp.model.OrderModel;
import cn.solnolia.manager.rx.ApiCallback;
import cn.solnolia.manager.rx.HttpResult;
import cn.solnolia.manager.rx.SubscriberCallBack;

import java.util.List;

public class CustomerPresenter extends BasePresenter<CustomerContract.View>
		implements CustomerContract.Presenter {

	public CustomerPresenter(CustomerContract.View mvpView) {
		attachView(mvpView);
	}

	@Override
	public void getConfig(String key) {
		// The diamond lets the type of SubscriberCallBack be inferred from the
		// ApiCallback<HttpResult<String>> it wraps.
		addSubscription(api.getConfig(key), new SubscriberCallBack<>(new ApiCallback<HttpResult<String>>() {
			@Override
			public void onSuccess(HttpResult<String> model) {
				mvpView.getConfigSuccess(model.getData());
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

	@Override
	public void getMyCustomer(String tag, Integer orderType, Integer page) {
		// tag, orderType and page are forwarded unchanged, so null boxed Integers reach the api
		// call as null. This class keeps no page counter, so the caller tracks which page comes
		// next.
		addSubscription(api.getMyCustomer(tag, orderType, page), new SubscriberCallBack<>(new ApiCallback<HttpResult<List<OrderModel>>>() {
			@Override
			public void onSuccess(HttpResult<List<OrderModel>> model) {
				mvpView.getMyCustomerSuccess(model.getData());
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
}
