/*
 * Checks of the networking and linking rules the screens rely on, run in the same Robolectric
 * base. HttpResultFunc returns a parsed HttpResult unchanged when its code is in an accepted set
 * and throws an ApiException otherwise; ApiException supplies a default text for some codes;
 * SubscriberCallBack turns every error into onCompleted followed, in most cases, by
 * onFailure(code, msg). ApiClient's OkHttp client adds device headers taken from SPUtils, and
 * PageNumberUtil.url2Page routes native page links and http(s) URLs to activities.
 */
package cn.solnolia.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.solnolia.manager.net.ApiClient;
import cn.solnolia.manager.net.ApiException;
import cn.solnolia.manager.rx.ApiCallback;
import cn.solnolia.manager.rx.HttpResult;
import cn.solnolia.manager.rx.HttpResultFunc;
import cn.solnolia.manager.rx.SubscriberCallBack;
import cn.solnolia.manager.ui.activity.LoginActivity;
import cn.solnolia.manager.ui.activity.MainActivity;
import cn.solnolia.manager.ui.activity.OrderDetailsActivity;
import cn.solnolia.manager.ui.activity.PushManagerActivity;
import cn.solnolia.manager.ui.activity.SettingActivity;
import cn.solnolia.manager.ui.activity.WebActivity;
import cn.solnolia.manager.utils.PageNumberUtil;
import cn.solnolia.manager.utils.SPUtils;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Rules the screens rest on: result codes, error mapping, request headers and native links. */
public class NetRuleTest extends AppTestBase {

    @Test
    public void httpResultFuncPassesOnlyTheAcceptedCodes() throws Exception {
        HttpResultFunc<Object> func = new HttpResultFunc<>();
        // These eight codes must come back as the same object; each HttpResult is built by Gson
        // from a body holding only a code field.
        for (int code : new int[]{200, 310, 311, 320, 4007, 4008, 4012, 4021}) {
            HttpResult<Object> result = new Gson().fromJson("{\"code\":" + code + "}", HttpResult.class);
            assertEquals(result, func.apply(result));
        }
        // Any other code, including neighbours such as 201 and 4009, throws an ApiException that
        // keeps both the code and the body's message.
        for (int code : new int[]{-1, 0, 4, 201, 4009}) {
            try {
                func.apply(new Gson().fromJson("{\"code\":" + code + ",\"message\":\"m\"}", HttpResult.class));
                fail("passed " + code);
            } catch (ApiException e) {
                assertEquals(code, e.getCode());
                assertEquals("m", e.getMsg());
            }
        }
    }

    @Test
    public void apiExceptionFallsBackToTheTextOfItsCode() {
        // An empty message falls back to a text chosen by the code; a non-empty message wins, as
        // with -1 and 余额不足.
        assertEquals("操作失败", new ApiException(-1, "").getMessage());
        assertEquals("提交的参数非法，或一些参数不存在", new ApiException(-2, "").getMessage());
        assertEquals("没有操作该功能的权限", new ApiException(5, "").getMessage());
        assertEquals("服务器异常", new ApiException(-500, "").getMessage());
        assertEquals("登陆失效需要重登录", new ApiException(4, "").getMessage());
        assertEquals("等待，表示还需要再次请求", new ApiException(2, "").getMessage());
        assertEquals("警告，一般不常见", new ApiException(3, "").getMessage());
        assertEquals("余额不足", new ApiException(-1, "余额不足").getMessage());
        // For a code with no fallback, such as 4007, getMessage is empty while getMsg still holds
        // the message passed in.
        ApiException other = new ApiException(4007, "金币不足");
        assertEquals("", other.getMessage());
        assertEquals("金币不足", other.getMsg());
    }

    @Test
    public void subscriberCallBackMapsEachError() {
        List<String> heard = new ArrayList<>();
        SubscriberCallBack<Object> callBack = new SubscriberCallBack<>(new ApiCallback<Object>() {
            public void onSuccess(Object model) {
            }

            public void onFailure(int code, String msg) {
                heard.add(code + " " + msg);
            }

            public void onCompleted() {
                heard.add("completed");
            }
        });
        // Expected trace: onCompleted fires before each failure. ApiException keeps its code with
        // its message or fallback, so -1 gives 操作失败; a timeout gives 0 with 服务器连接超时;
        // ConnectException and IllegalArgumentException both give 257 with the network-interrupted
        // text; UnknownHostException gives 0 with 网络异常; a RuntimeException reading 用户不存在 is
        // reported as 用户名或密码错误; one reading 登陆失效需要重登录 yields onCompleted only; any other message
        // passes through with code 0.
        callBack.onError(new ApiException(4007, "金币不足"));
        callBack.onError(new ApiException(-1, ""));
        callBack.onError(new ApiException(-2, "参数错误"));
        callBack.onError(new SocketTimeoutException());
        callBack.onError(new ConnectException());
        callBack.onError(new IllegalArgumentException());
        callBack.onError(new UnknownHostException());
        callBack.onError(new RuntimeException("用户不存在"));
        callBack.onError(new RuntimeException("登陆失效需要重登录"));
        callBack.onError(new RuntimeException("其他"));
        assertEquals(List.of("completed", "4007 金币不足", "completed", "-1 操作失败", "completed", "-2 参数错误",
                "completed", "0 服务器连接超时", "completed", "257 网络中断，请检查您的网络状态",
                "completed", "257 网络中断，请检查您的网络状态", "completed", "0 网络异常,请稍候再试",
                "completed", "0 用户名或密码错误", "completed", "completed", "0 其他"), heard);
    }

    @Test
    public void apiClientSendsTheDeviceHeaders() throws Exception {
        // The one-slot array lets the lambda keep the last request; as a network interceptor
        // appended after the client's own interceptors, it sees the request with all their headers
        // added.
        Request[] sent = new Request[1];
        OkHttpClient client = ((OkHttpClient) ApiClient.getInstance().retrofit().callFactory()).newBuilder()
                .addNetworkInterceptor(chain -> chain.proceed(sent[0] = chain.request())).build();
        // The H5 VIP page serves only as a URL the test server answers; any request through this
        // client gets the headers.
        Request page = new Request.Builder().url(server.url() + "/h5/vip").build();
        client.newCall(page).execute().close();
        // With nothing stored, token and location are sent as empty strings rather than left out.
        assertEquals("", sent[0].header("token"));
        assertEquals("", sent[0].header("location"));

        loggedIn();
        SPUtils.put("ge_tui_client_id", "cid1");
        SPUtils.put("androidId", "a1");
        // The city has non-ASCII characters and a space; in the request header it is URL-encoded
        // as UTF-8, with the space turned into a plus sign.
        SPUtils.put("city", "上海 市");
        client.newCall(page).execute().close();
        assertEquals(SPUtils.get("login_token", ""), sent[0].header("token"));
        assertEquals("%E4%B8%8A%E6%B5%B7+%E5%B8%82", sent[0].header("location"));
        // Fixed values every request must carry: os, the app version under two names, channel and
        // package name, plus the two ids just stored.
        String[][] fixed = {{"os", "1"}, {"appVer", "1.2.0"}, {"appVersion", "1.2.0"}, {"channel", "xiaomi"},
                {"packageName", "cn.solnolia.manager"}, {"androidId", "a1"}, {"clientId", "cid1"}};
        for (String[] header : fixed) assertEquals(header[1], sent[0].header(header[0]));

        // The map from getHeader differs from the request headers: location is kept unencoded and
        // appVersion is absent.
        Map<String, String> forPages = ApiClient.getHeader();
        assertEquals("上海 市", forPages.get("location"));
        assertEquals("cid1", forPages.get("clientId"));
        assertFalse(forPages.containsKey("appVersion"));
    }

    @Test
    public void nativeLinksOpenTheirScreensWithExtras() {
        loggedIn();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Class<?>[] pages = {SettingActivity.class, LoginActivity.class, PushManagerActivity.class, MainActivity.class};
        for (int i = 0; i < pages.length; i++) {
            // Page numbers 0 to 3 in a PRODUCT_MANAGER_INDEX link open the four activities in
            // pages, in that order.
            PageNumberUtil.url2Page(from, "PRODUCT_MANAGER_INDEX/?Page=" + i);
            assertEquals(pages[i].getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        }
        // Lowercase prefixes and a lowercase page key also work; page 4 opens order details and
        // passes id, type and channel as string extras, so type stays the text true.
        PageNumberUtil.url2Page(from, "product_manager_index/?Page=4&id=12&type=true&channel=week_card");
        Intent order = shadowOf(from).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("12", order.getStringExtra("id"));
        assertEquals("true", order.getStringExtra("type"));
        assertEquals("week_card", order.getStringExtra("channel"));
        PageNumberUtil.url2Page(from, "product_manager_index/?page=2");
        assertEquals(PushManagerActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());

        ShadowLog.clear();
        // Page 5 starts no activity and opens customer service instead, seen only through the Qiyu
        // log.
        PageNumberUtil.url2Page(from, "PRODUCT_MANAGER_INDEX/?Page=5");
        assertNull(shadowOf(from).getNextStartedActivity());
        assertTrue(ShadowLog.getLogsForTag("Qiyu").get(0).msg.contains("openServiceActivity"));

        // An https URL opens WebActivity with the URL in url_h5, while an ftp link and an empty
        // one start nothing, so the single null check covers both.
        PageNumberUtil.url2Page(from, "https://example.org/a");
        Intent web = shadowOf(from).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.org/a", web.getStringExtra("url_h5"));
        PageNumberUtil.url2Page(from, "ftp://example.org/a");
        PageNumberUtil.url2Page(from, "");
        assertNull(shadowOf(from).getNextStartedActivity());
    }
}
