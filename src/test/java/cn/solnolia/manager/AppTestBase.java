package cn.solnolia.manager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;
import java.util.function.BooleanSupplier;

import backend.ReplacementServer;
import backend.State;
import cn.solnolia.manager.utils.SPUtils;

/**
 * Runs each test in the real App with the manifest and resources, against the replacement server
 * started in this process on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static final ReplacementServer server = ReplacementServer.start(0);

    static {
        System.setProperty("manager.api.url", server.url());
    }

    /** Runs what the last tap posted, such as ButterKnife's re-enabling of taps for the next test. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps as a user does: ButterKnife's listeners ignore a second tap until the main looper has run. */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Lets the main looper run until the condition holds, while requests are in flight. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An account of a new phone number with a session stored as LoginActivity stores it. */
    protected static State.User loggedIn() {
        String phone = "139" + String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits())).substring(0, 8);
        State.User user = server.state().user(phone);
        String token = UUID.randomUUID().toString();
        server.state().tokens.put(token, user);
        SPUtils.put("user_agree_privacy_agreement", true);
        SPUtils.put("login_token", token);
        SPUtils.put("current_user", "{\"id\":\"" + user.id + "\",\"phone\":\"" + phone + "\"}");
        return user;
    }

    /** Starts the activity that the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no activity started by " + from);
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
