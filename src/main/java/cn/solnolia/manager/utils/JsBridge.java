/*
 * Lets page script in a WebView call Java methods marked @JavascriptInterface, with the Activity
 * that owns the WebView as context for every helper. The two device info methods read values that
 * other utilities saved in SPUtils. They return the values as JSON and also push the same JSON
 * back into the page through its saveDeviceInfo function. Payment, navigation, share and image
 * save calls are handed on to helper classes.
 */
package cn.solnolia.manager.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import cn.solnolia.manager.other.AliPayUtils;
import cn.solnolia.manager.utils.pay.WechatPayUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridge {
    private WebView mWebView;
    private Activity activity;

    public JsBridge(WebView webView, Activity activity) {
        this.mWebView = webView;
        this.activity = activity;
    }

    /**
     * Builds a flat string map from stored values. login_token, city and the client id fall back
     * to empty strings when absent, while os, version, channel and package name are fixed; udid
     * repeats the stored imei.
     */
    @JavascriptInterface
    public String getDeviceInfo() throws UnsupportedEncodingException {
        String token = (String) SPUtils.get("login_token", "");
        String loc = (String) SPUtils.get("city", "");
        String clientId = (String) SPUtils.get("ge_tui_client_id", "");
        Map<String, String> map = new HashMap<>();
        map.put("os", "1");
        map.put("token", StringUtil.isEmpty(token) ? "" : token);
        map.put("appVer", "1.2.0");
        map.put("appVersion", "1.2.0");
        map.put("channel", "xiaomi");
        map.put("packageName", "cn.solnolia.manager");
        map.put("location", loc);
        map.put("androidId", (String) SPUtils.get("androidId", ""));
        map.put("imei", (String) SPUtils.get("imei", ""));
        map.put("udid", (String) SPUtils.get("imei", ""));
        map.put("clientId", StringUtil.isEmpty(clientId) ? "" : clientId);
        Log.d("getDeviceInfo--", map.get("location") + "");
        // Bridge methods run on a WebView background thread, but loadUrl must be called on the UI
        // thread, so the callback into the page is posted there while the same JSON is returned to
        // the caller at once.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                // The JSON is wrapped in single quotes, so the page's saveDeviceInfo receives it
                // as one string argument.
                mWebView.loadUrl("javascript:saveDeviceInfo('" + new JSONObject(map).toString() + "')");
            }
        });

        return new JSONObject(map).toString();
    }

    /**
     * Builds the same map as getDeviceInfo, without the log line, and delivers it the same two
     * ways.
     */
    @JavascriptInterface
    public String saveDeviceInfo() throws UnsupportedEncodingException {
        String token = (String) SPUtils.get("login_token", "");
        String loc = (String) SPUtils.get("city", "");
        String clientId = (String) SPUtils.get("ge_tui_client_id", "");
        Map<String, String> map = new HashMap<>();
        map.put("os", "1");
        map.put("token", StringUtil.isEmpty(token) ? "" : token);
        map.put("appVer", "1.2.0");
        map.put("appVersion", "1.2.0");
        map.put("channel", "xiaomi");
        map.put("packageName", "cn.solnolia.manager");
        map.put("location", loc);
        map.put("androidId", (String) SPUtils.get("androidId", ""));
        map.put("imei", (String) SPUtils.get("imei", ""));
        map.put("udid", (String) SPUtils.get("imei", ""));
        map.put("clientId", StringUtil.isEmpty(clientId) ? "" : clientId);
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl("javascript:saveDeviceInfo('" + new JSONObject(map).toString() + "')");
            }
        });

        return new JSONObject(map).toString();
    }

    @JavascriptInterface
    public void aliPay(int goldId) {
        Log.d("====>>>>", goldId + "-----");
        AliPayUtils.getInstance(activity).aliPay(goldId);
    }

    @JavascriptInterface
    public void weChatPay(int goldId) {
        Log.d("====>>>>", goldId + "-----");
        WechatPayUtils.getInstance(activity).wePay(goldId);
    }

    /**
     * channel is stored under pay_tag before the payment starts, so it is already saved when the
     * payment helper runs; orderInfo is passed on unchanged.
     */
    @JavascriptInterface
    public void newAliPay(String orderInfo, String channel) {
        Log.d("====>>>>", orderInfo + "-----");
        SPUtils.put("pay_tag", channel);
        AliPayUtils.getInstance(activity).newAliPay(orderInfo);
    }

    /**
     * Same order as newAliPay: pay_tag is written first, then the order string goes to
     * WechatPayUtils.
     */
    @JavascriptInterface
    public void newWeChatPay(String orderInfo, String channel) {
        Log.d("====>>>>", orderInfo + "-----");
        SPUtils.put("pay_tag", channel);
        WechatPayUtils.getInstance(activity).newWePay(orderInfo);
    }

    /**
     * PageNumberUtil.url2Page opens a native screen for PRODUCT_MANAGER_INDEX links or a web
     * screen for http and https links.
     */
    @JavascriptInterface
    public void toClientPath(String path) {
        Log.d("=====+++++", path);
        PageNumberUtil.url2Page(activity, path);
    }

    /**
     * param must be a JSON object with link, title, icon, desc and shareType; a missing key makes
     * getString or getInt throw JSONException, which leaves this method.
     */
    @JavascriptInterface
    public void share(String param) throws JSONException {
        Log.d("share---", param);
        JSONObject json = new JSONObject(param);
        String link = json.getString("link");
        String title = json.getString("title");
        String icon = json.getString("icon");
        String desc = json.getString("desc");
        int shareType = json.getInt("shareType");
        // Every callback is empty, so success, failure and cancel are not reported back to the
        // page.
        UMShareListener umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        };
        ShareAction shareAction = new ShareAction(activity);
        SHARE_MEDIA platForm = null;
        // shareType 0 picks WEIXIN_CIRCLE and 1 picks WEIXIN; any other value leaves platForm null
        // when it reaches setPlatform.
        if (shareType == 0) {
            platForm = SHARE_MEDIA.WEIXIN_CIRCLE;
        } else if (shareType == 1) {
            platForm = SHARE_MEDIA.WEIXIN;
        }
        // An empty link switches to an image-only share of icon, scaled and PNG-compressed;
        // otherwise a web card uses link, with title, desc and icon as its thumbnail.
        if (StringUtil.isEmpty(link)) {
            Log.d("share---", "单图分享");
            UMImage image = new UMImage(activity, icon);
            image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
            image.compressFormat = Bitmap.CompressFormat.PNG;
            shareAction.withMedia(image);
        } else {
            Log.d("share---", "链接分享");
            UMWeb web = new UMWeb(link);
            web.setTitle(title);//标题
            web.setThumb(new UMImage(activity, icon));  //缩略图
            web.setDescription(desc);//描述
            shareAction.withMedia(web);
        }
        shareAction.setPlatform(platForm)
                .setCallback(umShareListener)
                .share();
    }

    @JavascriptInterface
    public void saveImg(String param) throws JSONException {
        Log.d("saveImg---", param);
        // Returns quietly on an empty param or an empty imgUrl, while a missing imgUrl key throws
        // JSONException.
        if (StringUtil.isEmpty(param)) return;
        JSONObject json = new JSONObject(param);
        String imgUrl = json.getString("imgUrl");
        if (StringUtil.isEmpty(imgUrl)) return;
        // Glide loads the image asynchronously as a Bitmap. Only a loaded bitmap reaches
        // SaveBitmapToPhoto, which asks for storage permission and writes it to the gallery; a
        // failed load never gets to the save step.
        Glide.with(activity).asBitmap().load(imgUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                SaveBitmapToPhoto.saveImageToGallery(activity, resource);
            }
        });
    }
}
