/*
 * Checks MainActivity's startup dialogs, its four tabs, the back-twice exit and the located city.
 * The seed's version entries decide between an optional and a forced update dialog. Once they are
 * back at lower values, the popup ad is shown instead. Exiting is observed by a SecurityManager
 * that turns the exit call into an exception. The location test supplies a fixed location through
 * a system property and checks that the city is stored, shown on Home, and sent as a request
 * header.
 */
package cn.solnolia.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.security.Permission;

import cn.solnolia.manager.net.ApiClient;
import cn.solnolia.manager.other.GaoDeSdk;
import cn.solnolia.manager.ui.activity.MainActivity;
import cn.solnolia.manager.ui.dialog.ImgDialog;
import cn.solnolia.manager.ui.dialog.VersionDialog;
import cn.solnolia.manager.utils.SPUtils;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Main's tabs, version check, popup ad and exit; the location. */
public class MainJobTest extends AppTestBase {

    @Test
    public void fourTabsVersionDialogPopupAdAndBackTwiceExits() throws Exception {
        loggedIn();
        JsonObject version = server.state().seed.getAsJsonObject("version");
        try {
            // A latest version above the installed one brings up the update dialog, which can be
            // closed with its close icon.
            version.addProperty("latest", "9.0.0");
            main();
            waitUntil(() -> ShadowDialog.getLatestDialog() instanceof VersionDialog);
            Dialog update = ShadowDialog.getLatestDialog();
            assertEquals("发现新版本", ((TextView) update.findViewById(R.id.tv_title)).getText().toString());
            tap(update.findViewById(R.id.iv_close));
            assertFalse(update.isShowing());

            // Raising the minimum as well makes the update forced: the close icon is hidden and
            // the dialog cannot be cancelled.
            version.addProperty("minimum", "9.0.0");
            main();
            waitUntil(() -> ShadowDialog.getLatestDialog() != update && ShadowDialog.getLatestDialog() instanceof VersionDialog);
            Dialog forced = ShadowDialog.getLatestDialog();
            assertEquals(View.GONE, forced.findViewById(R.id.iv_close).getVisibility());
            assertFalse(shadowOf(forced).isCancelable());
        } finally {
            // The seed's versions are lowered again so the next Main, below, gets the popup ad
            // instead of an update dialog.
            version.addProperty("latest", "1.2.0");
            version.addProperty("minimum", "1.0.0");
        }

        MainActivity main = main();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ImgDialog);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.iv));
        assertEquals(server.url() + "/h5/ad/2", shadowOf(main).getNextStartedActivity().getStringExtra("url_h5"));

        ViewGroup pager = main.findViewById(R.id.view_pager);
        for (int i = 3; i >= 0; i--) {
            tapTab(main, i);
            assertEquals(i, ((androidx.viewpager.widget.ViewPager) pager).getCurrentItem());
        }

        SecurityManager before = System.getSecurityManager();
        // All permission checks pass, but an exit attempt throws. The second back press then
        // surfaces as a SecurityException instead of ending the test run.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit");
            }
        });
        try {
            // The first press only toasts and keeps Main open. The second must attempt an exit, so
            // returning normally fails the test.
            main.onBackPressed();
            assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
            assertFalse(main.isFinishing());
            try {
                main.onBackPressed();
                fail("no exit");
            } catch (SecurityException expected) {
                assertTrue(main.isFinishing());
            }
        } finally {
            System.setSecurityManager(before);
        }
    }

    @Test
    public void locatedCityIsStoredShownOnHomeAndSentEncoded() throws Exception {
        // The city read from this property is the value the test then expects to find stored,
        // shown on Home and sent in the header.
        System.setProperty("manager.location", "39.92,116.41,北京市,北京市,东城区");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        // GaoDeSdk's static instance is cleared so the one used here is not left over from an
        // earlier test.
        ReflectionHelpers.setStaticField(GaoDeSdk.class, "instance", null);
        try {
            // The second login follows a log out, which finishes Main and clears the stored city.
            MainActivity main = null;
            for (int login = 1; login <= 2; login++) {
                if (main != null) {
                    main.finish();
                    SPUtils.clear();
                }
                loggedIn();
                main = main();
                waitUntil(() -> "北京市".equals(SPUtils.get("city", "")));
                // Leaving for tab 3 and coming back to tab 0 shows Home again, so its city label
                // is read after the city has been stored.
                tapTab(main, 3);
                tapTab(main, 0);
                assertEquals("北京市", text(home(main).getView(), R.id.tv_left));
            }

            // A one-element array holds the captured request, because a lambda cannot assign a
            // local variable.
            Request[] sent = new Request[1];
            // newBuilder keeps the app client's interceptors. A network interceptor added last
            // therefore sees the request with the app's location header already set.
            OkHttpClient client = ((OkHttpClient) ApiClient.getInstance().retrofit().callFactory()).newBuilder()
                    .addNetworkInterceptor(chain -> chain.proceed(sent[0] = chain.request())).build();
            client.newCall(new Request.Builder().url(server.url() + "/h5/vip").build()).execute().close();
            // The header must carry the city in encoded form, not as the raw characters.
            assertEquals("%E5%8C%97%E4%BA%AC%E5%B8%82", sent[0].header("location"));
        } finally {
            System.clearProperty("manager.location");
        }
    }
}
