// Stand-in for the AMap location SDK: the position (or error) that AMapLocationClient reports.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    int errorCode;
    String errorInfo;
    String province;
    String city;
    String district;

    AMapLocation() {
        super("AMap");
    }

    /** 0 when the position is set, otherwise the reason code. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
