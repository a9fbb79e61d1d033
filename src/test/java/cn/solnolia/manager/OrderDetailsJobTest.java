/*
 * Robolectric tests of the order details screen, opened from Home against the fake backend:
 * showing an order masked, applying coupons, accepting an order for gold, calling with a face
 * check, and tagging a customer. They build on OrderJobSupport, whose authed() sets up an approved
 * user, unlockedMain() waits for Home's mask to clear, freeOrder() returns the first untaken
 * backend order, details() opens an order's screen and bought() pays for and accepts the first
 * free order. Since freeOrder() keeps returning the first untaken order, an order fetched just
 * before bought() is the one bought() takes, and the order of these calls decides which order each
 * test holds.
 */
package cn.solnolia.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.State;
import cn.solnolia.manager.mvp.model.CouponModel;
import cn.solnolia.manager.mvp.model.OrderModel;
import cn.solnolia.manager.ui.activity.CouponActivity;
import cn.solnolia.manager.ui.activity.MainActivity;
import cn.solnolia.manager.ui.activity.OrderDetailsActivity;
import cn.solnolia.manager.ui.dialog.CancelOrConfirmDialog;
import cn.solnolia.manager.ui.dialog.NoticeDialog;
import cn.solnolia.manager.ui.fragment.CustomerChildFragment;
import cn.solnolia.manager.ui.fragment.CustomerFragment;
import cn.solnolia.manager.utils.SPUtils;

/** An order's details, its coupons, accepting it for gold, calling and tagging the customer. */
public class OrderDetailsJobTest extends OrderJobSupport {

    /** an order that another user buys meanwhile; the session stays the current user's */
    private static State.Order takenByAnother(MainActivity main) {
        // The session token is kept because authed() logs in another user and replaces it; that
        // user buys the first free order, then the token is restored so later requests act as the
        // original user. The returned order is the one bought, since both read the first free
        // order.
        String session = (String) SPUtils.get("login_token", "");
        State.Order order = freeOrder();
        bought(authed(), main);
        SPUtils.put("login_token", session);
        return order;
    }

    @Test
    public void detailsShowTheOrderMaskedAndItsTakenState() {
        authed();
        MainActivity main = unlockedMain();
        State.Order taken = takenByAnother(main);
        State.Order order = freeOrder();
        View all = orders(main, 0);
        // The all-orders tab shows ten rows; the loop finds the row holding the free order and
        // needs it to be among those ten.
        waitUntil(() -> rows(all).size() == 10);
        int position = 0;
        while (((OrderModel) rows(all).get(position)).getId() != order.id) position++;
        tap(row(list(all), position));
        OrderDetailsActivity details = next(main);
        // The name is waited on as the sign that the details have loaded.
        waitUntil(() -> text(details, R.id.tv_name).equals(order.realName));

        assertEquals(order.location, text(details, R.id.tv_place));
        assertEquals(order.gmtCreate, text(details, R.id.tv_time));
        assertEquals(order.loanMoney + order.loanMoneyName, text(details, R.id.tv_loan_amount));
        assertEquals(order.loanTimeLimit + order.loanTimeName, text(details, R.id.tv_loan_timeline));
        assertEquals(order.loanPurpose, text(details, R.id.tv_loan_purpose));
        // Before purchase the phone shows its first three and last four digits with **** between;
        // substring(7) keeps the last four of an 11-digit number.
        assertEquals(order.phone.substring(0, 3) + "****" + order.phone.substring(7), text(details, R.id.tv_phone));
        assertEquals(order.priceGold + "币", text(details, R.id.tv_money));
        assertEquals("立即抢单", text(details, R.id.tv_accept_order));
        assertEquals(4, rows((RecyclerView) details.findViewById(R.id.recycler_view1)).size());
        assertEquals(6, rows((RecyclerView) details.findViewById(R.id.recycler_view2)).size());
        // Until the order is accepted, the rl_order block shows and the customer block is hidden.
        assertEquals(View.VISIBLE, details.findViewById(R.id.rl_order).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.ll_customer).getVisibility());

        // An order bought by the other user reads 已被抢单 and keeps its phone masked.
        OrderDetailsActivity takenDetails = details(main, taken.id);
        assertEquals("已被抢单", text(takenDetails, R.id.tv_accept_order));
        assertTrue(text(takenDetails, R.id.tv_phone).contains("****"));

        // without the order's details, the tag and the coupon open nothing
        IntentManager.toOrderDetails(main, 999999, true);
        OrderDetailsActivity missing = next(main);
        waitUntil(() -> ReflectionHelpers.getField(missing, "tagDialog") != null && "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        tap(missing.findViewById(R.id.tv_tag));
        tap(missing.findViewById(R.id.tv_coupon));
        assertFalse(((Dialog) ReflectionHelpers.getField(missing, "tagDialog")).isShowing());
        assertNull(shadowOf(missing).getNextStartedActivity());
    }

    @Test
    public void bestCouponAppliedAndAnotherPicked() {
        State.User user = authed();
        user.memberLevel = "黄金会员";
        // Three coupons are added; the screen must pick the 10-unit one (id 2) and lower the price
        // by 10.
        user.coupons.add(new State.Coupon(1, "五元券", 5, 0, "2099-12-31"));
        user.coupons.add(new State.Coupon(2, "十元券", 10, 0, "2099-12-31"));
        user.coupons.add(new State.Coupon(3, "满百券", 50, 100, "2099-12-31"));
        MainActivity main = unlockedMain();
        State.Order order = freeOrder();
        OrderDetailsActivity details = details(main, order.id);
        TextView coupon = details.findViewById(R.id.tv_coupon);
        waitUntil(() -> coupon.getText().toString().equals("优惠已减 10币") && coupon.getVisibility() == View.VISIBLE);
        assertEquals((order.priceGold - 10) + "币", text(details, R.id.tv_money));

        // confirming without a change hands back the coupon passed in
        tap(coupon);
        CouponActivity unchanged = next(details);
        waitUntil(() -> rows(unchanged.getWindow().getDecorView()).size() == 3);
        assertTrue(((CouponModel) rows(unchanged.getWindow().getDecorView()).get(1)).isCheck());
        tap(unchanged.findViewById(R.id.tv_confirm));
        assertEquals(100, shadowOf(unchanged).getResultCode());
        assertEquals(2, shadowOf(unchanged).getResultIntent().getIntExtra("couponId", 0));

        tap(coupon);
        // The request is peeked before next() consumes it, because the picker's result is handed
        // to the details screen only through receiveResult.
        Intent request = shadowOf(details).peekNextStartedActivity();
        CouponActivity picker = next(details);
        waitUntil(() -> rows(picker.getWindow().getDecorView()).size() == 3);
        tap(picker.getWindow().getDecorView(), "五元券");
        tap(picker.findViewById(R.id.tv_confirm));
        shadowOf(details).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Picking the 5-unit coupon cuts the discount to 5.
        waitUntil(() -> coupon.getText().toString().equals("优惠已减 5币"));
        assertEquals((order.priceGold - 5) + "币", text(details, R.id.tv_money));
    }

    @Test
    public void acceptNeedsGoldAndAFreeOrderThenTurnsToCustomerMode() {
        State.User user = authed();
        MainActivity main = unlockedMain();
        State.Order taken = takenByAnother(main);
        State.Order order = freeOrder();
        OrderDetailsActivity details = details(main, order.id);
        // The user's gold is short of the price, so accepting brings a confirm dialog saying 金币不足,
        // whose confirm opens the recharge H5 page.
        tap(details.findViewById(R.id.tv_accept_order));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CancelOrConfirmDialog);
        assertTrue(dialogText().contains("金币不足"));
        tap(dialogView().findViewById(R.id.tv_confirm));
        assertEquals(server.url() + "/h5/recharge", shadowOf(details).getNextStartedActivity().getStringExtra("url_h5"));

        // An order already bought by another user brings a notice dialog instead.
        OrderDetailsActivity takenDetails = details(main, taken.id);
        tap(takenDetails.findViewById(R.id.tv_accept_order));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof NoticeDialog);
        assertTrue(dialogText().contains("该订单已被抢"));

        // With 100 gold the accept succeeds: the price is taken from the backend record, the
        // screen switches to the customer block and the full phone appears.
        user.gold = 100;
        tap(details.findViewById(R.id.tv_accept_order));
        waitUntil(() -> details.findViewById(R.id.ll_customer).getVisibility() == View.VISIBLE);
        assertEquals("抢单成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, details.findViewById(R.id.rl_order).getVisibility());
        assertEquals(100 - order.priceGold, user.gold);
        waitUntil(() -> text(details, R.id.tv_phone).equals(order.phone));
    }

    @Test
    public void callAsksForAFaceCheckThenDials() {
        State.User user = authed();
        State.Order order = freeOrder();
        // freeOrder() just before bought() returns the order bought() takes, so order is the
        // customer being called.
        OrderDetailsActivity details = bought(user, unlockedMain());
        tap(details.findViewById(R.id.tv_call));
        View call = dialogView();
        // The first call from the call dialog asks for a face check; confirming sets
        // callFaceChecked on the backend user.
        tap(call.findViewById(R.id.tv_call));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CancelOrConfirmDialog);
        assertTrue(dialogText().contains("活体认证"));
        tap(dialogView().findViewById(R.id.tv_confirm));
        waitUntil(() -> user.callFaceChecked);

        // After the check, the same call button dials with ACTION_CALL and the customer's number,
        // polled for because the call starts asynchronously.
        tap(call.findViewById(R.id.tv_call));
        Intent[] dial = new Intent[1];
        waitUntil(() -> (dial[0] = shadowOf(details).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CALL, dial[0].getAction());
        assertEquals("tel:" + order.phone, dial[0].getDataString());
    }

    @Test
    public void tagACustomerAndFilterCustomersByIt() {
        State.User user = authed();
        MainActivity main = unlockedMain();
        State.Order order = freeOrder();
        OrderDetailsActivity details = bought(user, main);
        tap(details.findViewById(R.id.tv_tag));
        // Choosing 有意向 in the tag dialog marks the customer and the button then reads 已标记.
        tap(dialogView(), "有意向");
        waitUntil(() -> "标记成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已标记", text(details, R.id.tv_tag));

        // Tab 1 holds customers; the list starts with the single bought customer.
        main.setTab(1);
        CustomerFragment customers = fragment(main.getSupportFragmentManager().getFragments(), CustomerFragment.class, 0);
        View list = fragment(customers.getChildFragmentManager().getFragments(), CustomerChildFragment.class, 0).getView();
        View tabs = customers.getView().findViewById(R.id.information_tab);
        waitUntil(() -> rows(list).size() == 1);
        // The 客户 tab opens a popup filter; 已联系 empties the list since the customer is tagged 有意向.
        // The tab now reads 已联系, and its popup's 有意向 brings the customer back.
        tap(tabs, "客户");
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "已联系");
        waitUntil(() -> rows(list).isEmpty());
        tap(tabs, "已联系");
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "有意向");
        waitUntil(() -> rows(list).size() == 1);
        assertEquals(order.id, ((OrderModel) rows(list).get(0)).getId());
    }
}
