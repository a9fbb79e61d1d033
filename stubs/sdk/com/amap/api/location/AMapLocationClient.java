// Stand-in for the AMap location SDK (a device stand-in): startLocation reports, on the main
// thread, the position that the system property "manager.location" gives as
// "lat,lng,province,city,district"; without it the location carries an error code, as with no fix.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AMapLocationClient {
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /** A destroyed client reports nothing more. */
    public void onDestroy() {
        listener = null;
    }

    public void startLocation() {
        String setting = System.getProperty("manager.location");
        AMapLocation location = new AMapLocation();
        String[] parts = setting == null ? new String[0] : setting.split(",");
        try {
            if (parts.length != 5) {
                throw new IllegalArgumentException(setting == null ? "manager.location is not set" : "manager.location is not lat,lng,province,city,district");
            }
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
            location.province = parts[2].trim();
            location.city = parts[3].trim();
            location.district = parts[4].trim();
        } catch (IllegalArgumentException e) {
            // 没有定位结果
            location.errorCode = 12;
            location.errorInfo = "no position fix: " + e.getMessage();
        }
        Log.i("AMap", "startLocation (" + option.locationMode + "): " + (location.errorCode == 0
                ? location.getLatitude() + "," + location.getLongitude() + " " + location.province + location.city + location.district
                : "error " + location.errorCode + " " + location.errorInfo));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        });
    }
}
