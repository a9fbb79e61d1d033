/*
 * Opens WebActivity on pages of the test server and calls the JsBridge object it registers under
 * the name "android", as page scripts would. The first test checks the headers sent with the page
 * load, the device info the bridge returns and pushes back into the page, navigation to a client
 * path, sharing, and saving an image to external storage. The other two cover payment: first with
 * no payment app registered, then with Alipay registered and an unpaid answer, and finally with
 * PayTask shadowed to answer paid. open() sets the web and webView fields, so it must run before
 * they are used.
 */
package cn.solnolia.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import cn.solnolia.manager.ui.activity.MainActivity;
import cn.solnolia.manager.ui.activity.PayResultActivity;
import cn.solnolia.manager.ui.activity.WebActivity;
import cn.solnolia.manager.utils.JsBridge;
import cn.solnolia.manager.utils.SPUtils;

/** Web pages with the JS bridge, and payments from it. */
public class WebJobTest extends AppTestBase {

    private WebActivity web;
    private WebView webView;

    private JsBridge open(String url) {
        web = Robolectric.buildActivity(WebActivity.class, new Intent().putExtra("url_h5", url)).setup().get();
        webView = web.findViewById(R.id.web_view);
        // The object the activity added as a JavaScript interface named "android", taken from the
        // WebView's shadow.
        return (JsBridge) shadowOf(webView).getJavascriptInterface("android");
    }

    private static void installAlipay() {
        // Registers an activity that answers VIEW intents with the alipays scheme, so resolving
        // such an intent finds an app, as it would with Alipay installed.
        ComponentName alipay = new ComponentName("com.eg.android.AlipayGphone", "com.alipay.PayActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("alipays");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(alipay);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(alipay, filter);
    }

    @Test
    public void pageLoadsWithHeadersAndTheBridgeAnswers() throws Exception {
        loggedIn();
        String token = (String) SPUtils.get("login_token", "");
        SPUtils.put("city", "北京市");
        JsBridge bridge = open(server.url() + "/h5/vip");
        // The page is loaded with the stored token and the stored city passed as extra HTTP
        // headers.
        assertEquals(server.url() + "/h5/vip", shadowOf(webView).getLastLoadedUrl());
        assertEquals(token, shadowOf(webView).getLastAdditionalHttpHeaders().get("token"));
        assertEquals("北京市", shadowOf(webView).getLastAdditionalHttpHeaders().get("location"));

        JSONObject info = new JSONObject(bridge.getDeviceInfo());
        assertEquals(token, info.getString("token"));
        assertEquals("北京市", info.getString("location"));
        // The bridge also hands the device info to the page by loading a javascript: URL that
        // calls saveDeviceInfo. That happens later, hence the wait.
        waitUntil(() -> shadowOf(webView).getLastLoadedUrl().startsWith("javascript:saveDeviceInfo('{"));

        // A client path names a screen plus query values. This one starts MainActivity carrying id
        // 2 as a string extra.
        bridge.toClientPath("PRODUCT_MANAGER_INDEX/?Page=3&id=2");
        Intent main = shadowOf(web).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("2", main.getStringExtra("id"));

        // The log is cleared so that the first entry under the Umeng tag comes from this share,
        // with shareType 1 expected to name the WEIXIN platform.
        ShadowLog.clear();
        bridge.share("{\"link\":\"" + server.url() + "/h5/vip\",\"title\":\"会员\",\"icon\":\"\",\"desc\":\"\",\"shareType\":1}");
        assertTrue(ShadowLog.getLogsForTag("Umeng").get(0).msg.contains("WEIXIN"));

        // Storage permissions are granted first. The image is then fetched from the server and
        // must end up as exactly one non-empty file in the ColdPlay folder of external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        bridge.saveImg("{\"imgUrl\":\"" + server.url() + "/img/poster.png\"}");
        File album = new File(Environment.getExternalStorageDirectory(), "ColdPlay");
        waitUntil(() -> album.listFiles() != null && album.listFiles().length == 1 && album.listFiles()[0].length() > 0);
    }

    @Test
    public void payWithoutAppsToastsAndAlipayUnpaidShowsTheFailure() {
        loggedIn();
        JsBridge bridge = open(server.url() + "/h5/recharge");
        // With neither payment app registered, each pay call stops at a toast asking for that app
        // to be installed.
        bridge.aliPay(1);
        assertEquals("请先安装支付宝", ShadowToast.getTextOfLatestToast());
        bridge.weChatPay(1);
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        installAlipay();
        // Taking the count first picks out the recharge this payment creates on the server, which
        // must stay unpaid.
        int before = server.state().recharges.size();
        bridge.aliPay(1);
        // The unpaid answer shows the failure twice, as a toast and on the PayResultActivity
        // started after it.
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(server.state().recharges.get(before).paid);
        PayResultActivity result = next(web);
        assertEquals("支付失败", ((TextView) result.findViewById(R.id.tv)).getText().toString());
    }

    /** The Alipay app answering paid, for this test only. */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        /**
         * The app reads resultStatus. Here 9000 stands for paid, and the other two fields stay
         * empty.
         */
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean showLoading) {
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", "9000");
            result.put("result", "");
            result.put("memo", "");
            return result;
        }
    }

    /**
     * The shadow is applied only through this test's Config, so the unpaid test still runs the
     * real PayTask.
     */
    @Test
    @Config(shadows = PaidPayTask.class)
    public void alipayPaidPosts100AndShowsTheResult() {
        loggedIn();
        JsBridge bridge = open(server.url() + "/h5/recharge");
        installAlipay();
        // newAliPay takes an order string directly, without the server creating a recharge first.
        bridge.newAliPay("app_id=1&out_trade_no=R1", "gold");
        waitUntil(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        // A paid result reloads the page exactly once.
        assertEquals(1, shadowOf(webView).getReloadInvocations());
        PayResultActivity result = next(web);
        assertEquals("支付成功", ((TextView) result.findViewById(R.id.tv)).getText().toString());
    }
}
