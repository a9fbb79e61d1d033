package cn.solnolia.manager;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.State;
import cn.solnolia.manager.ui.activity.MainActivity;
import cn.solnolia.manager.ui.activity.OrderDetailsActivity;
import cn.solnolia.manager.ui.fragment.HomeFragment;
import cn.solnolia.manager.ui.fragment.OrderFragment;

/** Setup and view helpers shared by the order, customer and charge-back job tests. */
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
    protected static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> home(main).getView().findViewById(R.id.view_mask).getVisibility() == View.GONE);
        return main;
    }

    protected static HomeFragment home(MainActivity main) {
        return fragment(main.getSupportFragmentManager().getFragments(), HomeFragment.class, 0);
    }

    /** the n-th fragment of a class among the given ones */
    protected static <T extends Fragment> T fragment(List<Fragment> fragments, Class<T> cls, int n) {
        for (Fragment f : fragments) {
            if (cls.isInstance(f) && n-- == 0) return cls.cast(f);
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** the rows of the root's recycler_view */
    protected static <T> List<T> rows(View root) {
        return rows((RecyclerView) root.findViewById(R.id.recycler_view));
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

    /** clicks the row at the position of the root's recycler_view */
    protected static void tapRow(View root, int position) {
        RecyclerView list = root.findViewById(R.id.recycler_view);
        layout(list);
        click(list.findViewHolderForAdapterPosition(position).itemView);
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
                && !((TextView) details.findViewById(R.id.tv_name)).getText().toString().isEmpty());
        return details;
    }

    /** buys a free order with gold given by test code; the details page is left in customer mode */
    protected static OrderDetailsActivity bought(State.User user, MainActivity main) {
        State.Order order = freeOrder();
        user.gold += order.priceGold;
        OrderDetailsActivity details = details(main, order.id);
        click(details.findViewById(R.id.tv_accept_order));
        waitUntil(() -> details.findViewById(R.id.ll_customer).getVisibility() == View.VISIBLE
                && order.takenBy != null && ((TextView) details.findViewById(R.id.tv_phone)).getText().toString().equals(order.phone));
        return details;
    }

    /** clicks, then lets the main looper run what the click posted (ButterKnife re-enables all clicks only then) */
    protected static void click(View view) {
        view.performClick();
        waitUntil(() -> true);
    }

    protected static View dialogView() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** lays the views out as a tall screen would, then clicks the view showing the text (or its clickable parent) */
    protected static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) throw new AssertionError("nothing shows " + text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        click(view);
    }

    /** the first shown TextView with the text, once the root is laid out */
    protected static View find(View root, String text) {
        layout(root);
        return search(root, text);
    }

    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 10000);
    }

    private static View search(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = search(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
