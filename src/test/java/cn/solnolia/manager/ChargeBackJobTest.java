/*
 * Runs one charge-back end to end: a gold member with one charge-back coupon buys a free order,
 * opens the charge-back form from the order details, and is held back by a toast until a reason
 * and two screenshots are given. After submitting, the test checks the server-side purchase and
 * the coupon count. It then checks the customer tab's charge-back list for the same order. The
 * user, order and main screen come from shared setup and are used by every step that follows.
 */
package cn.solnolia.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.State;
import cn.solnolia.manager.mvp.model.OrderModel;
import cn.solnolia.manager.ui.activity.ChargeBackActivity;
import cn.solnolia.manager.ui.activity.MainActivity;
import cn.solnolia.manager.ui.activity.OrderDetailsActivity;
import cn.solnolia.manager.ui.fragment.ChargeBackFragment;
import cn.solnolia.manager.ui.fragment.CustomerFragment;

/** Charging a bought order back, and the server's charge-back rules. */
public class ChargeBackJobTest extends OrderJobSupport {

    @Test
    public void chargeBackNeedsAReasonAndTwoScreenshots() throws Exception {
        State.User user = authed();
        user.memberLevel = "黄金会员";
        user.backCoupons = 1;
        MainActivity main = unlockedMain();
        State.Order order = freeOrder();
        OrderDetailsActivity details = bought(user, main);
        tap(details.findViewById(R.id.tv_right));
        tap(dialogView().findViewById(R.id.tv1));
        waitUntil(() -> shadowOf(details).peekNextStartedActivity() != null);
        ChargeBackActivity form = next(details);
        // The form is filled from the bought order, so its name and gold price must match the
        // server's order record.
        assertEquals(order.realName, text(form, R.id.tv_name));
        assertEquals(String.valueOf(order.priceGold), text(form, R.id.tv_price));
        View coupon = form.findViewById(R.id.tv_use_coupon);
        waitUntil(() -> coupon.getVisibility() == View.VISIBLE);

        // Each empty submit toasts the first requirement still missing: the reason first, then the
        // screenshots.
        tap(form.findViewById(R.id.btn));
        assertEquals("请选择退单原因", ShadowToast.getTextOfLatestToast());
        tap(form.findViewById(R.id.tv_reason));
        // Confirming the reason picker without moving it selects the reason asserted on the next
        // line.
        tap(dialogView().findViewById(R.id.tv_finish));
        assertEquals("无人接听", text(form, R.id.tv_reason));
        tap(form.findViewById(R.id.btn));
        assertEquals("请上传证明截图", ShadowToast.getTextOfLatestToast());

        // The second screenshot slot is only checked after the first upload, which is what makes
        // it visible.
        pick(form, R.id.iv1, image(11));
        assertEquals(View.VISIBLE, form.findViewById(R.id.iv2).getVisibility());
        pick(form, R.id.iv2, image(12));
        tap(coupon); // off: the charge-back goes to review instead of using the member's coupon
        // the button submits once both uploads have answered; until then it toasts
        waitUntil(() -> {
            // Clearing the toasts before each click means a count of zero proves that this click
            // submitted rather than toasting that uploads are pending.
            ShadowToast.reset();
            form.findViewById(R.id.btn).performClick();
            return ShadowToast.shownToastCount() == 0;
        });
        waitUntil(form::isFinishing);
        assertTrue(text(next(form), R.id.tv).contains("已提交人工审核"));
        // The server keeps the purchase at status 14. The coupon count stays at 1 because the
        // coupon switch was off, so the charge-back goes to review.
        assertEquals(14, user.bought.get(order.id).status);
        assertEquals(1, user.backCoupons);

        // Tab 1 holds the customer fragment, and its charge-back sub-tab should list just this
        // order, labelled as under review.
        main.setTab(1);
        CustomerFragment customers = fragment(main.getSupportFragmentManager().getFragments(), CustomerFragment.class, 0);
        tap(customers.getView().findViewById(R.id.information_tab), "退单");
        View list = fragment(customers.getChildFragmentManager().getFragments(), ChargeBackFragment.class, 0).getView();
        waitUntil(() -> rows(list).size() == 1);
        assertEquals(order.id, ((OrderModel) rows(list).get(0)).getId());
        assertTrue(find(list, "审核中") != null);
    }
}
