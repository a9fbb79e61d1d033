// Stand-in for the WeBank face SDK (a sign-in stand-in): login succeeds when the Bundle's
// "inputData" carries an order number, sign and user id, else fails with a WbFaceError; the face
// check then returns a successful result for that order number. Each hand-off is logged.
package com.webank.facelight.tools;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.contants.WbFaceVerifyResult;
import com.webank.facelight.listerners.WbCloudFaceVeirfyLoginListner;
import com.webank.facelight.listerners.WbCloudFaceVeirfyResultListener;
import com.webank.facelight.ui.FaceVerifyStatus;

import java.io.Serializable;

public class WbCloudFaceVerifySdk {
    private static WbCloudFaceVerifySdk instance;
    private InputData inputData;

    public static WbCloudFaceVerifySdk getInstance() {
        if (instance == null) {
            instance = new WbCloudFaceVerifySdk();
        }
        return instance;
    }

    public void init(Context context, Bundle data, WbCloudFaceVeirfyLoginListner listener) {
        InputData input = (InputData) data.getSerializable("inputData");
        // Login only checks that these three fields are non-empty; nothing is sent to a server to
        // check the sign, unlike the real SDK.
        if (input == null || TextUtils.isEmpty(input.orderNo) || TextUtils.isEmpty(input.sign) || TextUtils.isEmpty(input.userId)) {
            Log.i("WeBank", "login failed: inputData lacks orderNo, sign or userId");
            listener.onLoginFailed(new WbFaceError(WbFaceError.WBFaceErrorDomainParams, "11000",
                    "传入参数有误", "inputData needs orderNo, sign and userId"));
            return;
        }
        inputData = input;
        Log.i("WeBank", "login orderNo=" + input.orderNo + " userId=" + input.userId + " mode=" + input.mode);
        listener.onLoginSuccess();
    }

    public void initSdk(Context context, Bundle data, WbCloudFaceVeirfyLoginListner listener) {
        init(context, data, listener);
    }

    /** Call after a successful login. */
    public void startWbFaceVeirifySdk(Context context, WbCloudFaceVeirfyResultListener listener) {
        Log.i("WeBank", "face check passed, orderNo=" + inputData.orderNo);
        // No camera or capture screen opens, unlike the real SDK: every call passes at once with
        // fixed live rate and similarity values.
        listener.onFinish(new WbFaceVerifyResult(true, inputData.orderNo, inputData.sign, "99", "95", null));
    }

    public static class InputData implements Serializable {
        final String orderNo;
        final String userId;
        final String sign;
        final FaceVerifyStatus.Mode mode;

        public InputData(String name, String idType, String idNo, String orderNo, String appId, String version,
                         String nonce, String userId, String sign, FaceVerifyStatus.Mode mode, String keyLicence) {
            this(orderNo, userId, sign, mode);
        }

        public InputData(String bizSeqNo, String orderNo, String appId, String version, String nonce,
                         String userId, String sign, FaceVerifyStatus.Mode mode, String keyLicence) {
            this(orderNo, userId, sign, mode);
        }

        /** The stand-in keeps only what its login checks and logs. */
        private InputData(String orderNo, String userId, String sign, FaceVerifyStatus.Mode mode) {
            this.orderNo = orderNo;
            this.userId = userId;
            this.sign = sign;
            this.mode = mode;
        }
    }
}
