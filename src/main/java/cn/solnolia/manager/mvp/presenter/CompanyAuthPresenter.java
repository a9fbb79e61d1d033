/*
 * Backs the company authentication screen with five independent requests: a config string for
 * company types, an image upload, a video-enable check, a video upload and the final
 * CompanyAuthModel submission. Each callback reports to the view, and every failure goes to
 * showFail. Only the video upload handles UI itself, creating a loading dialog tied to the
 * Activity passed in.
 */
package cn.solnolia.manager.mvp.presenter;

import android.app.Activity;
import android.app.Dialog;

import cn.solnolia.manager.base.BasePresenter;
import cn.solnolia.manager.mvp.contract.CompanyAuthContract;
import cn.solnolia.manager.mvp.model.CompanyAuthModel;
import cn.solnolia.manager.mvp.model.ImgModel;
import cn.solnolia.manager.rx.ApiCallback;
import cn.solnolia.manager.rx.HttpResult;
import cn.solnolia.manager.rx.SubscriberCallBack;
import cn.solnolia.manager.ui.dialog.LoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CompanyAuthPresenter extends BasePresenter<CompanyAuthContract.View>
		implements CompanyAuthContract.Presenter {

	public CompanyAuthPresenter(CompanyAuthContract.View mvpView) {
		attachView(mvpView);
	}

	@Override
	public void getCompanyType(String companyTypeConfigStr) {
		// The caller supplies the config key, and the value comes back as a raw string; turning it
		// into company types is left to the view.
		addSubscription(api.getConfig(companyTypeConfigStr), new SubscriberCallBack<HttpResult<String>>(new ApiCallback<HttpResult<String>>() {
			@Override
			public void onSuccess(HttpResult<String> model) {
				mvpView.getCompanyTypeSuccess(model.getData());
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
	public void uploadImg(final String tag, final File file) {
		List<MultipartBody.Part> parts = new ArrayList<>();
		RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
		// Same multipart shape as the charge-back upload: the field "img", the file's name, and a
		// tag echoed back so the view knows which slot the ImgModel belongs to.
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
	public void openVideo() {
		addSubscription(api.openVideo(), new SubscriberCallBack<HttpResult<Integer>>(new ApiCallback<HttpResult<Integer>>() {
			@Override
			public void onSuccess(HttpResult<Integer> model) {
				mvpView.openVideoSuccess(model);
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
	public void uploadVideo(File file, Activity activity) {
		List<MultipartBody.Part> parts = new ArrayList<>();
		RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
		// Videos go under the form field "file", while images use "img".
		parts.add(MultipartBody.Part.createFormData("file", file.getName(), requestBody));
		// Created before the request is issued, so the callbacks below can capture the same dialog
		// reference.
		final Dialog loadingDialog = LoadingDialog.createLoadingDialog(activity, "视频上传中...");
		addSubscription(api.uploadVideo(parts), new SubscriberCallBack<HttpResult<String>>(new ApiCallback<HttpResult<String>>() {
			@Override
			public void onSuccess(HttpResult<String> model) {
				mvpView.uploadVideoSuccess(model);
				// The dialog is closed in all three callbacks, so it is dismissed whether the
				// request reports success, failure or completion; the view is notified first.
				LoadingDialog.closeDialog(loadingDialog);
			}

			@Override
			public void onFailure(int code, String msg) {
				mvpView.showFail(code, msg);
				LoadingDialog.closeDialog(loadingDialog);
			}

			@Override
			public void onCompleted() {
				LoadingDialog.closeDialog(loadingDialog);
			}
		}));
	}

	@Override
	public void companyAuth(CompanyAuthModel companyAuthModel) {
		addSubscription(api.companyAuth(companyAuthModel), new SubscriberCallBack<HttpResult>(new ApiCallback<HttpResult>() {
			@Override
			public void onSuccess(HttpResult model) {
				mvpView.companyAuthSuccess(model);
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
