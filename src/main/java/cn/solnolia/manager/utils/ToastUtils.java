package cn.solnolia.manager.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import cn.solnolia.manager.App;

/**
 * Short toasts over the application context. Callers on other threads are moved to the main
 * thread.
 */
public class ToastUtils {
    private static Handler handler = new Handler(Looper.getMainLooper());

    public static void showShort(final String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
        } else {
            handler.post(() -> Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show());
        }
    }
}
