/*
 * Drives the charge-back screen with three independent requests: uploading an image, submitting a
 * filled ChargeBackModel, and asking whether a back coupon is available. Each request's callback
 * reports to the view, and every failure goes to showFail. Nothing here orders the three calls or
 * links the uploaded image to the model.
 */
package cn.solnolia.manager.mvp.presenter;

import cn.solnolia.manager.base.BasePresenter;
import cn.solnolia.manager.mvp.contract.ChargeBackContract;
import cn.solnolia.manager.mvp.model.ChargeBackModel;
import cn.solnolia.manager.mvp.model.ImgModel;
import cn.solnolia.manager.rx.ApiCallback;
import cn.solnolia.manager.rx.HttpResult;
import cn.solnolia.manager.rx.SubscriberCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ChargeBackPresenter extends BasePresenter<ChargeBackContract.View>
		implements ChargeBackContract.Presenter {
	public ChargeBackPresenter(ChargeBackContract.View mvpView) {
		attachView(mvpView);
	}

	@Override
	public void uploadImg(final String tag, File file) {
		List<MultipartBody.Part> parts = new ArrayList<>();
		RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
		parts.add(MultipartBody.Part.createFormData("img", file.getName(), requestBody));
		addSubscription(api.uploadImg(parts), new SubscriberCallBack<HttpResult<ImgModel>>(new ApiCallback<HttpResult<ImgModel>>() {
			@Override
			public void onSuccess(HttpResult<ImgModel> model) {
				mvpView.uploadImgSuccess(tag, model.getData());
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
	public void chargeBack(ChargeBackModel chargeBackModel) {
		addSubscription(api.chargeBack(chargeBackModel), new SubscriberCallBack<HttpResult>(new ApiCallback<HttpResult>() {
			@Override
			public void onSuccess(HttpResult model) {
				mvpView.chargeBackSuccess(model);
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
	public void hasBackCoupon() {
		addSubscription(api.hasBackCoupon(), new SubscriberCallBack<HttpResult<Integer>>(new ApiCallback<HttpResult<Integer>>() {
			@Override
			public void onSuccess(HttpResult<Integer> model) {
				// Unlike uploadImg, this passes the whole HttpResult<Integer>, so the view unwraps
				// the value itself.
				mvpView.hasBackCouponSuccess(model);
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
