/*
 * Static helpers that each build an explicit Intent for one screen, put the extras under the keys
 * that screen reads, and start it from the given activity. Most screens start plainly. toCoupon
 * and toSingleSelectCity start for a result, so the calling activity gets the reply in
 * onActivityResult under request code 100 or 0. The two toEmpty overloads share one body, and the
 * shorter one passes order id 0.
 */
package cn.solnolia.manager;

import android.app.Activity;
import android.content.Intent;

import cn.solnolia.manager.mvp.model.ChargeBackModel;
import cn.solnolia.manager.ui.activity.AgreementActivity;
import cn.solnolia.manager.ui.activity.AuthResultActivity;
import cn.solnolia.manager.ui.activity.ChargeBackActivity;
import cn.solnolia.manager.ui.activity.CityActivity;
import cn.solnolia.manager.ui.activity.CompanyAuthActivity;
import cn.solnolia.manager.ui.activity.CouponActivity;
import cn.solnolia.manager.ui.activity.EditNameActivity;
import cn.solnolia.manager.ui.activity.EmptyActivity;
import cn.solnolia.manager.ui.activity.IDCardAuthActivity;
import cn.solnolia.manager.ui.activity.ImgEditActivity;
import cn.solnolia.manager.ui.activity.LoginActivity;
import cn.solnolia.manager.ui.activity.MainActivity;
import cn.solnolia.manager.ui.activity.OrderDetailsActivity;
import cn.solnolia.manager.ui.activity.PayResultActivity;
import cn.solnolia.manager.ui.activity.PosterActivity;
import cn.solnolia.manager.ui.activity.RealNameActivity;
import cn.solnolia.manager.ui.activity.SingleSelectCityActivity;
import cn.solnolia.manager.ui.activity.WebActivity;

import java.util.ArrayList;

/**
 * Starts the app's screens with the extras and request codes they read.
 */
public class IntentManager {

    /**
     * Each helper takes an Activity, not a Context. Both startActivityForResult and a start
     * without FLAG_ACTIVITY_NEW_TASK need one.
     */
    public static void toLogin(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    public static void toMain(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    public static void toWeb(Activity activity, String url) {
        Intent intent = new Intent(activity, WebActivity.class);
        // The key must match the one WebActivity reads. Under any other key the URL arrives as
        // null.
        intent.putExtra("url_h5", url);
        activity.startActivity(intent);
    }

    /**
     * OrderDetailsActivity reads "id" with getStringExtra, so the id goes in as a String.
     */
    public static void toOrderDetails(Activity activity, int id, boolean isOrder) {
        Intent intent = new Intent(activity, OrderDetailsActivity.class);
        // String.valueOf turns 42 into "42". If the int were put as is, getStringExtra on the
        // other side would return null.
        intent.putExtra("id", String.valueOf(id));
        intent.putExtra("isOrder", isOrder);
        activity.startActivity(intent);
    }

    /**
     * Request code 100: OrderDetailsActivity takes the chosen "couponId" from the result.
     */
    public static void toCoupon(Activity activity, int couponId, int gold) {
        Intent intent = new Intent(activity, CouponActivity.class);
        // Both values go in as int extras, so the reader must use getIntExtra.
        intent.putExtra("couponId", couponId);
        intent.putExtra("gold", gold);
        // Request code 100 is the only thing that tells this reply apart from code 0 of
        // toSingleSelectCity in a shared onActivityResult.
        activity.startActivityForResult(intent, 100);
    }

    public static void toChargeBack(Activity activity, ChargeBackModel model) {
        Intent intent = new Intent(activity, ChargeBackActivity.class);
        // This putExtra overload compiles only if ChargeBackModel is Serializable or Parcelable.
        intent.putExtra("data", model);
        activity.startActivity(intent);
    }

    /**
     * topic is the poster name shown as the screen title; title and content are the card's text.
     */
    public static void toImgEdit(Activity activity, ArrayList<String> img, String topic, String title, String content) {
        Intent intent = new Intent(activity, ImgEditActivity.class);
        // putStringArrayListExtra accepts only an ArrayList, which is why the parameter is not a
        // plain List.
        intent.putStringArrayListExtra("img", img);
        intent.putExtra("topic", topic);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        activity.startActivity(intent);
    }

    public static void toCity(Activity activity) {
        activity.startActivity(new Intent(activity, CityActivity.class));
    }

    /**
     * Request code 0: CompanyAuthActivity takes the picked "city" from the result.
     */
    public static void toSingleSelectCity(Activity activity) {
        activity.startActivityForResult(new Intent(activity, SingleSelectCityActivity.class), 0);
    }

    public static void toAgreement(Activity activity) {
        activity.startActivity(new Intent(activity, AgreementActivity.class));
    }

    public static void toRealName(Activity activity) {
        activity.startActivity(new Intent(activity, RealNameActivity.class));
    }

    public static void toIDCardAuth(Activity activity) {
        activity.startActivity(new Intent(activity, IDCardAuthActivity.class));
    }

    public static void toCompanyAuth(Activity activity) {
        activity.startActivity(new Intent(activity, CompanyAuthActivity.class));
    }

    public static void toAuthResult(Activity activity) {
        activity.startActivity(new Intent(activity, AuthResultActivity.class));
    }

    /**
     * text is plain with "\n" or HTML with font tags and "<br/>".
     */
    public static void toEmpty(Activity activity, String title, String text) {
        // Order id 0 means EmptyActivity shows only the title and text and fetches no reason.
        toEmpty(activity, title, text, 0);
    }

    /**
     * For a rejected charge-back: the screen fetches the reject reason of orderId (0: none).
     */
    public static void toEmpty(Activity activity, String title, String text, int orderId) {
        Intent intent = new Intent(activity, EmptyActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("text", text);
        // The id is always put, even when it is 0. EmptyActivity reads it with default 0 and calls
        // getBackOrder only when it is non-zero.
        intent.putExtra("orderId", orderId);
        activity.startActivity(intent);
    }

    public static void toNameEdit(Activity activity, String title, String content) {
        Intent intent = new Intent(activity, EditNameActivity.class);
        // EditNameActivity puts these two values into its edit fields. Its own screen title is
        // fixed, so "title" here is the card title.
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        activity.startActivity(intent);
    }

    public static void toPoster(Activity activity) {
        activity.startActivity(new Intent(activity, PosterActivity.class));
    }

    public static void toPayResult(Activity activity, boolean success) {
        Intent intent = new Intent(activity, PayResultActivity.class);
        // The flag is read as a boolean extra.
        intent.putExtra("success", success);
        activity.startActivity(intent);
    }
}
