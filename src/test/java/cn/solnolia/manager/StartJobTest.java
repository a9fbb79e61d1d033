/*
 * Drives the app from its launch intent through three launches in one test, all sharing the stored
 * preferences and the server field. In the first, the privacy dialog is refused. In the second, it
 * is accepted and the countdown's skip button is pressed with no token. In the third, with a
 * token, the ad is tapped and then skip is pressed. The agreement stored in the second launch is
 * already saved when the third asserts that no dialog is showing, and launch() builds a fresh
 * activity each time.
 */
package cn.solnolia.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import cn.solnolia.manager.ui.activity.LoginActivity;
import cn.solnolia.manager.ui.activity.MainActivity;
import cn.solnolia.manager.ui.activity.WebActivity;
import cn.solnolia.manager.utils.SPUtils;

/** The launcher shows the splash ad, the privacy dialog on a first run, the skip button and the ad's page. */
public class StartJobTest extends AppTestBase {

    /**
     * Resolves the activity from the package's launch intent instead of naming it, so the test
     * follows whatever the manifest marks as launcher. setup() then takes it through create, start
     * and resume.
     */
    private static Activity launch() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("cn.solnolia.manager");
        assertNotNull(launch);
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, launch).setup().get();
    }

    @Test
    public void launcherShowsAdPrivacyDialogSkipAndAdPage() throws Exception {
        // first run: disagreeing closes the app
        Activity splash = launch();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.iv_ad).getVisibility());
        // getLatestDialog gives the last dialog shown anywhere in the run, which right after this
        // launch is the privacy dialog.
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        tap(privacy.findViewById(R.id.btn_no_agree));
        assertTrue(splash.isFinishing());

        // agreeing starts the countdown; skip goes on to Login without a token
        splash = launch();
        // Here R.id.btn is the agree button inside the dialog, while the same id on the splash
        // activity is its skip button.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn));
        assertTrue((Boolean) SPUtils.get("user_agree_privacy_agreement", false));
        // Advances the main looper by 600 ms so the countdown has run before its label is checked
        // for the skip text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Button skip = splash.findViewById(R.id.btn);
        assertTrue(skip.getText().toString().startsWith("跳过"));
        tap(skip);
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // with a token: the ad opens its page, skip waits for it, returning goes on to Main
        loggedIn();
        Activity second = launch();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ShadowActivity shadow = shadowOf(second);
        // The tap is repeated until a started-for-result intent appears. peek leaves that intent
        // queued for the get below.
        waitUntil(() -> {
            tap(second, R.id.iv_ad);
            return shadow.peekNextStartedActivityForResult() != null;
        });
        Intent ad = shadow.getNextStartedActivityForResult().intent;
        assertEquals(WebActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals(server.url() + "/h5/ad/1", ad.getStringExtra("url_h5"));
        // Skipping while the ad page is open does not finish the splash. Only the page's result,
        // here a cancel, moves on to the main screen.
        tap(second, R.id.btn);
        assertFalse(second.isFinishing());
        shadow.receiveResult(ad, Activity.RESULT_CANCELED, null);
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(second.isFinishing());
    }
}
