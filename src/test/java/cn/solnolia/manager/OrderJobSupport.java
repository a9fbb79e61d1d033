package cn.solnolia.manager;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.State;
import cn.solnolia.manager.ui.activity.MainActivity;
import cn.solnolia.manager.ui.activity.OrderDetailsActivity;
import cn.solnolia.manager.ui.fragment.OrderFragment;

/** Setup and view helpers shared by the order, customer and charge-back tests. */
public abstract class OrderJobSupport extends AppTestBase {

    /** a logged-in user whose credit-manager authentication is approved, with the device's permissions granted */
    protected static State.User authed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        State.User user = loggedIn();
        user.status = 6;
        user.authStatus = 2;
        return user;
    }

    /** MainActivity on Home, once the authentication mask is gone */
    protected static MainActivity unlockedMain() {
        MainActivity main = main();
        waitUntil(() -> home(main).getView().findViewById(R.id.view_mask).getVisibility() == View.GONE);
        return main;
    }

    /** the rows of the root's recycler_view */
    protected static <T> List<T> rows(View root) {
        return rows(list(root));
    }

    @SuppressWarnings("unchecked")
    protected static <T> List<T> rows(RecyclerView list) {
        return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

    /** the view of Home's order tab: 0 all orders, 1 smart match */
    protected static View orders(MainActivity main, int pageIndex) {
        List<Fragment> tabs = home(main).getChildFragmentManager().getFragments();
        OrderFragment first = fragment(tabs, OrderFragment.class, 0);
        return (first.pageIndex == pageIndex ? first : fragment(tabs, OrderFragment.class, 1)).getView();
    }

    /** an order no one has bought yet */
    protected static State.Order freeOrder() {
        for (State.Order o : server.state().orders) {
            if (o.takenBy == null) return o;
        }
        throw new AssertionError("no free order left");
    }

    /** opens an order's details as an order row does */
    protected static OrderDetailsActivity details(MainActivity main, int id) {
        IntentManager.toOrderDetails(main, id, true);
        OrderDetailsActivity details = next(main);
        waitUntil(() -> details.findViewById(R.id.tv_accept_order) != null
                && !text(details, R.id.tv_name).isEmpty());
        return details;
    }

    /** buys a free order with gold given by test code; the details page is left in customer mode */
    protected static OrderDetailsActivity bought(State.User user, MainActivity main) {
        State.Order order = freeOrder();
        user.gold += order.priceGold;
        OrderDetailsActivity details = details(main, order.id);
        tap(details.findViewById(R.id.tv_accept_order));
        waitUntil(() -> details.findViewById(R.id.ll_customer).getVisibility() == View.VISIBLE
                && order.takenBy != null && text(details, R.id.tv_phone).equals(order.phone));
        return details;
    }

    protected static View dialogView() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    protected static String dialogText() {
        return text(dialogView(), R.id.tv_content);
    }
}
