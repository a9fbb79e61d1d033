// Stand-in for the Getui push SDK: initialize makes a client id for the process and, while push is
// on, hands it on the main thread to the registered GTIntentService (an instance made here).
package com.igexin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

public class PushManager {
    private static PushManager instance;
    private String clientId;
    private boolean pushOn = true;
    private Class<? extends GTIntentService> serviceClass;

    public static PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    public void initialize(Context context) {
        if (clientId == null) {
            // The id is random and made on the device, unlike the real Getui SDK, which receives
            // its client id from Getui's servers after it connects.
            clientId = UUID.randomUUID().toString().replace("-", "");
        }
        Log.i("Getui", "initialize, clientId=" + clientId);
        handOn(context);
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> serviceClass) {
        this.serviceClass = serviceClass;
        handOn(context);
    }

    public void turnOnPush(Context context) {
        pushOn = true;
        Log.i("Getui", "turnOnPush");
        handOn(context);
    }

    public void turnOffPush(Context context) {
        pushOn = false;
        Log.i("Getui", "turnOffPush");
    }

    /** 已初始化、推送开启且注册了服务时，把 clientId 交给该服务 */
    private void handOn(Context context) {
        if (clientId == null || !pushOn || serviceClass == null) {
            return;
        }
        Context app = context.getApplicationContext();
        String id = clientId;
        Class<? extends GTIntentService> target = serviceClass;
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                Log.i("Getui", "onReceiveClientId " + id + " -> " + target.getName());
                // The service class is instantiated directly and called on the main thread, so
                // Android never creates or starts it as a Service, unlike the real SDK.
                target.getDeclaredConstructor().newInstance().onReceiveClientId(app, id);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        });
    }
}
