package cn.solnolia.manager;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import backend.ReplacementServer;
import backend.State;
import cn.solnolia.manager.ui.activity.MainActivity;
import cn.solnolia.manager.ui.fragment.HomeFragment;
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

    /** MainActivity as the launcher opens it for a stored session, with what its start started forgotten (the location permission request). */
    protected static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    /** Taps Main's bottom tab at the position. */
    protected static void tapTab(MainActivity main, int position) {
        tap(((ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(position));
    }

    protected static HomeFragment home(MainActivity main) {
        return fragment(main.getSupportFragmentManager().getFragments(), HomeFragment.class, 0);
    }

    /** The n-th fragment of a class among the given ones. */
    protected static <T extends Fragment> T fragment(List<Fragment> fragments, Class<T> cls, int n) {
        for (Fragment f : fragments) {
            if (cls.isInstance(f) && n-- == 0) return cls.cast(f);
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The screen (and page) that the last tap started; the idle lets ButterKnife take the next tap. */
    protected static String started(Activity from) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        String target = intent.getComponent().getClassName();
        return intent.hasExtra("url_h5") ? target + " " + intent.getStringExtra("url_h5").replace(server.url(), "") : target;
    }

    /** Forgets the activities started so far (the started lists are the app's, not the activity's). */
    protected static void drain(Activity activity) {
        while (shadowOf(activity).getNextStartedActivityForResult() != null) shadowOf(activity).getNextStartedActivity();
    }

    /** The root's recycler_view. */
    protected static RecyclerView list(View root) {
        return root.findViewById(R.id.recycler_view);
    }

    /** The row at the position, once the list is laid out. */
    protected static View row(RecyclerView list, int position) {
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lays the views out as a tall screen would, then taps the view showing the text (or its clickable parent). */
    protected static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) throw new AssertionError("nothing shows " + text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        tap(view);
    }

    /** The first shown TextView with the text, once the root is laid out. */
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

    /** A small image file of the given size, as the picker's compressed copy. */
    protected static String image(int size) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img" + size + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** Taps a picker view and answers the picker as PictureSelector would, with one compressed image. */
    protected static void pick(Activity activity, int viewId, String path) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // the picker ignores a tap within 800 ms of the last one, and the test clock stands still
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", Long.MIN_VALUE / 2);
        drain(activity);
        tap(activity.findViewById(viewId));
        waitUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).getNextStartedActivity();
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        media.setCompressPath(path);
        media.setCompressed(true);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Posts to the server with the stored session, a JSON body or none. */
    protected static JsonObject post(String path, String json) throws Exception {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json == null ? "" : json);
        Request request = new Request.Builder().url(server.url() + path).header("token", (String) SPUtils.get("login_token", ""))
                .post(body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
