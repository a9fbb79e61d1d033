// Stand-in for the Qiyu (Unicorn) customer-service SDK: the user handed to the service.
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    /** JSON array of {key, value, ...} items. */
    public String data;
}
