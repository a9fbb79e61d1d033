/*
 * Holds one process-wide ApiClient that lazily builds two Retrofit instances against
 * Config.BASE_URL. Both use Gson conversion, RxJava2 call adapters, a 10 MiB disk cache, 30-second
 * timeouts and HttpInterceptor, which attaches headers read from SPUtils on every request.
 * retrofit() also logs each call at BASIC level through HttpLog, while retrofitNoLog() leaves that
 * logger out. Both clients' cookie jars read and write the same cookieStore map, so a cookie set
 * by a response on one client is sent on the other's requests to that host. getHeader() builds a
 * similar header set as a plain map.
 */
package cn.solnolia.manager.net;

import android.text.TextUtils;
import android.util.Log;

import cn.solnolia.manager.App;
import cn.solnolia.manager.Config;
import cn.solnolia.manager.utils.SPUtils;
import cn.solnolia.manager.utils.StringUtil;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    public Retrofit mRetrofit;
    public Retrofit mRetrofitNoLog;
    /**
     * Created on the first getInstance() call and kept for the life of the process; both Retrofit
     * fields and the cookie map live on this one object.
     */
    private static ApiClient instance = null;
    /**
     * Cookies are keyed by host name only and shared by both clients; each saveFromResponse
     * replaces the whole list for that host, and loadForRequest hands that list back for any path
     * on the host.
     */
    public ConcurrentHashMap<String, List<Cookie>> cookieStore = new ConcurrentHashMap<>();


    /**
     * Private so that instances come only from getInstance().
     */
    private ApiClient() {

    }

    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * Builds the logging client on the first call and returns the same Retrofit afterwards, so
     * every service created from it shares one cache, connection pool and cookie jar.
     */
    public Retrofit retrofit() {
        if (mRetrofit == null) {
            HttpLoggingInterceptor httpInterceptor = new HttpLoggingInterceptor(new HttpLog());
            httpInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            File httpCache = new File(App.getInstance().getCacheDir(), "HttpResponseCache");

            // The cache holds 10 * 1024 * 1024 = 10,485,760 bytes under the app cache dir. The
            // logging interceptor is added before HttpInterceptor, so it sees each request before
            // the shared headers are attached.
            OkHttpClient client = new OkHttpClient.Builder()
                    .cache(new Cache(httpCache, 10 * 1024 * 1024))
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(httpInterceptor)
                    .addInterceptor(new HttpInterceptor())
                    .cookieJar(new CookieJar() {
                        @Override
                        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                            cookieStore.put(url.host(), cookies);
                        }

                        @Override
                        public List<Cookie> loadForRequest(HttpUrl url) {
                            List<Cookie> cookies = cookieStore.get(url.host());
                            // Gives an empty list rather than null when the host has no entry yet.
                            return cookies != null ? cookies : new ArrayList<>();
                        }
                    })
                    .build();

            // ApiUrl paths start with a slash, so they resolve from the host root of BASE_URL; the
            // RxJava2 adapter lets service methods return RxJava2 types.
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(Config.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(client)
                    .build();
        }
        return mRetrofit;
    }

    /**
     * Same setup as retrofit() without the HttpLoggingInterceptor; HttpInterceptor still writes
     * its header summary with Log.d.
     */
    public Retrofit retrofitNoLog() {
        if (mRetrofitNoLog == null) {
            // OkHttp allows one cache per folder, so this client keeps its own.
            File httpCache = new File(App.getInstance().getCacheDir(), "HttpResponseCacheNoLog");

            // The cookie jar writes into the same cookieStore map as the logging client, so
            // cookies from a login on either client carry over.
            OkHttpClient client = new OkHttpClient.Builder()
                    .cache(new Cache(httpCache, 10 * 1024 * 1024))
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new HttpInterceptor())
                    .cookieJar(new CookieJar() {
                        @Override
                        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                            cookieStore.put(url.host(), cookies);
                        }

                        @Override
                        public List<Cookie> loadForRequest(HttpUrl url) {
                            List<Cookie> cookies = cookieStore.get(url.host());
                            return cookies != null ? cookies : new ArrayList<>();
                        }
                    })
                    .build();

            mRetrofitNoLog = new Retrofit.Builder()
                    .baseUrl(Config.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(client)
                    .build();
        }
        return mRetrofitNoLog;
    }

    /**
     * Sends each line from HttpLoggingInterceptor to logcat at warning level under the tag
     * HttpLog.
     */
    public static class HttpLog implements HttpLoggingInterceptor.Logger {

        @Override
        public void log(String message) {
            Log.w("HttpLog", message);
        }
    }

    public static class HttpInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Preferences are read on each request, so a token or city stored later applies to the
            // next call without rebuilding the client.
            String token = (String) SPUtils.get("login_token", "");
            String city = (String) SPUtils.get("city", "");
            String clientId = (String) SPUtils.get("ge_tui_client_id", "");

            // header() replaces any value already set under the same name, so these win over
            // per-call headers. The city is URL-encoded: a space becomes '+' and non-ASCII text
            // becomes %XX bytes of its UTF-8 form, keeping the header value ASCII.
            Request.Builder builder = request.newBuilder()
                    .header("os", "1")
                    .header("token", StringUtil.isEmpty(token) ? "" : token)
                    .header("appVer", "1.2.0")
                    .header("appVersion", "1.2.0")
                    .header("channel", "xiaomi")
                    .header("packageName", "cn.solnolia.manager")
                    .header("location", URLEncoder.encode(city, "UTF-8"))
                    .header("androidId", (String) SPUtils.get("androidId", ""))
                    .header("imei", (String) SPUtils.get("imei", ""))
                    .header("clientId", StringUtil.isEmpty(clientId) ? "" : clientId);


            // the login token is masked so it never reaches the log
            Log.d("httpheader", "token----:" + ((StringUtil.isEmpty(token) ? "" : "***")
                    + "\n imei----:" + SPUtils.get("imei", "")
                    + "\n androidId----:" + SPUtils.get("androidId", "")
                    + "\n clientId----:" + clientId
                    + "\n location----:" + URLEncoder.encode(city, "UTF-8") + "----" + city));

            // The rebuilt request, not the original, continues down the chain.
            return chain.proceed(builder.build());
        }
    }


    public static String encodeHeadInfo(String headInfo) {
        if (TextUtils.isEmpty(headInfo)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int length = headInfo.length();
        for (int i = 0; i < length; i++) {
            char c = headInfo.charAt(i);
            if (c <= '\u001f' || c >= '\u007f') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Returns a new map with the same header names as HttpInterceptor, except that location holds
     * the raw city rather than its URL-encoded form, appVersion is absent, and the token is put in
     * as read, without the empty check.
     */
    public static Map<String, String> getHeader() {
        String city = (String) SPUtils.get("city", "");
        String clientId = (String) SPUtils.get("ge_tui_client_id", "");

        Map<String, String> header = new HashMap<>();
        if (StringUtil.isEmpty(clientId)) {
            clientId = "";
        }
        header.put("clientId", clientId);
        header.put("os", "1");
        header.put("token", (String) SPUtils.get("login_token", ""));
        header.put("appVer", "1.2.0");
        header.put("channel", "xiaomi");
        header.put("packageName", "cn.solnolia.manager");
        header.put("location", city);
        header.put("androidId", (String) SPUtils.get("androidId", ""));
        header.put("imei", (String) SPUtils.get("imei", ""));
        return header;
    }
}
