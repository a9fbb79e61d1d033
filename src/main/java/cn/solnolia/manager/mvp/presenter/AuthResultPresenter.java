/*
 * Loads the current user and the live-authentication data for the authentication result screen,
 * each through its own request. Only the unwrapped data payload of each result, not the whole
 * HttpResult, is passed to the matching view method. Failures from either request reach the view
 * through showFail with their code and message.
 */
package cn.solnolia.manager.mvp.presenter;

import cn.solnolia.manager.base.BasePresenter;
import cn.solnolia.manager.mvp.contract.AuthResultContract;
import cn.solnolia.manager.mvp.model.BaseUserModel;
import cn.solnolia.manager.other.tencent.TencentAuthBean;
import cn.solnolia.manager.rx.ApiCallback;
import cn.solnolia.manager.rx.HttpResult;
import cn.solnolia.manager.rx.SubscriberCallBack;

public class AuthResultPresenter extends BasePresenter<AuthResultContract.View>
		implements AuthResultContract.Presenter {
	public AuthResultPresenter(AuthResultContract.View mvpView) {
		attachView(mvpView);
	}

	@Override
	public void result() {

	}

	@Override
	public void getRealNameInfo() {
		addSubscription(api.getUser(), new SubscriberCallBack<HttpResult<BaseUserModel>>(new ApiCallback<HttpResult<BaseUserModel>>() {
			@Override
			public void onSuccess(HttpResult<BaseUserModel> model) {
				// The user record fetched through getUser is delivered to the view as real-name
				// info.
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

	@Override
	public void getLiveAuthData() {
		addSubscription(api.getLiveAuthData(), new SubscriberCallBack<HttpResult<TencentAuthBean>>(new ApiCallback<HttpResult<TencentAuthBean>>() {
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
}
