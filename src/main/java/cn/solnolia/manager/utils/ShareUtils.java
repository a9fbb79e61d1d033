/*
 * Shares one bitmap through the UMeng social SDK. The caller's index picks the target, the bitmap
 * is wrapped as a UMImage, and a ShareAction carries that media, the target and a listener before
 * share() runs. The listener only reports success.
 */
package cn.solnolia.manager.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareUtils {

    public static void shareImg(Activity activity, int index, Bitmap bmp) {

        // Only onResult gives feedback, as a long toast; the error, cancel and start callbacks
        // deliberately do nothing.
        UMShareListener umShareListener = new UMShareListener() {
            @Override
            public void onResult(SHARE_MEDIA shareMedia) {
                Toast.makeText(activity, "成功了", Toast.LENGTH_LONG).show();

            }

            @Override
            public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA shareMedia) {

            }

            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }
        };

        ShareAction shareAction = new ShareAction(activity);
        SHARE_MEDIA share_media = null;
        // Index 0 maps to WEIXIN_CIRCLE and index 1 to WEIXIN.
        if (index == 0) {
            share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
        } else if (index == 1) {
            share_media = SHARE_MEDIA.WEIXIN;
        }
        UMImage umImage = new UMImage(activity, bmp);//本地图片
        // The image is set as its own thumbnail, so no separate preview bitmap is needed.
        umImage.setThumb(umImage);
        umImage.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
        umImage.compressFormat = Bitmap.CompressFormat.PNG;//用户分享透明背景的图片
        shareAction.withMedia(umImage);

        shareAction.setPlatform(share_media)
                .setCallback(umShareListener)
                .share();
    }
}
