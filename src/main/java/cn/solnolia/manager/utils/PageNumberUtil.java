package cn.solnolia.manager.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import cn.solnolia.manager.IntentManager;
import cn.solnolia.manager.other.ContactCustomerServiceUtils;
import cn.solnolia.manager.ui.activity.LoginActivity;
import cn.solnolia.manager.ui.activity.MainActivity;
import cn.solnolia.manager.ui.activity.OrderDetailsActivity;
import cn.solnolia.manager.ui.activity.PushManagerActivity;
import cn.solnolia.manager.ui.activity.SettingActivity;

import org.json.JSONException;

public class PageNumberUtil {
    public static String NativePage = "PRODUCT_MANAGER_INDEX/?";
    public static String httpPage = "http://";
    public static String httpsPage = "https://";

    public static Class getClassPage(Activity activity, String url){
        // Strips the 23-character native prefix and scans the &-separated pairs. For
        // product_manager_index/?page=4&id=9 the pairs are page=4 and id=9; cutting the
        // five-character page= gives 4, which selects OrderDetailsActivity. If several pairs start
        // with PAGE, the last one wins.
        int startIndex = (NativePage).length();
        String prefix = url.substring(startIndex);
        String[] pairs = prefix.split("&");
        String page  = "";
        for(String pair : pairs){
            if(pair.toUpperCase().startsWith("PAGE")){
                int length = ("Page" + "=").length();
                page = pair.substring(length);
            }
        }
        // With no page pair, page stays empty and parseInt throws NumberFormatException, as it
        // does for any non-numeric value.
        int num = Integer.parseInt(page);
        switch (num){
            case 0://系统设置
                return SettingActivity.class;
            case 1://登录
                return LoginActivity.class;
            case 2://PUSH管理(通知管理)
                return PushManagerActivity.class;
            case 3://首页
                return MainActivity.class;
            case 4://订单详情
                return OrderDetailsActivity.class;
            case 5://联系客服
                // Case 5 opens customer service directly, then falls into default and returns
                // null, so url2Page starts no Activity for it; numbers outside 0 to 5 also give
                // null.
                try {
                    ContactCustomerServiceUtils.getInstance().askCustomer(activity);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            default:
                return null;
        }
    }

    public static void url2Page(Activity activity, String url) {
        Log.d("url2Page", url+"");
        if(StringUtil.isEmpty(url)) return;
        if(isNativePage(url)){
            Intent intent = new Intent();
            Class nativeClass = getClassPage(activity, url);
            if(nativeClass != null) {
                intent.setClass(activity, nativeClass);
                Uri uri = Uri.parse(url);
                intent.setClass(activity, nativeClass);
                // These contains checks are plain substring tests. When the key is not a query
                // parameter, getQueryParameter returns null and null is put as the extra.
                if (url.contains("id")) {
                    String id = uri.getQueryParameter("id");
                    Log.d("url2Page", id + "---");
                    intent.putExtra("id", id);
                }
                if (url.contains("type")) {
                    String type = uri.getQueryParameter("type");
                    intent.putExtra("type", type);
                }
                if (url.contains("channel")) {
                    String channel = uri.getQueryParameter("channel");
                    intent.putExtra("channel", channel);
                }
                activity.startActivity(intent);
            }
        } else if (url.contains(httpPage) || url.contains(httpsPage)) {
            IntentManager.toWeb(activity, url);
        }

    }

    public static boolean isH5Page(String url) {
        return url.startsWith(httpPage) || url.startsWith(httpsPage);
    }

    public static boolean isNativePage(String url) {
        return url.toUpperCase().startsWith(NativePage);
    }
}
