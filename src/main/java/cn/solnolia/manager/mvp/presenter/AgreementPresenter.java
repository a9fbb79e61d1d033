/*
 * Sends the agreement-acceptance request and reports back to its view: the whole HttpResult goes
 * to acceptSuccess, while a failure's code and message go to showFail. The completion callback
 * does nothing.
 */
package cn.solnolia.manager.mvp.presenter;

import cn.solnolia.manager.base.BasePresenter;
import cn.solnolia.manager.mvp.contract.AgreementContract;
import cn.solnolia.manager.rx.ApiCallback;
import cn.solnolia.manager.rx.HttpResult;
import cn.solnolia.manager.rx.SubscriberCallBack;

public class AgreementPresenter extends BasePresenter<AgreementContract.View>
		implements AgreementContract.Presenter {
	/**
	 * Binds the view through attachView at construction.
	 */
	public AgreementPresenter(AgreementContract.View mvpView) {
		attachView(mvpView);
	}

	@Override
	public void accept() {
		addSubscription(api.acceptAgreement(), new SubscriberCallBack<HttpResult>(new ApiCallback<HttpResult>() {
			@Override
			public void onSuccess(HttpResult model) {
				mvpView.acceptSuccess(model);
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
