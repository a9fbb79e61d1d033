/*
 * Reads device identifiers and saves them in SPUtils under imei and androidId, the keys JsBridge
 * reads for its device info. The IMEI path asks for READ_PHONE_STATE through AndPermission and
 * writes only from the granted callback. The value therefore arrives later, and never when
 * permission is denied or on Android Q and newer.
 */
package cn.solnolia.manager.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.yanzhenjie.permission.AndPermission;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PhoneUtils {

    public static void getIMEI(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android Q 及以上不读取 IMEI
            return;
        }
        Log.d("getDeviceId===>>>", "getDeviceId");
        String[] permissionReadTS = {Manifest.permission.READ_PHONE_STATE};
        AndPermission.with(activity)
                .runtime()
                .permission(permissionReadTS)
                .onGranted(permissions -> {
                    TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
                    String deviceId;
                    // On Lollipop and newer, getImei is looked up by reflection and any failure is
                    // only printed. Whichever branch runs, the value finally saved is the one
                    // getDeviceId returns below.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        try {
                            Method getImeiMethod = tm.getClass().getMethod("getImei");
                            deviceId = (String) getImeiMethod.invoke(tm);
                            Log.d("++++>>>>>", "2222-"+deviceId);
                        } catch (NoSuchMethodException e) {
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }
                    } else{
                        deviceId = tm.getDeviceId();
                        Log.d("++++>>>>>", "1111-"+deviceId);
                    }
                    deviceId = tm.getDeviceId();
                    Log.d("getDeviceId===>>>", "--" + deviceId);
                    SPUtils.put("imei", deviceId);
                })
                .onDenied(permissions -> {
                    ToastUtils.showShort("权限申请不通过");
                })
                .start();
    }

    public static void getAndroidId(Activity activity) {
        // Reads the secure ANDROID_ID setting and stores it under androidId, as an empty string
        // when the result is empty.
        String androidID = "" + Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        androidID = StringUtil.isEmpty(androidID) ? "" : androidID;
        SPUtils.put("androidId", androidID);
    }

}
