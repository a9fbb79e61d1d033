// Stand-in for the Alipay SDK (a billing stand-in): payV2 never pays; it answers unpaid
// (resultStatus "4000") with a memo saying so. Only a test may make it answer paid.
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** The result map as the app reads it: resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Log.i("Alipay", "payV2 orderInfo=" + orderInfo + ": unpaid, no Alipay payment is possible here");
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "No Alipay payment is possible here");
        return result;
    }
}
