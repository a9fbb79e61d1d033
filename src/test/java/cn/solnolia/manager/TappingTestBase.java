package cn.solnolia.manager;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

/** Taps as a user does: ButterKnife's listeners ignore a second tap until the main looper has run. */
public abstract class TappingTestBase extends AppTestBase {

    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void tap(android.app.Activity activity, int id) {
        tap(activity.findViewById(id));
    }
}
