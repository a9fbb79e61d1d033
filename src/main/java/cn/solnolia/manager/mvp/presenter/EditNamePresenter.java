/*
 * Submits a name change built from a title and content pair and reports back to the edit screen.
 */
package cn.solnolia.manager.mvp.presenter;

import cn.solnolia.manager.base.BasePresenter;
import cn.solnolia.manager.mvp.contract.EditNameContract;
import cn.solnolia.manager.rx.ApiCallback;
import cn.solnolia.manager.rx.HttpResult;
import cn.solnolia.manager.rx.SubscriberCallBack;

public class EditNamePresenter extends BasePresenter<EditNameContract.View>
		implements EditNameContract.Presenter {
	public EditNamePresenter(EditNameContract.View mvpView) {
		attachView(mvpView);
	}

	@Override
	public void changeName(String title, String content) {
		// Both the title and the content are sent; the view receives the bare HttpResult, and
		// failures go to showFail.
		addSubscription(api.changeName(title, content), new SubscriberCallBack<HttpResult>(new ApiCallback<HttpResult>() {
			@Override
			public void onSuccess(HttpResult model) {
				// Because changeNameSuccess gets the whole HttpResult, any message or status it
				// carries is available to the view.
				mvpView.changeNameSuccess(model);
			}

			@Override
			public void onFailure(int code, String msg) {
				mvpView.showFail(code, msg);
			}

			// Completion is left empty, so no cleanup runs after either outcome.
			@Override
			public void onCompleted() {

			}
		}));
	}
}
