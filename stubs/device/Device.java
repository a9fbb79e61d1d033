// Stand-in for the device (README, Start): runs the app under Robolectric from its launcher, with
// the manifest's App, resources and permissions (granted, as the device's user would), against the
// replacement server started in this JVM on 127.0.0.1, and a console for its screen and touch:
// commands come from stdin, and after each one the screen is printed. It follows the app's own
// navigation (starts the activities it starts, finishes those that finish, delivers results). Run
// by stubs/start; no test depends on it.
package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.ReplacementServer;
import cn.solnolia.manager.net.ApiClient;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // views draw into bitmaps, as the poster's save needs
public class Device {
    private static final Pattern SMS = Pattern.compile("SMS code for (\\S+): (\\S+)");
    private static final Pattern NTH = Pattern.compile("^(.+)#(\\d+)$");

    /** Starts the server, keeps each SMS code it prints, then runs the app in Robolectric's sandbox. */
    public static void main(String[] args) {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8) {
            @Override
            public void println(String line) {
                Matcher m = SMS.matcher(String.valueOf(line));
                // a system property, since the sandbox loads its own copy of this class
                if (m.find()) System.setProperty("device.sms." + m.group(1), m.group(2));
                super.println(line);
            }
        });
        System.setProperty("manager.api.url", ReplacementServer.start(0).url());
        if (System.getProperty("manager.location") == null) {
            System.setProperty("manager.location", "39.9087,116.3975,北京市,北京市,东城区");
        }
        Result result = new JUnitCore().run(Device.class);
        result.getFailures().forEach(f -> f.getException().printStackTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** An activity on the back stack, with who started it and under which request code. */
    private static class Screen {
        Activity activity;
        ActivityController<? extends Activity> controller;
        Screen caller;
        int requestCode;
        boolean resumed;
    }

    private final List<Screen> stack = new ArrayList<>();
    private final List<IntentForResult> outside = new ArrayList<>(); // another app's answer awaited
    private final List<Screen> outsideCallers = new ArrayList<>();
    private final List<String> news = new ArrayList<>();
    private Application app;
    private Activity any;
    private int toasts;
    private final Map<WebView, String> pages = new WeakHashMap<>();
    private Canvas canvas; // the screen's size: native graphics skips the views a smaller canvas clips away

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        DisplayMetrics screen = app.getResources().getDisplayMetrics();
        canvas = new Canvas(Bitmap.createBitmap(screen.widthPixels, screen.heightPixels, Bitmap.Config.ARGB_8888));
        PackageManager pm = app.getPackageManager();
        String[] permissions = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        if (permissions != null) shadowOf(app).grantPermissions(permissions);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // a mounted SD card
        ComponentName alipay = new ComponentName("com.eg.android.AlipayGphone", "com.eg.android.AlipayGphone.AlipayLogin");
        shadowOf(pm).addActivityIfNotPresent(alipay); // the Alipay app, whose SDK stands in stubs/sdk
        IntentFilter alipays = new IntentFilter(Intent.ACTION_VIEW);
        alipays.addCategory(Intent.CATEGORY_DEFAULT);
        alipays.addDataScheme("alipays");
        shadowOf(pm).addIntentFilterForActivity(alipay, alipays);
        Environment.getExternalStorageDirectory().mkdirs();
        open(pm.getLaunchIntentForPackage(app.getPackageName()), null, -1);
        settle();
        print();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; !stack.isEmpty() && (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            if (line.equals("quit")) break;
            try {
                command(line.split("\\s+", 3));
                settle();
            } catch (Exception | AssertionError e) {
                System.out.println("! " + e);
                e.printStackTrace();
            }
            print();
        }
        if (stack.isEmpty()) System.out.println("(the app has closed)");
    }

    private void command(String[] c) throws Exception {
        String arg = c.length > 1 ? c[1] : "", rest = c.length > 2 ? c[2] : "";
        switch (c[0]) {
            case "tap": tap(line(c)); break;
            case "type": type(arg, rest); break;
            case "item": item(find(arg), Integer.parseInt(rest)); break;
            case "pull": if (!refreshLayout(arg).autoRefresh()) throw new IllegalStateException("refresh is off or running"); break;
            case "more": if (!refreshLayout(arg).autoLoadMore()) throw new IllegalStateException("load-more is off or running"); break;
            case "pick": pick(new File(line(c))); break;
            case "js": js(arg, rest); break;
            case "back": back(); break;
            case "wait":
                for (long i = Math.round(Double.parseDouble(arg) * 50); i > 0; i--) step();
                break;
            case "show": break;
            default: throw new IllegalArgumentException("commands: tap <id or text>[#n], type <id> <text>|@sms, item <list id> <n>, "
                    + "pull <id>, more <id>, pick <file>, js <method> <args>, back, wait <seconds>, show, quit");
        }
    }

    private static String line(String[] c) {
        return String.join(" ", List.of(c).subList(1, c.length));
    }

    // ---- navigation ----

    private Screen top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    private void open(Intent intent, Screen caller, int requestCode) throws Exception {
        ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
        ActivityInfo ai = ri == null ? null : ri.activityInfo;
        if (ai == null || !app.getPackageName().equals(ai.packageName)) {
            // Activities of other packages are never run, unlike Android, which would open that
            // app. Their intent is only listed, and one started for a result waits in outside
            // until pick or back answers it.
            news.add("started for another app: " + intent + (requestCode >= 0 ? " (answer with pick <file>, or back)" : ""));
            if (requestCode >= 0) {
                outside.add(new IntentForResult(intent, requestCode));
                outsideCallers.add(caller);
            }
            return;
        }
        // Only singleTask and FLAG_ACTIVITY_CLEAR_TOP are honoured, by finishing the screens above
        // the first match and handing it the new intent. Unlike Android, singleTop, NEW_TASK,
        // CLEAR_TASK and other flags are ignored, so every other start stacks a new screen.
        if (ai.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (Screen old : new ArrayList<>(stack)) {
                if (!old.activity.getClass().getName().equals(ai.name)) continue;
                while (top() != old) {
                    top().activity.finish();
                    close(top());
                }
                old.controller.newIntent(intent);
                return;
            }
        }
        Screen s = new Screen();
        s.caller = caller;
        s.requestCode = requestCode;
        Screen below = top();
        // The screen below is paused and stopped before the new one is created. Android instead
        // stops the old activity only after the new one has resumed.
        if (below != null && below.resumed) below.controller.pause().stop();
        if (below != null) below.resumed = false;
        stack.add(s);
        s.controller = Robolectric.buildActivity(Class.forName(ai.name).asSubclass(Activity.class), intent);
        s.activity = any = s.controller.get();
        s.controller.setup();
        s.resumed = true;
    }

    private void close(Screen s) {
        stack.remove(s);
        if (s.resumed) s.controller.pause().stop();
        s.controller.destroy();
        Screen t = top();
        boolean restart = t != null && !t.resumed;
        if (restart) t.controller.restart();
        if (s.requestCode >= 0 && stack.contains(s.caller)) {
            shadowOf(s.caller.activity).internalCallDispatchActivityResult(null, s.requestCode,
                    shadowOf(s.activity).getResultCode(), shadowOf(s.activity).getResultIntent());
        }
        if (restart) {
            t.controller.resume();
            t.resumed = true;
        }
    }

    /** Starts what the app started and closes what finished; true when anything did. */
    private boolean pump() throws Exception {
        boolean changed = false;
        for (IntentForResult r; any != null && (r = shadowOf(any).getNextStartedActivityForResult()) != null; changed = true) {
            shadowOf(app).getNextStartedActivity();
            open(r.intent, top(), r.requestCode);
        }
        for (Screen s : new ArrayList<>(stack)) {
            if (s.activity.isFinishing() || s.activity.isDestroyed()) {
                close(s);
                changed = true;
            }
        }
        return changed;
    }

    private void answer(int resultCode, Intent data) throws InterruptedException {
        IntentForResult r = outside.remove(outside.size() - 1);
        Screen caller = outsideCallers.remove(outsideCallers.size() - 1);
        Thread.sleep(1000); // a second in the other app: PictureSelector ignores an open within 800 ms of the last
        if (stack.contains(caller)) shadowOf(caller.activity).internalCallDispatchActivityResult(null, r.requestCode, resultCode, data);
    }

    /** Lets the main looper and the clock run with real time by 20 ms, and draws the screen as a frame would. */
    private boolean step() throws Exception {
        // Time moves in 20 ms slices of the looper clock, each followed by a real 20 ms sleep for
        // background threads, instead of running continuously as on a device.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        for (View root : windows()) {
            root.draw(canvas);
            WebView web = webView(root);
            String url = web == null ? null : shadowOf(web).getLastLoadedUrl();
            // No page content is fetched. Each new non-javascript URL fires onPageStarted, a jump
            // straight to progress 100 and onPageFinished, all in one step, whereas a real WebView
            // reports these as the page actually loads.
            if (url != null && !url.startsWith("javascript:") && !url.equals(pages.put(web, url))) { // the page loads
                WebViewClient client = shadowOf(web).getWebViewClient();
                WebChromeClient chrome = shadowOf(web).getWebChromeClient();
                if (client != null) client.onPageStarted(web, url, null);
                if (chrome != null) chrome.onProgressChanged(web, 100);
                if (client != null) client.onPageFinished(web, url);
            }
        }
        boolean changed = pump();
        Thread.sleep(20);
        return changed;
    }

    /** Steps until nothing is due or in flight and the screen stays still for 200 ms (15 s at most). */
    private void settle() throws Exception {
        String last = "";
        // A command's output is printed once 10 quiet steps pass or after 750 steps at most.
        // Anything still pending at that point carries on during the next command.
        for (int i = 0, quiet = 0; i < 750 && quiet < 10 && !stack.isEmpty(); i++) {
            boolean changed = step();
            ApiClient api = ApiClient.getInstance();
            int calls = 0;
            for (retrofit2.Retrofit r : new retrofit2.Retrofit[]{api.mRetrofit, api.mRetrofitNoLog}) {
                if (r != null) calls += ((okhttp3.OkHttpClient) r.callFactory()).dispatcher().runningCallsCount();
            }
            StringBuilder now = new StringBuilder();
            for (View root : windows()) now.append(motion(root)).append(screen(root));
            quiet = changed || calls > 0 || !shadowOf(Looper.getMainLooper()).isIdle() || !now.toString().equals(last) ? 0 : quiet + 1;
            last = now.toString();
        }
    }

    private static long motion(View v) {
        long m = v.getScrollX() * 31L + v.getScrollY() + Math.round(v.getTranslationX() * 7 + v.getTranslationY() * 13);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) m = m * 3 + motion(((ViewGroup) v).getChildAt(i));
        return m;
    }

    // ---- the screen ----

    /** The top activity's window, then its open dialogs and popups, topmost last. */
    private List<View> windows() {
        List<View> roots = new ArrayList<>();
        Screen t = top();
        if (t == null) return roots;
        roots.add(t.activity.getWindow().getDecorView());
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        for (String name : wm.getViewRootNames()) {
            View root = wm.getRootView(name);
            if (root != null && root != roots.get(0) && root.getVisibility() == View.VISIBLE && owner(root) == t.activity) roots.add(root);
        }
        return roots;
    }

    private static Activity owner(View v) {
        for (int depth = 0; v != null && depth < 5; depth++) {
            for (Object c = v.getContext(); c instanceof ContextWrapper; c = ((ContextWrapper) c).getBaseContext()) {
                if (c instanceof Activity) return (Activity) c;
            }
            v = v instanceof ViewGroup && ((ViewGroup) v).getChildCount() > 0 ? ((ViewGroup) v).getChildAt(0) : null;
        }
        return null;
    }

    private void print() {
        StringBuilder out = new StringBuilder();
        for (View root : windows()) out.append(screen(root));
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            news.add("toast: " + ShadowToast.getTextOfLatestToast());
        }
        news.forEach(n -> out.append(n).append('\n'));
        news.clear();
        System.out.print(out);
        System.out.flush();
    }

    private String screen(View root) {
        StringBuilder out = new StringBuilder(root == top().activity.getWindow().getDecorView()
                ? "=== " + top().activity.getClass().getSimpleName() + " ===\n"
                : root.getClass().getSimpleName().contains("Popup") ? "--- popup ---\n" : "--- dialog ---\n");
        print(root, 1, out);
        return out.toString();
    }

    private void print(View v, int depth, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = idName(v), d = describe(v);
        boolean list = v instanceof RecyclerView || v instanceof AdapterView;
        if (d != null || (id != null && (list || v.isClickable() || !(v instanceof ViewGroup)))) {
            out.append("  ".repeat(depth)).append(id == null ? "" : id + " ").append(v.getClass().getSimpleName())
                    .append(d == null ? "" : d).append('\n');
            depth++;
        }
        if (list) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                List<String> texts = new ArrayList<>();
                texts(g.getChildAt(i), texts);
                int n = v instanceof RecyclerView ? ((RecyclerView) v).getChildAdapterPosition(g.getChildAt(i))
                        : ((AdapterView<?>) v).getFirstVisiblePosition() + i;
                out.append("  ".repeat(depth)).append('[').append(n).append("] ").append(String.join(" | ", texts)).append('\n');
            }
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (!offscreen(g, g.getChildAt(i))) print(g.getChildAt(i), depth, out);
            }
        }
    }

    /** A page of a pager, or anything else, scrolled out sideways. */
    private static boolean offscreen(ViewGroup g, View child) {
        return g.getWidth() > 0 && child.getWidth() > 0
                && (child.getRight() - g.getScrollX() <= 0 || child.getLeft() - g.getScrollX() >= g.getWidth());
    }

    private void texts(View v, List<String> texts) {
        if (v.getVisibility() != View.VISIBLE) return;
        String d = describe(v);
        if (d != null) texts.add(d.trim());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), texts);
        }
    }

    private String describe(View v) {
        StringBuilder d = new StringBuilder();
        if (v instanceof EditText) {
            CharSequence text = ((EditText) v).getText(), hint = ((EditText) v).getHint();
            d.append(" [").append(text.length() == 0 && hint != null ? "hint: " + hint : text).append(']');
        } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            String text = ((TextView) v).getText().toString().replace('\n', ' ');
            d.append(" \"").append(text.length() > 120 ? text.substring(0, 120) + "…" : text).append('"');
        }
        Drawable image = v instanceof ImageView ? ((ImageView) v).getDrawable()
                : v instanceof TextView ? ((TextView) v).getCompoundDrawables()[0] : null;
        int res = image == null ? 0 : shadowOf(image).getCreatedFromResId();
        if (res > 0) d.append(" <").append(v.getResources().getResourceEntryName(res)).append('>');
        if (v instanceof Checkable) d.append(((Checkable) v).isChecked() ? " [x]" : " [ ]");
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) d.append(" rows=").append(((RecyclerView) v).getAdapter().getItemCount());
        if (v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null) d.append(" rows=").append(((AdapterView<?>) v).getAdapter().getCount());
        if (v instanceof WebView) d.append(" url=").append(pages.getOrDefault(v, shadowOf((WebView) v).getLastLoadedUrl()));
        if (d.length() > 0 && v.isSelected()) d.append(" (selected)");
        if (d.length() > 0 && !v.isEnabled()) d.append(" (disabled)");
        return d.length() == 0 ? null : d.toString();
    }

    private String idName(View v) {
        try {
            return v.getId() != View.NO_ID && app.getPackageName().equals(v.getResources().getResourcePackageName(v.getId()))
                    ? v.getResources().getResourceEntryName(v.getId()) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---- touch ----

    /**
     * The first shown view, topmost window first, whose id name is the target, else whose text is or
     * holds it; with "#n" after the target, the n-th such view in that order.
     */
    private View find(String target) {
        Matcher nth = NTH.matcher(target);
        int n = nth.matches() ? Integer.parseInt(nth.group(2)) : 1;
        if (nth.matches()) target = nth.group(1);
        List<View> windows = windows(), found = new ArrayList<>();
        Collections.reverse(windows);
        for (int pass = 0; pass < 3; pass++) {
            for (View root : windows) find(root, target, pass, found);
        }
        if (n < 1 || found.size() < n) throw new IllegalArgumentException("no view " + target + (n == 1 ? "" : " #" + n) + " on the screen");
        return found.get(n - 1);
    }

    private void find(View v, String target, int pass, List<View> found) {
        if (v.getVisibility() != View.VISIBLE) return;
        String text = v instanceof TextView ? ((TextView) v).getText().toString() : null;
        if ((pass == 0 ? target.equals(idName(v)) : text != null && (pass == 1 ? text.equals(target) : text.contains(target)))
                && !found.contains(v)) found.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                if (!offscreen(g, g.getChildAt(i))) find(g.getChildAt(i), target, pass, found);
            }
        }
    }

    private void tap(String target) {
        View v = find(target);
        target = target.replaceFirst(NTH.pattern(), "$1");
        // A tap by text on a TextView with clickable spans fires the first span whose text holds
        // the target, instead of touching a position as on a device. A tap by id clicks the view
        // itself.
        if (v instanceof TextView && ((TextView) v).getText() instanceof Spanned && !target.equals(idName(v))) {
            Spanned s = (Spanned) ((TextView) v).getText();
            for (ClickableSpan span : s.getSpans(0, s.length(), ClickableSpan.class)) {
                if (s.subSequence(s.getSpanStart(span), s.getSpanEnd(span)).toString().contains(target)) {
                    span.onClick(v);
                    return;
                }
            }
        }
        click(v);
    }

    private static void click(View v) {
        View t = v;
        while (t != null && !t.isClickable() && !t.hasOnClickListeners()) t = t.getParent() instanceof View ? (View) t.getParent() : null;
        if (t == null) throw new IllegalArgumentException("nothing to tap there");
        if (!t.isEnabled()) throw new IllegalStateException("it is disabled");
        // The tap climbs to the nearest clickable ancestor and calls performClick. No touch events
        // are delivered, so touch listeners never run, unlike a real touch.
        t.performClick();
    }

    private void type(String id, String text) {
        if (text.equals("@sms")) {
            String phone = ((TextView) find("et_phone")).getText().toString();
            text = System.getProperty("device.sms." + phone);
            if (text == null) throw new IllegalStateException("the server printed no SMS code for " + phone);
        }
        EditText e = (EditText) find(id);
        e.requestFocus();
        // The text is set in one go with no key events, so watchers see a single change instead of
        // one per typed character.
        e.setText(text);
        e.setSelection(e.length());
    }

    private void item(View list, int n) {
        if (list instanceof AdapterView) {
            AdapterView<?> a = (AdapterView<?>) list;
            a.performItemClick(a.getChildAt(n - a.getFirstVisiblePosition()), n, a.getItemIdAtPosition(n));
            return;
        }
        RecyclerView rv = (RecyclerView) list;
        rv.scrollToPosition(n);
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(n);
        if (h == null) throw new IllegalArgumentException("no row " + n);
        click(h.itemView);
    }

    private SmartRefreshLayout refreshLayout(String id) {
        for (View v = find(id); v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v instanceof SmartRefreshLayout) return (SmartRefreshLayout) v;
        }
        throw new IllegalArgumentException(id + " is not in a refresh layout");
    }

    /** Answers the picker that the app opened with the file, as the photo or video picker does. */
    private void pick(File file) throws InterruptedException {
        if (outside.isEmpty()) throw new IllegalStateException("no picker is open");
        if (!file.isFile()) throw new IllegalArgumentException("no file " + file);
        LocalMedia media = new LocalMedia();
        String path = file.getAbsolutePath(), type = URLConnection.guessContentTypeFromName(path);
        media.setPath(path);
        media.setRealPath(path);
        media.setCompressPath(path);
        // No picker screen runs. The result is built from the file alone, with its own path also
        // given as the compressed path and the type guessed from the file name, falling back to
        // image/jpeg.
        media.setCompressed(true);
        media.setMimeType(type == null ? "image/jpeg" : type);
        media.setSize(file.length());
        Intent data = PictureSelector.putIntentResult(new ArrayList<>(List.of(media)));
        data.setData(Uri.fromFile(file));
        answer(Activity.RESULT_OK, data);
    }

    /** Calls the WebView's JS bridge ("android") as a page would. */
    private void js(String method, String args) throws Exception {
        WebView web = null;
        for (View root : windows()) web = web != null ? web : webView(root);
        if (web == null) throw new IllegalStateException("no WebView on the screen");
        Object bridge = shadowOf(web).getJavascriptInterface("android");
        for (Method m : bridge.getClass().getMethods()) {
            Class<?>[] types = m.getParameterTypes();
            // A method taking one parameter receives the whole rest of the line. Otherwise the
            // arguments are split on whitespace, and only int and boolean parameters are converted
            // from text.
            String[] given = types.length == 1 ? new String[]{args} : args.isEmpty() ? new String[0] : args.split("\\s+");
            if (!m.getName().equals(method) || types.length != given.length) continue;
            Object[] values = new Object[given.length];
            for (int i = 0; i < given.length; i++) {
                values[i] = types[i] == int.class ? Integer.parseInt(given[i]) : types[i] == boolean.class ? Boolean.parseBoolean(given[i]) : given[i];
            }
            Object result = m.invoke(bridge, values);
            if (m.getReturnType() != void.class) news.add("js returned: " + result);
            return;
        }
        throw new IllegalArgumentException("the bridge has no " + method + " taking those arguments");
    }

    private static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = webView(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    /** Back: cancels another app that awaits an answer, else presses the back key on the topmost window. */
    private void back() throws InterruptedException {
        if (!outside.isEmpty()) {
            answer(Activity.RESULT_CANCELED, null);
            return;
        }
        List<View> windows = windows();
        View root = windows.get(windows.size() - 1);
        // The key goes straight to the topmost window's root view instead of through input
        // dispatch, so an open dialog receives it before the activity does.
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
