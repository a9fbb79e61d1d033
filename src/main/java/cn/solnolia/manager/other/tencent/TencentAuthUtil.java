/*
 * Runs a face-verification flow through WbCloudFaceVerifySdk and reports a successful result to
 * the app's server. auth stores the calling activity, phone flag and channel state in the shared
 * singleton, creates a loading dialog and opens the SDK. The SDK's login callback closes that
 * dialog and starts verification. A successful result reaches postAuthStatus, which shows the same
 * dialog again, posts the order number with the stored flags through the Retrofit Api and, when no
 * phone is flagged, moves on to company authentication. Failed logins show toasts, while failed
 * verifications are only logged.
 */
package cn.solnolia.manager.other.tencent;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import cn.solnolia.manager.IntentManager;
import cn.solnolia.manager.net.Api;
import cn.solnolia.manager.net.ApiClient;
import cn.solnolia.manager.rx.ApiCallback;
import cn.solnolia.manager.rx.HttpResult;
import cn.solnolia.manager.rx.HttpResultFunc;
import cn.solnolia.manager.rx.SubscriberCallBack;
import cn.solnolia.manager.ui.activity.IDCardAuthActivity;
import cn.solnolia.manager.ui.dialog.LoadingDialog;
import cn.solnolia.manager.utils.ActivityManager;

import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.contants.WbFaceVerifyResult;
import com.webank.facelight.listerners.WbCloudFaceVeirfyLoginListner;
import com.webank.facelight.tools.WbCloudFaceVerifySdk;
import com.webank.facelight.ui.FaceVerifyStatus;
import com.webank.mbank.wehttp.WeLog;
import com.webank.mbank.wehttp.WeOkHttp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TencentAuthUtil {
    private static final String TAG = "TencentAuthUtil";
    private WeOkHttp myOkHttp = new WeOkHttp();
    private static TencentAuthUtil instance = null;
    /**
     * Activity, dialog, channel state and phone flag are per-call state written by auth and read
     * later by the SDK and server callbacks, so a second auth call before the first finishes
     * replaces them for both.
     */
    private Activity activity;
    private Dialog dialog;
    private int channelState;
    /**
     * Boxed flag sent to the server and negated in postAuthStatus, so it must not be null when
     * auth stores it.
     */
    private Boolean hasPhone = false;
    private Api mApi;

    /**
     * Runs once, because getInstance caches the result; it builds the Api from the shared
     * ApiClient's Retrofit and then configures myOkHttp.
     */
    private TencentAuthUtil() {
        mApi = ApiClient.getInstance().retrofit().create(Api.class);
        initHttp();
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static TencentAuthUtil getInstance() {
        if (instance == null) {
            instance = new TencentAuthUtil();
        }
        return instance;
    }

    /**
     * 配置HTTP超时与日志
     */
    private void initHttp() {
        // Sets three timeout values of 20 and logs at BODY level.
        myOkHttp.config().timeout(20, 20, 20).log(WeLog.Level.BODY);
    }

    /**
     * These fields must be set before openCloudFaceService runs, because its listeners and
     * postAuthStatus read activity, dialog, hasPhone and channelState from the instance rather
     * than from parameters.
     */
    public void auth(Activity activity, TencentAuthBean bean, Boolean hasPhone, int channelState) {
        Log.d(TAG, "----" + bean.getSign());

        this.hasPhone = hasPhone;
        this.activity = activity;
        this.channelState = channelState;
        GetFaceId.GetFaceIdParam param = new GetFaceId.GetFaceIdParam();
        param.orderNo = bean.getOrderNo();
        param.webankAppId = bean.getApp_id();
        param.version = "1.0.0";
        param.userId = bean.getUserId();
        param.sign = bean.getSign();
        param.name = bean.getName();
        param.idNo = bean.getIdCard();
        // This dialog is closed when the SDK login finishes and shown again in postAuthStatus, so
        // one dialog serves both phases.
        dialog = LoadingDialog.createLoadingDialog(activity, "加载中...");
        openCloudFaceService(bean);

    }


    public void openCloudFaceService(TencentAuthBean bean) {
        Bundle data = new Bundle();
        // Uses REFLECTION mode, the fixed version 1.0.0 and 01 as the second argument; name, ID
        // card, order number, app id, nonce, user id, sign and licence all come from bean.
        WbCloudFaceVerifySdk.InputData inputData = new WbCloudFaceVerifySdk.InputData(
                bean.getName(), "01", bean.getIdCard(),
                bean.getOrderNo(), bean.getApp_id(), "1.0.0",
                bean.getNonce(), bean.getUserId(), bean.getSign(),
                FaceVerifyStatus.Mode.REFLECTION, bean.getKeyLicence());
        // The SDK reads its options from these Bundle keys: result pages on both success and
        // failure, white colour mode, video upload on, close-eyes off and idCard comparison.
        data.putSerializable("inputData", inputData);
        data.putBoolean("showSuccessPage", true);
        data.putBoolean("showFailPage", true);
        data.putString("colorMode", "white");
        data.putBoolean("videoUpload", true);
        data.putBoolean("enableCloseEyes", false);
        data.putString("compareType","idCard");

        Log.i(TAG, "init");

        // activity is the field stored by auth, so calling this public method without a prior auth
        // passes the last stored activity, or null on a fresh instance.
        WbCloudFaceVerifySdk.getInstance().init(activity, data, new WbCloudFaceVeirfyLoginListner() {
            @Override
            public void onLoginSuccess() {
                Log.i(TAG, "onLoginSuccess");
                // Login has finished, so the loading dialog is closed before the SDK's own
                // verification screens take over.
                LoadingDialog.closeDialog(dialog);

                // Only a non-null result with isSuccess true reaches the server; failures and null
                // results are logged and nothing else happens.
                WbCloudFaceVerifySdk.getInstance().startWbFaceVeirifySdk(activity, wbFaceVerifyResult -> {
                    if (wbFaceVerifyResult != null) {
                        if (wbFaceVerifyResult.isSuccess()) {
                            Log.d(TAG, "刷脸成功! liveRate=" + wbFaceVerifyResult.getLiveRate()
                                    + "; similarity=" + wbFaceVerifyResult.getSimilarity());

                            //刷脸成功之后,通知服务器
                            postAuthStatus(wbFaceVerifyResult);

                        } else {
                            WbFaceError error = wbFaceVerifyResult.getError();
                            if (error != null) {
                                Log.d(TAG, "刷脸失败！domain=" + error.getDomain()
                                        + " ;code= " + error.getCode()
                                        + " ;desc=" + error.getDesc()
                                        + ";reason=" + error.getReason()
                                );

                                // For compare-server failures the live rate and similarity are
                                // logged as well.
                                if (error.getDomain().equals(WbFaceError.WBFaceErrorDomainCompareServer)) {
                                    Log.d(TAG, "对比失败，liveRate=" + wbFaceVerifyResult.getLiveRate()
                                            + "; similarity=" + wbFaceVerifyResult.getSimilarity());

                                }

                            } else {
                                Log.e(TAG, "sdk返回error为空！");
                            }
                        }
                    } else {
                        Log.e(TAG, "sdk返回结果为空！");
                    }
                });
            }

            @Override
            public void onLoginFailed(WbFaceError error) {
                Log.i(TAG, "onLoginFailed!");

                LoadingDialog.closeDialog(dialog);
                if (error != null) {

                    Log.d(TAG, "登录失败！domain=" + error.getDomain()
                            + " ;code= " + error.getCode()
                            + " ;desc=" + error.getDesc()
                            + ";reason=" + error.getReason());

                    // Parameter errors show the reason, device errors show the SDK's description
                    // unchanged, and every other domain shows a generic prefix plus the reason.
                    if (error.getDomain().equals(WbFaceError.WBFaceErrorDomainParams)) {

                        Toast.makeText(activity, "传入参数有误！" + error.getReason(), Toast.LENGTH_SHORT).show();
                    } else if (error.getDomain().equals(WbFaceError.WBFaceErrorDomainDevices)) {
                        // 去设置sdk中提示用户的错误
                        Toast.makeText(activity, error.getDesc(), Toast.LENGTH_SHORT).show();
                    } else
                        Toast.makeText(activity, "登录刷脸sdk失败！" + error.getReason(), Toast.LENGTH_SHORT).show();

                } else {
                    Log.e(TAG, "sdk返回error为空！");
                }


            }
        });
    }


    /**
     * Variant that also takes bizSeqNo, uses NUM mode, calls initSdk instead of init, checks
     * dialog for null and shows desc rather than reason in its toasts; its result handling matches
     * the public method.
     */
    private void openCloudFaceService(TencentAuthBean bean, String bizSeqNo) {

        Bundle data = new Bundle();

        WbCloudFaceVerifySdk.InputData inputData = new WbCloudFaceVerifySdk.InputData(
                bizSeqNo, bean.getOrderNo(), bean.getApp_id(), "1.0.0",
                bean.getNonce(), bean.getUserId(), bean.getSign(),
                FaceVerifyStatus.Mode.NUM, bean.getKeyLicence());
        data.putSerializable("inputData", inputData);
        data.putBoolean("showSuccessPage", true);
        data.putBoolean("showFailPage", true);
        data.putString("colorMode", "white");
        data.putBoolean("videoUpload", true);
        data.putBoolean("enableCloseEyes", false);
        data.putString("compareType", "idCard");

        WbCloudFaceVerifySdk.getInstance().initSdk(activity, data, new WbCloudFaceVeirfyLoginListner() {
            @Override
            public void onLoginSuccess() {
                Log.i(TAG, "onLoginSuccess");
                if (dialog != null) LoadingDialog.closeDialog(dialog);
                WbCloudFaceVerifySdk.getInstance().startWbFaceVeirifySdk(activity, wbFaceVerifyResult -> {
                    if (wbFaceVerifyResult != null) {
                        if (wbFaceVerifyResult.isSuccess()) {
                            Log.d(TAG, "刷脸成功! liveRate=" + wbFaceVerifyResult.getLiveRate()
                                    + "; similarity=" + wbFaceVerifyResult.getSimilarity());

                            //刷脸成功之后,通知服务器
                            postAuthStatus(wbFaceVerifyResult);
                        } else {
                            WbFaceError error = wbFaceVerifyResult.getError();
                            if (error != null) {
                                Log.d(TAG, "刷脸失败！domain=" + error.getDomain()
                                        + " ;code= " + error.getCode()
                                        + " ;desc=" + error.getDesc()
                                        + ";reason=" + error.getReason());
                                if (error.getDomain().equals(WbFaceError.WBFaceErrorDomainCompareServer)) {
                                    Log.d(TAG, "对比失败，liveRate=" + wbFaceVerifyResult.getLiveRate()
                                            + "; similarity=" + wbFaceVerifyResult.getSimilarity());
                                }
                            } else {
                                Log.e(TAG, "sdk返回error为空！");
                            }
                        }
                    } else {
                        Log.e(TAG, "sdk返回结果为空！");
                    }
                });
            }

            @Override
            public void onLoginFailed(WbFaceError error) {
                Log.i(TAG, "onLoginFailed!");
                if (dialog != null) LoadingDialog.closeDialog(dialog);
                if (error != null) {
                    Log.d(TAG, "登录失败！domain=" + error.getDomain()
                            + " ;code= " + error.getCode()
                            + " ;desc=" + error.getDesc()
                            + ";reason=" + error.getReason());
                    // Device-domain errors have no case of their own here and fall into the
                    // generic toast.
                    if (error.getDomain().equals(WbFaceError.WBFaceErrorDomainParams)) {
                        Toast.makeText(activity, "传入参数有误！" + error.getDesc(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity, "登录刷脸sdk失败！" + error.getDesc(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Log.e(TAG, "sdk返回error为空！");
                }
            }
        });

    }

    /*刷脸认证后，调用服务器的状态通知*/
    private void postAuthStatus(WbFaceVerifyResult bean) {
        // dialog is assigned only in auth, so this path needs auth to have run first.
        dialog.show();

        // The request is subscribed on the io scheduler and its results are observed on the main
        // thread, where each response passes through HttpResultFunc before SubscriberCallBack
        // hands it to these callbacks.
        mApi.tencentAuth(bean.getOrderNo(), hasPhone, channelState)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<>())
                .subscribe(new SubscriberCallBack(new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult result) {
                        // Each callback closes the dialog, so it is closed whichever of success,
                        // failure or completion arrives.
                        LoadingDialog.closeDialog(dialog);

                        // Without a phone flag the flow opens company authentication and removes
                        // IDCardAuthActivity through ActivityManager; with the flag, no navigation
                        // happens here.
                        if (!hasPhone) {
                            IntentManager.toCompanyAuth(activity);
                            ActivityManager.removeActivity(IDCardAuthActivity.class);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Failure only closes the dialog; this callback shows no message and does
                        // not retry.
                        LoadingDialog.closeDialog(dialog);
                    }

                    @Override
                    public void onCompleted() {
                        LoadingDialog.closeDialog(dialog);
                    }
                }));
    }

}
