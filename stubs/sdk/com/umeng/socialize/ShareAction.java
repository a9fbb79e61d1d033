// Stand-in for the Umeng share SDK: WeChat is not on this device, so share() logs the hand-off
// and the listener hears onStart, then onError saying so.
package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {
    private BaseMediaObject media;
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        Log.i("Umeng", "share " + media + " to " + platform + ": WeChat is not on this device");
        if (listener != null) {
            listener.onStart(platform);
            listener.onError(platform, new IllegalStateException("WeChat is not installed on this device"));
        }
    }
}
