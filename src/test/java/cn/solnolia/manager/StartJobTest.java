package cn.solnolia.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Job 1: the launcher shows the splash ad, the skip button and, on a first run, the privacy dialog. */
public class StartJobTest extends AppTestBase {

    @Test
    public void launcherShowsAdSkipAndPrivacyDialog() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage("cn.solnolia.manager");
        assertNotNull(launch);
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(cls, launch).setup().get();

        assertEquals(View.VISIBLE, splash.findViewById(R.id.iv_ad).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.btn).getVisibility());
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertNotNull(privacy);
        assertTrue(privacy.isShowing());
        assertNotNull(privacy.findViewById(R.id.btn_no_agree));
    }
}
