/*
 * The phone's part, played on Robolectric (the app's host here): not a test of the app. It starts
 * the server stand-in (stubs/server) on a free port with every host of config/ServerConfig pointed
 * at it, launches the manifest's launcher activity, then follows a steps file, one step a line:
 *
 *   tap id:NAME | tap text:TEXT | tap TEXT   taps a view by its id name or its text (scrolling down, then up, to it)
 *   touch id:NAME|TEXT [X%]                  a finger's down and up at X % across the view (the middle), half way down
 *   hold id:NAME|TEXT                        a long press on the view, or on the nearest ancestor that takes one
 *   type id:NAME TEXT                        types TEXT into the view
 *   back                                     presses back
 *   scroll [id:NAME] [down|up|POSITION]      scrolls a list (the first list on screen without id)
 *   wait                                     waits until the main looper and the requests are idle and two
 *                                            seconds of the phone's clock have passed
 *   start CLASS [key=value ...]              starts the activity (numbers and true/false typed)
 *   relaunch                                 closes every screen and opens the app again from the launcher
 *   # ...                                    a comment
 *
 * After the launch and after each step it prints the screen's visible texts (the activity and any
 * dialog or popup over it, top last), a web view's address and the latest toast shown, and writes
 * target/phone/NN.png, a plain drawing of the screen: each view's box and background colour, and its text.
 * Run through ./run (see README): the system property phone.steps names the steps file,
 * phone.out the folder of the pictures; stubs.server.upgrade offers an upgrade (see MangaServer).
 * As the phone, it draws a frame each 15 ms of its clock, hands a finished screen's result to the screen
 * that asked for it, and answers the gallery and the camera with a small plain picture of its own.
 */
package stubs.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import app.store.AppConfig2;
import config.ServerConfig;
import stubs.server.MangaServer;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class PhoneDriver {

    private static final String[] HOST_KEYS = {"base_url_config", "manga_baseurl_config", "notice_url",
            "sub_account_baseurl_config", "pay_baseurl_config", "ads_baseurl_config", "log_baseurl_config"};

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** For each screen started for a result: the screen that asked, and what it asked with. */
    private final Map<Activity, Object[]> callers = new HashMap<>();
    /** The results that wait for the screen that asked to come back on top: what it asked with, code, data. */
    private final Map<Activity, Object[]> results = new HashMap<>();
    private Intent launcher;
    private File out;
    private int shot;
    private int toasts;

    @Test
    public void play() throws Exception {
        String steps = System.getProperty("phone.steps");
        out = new File(System.getProperty("phone.out", "target/phone"));
        out.mkdirs();
        // a phone draws a frame each 15 ms: a frame that posts the next one waits for the clock
        ShadowChoreographer.setPaused(true);
        MangaServer server = new MangaServer();
        String host = "http://127.0.0.1:" + server.start(0) + "/";
        try {
            for (String key : HOST_KEYS) {
                AppConfig2.putString(key, host);
            }
            ServerConfig.reloadAll();
            String pkg = RuntimeEnvironment.getApplication().getPackageName();
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
            if (launch == null) {
                throw new IllegalStateException("the manifest names no launcher activity");
            }
            launcher = launch;
            launch(launch);
            settle(0);
            report("launch " + launch.getComponent().getClassName());
            List<String> lines = steps == null ? new ArrayList<>()
                    : Files.readAllLines(new File(steps).toPath(), StandardCharsets.UTF_8);
            for (String line : lines) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                if (stack.isEmpty()) {
                    System.out.println("the app has closed; steps left over from: " + line);
                    break;
                }
                String failed = null;
                try {
                    step(line);
                } catch (AppExit e) {
                    System.out.println("== " + line + "\nthe app exited");
                    break;
                } catch (RuntimeException e) {
                    failed = e.toString();
                }
                try {
                    settle(line.equals("wait") ? 2000 : 0);
                } catch (RuntimeException crash) {
                    System.out.println("== " + line + "\nthe app crashed:");
                    crash.printStackTrace(System.out);
                    break;
                }
                report(failed == null ? line : line + "\n  step failed: " + failed);
            }
        } finally {
            server.stop();
        }
    }

    // ---- the steps

    private void step(String line) throws Exception {
        String[] words = line.split("\\s+", 2);
        String rest = words.length > 1 ? words[1].trim() : "";
        switch (words[0]) {
            case "tap":
                tap(find(rest));
                break;
            case "touch": {
                int space = rest.lastIndexOf(' ');
                boolean at = space > 0 && rest.substring(space + 1).matches("\\d+%");
                touch(find(at ? rest.substring(0, space) : rest),
                        at ? Integer.parseInt(rest.substring(space + 1, rest.length() - 1)) : 50);
                break;
            }
            case "hold":
                hold(find(rest));
                break;
            case "relaunch":
                while (!stack.isEmpty()) {
                    stack.remove(stack.size() - 1).pause().stop().destroy();
                }
                callers.clear();
                results.clear();
                launch(launcher);
                break;
            case "type": {
                String[] parts = rest.split("\\s+", 2);
                View view = find(parts[0]);
                if (!(view instanceof TextView)) {
                    throw new IllegalArgumentException(parts[0] + " takes no text");
                }
                // Unlike a phone's keyboard, setText sets the whole text at once. There are no key
                // events or input-method commits, and text watchers see one change that replaces
                // the old text.
                view.requestFocus();
                ((TextView) view).setText(parts.length > 1 ? parts[1] : "");
                break;
            }
            case "back":
                back();
                break;
            case "scroll":
                scroll(rest);
                break;
            case "wait":
                break;
            case "start":
                start(rest);
                break;
            default:
                throw new IllegalArgumentException("unknown step " + words[0]);
        }
    }

    /** Taps the view: its own click, else the nearest ancestor's that takes clicks, or its list's item click. */
    private void tap(View view) {
        // Unlike a finger on a phone, this calls performClick or performItemClick directly, so no
        // touch events reach the views. OnTouchListeners, pressed states and gesture detectors
        // never see the tap; the touch step is the one that sends real touch events.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof AdapterView && !v.hasOnClickListeners()) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            if (v.isEnabled() && (v.hasOnClickListeners() || v.isClickable())) {
                v.performClick();
                return;
            }
        }
        throw new IllegalArgumentException("nothing takes a tap there");
    }

    /** A finger's down and up at percent % across the view, half way down, sent through its window as touches. */
    private void touch(View view, int percent) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + Math.min(view.getWidth() - 1, view.getWidth() * percent / 100f);
        float y = at[1] + view.getHeight() / 2f;
        long down = android.os.SystemClock.uptimeMillis();
        MotionEvent press = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0);
        view.getRootView().dispatchTouchEvent(press);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        MotionEvent lift = MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0);
        view.getRootView().dispatchTouchEvent(lift);
        press.recycle();
        lift.recycle();
    }

    /** A long press on the view, or on the nearest ancestor (or list item) that takes one. */
    private void hold(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isEnabled() && v.isLongClickable()) {
                v.performLongClick();
                return;
            }
            if (v.getParent() instanceof AdapterView && ((AdapterView<?>) v.getParent()).getOnItemLongClickListener() != null) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.getOnItemLongClickListener().onItemLongClick(list, v, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        throw new IllegalArgumentException("nothing takes a long press there");
    }

    private void back() {
        View top = windows().get(windows().size() - 1);
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new AppExit();
            }

            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try {
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } finally {
            System.setSecurityManager(before);
        }
    }

    private void scroll(String rest) {
        String[] parts = rest.isEmpty() ? new String[0] : rest.split("\\s+");
        View view = null;
        String how = "down";
        for (String part : parts) {
            if (part.startsWith("id:")) {
                view = find(part);
            } else {
                how = part;
            }
        }
        if (view == null) {
            view = firstScrollable(windows().get(windows().size() - 1));
            if (view == null) {
                throw new IllegalArgumentException("no list on screen");
            }
        }
        int dy = how.equals("up") ? -view.getHeight() * 4 / 5 : view.getHeight() * 4 / 5;
        boolean toPosition = how.matches("\\d+");
        if (view instanceof RecyclerView) {
            if (toPosition) {
                ((RecyclerView) view).scrollToPosition(Integer.parseInt(how));
            } else {
                ((RecyclerView) view).smoothScrollBy(0, dy);
            }
        } else if (view instanceof ListView) {
            if (toPosition) {
                ((ListView) view).setSelection(Integer.parseInt(how));
            } else {
                ((ListView) view).scrollListBy(dy);
            }
        } else {
            view.scrollBy(0, toPosition ? Integer.parseInt(how) : dy);
        }
    }

    private static boolean scrolling(View view) {
        if (view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (scrolling(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    private static View firstScrollable(View view) {
        if (view.isShown() && (view instanceof RecyclerView || view instanceof AbsListView
                || view instanceof ScrollView || view instanceof NestedScrollView)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstScrollable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** start CLASS key=value ...: the intent goes out from the screen on top, as the app's own would. */
    private void start(String rest) throws ClassNotFoundException {
        String[] parts = rest.split("\\s+");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(parts[0]));
        for (int i = 1; i < parts.length; i++) {
            int eq = parts[i].indexOf('=');
            String key = parts[i].substring(0, eq);
            String value = parts[i].substring(eq + 1);
            if (value.matches("-?\\d{1,9}")) {
                intent.putExtra(key, Integer.parseInt(value));
            } else if (value.equals("true") || value.equals("false")) {
                intent.putExtra(key, Boolean.parseBoolean(value));
            } else {
                intent.putExtra(key, value);
            }
        }
        launch(intent);
    }

    // ---- the activity stack

    /** The services the app started, one running instance each, as on the phone. */
    private final Map<String, ServiceController<?>> services = new HashMap<>();
    private int serviceStarts;

    /** Runs each service start the app asked for: Robolectric records a start but runs none. */
    @SuppressWarnings("unchecked")
    private boolean runServices() {
        Intent start;
        boolean ran = false;
        while ((start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            String name = start.getComponent().getClassName();
            try {
                if (!services.containsKey(name)) {
                    services.put(name, Robolectric.buildService(
                            (Class<? extends android.app.Service>) Class.forName(name), start).create());
                }
                // Each service is created once and kept for the whole run; this driver never stops
                // or destroys one, where Android destroys a service that stops itself. The start
                // ids come from one counter shared by all services and start at 1, while Android
                // numbers them per service.
                services.get(name).get().onStartCommand(start, 0, ++serviceStarts);
                ran = true;
            } catch (ClassNotFoundException e) {
                System.out.println("no service " + name);
            }
        }
        return ran;
    }

    /** The permission requests already answered. */
    private final List<Object> answered = new ArrayList<>();

    /**
     * Answers the app's permission requests as a user who taps "Allow" would: each permission the
     * manifest declares is granted, any other denied, as Android does.
     */
    private boolean answerPermissions() throws Exception {
        boolean changed = false;
        for (ActivityController<? extends Activity> controller : new ArrayList<>(stack)) {
            Activity activity = controller.get();
            org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            if (request == null || answered.contains(request)) {
                continue;
            }
            answered.add(request);
            List<String> declared = java.util.Arrays.asList(activity.getPackageManager().getPackageInfo(
                    activity.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
            int[] results = new int[request.requestedPermissions.length];
            for (int i = 0; i < results.length; i++) {
                boolean allowed = declared.contains(request.requestedPermissions[i]);
                if (allowed) {
                    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions[i]);
                }
                results[i] = allowed ? android.content.pm.PackageManager.PERMISSION_GRANTED
                        : android.content.pm.PackageManager.PERMISSION_DENIED;
            }
            System.out.println("  (allowed what the manifest declares of " + java.util.Arrays.toString(request.requestedPermissions) + ")");
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
            changed = true;
        }
        return changed;
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) {
        // the phone's storage: a mounted card with room on it
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // Fixed values, unlike a phone, where the device reports storage state and room. The card
        // is always mounted, and the root has 1,048,576 blocks, 524,288 of them free and
        // available.
        ShadowStatFs.registerStats("/", 1 << 20, 1 << 19, 1 << 19);
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            stack.add(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("no activity " + intent.getComponent());
        }
    }

    /**
     * Starts what the app started (the screen on top asked for it), drops what it finished, hands a finished
     * screen's result to the screen that asked for it, and resumes the screen underneath.
     */
    private boolean followActivities() {
        boolean changed = false;
        // one list of starts for the whole app, in the order they were asked for
        org.robolectric.shadows.ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        IntentForResult next;
        while ((next = stack.isEmpty() ? null : shadowOf(stack.get(stack.size() - 1).get()).getNextStartedActivityForResult()) != null) {
            app.getNextStartedActivity();
            Activity caller = stack.get(stack.size() - 1).get();
            if (next.intent.getComponent() != null) {
                launch(next.intent);
                if (next.requestCode >= 0) {
                    callers.put(stack.get(stack.size() - 1).get(), new Object[]{caller, next.intent});
                }
                changed = true;
            } else if (next.requestCode >= 0 && answerOutside(caller, next.intent)) {
                changed = true;
            } else {
                // Android would resolve an intent with no component against the installed apps.
                // Here every such intent except a gallery pick or camera capture asked for a
                // result is only printed and goes nowhere.
                System.out.println("(outside the app: " + next.intent + ")");
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity finished = stack.get(i).get();
            if (finished.isFinishing()) {
                boolean wasTop = i == stack.size() - 1;
                stack.remove(i).pause().stop().destroy();
                Object[] asked = callers.remove(finished);
                if (asked != null) {
                    results.put((Activity) asked[0], new Object[]{asked[1],
                            shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent()});
                }
                if (wasTop && !stack.isEmpty()) {
                    ActivityController<? extends Activity> under = stack.get(stack.size() - 1);
                    under.restart();
                    Object[] result = results.remove(under.get());
                    if (result != null) {
                        shadowOf(under.get()).receiveResult((Intent) result[0], (Integer) result[1], (Intent) result[2]);
                    }
                    under.resume();
                }
                changed = true;
            }
        }
        return changed;
    }

    /** The phone's gallery and camera: each answers with a small plain picture of the driver's own. */
    private boolean answerOutside(Activity caller, Intent asked) {
        Bitmap picture = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF3F7FBF);
        Intent answer = new Intent();
        if (Intent.ACTION_GET_CONTENT.equals(asked.getAction()) || Intent.ACTION_PICK.equals(asked.getAction())) {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            picture.compress(Bitmap.CompressFormat.PNG, 100, png);
            Uri uri = Uri.parse("content://stubs.driver.gallery/picture" + shot + ".png");
            shadowOf(caller.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
            answer.setData(uri);
            System.out.println("  (the gallery gave " + uri + ")");
        } else if (MediaStore.ACTION_IMAGE_CAPTURE.equals(asked.getAction())) {
            answer.putExtra("data", picture);
            System.out.println("  (the camera gave a 48x48 picture)");
        } else {
            return false;
        }
        shadowOf(caller).receiveResult(asked, Activity.RESULT_OK, answer);
        return true;
    }

    /**
     * Runs the main looper until nothing has changed on screen for a while and no request is pending; a list
     * that goes on scrolling by itself (auto read) moves for a second of the phone's clock, then the step ends;
     * at least atLeast milliseconds of that clock pass.
     */
    private void settle(long atLeast) {
        long end = System.currentTimeMillis() + 20_000;
        long start = android.os.SystemClock.uptimeMillis();
        String last = null;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            boolean changed;
            try {
                changed = followActivities() | runServices() | answerPermissions();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            String now = stack.isEmpty() ? "" : texts();
            long passed = android.os.SystemClock.uptimeMillis() - start;
            if (!changed && passed >= Math.max(1000, atLeast) && !stack.isEmpty()
                    && scrolling(screen().get(screen().size() - 1))) {
                return;
            }
            if (changed || !now.equals(last)) {
                last = now;
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 600 && shadowOf(Looper.getMainLooper()).isIdle()
                    && passed >= atLeast) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    // ---- the screen

    /** The windows' root views, bottom first: the activities', then dialogs and popups. */
    @SuppressWarnings("unchecked")
    private static List<View> windows() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> all = new ArrayList<>();
            for (View v : (List<View>) views.get(instance)) {
                if (v.isShown() || v.getVisibility() == View.VISIBLE) {
                    all.add(v);
                }
            }
            return all;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The visible windows from the top activity up (those of activities underneath are covered). */
    private List<View> screen() {
        List<View> all = windows();
        View top = stack.isEmpty() ? null : stack.get(stack.size() - 1).get().getWindow().getDecorView();
        int from = Math.max(0, all.indexOf(top));
        return all.subList(from, all.size());
    }

    /** The view on screen that what names; as a user would, scrolls the list on top down, then up, to find it. */
    private View find(String what) {
        for (String way : new String[] {"down", "up"}) {
            for (int scrolls = 0; ; scrolls++) {
                View found = findShown(what);
                if (found != null) {
                    return found;
                }
                View list = firstScrollable(windows().get(windows().size() - 1));
                if (scrolls == 20 || list == null || !list.canScrollVertically(way.equals("up") ? -1 : 1)) {
                    break;
                }
                scroll(way);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            }
        }
        throw new IllegalArgumentException("nothing on screen matches " + what);
    }

    /** What a user can reach: a view of the window on top, inside the screen. */
    private View findShown(String what) {
        List<View> shown = screen();
        View top = shown.get(shown.size() - 1);
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        if (what.startsWith("id:")) {
            int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(what.substring(3), "id", pkg);
            return id == 0 ? null : findShown(top, v -> v.getId() == id && onScreen(top, v));
        }
        String text = what.startsWith("text:") ? what.substring(5) : what;
        View found = findShown(top, v -> text.equalsIgnoreCase(label(v)) && onScreen(top, v));
        return found != null ? found : findShown(top, v -> label(v) != null
                && label(v).toLowerCase().contains(text.toLowerCase()) && onScreen(top, v));
    }

    /** Whether some of the view shows inside the screen, its window placed as draw() places it. */
    private boolean onScreen(View window, View view) {
        android.graphics.Rect rect = new android.graphics.Rect();
        View base = stack.get(stack.size() - 1).get().getWindow().getDecorView();
        return view.getGlobalVisibleRect(rect) && rect.intersect(-windowLeft(base, window), -windowTop(base, window),
                base.getWidth() - windowLeft(base, window), base.getHeight() - windowTop(base, window));
    }

    /**
     * A fixed placement, unlike Android, which places each window by its layout parameters
     * (gravity, x, y). Any window other than the activity's own is centred across.
     */
    private static int windowLeft(View base, View window) {
        return window == base ? 0 : Math.max(0, (base.getWidth() - window.getWidth()) / 2);
    }

    /**
     * Windows whose class name contains "Popup" sit at the bottom, and other windows are centred
     * down. A window taller than the screen starts at 0.
     */
    private static int windowTop(View base, View window) {
        return window == base ? 0 : window.getClass().getSimpleName().contains("Popup")
                ? Math.max(0, base.getHeight() - window.getHeight()) : Math.max(0, (base.getHeight() - window.getHeight()) / 2);
    }

    private interface Match {
        boolean test(View v);
    }

    private static View findShown(View view, Match match) {
        if (!view.isShown()) {
            return null;
        }
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findShown(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String label(View v) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            return ((TextView) v).getText().toString();
        }
        return v.getContentDescription() == null ? null : v.getContentDescription().toString();
    }

    private String texts() {
        StringBuilder sb = new StringBuilder();
        for (View window : screen()) {
            sb.append("[window ").append(window == screen().get(0) ? stack.get(stack.size() - 1).get().getClass().getSimpleName()
                    : window.getClass().getSimpleName().contains("Popup") ? "popup" : "dialog").append("]\n");
            collect(window, sb);
        }
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view instanceof WebView && view.isShown()) {
            sb.append("  page: ").append(shadowOf((WebView) view).getLastLoadedUrl()).append('\n');
        }
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        String label = label(view);
        if (label != null && !label.trim().isEmpty()) {
            String id = "";
            if (view.getId() != View.NO_ID) {
                try {
                    id = "  (id:" + view.getResources().getResourceEntryName(view.getId()) + ")";
                } catch (RuntimeException ignored) {
                }
            }
            sb.append("  ").append(view instanceof TextView && !(view instanceof EditText) ? "" : view instanceof EditText ? "input: " : "image: ")
                    .append(label.replace('\n', ' ')).append(id).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    private void report(String step) throws Exception {
        System.out.println("== " + step);
        if (stack.isEmpty()) {
            System.out.println("the app has closed");
            return;
        }
        // a frame of each window, as the phone draws them: views that scroll (a pager turned by a tap) move on
        for (View window : screen()) {
            if (window.getWidth() > 0 && window.getHeight() > 0) {
                window.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(window.getWidth(),
                        window.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        System.out.print(texts());
        if (ShadowToast.shownToastCount() > toasts) {
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        toasts = ShadowToast.shownToastCount();
        File png = new File(out, String.format("%02d.png", shot++));
        ImageIO.write(draw(), "png", png);
        System.out.println("  picture: " + png.getPath());
    }

    /** A plain drawing of the screen: boxes, background colours and texts; dialogs dim what is under them. */
    private BufferedImage draw() {
        View base = stack.get(stack.size() - 1).get().getWindow().getDecorView();
        int width = Math.max(1, base.getWidth());
        int height = Math.max(1, base.getHeight());
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, width, height);
        List<View> shown = screen();
        for (int i = 0; i < shown.size(); i++) {
            View window = shown.get(i);
            if (i > 0) {
                g.setColor(new Color(0, 0, 0, 90));
                g.fillRect(0, 0, width, height);
            }
            paint(g, window, windowLeft(base, window), windowTop(base, window));
        }
        g.dispose();
        return image;
    }

    private static void paint(Graphics2D g, View view, int x, int y) {
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        // Only a ColorDrawable, or a GradientDrawable with a colour set, gives a fill, using its
        // default colour. Images, ripples, layer lists and state colours are not painted, and a
        // fill of 0 is skipped, unlike Android's own drawing.
        Drawable background = view.getBackground();
        // a plain colour, or the colour of a shape (the code's rounded backgrounds)
        int fill = background instanceof ColorDrawable ? ((ColorDrawable) background).getColor()
                : background instanceof GradientDrawable && ((GradientDrawable) background).getColor() != null
                ? ((GradientDrawable) background).getColor().getDefaultColor() : 0;
        if (fill != 0) {
            g.setColor(new Color((fill >> 16) & 0xff, (fill >> 8) & 0xff, fill & 0xff, (fill >>> 24)));
            g.fillRect(x, y, view.getWidth(), view.getHeight());
        }
        Drawable picture = view instanceof ImageView ? ((ImageView) view).getDrawable() : null;
        if (picture != null && !(picture instanceof android.graphics.drawable.BitmapDrawable)) {
            // art from the resources (a shape, a selector's item for the view's state): as the view draws it
            Bitmap own = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new android.graphics.Canvas(own));
            g.drawImage(pixels(own), x, y, null);
        } else if (view instanceof ImageView) {
            // A loaded bitmap is stretched to the padded box with no regard to the view's
            // scaleType, unlike Android, which crops or fits it by that scale type.
            g.setColor(new Color(0xB0B8C4));
            g.fillRect(x, y, view.getWidth(), view.getHeight());
            // a picture the app loaded (a cover, a page, an avatar): its pixels, fitted to the view
            if (picture != null && ((android.graphics.drawable.BitmapDrawable) picture).getBitmap() != null) {
                g.drawImage(pixels(((android.graphics.drawable.BitmapDrawable) picture).getBitmap()), x + view.getPaddingLeft(),
                        y + view.getPaddingTop(), view.getWidth() - view.getPaddingLeft() - view.getPaddingRight(),
                        view.getHeight() - view.getPaddingTop() - view.getPaddingBottom(), null);
            }
        }
        if (view instanceof android.widget.ProgressBar && !((android.widget.ProgressBar) view).isIndeterminate()) {
            // a bar (a seek bar, the stars): its track, and the part up to its progress filled
            android.widget.ProgressBar bar = (android.widget.ProgressBar) view;
            int left = x + view.getPaddingLeft();
            int track = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
            int middle = y + view.getHeight() / 2;
            g.setColor(new Color(0xD0D0D0));
            g.fillRect(left, middle - 4, track, 8);
            g.setColor(new Color(0xFF8F00));
            g.fillRect(left, middle - 4, bar.getMax() <= 0 ? 0 : track * bar.getProgress() / bar.getMax(), 8);
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            int c = ((TextView) view).getCurrentTextColor();
            // The colour's alpha byte is dropped, so half-transparent text is drawn opaque. The
            // font is AWT's default at the view's text size in pixels, not the view's typeface,
            // unlike on a phone.
            g.setColor(new Color((c >> 16) & 0xff, (c >> 8) & 0xff, c & 0xff));
            try {
                TextView text = (TextView) view;
                g.setFont(g.getFont().deriveFont(Math.max(8f, text.getTextSize())));
                android.text.Layout lines = text.getLayout();
                String all = text.getText().toString();
                if (lines == null) {
                    g.drawString(all, x + view.getPaddingLeft(), y + Math.min(view.getHeight(), view.getPaddingTop() + (int) text.getTextSize()));
                }
                // each line where the text view put it (its wrapping and gravity), scrolled as it is
                for (int l = 0; lines != null && l < lines.getLineCount(); l++) {
                    g.drawString(all.substring(lines.getLineStart(l), Math.min(all.length(), lines.getLineEnd(l))).trim(),
                            x + text.getTotalPaddingLeft() + (int) lines.getLineLeft(l) - view.getScrollX(),
                            y + text.getTotalPaddingTop() + lines.getLineBaseline(l) - view.getScrollY());
                }
            } catch (RuntimeException | Error noFont) {
                g.drawRect(x, y, view.getWidth() - 1, view.getHeight() - 1);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                paint(g, child, x + child.getLeft() - group.getScrollX(), y + child.getTop() - group.getScrollY());
            }
        }
    }

    private static BufferedImage pixels(Bitmap bitmap) {
        BufferedImage pixels = new BufferedImage(bitmap.getWidth(), bitmap.getHeight(), BufferedImage.TYPE_INT_ARGB);
        int[] argb = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(argb, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        pixels.setRGB(0, 0, bitmap.getWidth(), bitmap.getHeight(), argb, 0, bitmap.getWidth());
        return pixels;
    }

    /** Thrown instead of ending the JVM when the app calls System.exit. */
    private static class AppExit extends SecurityException {
        private static final long serialVersionUID = 1L;
    }
}
