/*
 * Checks the customer tab's two sub-lists against purchases that the tests create directly on the
 * in-process server. buy posts to the server's accept endpoint and returns the resulting purchase
 * records, which the tests then edit (tag, status, reject reason) before opening the tab. child
 * and tab locate fragments and indicator titles inside MainActivity so that the tests can drive
 * taps, paging, the tag filter and row clicks.
 */
package cn.solnolia.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.State;
import cn.solnolia.manager.ui.activity.EmptyActivity;
import cn.solnolia.manager.ui.activity.MainActivity;
import cn.solnolia.manager.ui.activity.OrderDetailsActivity;
import cn.solnolia.manager.ui.fragment.ChargeBackFragment;
import cn.solnolia.manager.ui.fragment.CustomerChildFragment;
import cn.solnolia.manager.ui.fragment.CustomerFragment;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/** The customer tab's two lists, of orders the user bought. */
public class CustomerJobTest extends AppTestBase {

    /** Buys n free orders through the server's accept endpoint, then frees them for other tests. */
    static List<State.Purchase> buy(State.User user, int n) throws Exception {
        // The 10000 gold top-up is added first so that the user's balance covers each order's
        // priceGold as it is posted.
        user.gold += 10000;
        List<State.Purchase> bought = new ArrayList<>();
        for (State.Order o : server.state().orders) {
            // The loop stops once n purchases are collected. If fewer than n orders are untaken,
            // it returns fewer.
            if (bought.size() == n) break;
            if (o.takenBy != null) continue;
            post("/app/v1/order/reveivOrder?couponId=0&freeState=0&gold=" + o.priceGold + "&orderId=" + o.id, null);
            // takenBy is reset after the post so that the same orders still count as untaken in
            // later tests. The purchase itself stays in user.bought.
            o.takenBy = null;
            bought.add(user.bought.get(o.id));
        }
        return bought;
    }

    static MainActivity customerTab() {
        MainActivity main = main();
        main.setTab(1);
        return main;
    }

    /**
     * Checks the top-level fragments, then goes one level into a CustomerFragment's children. The
     * first instance of cls found wins, and none at all fails the test.
     */
    static <T extends Fragment> T child(MainActivity main, Class<T> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
            if (f instanceof CustomerFragment) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (cls.isInstance(c)) return cls.cast(c);
                }
            }
        }
        throw new AssertionError("no " + cls);
    }

    static TextView tab(MainActivity main, int i) {
        MagicIndicator tabs = child(main, CustomerFragment.class).getView().findViewById(R.id.information_tab);
        // The pager title at index i of the indicator's CommonNavigator is the tappable tab view;
        // index 0 is the tag tab and 1 is the charge-back tab.
        return (TextView) ((CommonNavigator) tabs.getNavigator()).getPagerTitleView(i);
    }

    /**
     * Twelve purchases fill one page of 10 plus a second page of 2. Purchase 3 is tagged so the
     * tag filter has exactly one match.
     */
    @Test
    public void myCustomersListPagesRefreshesAndFiltersByTag() throws Exception {
        State.User user = loggedIn();
        List<State.Purchase> bought = buy(user, 12);
        bought.get(3).tag = "已联系";
        MainActivity main = customerTab();
        CustomerChildFragment customers = child(main, CustomerChildFragment.class);
        RecyclerView list = list(customers.getView());
        TextView tips = customers.getView().findViewById(R.id.tv);
        waitUntil(() -> list.getAdapter().getItemCount() == 10 && tips.getText().length() > 0);
        assertTrue(tips.getText().toString().startsWith("温馨提示"));
        View first = row(list, 0);
        // The first row is the last purchase made, index 11, so the list shows the newest purchase
        // first.
        assertEquals(server.state().order(bought.get(11).orderId).realName, ((TextView) first.findViewById(R.id.tv_name)).getText().toString());

        SmartRefreshLayout refresh = customers.getView().findViewById(R.id.refresh_Layout);
        refresh.autoLoadMore();
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        // A refresh reloads only the first page, so the count drops back from 12 to 10.
        refresh.autoRefresh();
        waitUntil(() -> list.getAdapter().getItemCount() == 10);

        // tapping the selected first tab opens the tag popup; a tag filters the list
        tab(main, 0).performClick();
        PopupWindow popup = shadowOf(main.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView tags = popup.getContentView().findViewById(R.id.recycler_view);
        // Tag row 1 is the tag given to purchase 3. Picking it closes the popup and renames the
        // tab.
        row(tags, 1).performClick();
        assertFalse(popup.isShowing());
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("已联系", tab(main, 0).getText().toString());
        assertEquals("已联系", ((TextView) row(list, 0).findViewById(R.id.tv_order_time)).getText().toString());

        row(list, 0).performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(String.valueOf(bought.get(3).orderId), details.getStringExtra("id"));
        // The default passed is true, so this passes only when the intent carries isOrder set to
        // false.
        assertFalse(details.getBooleanExtra("isOrder", true));
    }

    /**
     * Three of the four purchases are given statuses 12, 13 and 14. The fourth keeps its default
     * and must stay off the charge-back list, which is why the list count is 3.
     */
    @Test
    public void chargeBacksShowStatusesAndARejectedOneItsReason() throws Exception {
        State.User user = loggedIn();
        List<State.Purchase> bought = buy(user, 4);
        bought.get(0).status = 12;
        bought.get(1).status = 13;
        bought.get(1).rejectReason = "截图不清晰";
        bought.get(2).status = 14;
        MainActivity main = customerTab();
        tab(main, 1).performClick();
        RecyclerView list = list(child(main, ChargeBackFragment.class).getView());
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        String[] statuses = {"审核中", "已驳回", "已退单"};
        for (int i = 0; i < 3; i++) {
            assertEquals(statuses[i], ((TextView) row(list, i).findViewById(R.id.tv_order_receiving)).getText().toString());
        }

        // The third row opens nothing. The first opens the review page. On the second, only a tap
        // on its status label is tried, which opens the charge-back page with a dialog showing the
        // reject reason.
        row(list, 2).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        row(list, 0).performClick();
        EmptyActivity review = next(main);
        assertTrue(((TextView) review.findViewById(R.id.tv)).getText().toString().startsWith("已提交人工审核"));
        row(list, 1).findViewById(R.id.tv_order_receiving).performClick();
        EmptyActivity rejected = next(main);
        assertEquals("申请退单", ((TextView) rejected.findViewById(R.id.tv_title)).getText().toString());
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("截图不清晰", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv)).getText().toString());
    }
}
