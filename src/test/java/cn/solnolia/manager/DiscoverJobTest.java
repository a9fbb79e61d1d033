/*
 * Checks the Discover tab: the banner, the icon links and the poster grid each start the screen
 * their tap targets. The discover helper opens the tab, waits until the grid and icon labels have
 * loaded, and then drops any activity starts made so far. Because of that, each later assertion
 * sees only the start caused by its own tap. The second test removes the seeded ad entry and
 * checks that the banner hides without any RxJava error being reported.
 */
package cn.solnolia.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import cn.solnolia.manager.ui.activity.ImgEditActivity;
import cn.solnolia.manager.ui.activity.MainActivity;
import cn.solnolia.manager.ui.activity.PosterActivity;
import cn.solnolia.manager.ui.activity.WebActivity;
import cn.solnolia.manager.ui.fragment.DiscoverFragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.youth.banner.Banner;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The Discover tab's banner, seven icons and featured posters, each opening its target. */
public class DiscoverJobTest extends AppTestBase {

    /** The Discover tab of a logged-in user, loaded. */
    static View discover(MainActivity main) {
        // Tab index 2 is Discover. The wait requires both the 6 grid items and a non-empty first
        // icon label, so that both requests have answered.
        main.setTab(2);
        View view = fragment(main.getSupportFragmentManager().getFragments(), DiscoverFragment.class, 0).getView();
        RecyclerView grid = view.findViewById(R.id.recycler_view);
        waitUntil(() -> grid.getAdapter().getItemCount() == 6 && ((TextView) view.findViewById(R.id.tv1)).length() > 0);
        // Starts queued while the tab loaded are discarded so they cannot be mistaken for the
        // result of a tap.
        shadowOf(main).clearNextStartedActivities();
        return view;
    }

    @Test
    public void bannerIconsAndPostersOpenTheirTargets() {
        loggedIn();
        MainActivity main = main();
        View view = discover(main);

        Banner banner = view.findViewById(R.id.banner_view);
        waitUntil(() -> banner.getRealCount() == 2);
        assertEquals(View.VISIBLE, banner.getVisibility());
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // Only the banner page currently shown is clicked, found by its position among the
        // ViewPager2's RecyclerView rows.
        row(pages, banner.getCurrentItem()).performClick();
        assertEquals(WebActivity.class.getName() + " /h5/ad/61", started(main));

        String[] titles = {"新手指南", "会员中心", "金币充值", "我的信用", "在线客服"};
        int[] texts = {R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5};
        for (int i = 0; i < 5; i++) assertEquals(titles[i], ((TextView) view.findViewById(texts[i])).getText().toString());
        int[] icons = {R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.riv1, R.id.riv2};
        String[] targets = {"/h5/guide", "/h5/vip", "/h5/recharge", "/h5/credit", "/h5/ad/7"};
        // Only the first five views are paired with targets: iv1 to iv4 and riv1. riv2, the sixth,
        // is checked on its own because it starts MainActivity rather than a web page.
        for (int i = 0; i < 5; i++) {
            view.findViewById(icons[i]).performClick();
            assertEquals(WebActivity.class.getName() + " " + targets[i], started(main));
        }
        view.findViewById(R.id.riv2).performClick();
        assertEquals(MainActivity.class.getName(), started(main));
        // The customer-service icon starts no activity; its call is seen only as the first log
        // entry under the Qiyu tag.
        view.findViewById(R.id.iv5).performClick();
        waitUntil(() -> true);
        assertTrue(ShadowLog.getLogsForTag("Qiyu").get(0).msg.startsWith("openServiceActivity"));

        view.findViewById(R.id.tv_more).performClick();
        assertEquals(PosterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        RecyclerView grid = view.findViewById(R.id.recycler_view);
        row(grid, 1).performClick();
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(ImgEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("早安问候2", edit.getStringExtra("topic"));
        // The second image in the list passed to the editor is the second poster's URL on the test
        // server.
        assertEquals(server.url() + "/img/poster2b.png", edit.getStringArrayListExtra("img").get(1));
    }

    @Test
    public void noAdsHideTheBanner() {
        loggedIn();
        // The seeded ad entry is kept so the finally block can put it back for later tests.
        JsonElement ads = server.state().seed.getAsJsonObject("ads").get("6");
        server.state().seed.getAsJsonObject("ads").add("6", JsonNull.INSTANCE);
        List<Throwable> crashes = new ArrayList<>();
        // RxJava errors that no subscriber handles are collected here instead of going to the
        // default handler, so the empty-list assertion catches a failed ad request.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            View view = discover(main());
            // Waiting for the adapter ensures the ad result has been applied before the visibility
            // is read.
            waitUntil(() -> ((Banner) view.findViewById(R.id.banner_view)).getAdapter() != null);
            assertEquals(View.GONE, view.findViewById(R.id.banner_view).getVisibility());
            assertEquals(Collections.emptyList(), crashes);
        } finally {
            RxJavaPlugins.reset();
            server.state().seed.getAsJsonObject("ads").add("6", ads);
        }
    }
}
