/*
 * Loads the discover screen's three kinds of content: ads for a position, icon entries and an
 * image set, each through its own request. Every success passes the unwrapped payload to a
 * matching view method, and every failure goes to showFail. The requests do not depend on one
 * another.
 */
package cn.solnolia.manager.mvp.presenter;

import cn.solnolia.manager.base.BasePresenter;
import cn.solnolia.manager.mvp.contract.DiscoverContract;
import cn.solnolia.manager.mvp.model.AdModel;
import cn.solnolia.manager.mvp.model.DiscoverIconModel;
import cn.solnolia.manager.mvp.model.DiscoverImgModel;
import cn.solnolia.manager.rx.ApiCallback;
import cn.solnolia.manager.rx.HttpResult;
import cn.solnolia.manager.rx.SubscriberCallBack;

import java.util.List;

public class DiscoverPresenter extends BasePresenter<DiscoverContract.View>
		implements DiscoverContract.Presenter {
	public DiscoverPresenter(DiscoverContract.View mvpView) {
		attachView(mvpView);
	}

	@Override
	public void getAD(final int sit) {
		addSubscription(api.getAD(sit), new SubscriberCallBack<HttpResult<List<AdModel>>>(new ApiCallback<HttpResult<List<AdModel>>>() {
			@Override
			public void onSuccess(HttpResult<List<AdModel>> model) {
				mvpView.getADSuccess(model.getData(), sit);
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
	public void getIcon() {
		addSubscription(api.getDiscoverIcon(), new SubscriberCallBack<HttpResult<List<DiscoverIconModel>>>(new ApiCallback<HttpResult<List<DiscoverIconModel>>>() {
			@Override
			public void onSuccess(HttpResult<List<DiscoverIconModel>> model) {
				mvpView.getIconSuccess(model.getData());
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
	public void getImg() {
		// Unlike the other two, this payload is a single DiscoverImgModel, not a list.
		addSubscription(api.getDiscoverImg(), new SubscriberCallBack<HttpResult<DiscoverImgModel>>(new ApiCallback<HttpResult<DiscoverImgModel>>() {
			@Override
			public void onSuccess(HttpResult<DiscoverImgModel> model) {
				mvpView.getImgSuccess(model.getData());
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
