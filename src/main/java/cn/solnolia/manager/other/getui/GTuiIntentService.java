package cn.solnolia.manager.other.getui;

import android.content.Context;

import cn.solnolia.manager.utils.SPUtils;

import com.igexin.sdk.GTIntentService;

/**
 * Receives Getui's client id and keeps it under "ge_tui_client_id" (sent as the clientId header).
 */
public class GTuiIntentService extends GTIntentService {

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        SPUtils.put("ge_tui_client_id", clientid);
    }
}
