/*
 * Requests the coupons usable for a given gold amount and passes the unwrapped CouponModel list to
 * getCouponSuccess. A failed request reports its code and message through showFail instead, and
 * completion is ignored.
 */
package cn.solnolia.manager.mvp.presenter;

import cn.solnolia.manager.base.BasePresenter;
import cn.solnolia.manager.mvp.contract.CouponContract;
import cn.solnolia.manager.mvp.model.CouponModel;
import cn.solnolia.manager.rx.ApiCallback;
import cn.solnolia.manager.rx.HttpResult;
import cn.solnolia.manager.rx.SubscriberCallBack;

import java.util.List;

public class CouponPresenter extends BasePresenter<CouponContract.View>
		implements CouponContract.Presenter {
	public CouponPresenter(CouponContract.View mvpView) {
		attachView(mvpView);
	}

	@Override
	public void getCoupon(int gold) {
		// gold is forwarded to the server unchanged, and only the resulting list reaches the
		// view.
		addSubscription(api.getCouponList(gold), new SubscriberCallBack<HttpResult<List<CouponModel>>>(new ApiCallback<HttpResult<List<CouponModel>>>() {
			@Override
			public void onSuccess(HttpResult<List<CouponModel>> model) {
				// The view receives whatever getData() holds; this class does not check whether
				// the list is empty.
				mvpView.getCouponSuccess(model.getData());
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
