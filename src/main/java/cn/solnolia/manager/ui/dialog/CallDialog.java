/*
 * Shows a formatted phone number; tapping call requests the CALL_PHONE permission and then asks
 * the server through api.call for the number to dial. A 200 reply starts a direct call to the
 * returned data. A 4012 or 4021 reply stores the code and shows a prompt for liveness
 * authentication. Confirming that prompt fetches auth data and hands it to TencentAuthUtil. The
 * code and dialog fields are set in the constructor and the success callback, and read in
 * getLiveAuthData.
 */
package cn.solnolia.manager.ui.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import cn.solnolia.manager.R;
import cn.solnolia.manager.base.BaseDialog;
import cn.solnolia.manager.net.Api;
import cn.solnolia.manager.net.ApiClient;
import cn.solnolia.manager.other.tencent.TencentAuthBean;
import cn.solnolia.manager.other.tencent.TencentAuthUtil;
import cn.solnolia.manager.rx.ApiCallback;
import cn.solnolia.manager.rx.HttpResult;
import cn.solnolia.manager.rx.HttpResultFunc;
import cn.solnolia.manager.rx.SubscriberCallBack;
import cn.solnolia.manager.utils.StringUtil;
import cn.solnolia.manager.utils.ToastUtils;

import com.yanzhenjie.permission.AndPermission;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CallDialog extends BaseDialog {


    private Activity activity;
    public Api api;

    public CallDialog(Activity activity, String phone) {

        super(activity, R.layout.dialog_call, R.style.Theme_Light_NoTitle_Dialog);

        // Each dialog builds its own Api proxy from the shared Retrofit instance.
        api = ApiClient.getInstance().retrofit().create(Api.class);
        this.activity = activity;
        String phoneNumberFormat = StringUtil.getPhoneNumberFormat(phone);
        // Example: "12345678901" becomes "123-45678901" and then, counting the first hyphen,
        // "123-4567-8901". The formatted string needs at least 7 characters, or the second insert
        // throws StringIndexOutOfBoundsException.
        String bPhone = new StringBuilder(phoneNumberFormat).insert(3, "-").insert(8, "-").toString();
        TextView tvNumber = findViewById(R.id.tv_number);
        tvNumber.setText(bPhone);
        // Built up front but shown only on code 4012 or 4021. Confirm starts the auth fetch and
        // then dismisses the prompt.
        dialog = new CancelOrConfirmDialog(activity, "为了您的账户安全，请先进行 活体认证", "取消", "去认证",
                new DialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm(Dialog dialog, Object obj) {
                        getLiveAuthData();
                        dialog.dismiss();
                    }
                });


        TextView tvCall = findViewById(R.id.tv_call);

        tvCall.setOnClickListener(v -> {

            String[] permission = {Manifest.permission.CALL_PHONE};
            AndPermission.with(activity).runtime().permission(permission).onGranted(
                    data -> {
                        // Disabled so repeated taps can't fire overlapping requests; success,
                        // failure and completion all enable it again.
                        tvCall.setEnabled(false);
                        // Sends the raw phone argument, not the formatted one; the number actually
                        // dialled comes from the response data.
                        api.call(phone)
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .map(new HttpResultFunc<>())
                                .subscribeWith(new SubscriberCallBack<>(new ApiCallback<HttpResult>() {
                                    @Override
                                    public void onSuccess(HttpResult result) {
                                        tvCall.setEnabled(true);
                                        // Codes other than 200, 4012 and 4021 give no feedback.
                                        if (result.getCode() == 200) {
                                            Intent intent = new Intent(Intent.ACTION_CALL);
                                            Uri data = Uri.parse("tel:" + result.getData());
                                            intent.setData(data);
                                            activity.startActivity(intent);
                                        } else if (result.getCode() == 4012 || result.getCode() == 4021) {
                                            // Stored so that getLiveAuthData can pick the auth
                                            // mode later.
                                            code = result.getCode();
                                            dialog.show();
                                        }
                                    }

                                    @Override
                                    public void onFailure(int code, String msg) {
                                        tvCall.setEnabled(true);
                                        ToastUtils.showShort(msg);
                                    }

                                    @Override
                                    public void onCompleted() {
                                        tvCall.setEnabled(true);
                                    }
                                }));
                    }
            ).onDenied(data -> ToastUtils.showShort("权限申请不通过")).start();

        });
        findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
        });
        findViewById(R.id.cl).setOnClickListener(v -> {
            dismiss();
        });
    }

    /**
     * Stays 0 until a 4012 or 4021 reply arrives, so auth uses mode 0 by default.
     */
    int code = 0;
    CancelOrConfirmDialog dialog;

    private void getLiveAuthData() {
        api.getLiveAuthData()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<>())
                .subscribeWith(new SubscriberCallBack<>(new ApiCallback<HttpResult<TencentAuthBean>>() {
                    @Override
                    public void onSuccess(HttpResult<TencentAuthBean> result) {
                        // code here is the dialog's field: 4021 maps to mode 1, and anything else,
                        // including 4012, maps to 0.
                        TencentAuthUtil.getInstance().auth(activity, result.getData(), true, code == 4021 ? 1 : 0);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The parameter code shadows the field, which is left unchanged.
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }
}
