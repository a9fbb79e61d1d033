/*
 * Drives identity checking: reading the user's real-name info, uploading card images, submitting
 * card image URLs for verification and fetching live-auth data. Each method starts one request
 * through addSubscription. On success it hands the unwrapped data, or for idCardAuth the whole
 * result, to a matching view callback. Every failure goes to showFail. Nothing here chains the
 * calls, so the order of steps, such as uploading before authenticating, is up to the view.
 */
package cn.solnolia.manager.mvp.presenter;

import cn.solnolia.manager.base.BasePresenter;
import cn.solnolia.manager.mvp.contract.IDCardContract;
import cn.solnolia.manager.mvp.model.BaseUserModel;
import cn.solnolia.manager.mvp.model.ImgModel;
import cn.solnolia.manager.other.tencent.TencentAuthBean;
import cn.solnolia.manager.rx.ApiCallback;
import cn.solnolia.manager.rx.HttpResult;
import cn.solnolia.manager.rx.SubscriberCallBack;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class IDCardPresenter extends BasePresenter<IDCardContract.View> implements IDCardContract.Presenter {

    /**
     * Attaching the view here means every later callback has a view to report to.
     */
    public IDCardPresenter(IDCardContract.View baseView) {
        attachView(baseView);
    }


    @Override
    public void getRealNameInfo() {
        addSubscription(api.getUser(), new SubscriberCallBack<>(new ApiCallback<HttpResult<BaseUserModel>>() {
            @Override
            public void onSuccess(HttpResult<BaseUserModel> model) {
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

    /**
     * tag is not sent to the server; it is captured and returned with the ImgModel so the view can
     * tell which of several uploads has finished.
     */
    @Override
    public void uploadImg(final String tag, File img) {
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        // The file is only wrapped here, not read; OkHttp reads its bytes when the request body is
        // written.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), img);
        // The part uses the form field name img and carries the file's own name, so each call
        // sends one named file field.
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("img", img.getName(), requestFile);
        parts.add(body);
        // The list always holds exactly one part, even though the upload request accepts a list.
        addSubscription(api.uploadImg(parts), new SubscriberCallBack<>(new ApiCallback<HttpResult<ImgModel>>() {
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

    /**
     * Only the two URL strings are sent; no file data goes with this call, and the view gets the
     * whole HttpResult.
     */
    @Override
    public void idCardAuth(String frontUrl, String backUrl) {
        addSubscription(api.idCard(frontUrl, backUrl), new SubscriberCallBack<>(new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.idCardAuthSuccess(model);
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

    /**
     * Live-auth data is fetched on its own and handed to the view unwrapped; it does not use any
     * result from the upload or auth calls.
     */
    @Override
    public void getLiveAuthData() {
        addSubscription(api.getLiveAuthData(), new SubscriberCallBack<>(new ApiCallback<HttpResult<TencentAuthBean>>() {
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
