/*
 * Robolectric tests that drive the Mine tab, the settings screen and the push-settings screen
 * against the fake backend, whose records the tests read and change through server.state(). Each
 * test logs in with loggedIn(), edits the user record before a screen loads so the shown values
 * can be checked, then taps views and checks the started activities, toasts, stored preferences
 * and backend state. Screens load asynchronously, so checks on loaded data sit behind waitUntil.
 * Each getNextStartedActivity call consumes the intent it returns, so every tap that starts a
 * screen is followed by its own check, in order.
 */
package cn.solnolia.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.State;
import cn.solnolia.manager.mvp.model.MinePageDataModel;
import cn.solnolia.manager.ui.activity.AgreementActivity;
import cn.solnolia.manager.ui.activity.LoginActivity;
import cn.solnolia.manager.ui.activity.MainActivity;
import cn.solnolia.manager.ui.activity.PushManagerActivity;
import cn.solnolia.manager.ui.activity.SettingActivity;
import cn.solnolia.manager.ui.fragment.MineFragment;
import cn.solnolia.manager.utils.SPUtils;

/** Mine, Settings and Push settings. */
public class MineJobTest extends AppTestBase {

    @Test
    public void mineShowsAccountVipAdAndRoutesItsServices() {
        // Gold and member level are set on the backend's user record before MainActivity is built,
        // so the first load of the Mine page already carries them.
        State.User user = loggedIn();
        user.gold = 80;
        user.memberLevel = "黄金会员";
        MainActivity main = main();
        // The fragment lookup takes the first MineFragment among MainActivity's fragments once tab
        // 3 is selected.
        tapTab(main, 3);
        View root = fragment(main.getSupportFragmentManager().getFragments(), MineFragment.class, 0).getView();
        RecyclerView services = root.findViewById(R.id.recycler_view);
        // Account fields and the services list fill in separately, so the wait covers both; the
        // four rows are tapped below in order: agreement, customer service, settings, push
        // settings.
        waitUntil(() -> "80".equals(text(root, R.id.tv_coin_num)) && "黄金会员".equals(text(root, R.id.tv_vip_level))
                && services.getChildCount() == 4);
        assertEquals("未实名认证", text(root, R.id.tv_name));
        assertEquals(user.phone, text(root, R.id.tv_phone));
        // Points are not set by this test, so the 100 comes from the backend's own user data.
        assertEquals("100", text(root, R.id.tv_jf_num));
        assertEquals("查看特权", text(root, R.id.btn_vip_tv));
        assertEquals(View.VISIBLE, root.findViewById(R.id.riv_ad).getVisibility());

        // The VIP block opens the test server's H5 VIP page, passed in the url_h5 extra.
        tap(root.findViewById(R.id.ll));
        assertEquals(server.url() + "/h5/vip", shadowOf(main).getNextStartedActivity().getStringExtra("url_h5"));
        tap(services.getChildAt(0));
        assertEquals(AgreementActivity.class.getName(), started(main));
        // The log is cleared so that entry 0 under the Qiyu tag is the one written by this tap;
        // the customer-service row starts no activity and is checked only through that log line,
        // which must carry the user's phone.
        ShadowLog.clear();
        tap(services.getChildAt(1));
        assertTrue(ShadowLog.getLogsForTag("Qiyu").get(0).msg.contains(user.phone));
        tap(services.getChildAt(2));
        assertEquals(SettingActivity.class.getName(), started(main));
        tap(services.getChildAt(3));
        assertEquals(PushManagerActivity.class.getName(), started(main));

        // the ad taken away while it still shows: a tap on it opens nothing
        MineFragment mine = fragment(main.getSupportFragmentManager().getFragments(), MineFragment.class, 0);
        // The seeded ads under key 5 are kept aside and put back in the finally block, so even a
        // timed-out wait leaves the seed with its ads.
        JsonElement ads = server.state().seed.getAsJsonObject("ads").get("5");
        server.state().seed.getAsJsonObject("ads").add("5", new JsonArray());
        try {
            // Switching to Home and draining the looper lets the Mine fragment's data be
            // refreshed; the wait reads the private minePageDataModel field until its
            // advertisement list is empty, while the ad image is still on screen.
            tapTab(main, 0);
            drain(main);
            waitUntil(() -> ((MinePageDataModel) ReflectionHelpers.getField(mine, "minePageDataModel")).getAdvertisement().isEmpty());
        } finally {
            server.state().seed.getAsJsonObject("ads").add("5", ads);
        }
        // The image still shows but the model has no ad, so the tap must start nothing.
        tap(root.findViewById(R.id.riv_ad));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void settingsOpenPagesClearCacheLogOutAndCancelTheAccount() {
        loggedIn();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // links and pages are parallel arrays: links[i] must open pages[i], the URLs read from
        // Config.
        int[] links = {R.id.tv_agreement, R.id.tv_privacy, R.id.tv_convention};
        String[] pages = {Config.AGREEMENT_USER, Config.AGREEMENT_PRIVATE, Config.AGREEMENT_CONVENTION};
        for (int i = 0; i < 3; i++) {
            tap(settings, links[i]);
            assertEquals(pages[i], shadowOf(settings).getNextStartedActivity().getStringExtra("url_h5"));
        }
        // Clearing the cache goes through a confirm dialog; after confirming, the size label reads
        // 0M and a success toast shows.
        tap(settings, R.id.rl_clear_cache);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertEquals("0M", text(settings, R.id.tv_cache));
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());

        // Logging out empties login_token but leaves the privacy-agreement flag true, then opens
        // the login screen and finishes settings.
        tap(settings, R.id.login_out);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertEquals("", SPUtils.get("login_token", ""));
        assertTrue((Boolean) SPUtils.get("user_agree_privacy_agreement", false));
        assertEquals(LoginActivity.class.getName(), started(settings));
        assertTrue(settings.isFinishing());

        // A fresh login and a new SettingActivity are needed because the first one is finishing;
        // rl_kf with its confirm cancels the account, removing the user from the backend and
        // clearing the token.
        State.User user = loggedIn();
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(again, R.id.rl_kf);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // Cancelling waits on a server call, so the test polls until the activity finishes before
        // checking the backend.
        waitUntil(again::isFinishing);
        assertFalse(server.state().users.containsKey(user.phone));
        assertEquals("", SPUtils.get("login_token", ""));
        assertEquals(LoginActivity.class.getName(), started(again));
    }

    @Test
    public void pushSettingsLoadToggleSaveAndSwitchOff() {
        State.User user = loggedIn();
        // The stored config has push on, timeType 2 and one order type, so once loaded the screen
        // must show row 1 and tv_time_2 in the selected color.
        user.pushConfig = JsonParser.parseString("{\"pushSwitch\":1,\"timeType\":2,\"areaType\":1,"
                + "\"orderTypeList\":[\"有车\"],\"moneyTypeList\":[]}");
        PushManagerActivity push = Robolectric.buildActivity(PushManagerActivity.class).setup().get();
        RecyclerView types = push.findViewById(R.id.rv_type);
        // Selection is seen only through text color, and color_FF6C1A is the selected one.
        int on = push.getResources().getColor(R.color.color_FF6C1A);
        waitUntil(() -> types.getChildCount() > 1 && ((TextView) types.getChildAt(1).findViewById(R.id.tv)).getCurrentTextColor() == on);
        assertEquals(on, ((TextView) push.findViewById(R.id.tv_time_2)).getCurrentTextColor());

        // Tapping row 0 adds its type after the existing one, giving the saved list 有车 then 有房;
        // tv_time_1 sets timeType to 1, and btn saves and closes the screen.
        tap(types.getChildAt(0));
        tap(push, R.id.tv_time_1);
        tap(push, R.id.btn);
        waitUntil(push::isFinishing);
        JsonObject saved = ((JsonObject) user.pushConfig);
        assertEquals("[\"有车\",\"有房\"]", saved.get("orderTypeList").toString());
        assertEquals(1, saved.get("timeType").getAsInt());

        // A second screen loads the saved config, so row 0 now shows selected; the checkbox turns
        // push off, which is saved at once without closing the screen and hides the ll options
        // block.
        PushManagerActivity again = Robolectric.buildActivity(PushManagerActivity.class).setup().get();
        RecyclerView typesAgain = again.findViewById(R.id.rv_type);
        waitUntil(() -> typesAgain.getChildCount() > 0
                && ((TextView) typesAgain.getChildAt(0).findViewById(R.id.tv)).getCurrentTextColor() == on);
        tap(again, R.id.checkbox);
        waitUntil(() -> ((JsonObject) user.pushConfig).get("pushSwitch").getAsInt() == 0);
        assertFalse(again.isFinishing());
        assertEquals(View.GONE, again.findViewById(R.id.ll).getVisibility());
    }
}
