// Stand-in for the Qiyu (Unicorn) customer-service SDK: there is no service chat here, so
// openServiceActivity logs the hand-off (title, source and the user set before).
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.util.Log;

public class Unicorn {
    private static YSFUserInfo userInfo;

    public static boolean isServiceAvailable() {
        return true;
    }

    /** null clears the user. */
    public static boolean setUserInfo(YSFUserInfo info) {
        userInfo = info;
        return true;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Log.i("Qiyu", "openServiceActivity title=" + title
                + " source=" + source.sourceUri + " (" + source.sourceTitle + ", " + source.custom + ")"
                + " user=" + (userInfo == null ? "none" : userInfo.userId + " " + userInfo.data));
    }
}
