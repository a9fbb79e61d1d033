/*
 * Checks the home screen's order lists against the test server. City choice is capped at five and
 * reloads the all-orders list. The all-orders list pages 10 at a time, refreshes back to one page,
 * and narrows under the filter dialog. Smart match shows an upgrade prompt to a non-member and
 * filtered matches to a member. Each test gets its home fragment and list views from the unlocked
 * MainActivity and waits on row counts and row contents, because every change reaches the list
 * only after a server reply.
 */
package cn.solnolia.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.State;
import cn.solnolia.manager.mvp.model.OrderModel;
import cn.solnolia.manager.ui.activity.CityActivity;
import cn.solnolia.manager.ui.activity.MainActivity;
import cn.solnolia.manager.ui.dialog.HomeFilterDialog;
import cn.solnolia.manager.ui.fragment.HomeFragment;

/** Home's cities, the all-orders list with its filters, and smart match. */
public class HomeOrdersJobTest extends OrderJobSupport {

    @Test
    public void citiesUpToFiveReloadTheOrderList() {
        authed();
        MainActivity main = unlockedMain();
        View all = orders(main, 0);
        waitUntil(() -> rows(all).size() == 10);
        tap(home(main).getView().findViewById(R.id.tv_left));
        CityActivity city = next(main);
        RecyclerView cities = city.findViewById(R.id.recycler_view_city);
        waitUntil(() -> cities.getAdapter().getItemCount() > 0);
        // Five cities fill the limit, so the sixth tap is refused with a toast and the selected
        // rows stay at 5.
        for (String name : new String[] {"北京", "上海", "广州", "深圳", "杭州"}) tap(cities, name);
        tap(cities, "成都");
        assertEquals("选择地区，最多可选五个", ShadowToast.getTextOfLatestToast());
        assertEquals(5, rows(city.getWindow().getDecorView()).size());

        tap(city.findViewById(R.id.tv_right));
        assertTrue(city.isFinishing());
        // Row 5 coming from one of the chosen cities shows the list has reloaded for the new
        // selection. The refused city must not appear in any row.
        waitUntil(() -> rows(all).size() == 10 && ((OrderModel) rows(all).get(5)).getLocation().equals("北京"));
        for (Object row : rows(all)) assertFalse(((OrderModel) row).getLocation().equals("成都"));
    }

    @Test
    public void allOrdersPageRefreshAndFilter() {
        authed();
        MainActivity main = unlockedMain();
        HomeFragment home = home(main);
        View all = orders(main, 0);
        SmartRefreshLayout refresh = home.getView().findViewById(R.id.refresh_Layout);
        waitUntil(() -> rows(all).size() == 10);
        refresh.autoLoadMore();
        waitUntil(() -> rows(all).size() == 20);
        refresh.autoRefresh();
        waitUntil(() -> rows(all).size() == 10);

        View filterTv = home.getView().findViewById(R.id.tv_filter);
        // The filter label is clicked again on each poll until a HomeFilterDialog is the latest
        // dialog, because the first clicks may come before the dialog can open.
        waitUntil(() -> filterTv.performClick() && ShadowDialog.getLatestDialog() instanceof HomeFilterDialog);
        Dialog filter = ShadowDialog.getLatestDialog();
        // Both discount labels are tapped, and the assertions below require every row to be
        // without a discount, so the later choice is the one that stands.
        for (String label : new String[] {"有房", "有车", "有折扣", "无折扣"}) tap(filter.getWindow().getDecorView(), label);
        // The premium-customer filter is for members only: it raises an upgrade dialog, which is
        // cancelled so the other choices are kept.
        tap(filter.getWindow().getDecorView(), "优质客户");
        assertTrue(dialogText().contains("升级会员"));
        tap(dialogView().findViewById(R.id.tv_cancel));
        tap(filter.findViewById(R.id.tv_confirm));
        // The first row changing to id 1002 marks the filtered reload. Resetting and confirming
        // later brings back 1001 as the first row.
        waitUntil(() -> ((OrderModel) rows(all).get(0)).getId() == 1002);
        assertEquals(10, rows(all).size());
        for (Object row : rows(all)) {
            OrderModel order = (OrderModel) row;
            assertFalse(order.isHasDisCount());
            assertTrue(order.getTagUrl().contains("有房") || order.getTagUrl().contains("有车"));
        }

        tap(filterTv);
        tap(filter.findViewById(R.id.tv_reset));
        tap(filter.findViewById(R.id.tv_confirm));
        waitUntil(() -> ((OrderModel) rows(all).get(0)).getId() == 1001);
    }

    @Test
    public void smartMatchAsksNonMembersToUpgradeAndMatchesForMembers() {
        State.User user = authed();
        MainActivity main = unlockedMain();
        HomeFragment home = home(main);
        tap(home.getView().findViewById(R.id.information_tab), "智能匹配");
        // The wait needs both the upgrade panel shown and vipModel loaded, because the setting
        // button's response depends on the member data.
        waitUntil(() -> orders(main, 1).findViewById(R.id.ll).getVisibility() == View.VISIBLE && home.vipModel != null);
        tap(home.getView().findViewById(R.id.tv_setting));
        assertTrue(dialogText().contains("升级会员"));
        tap(dialogView().findViewById(R.id.tv_confirm));
        Intent vip = shadowOf(main).getNextStartedActivity();
        assertEquals(server.url() + "/h5/vip", vip.getStringExtra("url_h5"));

        // The member level is changed on the server's user, and a new MainActivity is built so it
        // reads the upgraded profile.
        user.memberLevel = "黄金会员";
        MainActivity member = unlockedMain();
        HomeFragment memberHome = home(member);
        tap(memberHome.getView().findViewById(R.id.information_tab), "智能匹配");
        View settingTv = memberHome.getView().findViewById(R.id.tv_setting);
        waitUntil(() -> settingTv.performClick() && ShadowDialog.getLatestDialog() instanceof HomeFilterDialog);
        View settings = dialogView();
        waitUntil(() -> find(settings, "有车") != null);
        tap(settings, "有车");
        tap(settings, "个体户");
        tap(settings.findViewById(R.id.tv_confirm));
        View matched = orders(member, 1);
        // Four orders match both the car tag and the self-employed identity. Each returned row is
        // checked against both conditions.
        waitUntil(() -> rows(matched).size() == 4);
        assertEquals(View.VISIBLE, matched.findViewById(R.id.recycler_view).getVisibility());
        for (Object row : rows(matched)) {
            assertEquals("个体户", ((OrderModel) row).getProfessIdentity());
            assertTrue(((OrderModel) row).getTagUrl().contains("有车"));
        }
    }
}
