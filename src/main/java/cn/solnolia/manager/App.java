package cn.solnolia.manager;

import android.app.Application;

import cn.solnolia.manager.other.getui.GTuiIntentService;

import com.igexin.sdk.PushManager;

public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Getui hands its client id to GTuiIntentService, which stores it for the request headers.
        PushManager.getInstance().initialize(this);
        PushManager.getInstance().registerPushIntentService(this, GTuiIntentService.class);
    }
}
