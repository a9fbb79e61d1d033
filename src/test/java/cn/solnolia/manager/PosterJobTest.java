/*
 * Robolectric tests of poster browsing and editing: PosterActivity shows categories as tabs whose
 * pager pages each hold a grid, ImgEditActivity edits, saves and shares a chosen poster, and
 * EditNameActivity sets the name card shown on posters. posters() opens the poster screen and
 * waits until category 1's grid has items; grid() finds a page's grid by the category id in its
 * fragment arguments and returns null until the pager has built that page. The name-card test
 * reaches the posters through Discover, using DiscoverJobTest.discover.
 */
package cn.solnolia.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import backend.State;
import cn.solnolia.manager.ui.activity.EditNameActivity;
import cn.solnolia.manager.ui.activity.ImgEditActivity;
import cn.solnolia.manager.ui.activity.MainActivity;
import cn.solnolia.manager.ui.activity.PosterActivity;

import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** Poster categories, the poster editor and the name card. */
public class PosterJobTest extends AppTestBase {

    static PosterActivity posters() {
        PosterActivity poster = Robolectric.buildActivity(PosterActivity.class).setup().get();
        waitUntil(() -> grid(poster, 1) != null && grid(poster, 1).getAdapter().getItemCount() > 0);
        return poster;
    }

    /** The grid of a category's page, once the pager has made it. */
    static RecyclerView grid(PosterActivity poster, int cateId) {
        // Pages without a view are skipped; each page fragment holds its category id under the
        // data argument.
        for (Fragment f : poster.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getArguments().getInt("data") == cateId) return f.getView().findViewById(R.id.recycler_view);
        }
        return null;
    }

    @Test
    public void categoriesAreTabsOfPagedGrids() {
        loggedIn();
        PosterActivity poster = posters();
        TabLayout tabs = poster.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("早安问候", tabs.getTabAt(0).getText().toString());
        assertEquals("节日海报", tabs.getTabAt(1).getText().toString());
        RecyclerView first = grid(poster, 1);
        // The first page loads six posters; load-more adds two for eight, and refresh goes back to
        // the first six.
        assertEquals(6, first.getAdapter().getItemCount());
        ((SmartRefreshLayout) first.getParent()).autoLoadMore();
        waitUntil(() -> first.getAdapter().getItemCount() == 8);
        ((SmartRefreshLayout) first.getParent()).autoRefresh();
        waitUntil(() -> first.getAdapter().getItemCount() == 6);

        // Selecting the third tab makes the pager build category 3's page; its first poster passes
        // its name as the topic extra.
        tabs.getTabAt(2).select();
        waitUntil(() -> grid(poster, 3) != null && grid(poster, 3).getAdapter().getItemCount() == 3);
        row(grid(poster, 3), 0).performClick();
        assertEquals("产品推广1", shadowOf(poster).getNextStartedActivity().getStringExtra("topic"));
    }

    /** Native graphics, as on the device: views draw into the saved bitmap, and MediaStore decodes the file. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void posterEditorSwitchesImageSavesAndShares() throws Exception {
        loggedIn();
        PosterActivity poster = posters();
        row(grid(poster, 1), 0).performClick();
        ImgEditActivity edit = next(poster);
        assertEquals("早安问候1", ((TextView) edit.findViewById(R.id.tv_title)).getText().toString());
        // The rl_shadow card overlay stays hidden while no name card is set.
        assertEquals(View.GONE, edit.findViewById(R.id.rl_shadow).getVisibility());
        RecyclerView thumbs = edit.findViewById(R.id.recycler_view);
        // Tapping a thumbnail moves the color_FF5e1c border to it and off the first one.
        row(thumbs, 1).performClick();
        int selected = edit.getResources().getColor(R.color.color_FF5e1c);
        assertEquals(selected, ((RoundedImageView) row(thumbs, 1).findViewById(R.id.riv)).getBorderColor());
        assertNotEquals(selected, ((RoundedImageView) row(thumbs, 0).findViewById(R.id.riv)).getBorderColor());

        // Storage permissions are granted before saving; the image goes into the ColdPlay folder
        // on external storage.
        shadowOf(edit.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File dir = new File(Environment.getExternalStorageDirectory(), "ColdPlay");
        // Saving waits for the main image to load, and the centre pixel of the decoded file shows
        // the image was drawn into it.
        waitUntil(() -> ((RoundedImageView) edit.findViewById(R.id.riv)).getDrawable() != null);
        edit.findViewById(R.id.tv_save).performClick();
        waitUntil(() -> "图片已保存到手机".equals(ShadowToast.getTextOfLatestToast()));
        byte[] jpeg = Files.readAllBytes(dir.listFiles()[0].toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertNotEquals(0xffe3e3e3, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));

        // Sharing to WeChat logs that it is absent, and the latest toast is still the save one, so
        // sharing shows none.
        edit.findViewById(R.id.tv_we_chat).performClick();
        assertTrue(ShadowLog.getLogsForTag("Umeng").get(0).msg.endsWith("to WEIXIN: WeChat is not on this device"));
        assertEquals("图片已保存到手机", ShadowToast.getTextOfLatestToast());

        // a file where the folder should be: the save fails and says so
        for (File file : dir.listFiles()) file.delete();
        dir.delete();
        dir.createNewFile();
        waitUntil(() -> true);
        edit.findViewById(R.id.tv_save).performClick();
        waitUntil(() -> "图片保存失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void nameCardEditUpdatesEditorGridsAndServer() {
        State.User user = loggedIn();
        MainActivity main = main();
        // The poster screen is reached from Discover's more link, so both Discover's list and the
        // poster grid are checked for the new card later.
        View discover = DiscoverJobTest.discover(main);
        discover.findViewById(R.id.tv_more).performClick();
        PosterActivity poster = next(main);
        waitUntil(() -> grid(poster, 1) != null && grid(poster, 1).getAdapter().getItemCount() > 0);
        row(grid(poster, 1), 0).performClick();
        ImgEditActivity edit = next(poster);
        edit.findViewById(R.id.tv_right).performClick();
        EditNameActivity name = next(edit);
        // The title field starts empty because the user has no name card yet.
        assertEquals("", ((EditText) name.findViewById(R.id.et_title)).getText().toString());
        ((EditText) name.findViewById(R.id.et_title)).setText("张经理");
        ((EditText) name.findViewById(R.id.et_content)).setText("13800001111");
        waitUntil(() -> true);
        // Saving stores title and content on the backend user and closes the screen.
        name.findViewById(R.id.btn).performClick();
        waitUntil(name::isFinishing);
        assertEquals("张经理", user.posterTitle);
        assertEquals("13800001111", user.posterContent);

        // Back in the editor the card overlay shows the new name and phone, and opening a poster
        // from the grid or from Discover's list passes them as title and content extras.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.rl_shadow).getVisibility());
        assertEquals("张经理", ((TextView) edit.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("13800001111", ((TextView) edit.findViewById(R.id.tv_phone)).getText().toString());
        row(grid(poster, 1), 1).performClick();
        assertEquals("张经理", shadowOf(poster).getNextStartedActivity().getStringExtra("title"));
        row(discover.findViewById(R.id.recycler_view), 1).performClick();
        assertEquals("13800001111", shadowOf(main).getNextStartedActivity().getStringExtra("content"));
    }
}
