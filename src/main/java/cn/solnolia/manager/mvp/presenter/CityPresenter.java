/*
 * Fetches the city list grouped into GroupCity entries and hands the unwrapped list to
 * getCitySuccess; on failure it passes the code and message to showFail.
 */
package cn.solnolia.manager.mvp.presenter;

import cn.solnolia.manager.base.BasePresenter;
import cn.solnolia.manager.mvp.contract.CityContract;
import cn.solnolia.manager.mvp.model.GroupCity;
import cn.solnolia.manager.rx.ApiCallback;
import cn.solnolia.manager.rx.HttpResult;
import cn.solnolia.manager.rx.SubscriberCallBack;

import java.util.List;

public class CityPresenter extends BasePresenter<CityContract.View>
		implements CityContract.Presenter {
	public CityPresenter(CityContract.View mvpView) {
		attachView(mvpView);
	}

	@Override
	public void getCity() {
		// The request takes no arguments, so each call fetches the full grouped list again;
		// nothing is cached here.
		addSubscription(api.getCity(), new SubscriberCallBack<HttpResult<List<GroupCity>>>(new ApiCallback<HttpResult<List<GroupCity>>>() {
			@Override
			public void onSuccess(HttpResult<List<GroupCity>> model) {
				mvpView.getCitySuccess(model.getData());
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
