// Stand-in for the Umeng share SDK: an image to share, from a bitmap or a URL.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage extends BaseMediaObject {
    public CompressStyle compressStyle;
    public Bitmap.CompressFormat compressFormat;
    private final Object image;

    public enum CompressStyle {
        SCALE
    }

    public UMImage(Context context, Bitmap bitmap) {
        image = bitmap;
    }

    public UMImage(Context context, String url) {
        image = url;
    }

    @Override
    public String toString() {
        return "UMImage(" + image + ")";
    }
}
