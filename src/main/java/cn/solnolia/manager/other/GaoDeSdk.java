/*
 * Requests location permissions and then takes a single AMap location fix. The fix's latitude,
 * longitude, province, city and district are stored in SPUtils. getInstance keeps one instance but
 * rebinds it to the latest activity. init asks for permissions through AndPermission, and once
 * they are granted, getPositioning builds a fresh location client whose listener writes the
 * results.
 */
package cn.solnolia.manager.other;

import android.Manifest;
import android.app.Activity;
import android.util.Log;

import cn.solnolia.manager.utils.SPUtils;
import cn.solnolia.manager.utils.ToastUtils;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.yanzhenjie.permission.AndPermission;

/**
 * 高德的初始化
 */

public class GaoDeSdk {
    private static GaoDeSdk instance;
    private Activity activity;
    private AMapLocationClient mLocationClient;

    private GaoDeSdk(Activity activity) {
        this.activity = activity;
    }

    /**
     * Rebinding on every call means init and getPositioning always use the activity passed last.
     */
    public static GaoDeSdk getInstance(Activity activity) {
        if (instance == null) {
            instance = new GaoDeSdk(activity);
        }
        instance.activity = activity;
        return instance;
    }

    public void init() {
        Log.d("=====>>>>>>", "init");
        // If permission is granted, getPositioning runs; if it is denied, only a toast is shown.
        String[] permissionArr = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION};
        // 页面未关闭时申请定位相关权限，通过后开始定位
        if (!activity.isFinishing()) {
            AndPermission.with(activity)
                    .runtime()
                    .permission(permissionArr)
                    .onGranted(permissions -> getPositioning())
                    .onDenied(permissions -> ToastUtils.showShort("权限申请不通过"))
                    .start();
        }
    }

    /**
     * 使用高德地图获取当前位置经纬度
     */
    private void getPositioning() {
        Log.d("=====>>>>>>", "getPositioning");
        // Destroys the client from any earlier call, so repeated init calls do not leave an old
        // client running.
        if (mLocationClient != null) mLocationClient.onDestroy();
        // Uses the application context, so the client does not hold on to the activity itself.
        mLocationClient = new AMapLocationClient(activity.getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);
        //声明定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();

        //是否只定位一次
        mLocationOption.setOnceLocation(true);
        // Together with setOnceLocation, this makes the client deliver one fix and then stop.
        mLocationOption.setOnceLocationLatest(true);

        //设置是否返回地址信息,这个主要应对你定位不到所在的城市名称
        mLocationOption.setNeedAddress(true);
        //允许模拟位置
        mLocationOption.setMockEnable(true);
        //设置定位模式，可选的模式有高精度、仅设备、低功耗
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //后设置的低功耗模式覆盖上面的高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //启动定位
        mLocationClient.setLocationOption(mLocationOption);
        // Results arrive asynchronously in mLocationListener.
        mLocationClient.startLocation();
    }


    /**
     * 定位服务变量回调
     */

    private AMapLocationListener mLocationListener = location -> {
        // A null location is silently ignored. Error code 0 means success; any other code is only
        // logged, and the stored values stay as they were.
        if (null != location) {
            if (location.getErrorCode() == 0) {
                double latitude = location.getLatitude();//获取纬度
                double longitude = location.getLongitude();//获取经度
                Log.e("location", location.toString());
                // Coordinates are stored as strings built by concatenation, e.g. 31.23 becomes
                // "31.23".
                SPUtils.put("latitude", latitude + "");
                SPUtils.put("longitude", longitude + "");
                SPUtils.put("province", location.getProvince());
                SPUtils.put("city", location.getCity());
                SPUtils.put("area", location.getDistrict());
            } else {
                //定位失败
                Log.e("location Error", "location Error, ErrCode:"
                        + location.getErrorCode() + ", errInfo:"
                        + location.getErrorInfo());
            }
        }
    };
}
