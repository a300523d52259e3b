package app.start;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.location.LocationManager;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager.LayoutParams;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import app.core.AppPrefs;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;
import com.google.android.material.textfield.TextInputLayout;
import com.telsaria.taxi.mobile.driver.network.RestManager;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;
import stubs.backend.BackendStandIn;

/**
 * A run from the README's start for the tests of log in, log out and app self-update: a fresh install on a device
 * with Play services, pointed at a backend stand-in with the driver demo/demo; the launcher activity started as the
 * system starts it, and the screens walked as a user walks them.
 */
public final class StartRun {
    final BackendStandIn backend;
    final Application app;
    ActivityController<? extends FragmentActivity> controller;
    FragmentActivity activity;
    private static final List<Throwable> crashes = new CopyOnWriteArrayList<>();

    StartRun() throws Exception {
        app = RuntimeEnvironment.getApplication();
        backend = BackendStandIn.start();
        backend.addDriver("demo", "demo", "Demo Driver", "D1", "DEMO-1");
        // a fresh install (the app's stores outlive a test in this process), its server settings pointed at the stand-in
        AppPrefs.getPreferences().edit().clear().putString("SERVER_URLS", backend.baseUrl()).commit();
        AppPrefs.AuthTokenStore.INSTANCE.getPreferences().edit().clear().commit();
        RestManager.INSTANCE.setCurrentServerUrl(backend.baseUrl());
        // the device: Play services, an install source (none), and the manifest's providers created at start
        installPlayServices(app);
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), null, null);
        storeFcmToken(app);
        crashes.clear();
        if (FirebaseApp.getApps(app).isEmpty()) {
            // ...and its runtime has a last uncaught-exception handler, which the crash reporter hands on to
            Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
            Robolectric.setupContentProvider(FirebaseInitProvider.class, app.getPackageName() + ".firebaseinitprovider");
            Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        }
    }

    /**
     * Terms (both boxes, then Agree), then permissions: each Allow asks the system for the app's next group, and the
     * driver allows what each system dialog or settings screen asks, until the button reads Ready.
     */
    void passTermsAndPermissions() throws Exception {
        waitFor("terms", () -> content() instanceof app.ui.start.TermsAndConditionsFragment);
        click(R.id.privacyPolicyCheckBox);
        click(R.id.userAgreementCheckBox);
        click(R.id.allowButton);
        waitFor("permissions", () -> content() instanceof app.ui.start.BaseConditionsFragment);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        String ready = app.getString(R.string.permissionsFragment_readyButton);
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // a driver reads the screen before each tap
            boolean allGranted = ready.contentEquals(((TextView) activity.findViewById(R.id.allowButton)).getText());
            click(R.id.allowButton);
            if (allGranted) return;
            allowWhatTheSystemAsks();
        }
    }

    /** The system's permission dialogs and settings screens that the app opened, each allowed by the driver. */
    private void allowWhatTheSystemAsks() {
        for (ShadowActivity.IntentForResult asked; (asked = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            controller.pause();
            String[] permissions = asked.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            switch (String.valueOf(asked.intent.getAction())) {
                case "android.content.pm.action.REQUEST_PERMISSIONS": shadowOf(app).grantPermissions(permissions); break;
                case Settings.ACTION_MANAGE_OVERLAY_PERMISSION: ShadowSettings.setCanDrawOverlays(true); break;
                case Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES: shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true); break;
                case Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS:
                    shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationPolicyAccessGranted(true); break;
                case Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS:
                    shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true); break;
                default: break;
            }
            if (permissions != null) {
                Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[permissions.length]);
                shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", asked.requestCode, android.app.Activity.RESULT_OK, answer);
            } else {
                shadowOf(activity).receiveResult(asked.intent, android.app.Activity.RESULT_OK, null);
            }
            controller.resume();
            idle();
        }
    }

    /** Start conditions: location is off until the user turns it on, then Confirm. */
    void passStartConditions() throws Exception {
        waitFor("start conditions", () -> content() instanceof app.ui.start.StartConditionsFragment);
        assertTrue(!activity.findViewById(R.id.allowButton).isEnabled());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        waitFor("conditions met", () -> activity.findViewById(R.id.allowButton).isEnabled());
        click(R.id.allowButton);
    }

    void logIn(String login, String password) throws Exception {
        waitFor("password step", () -> find(app.login.LoginPasswordFragment.class) != null);
        View screen = find(app.login.LoginPasswordFragment.class).requireView();
        type(screen.findViewById(R.id.loginEditText), login);
        type(screen.findViewById(R.id.passwordEditText), password);
        tap(screen.findViewById(R.id.loginButton));
    }

    void launch() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        controller = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(FragmentActivity.class), launch).setup();
        activity = controller.get();
    }

    static boolean hasText(View v, String text) {
        idleMain();
        if (v instanceof TextInputLayout && text.contentEquals(String.valueOf(((TextInputLayout) v).getError())) && seen(v)) return true;
        if (findText(v, text) != null) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** A driver types text into a field they see (tapping it first). */
    public static void type(EditText field, String text) {
        tap(field);
        field.setText(text);
        idleMain();
    }

    /** Taps the view showing the text, or the nearest clickable view holding it. */
    void clickText(View root, String text) {
        idle();
        View v = findText(root, text);
        assertTrue("\"" + text + "\" is shown; shown: " + shownTexts(root), v != null);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        tap(v);
    }

    /** The shown view under root that reads text. */
    public static View findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && seen(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The shown view that reads text, in any of the app's windows (the topmost first: dialogs over the activity). */
    public static View findShownText(String text) {
        java.util.List<View> windows = new java.util.ArrayList<>(windows());
        java.util.Collections.reverse(windows);
        for (View window : windows) {
            View found = findText(window, text);
            if (found != null) return found;
        }
        return null;
    }

    /** The texts a driver sees now, in every window. */
    public static List<String> shownTexts(View root) {
        List<String> texts = new java.util.ArrayList<>();
        java.util.List<View> windows = root != null ? java.util.List.of(root.getRootView())
                : android.view.WindowManagerGlobal.getInstance().getWindowViews();
        for (View window : windows) collectTexts(window, texts);
        return texts;
    }

    private static void collectTexts(View v, List<String> texts) {
        if (v instanceof TextView && seen(v) && ((TextView) v).getText().length() > 0) texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTexts(((ViewGroup) v).getChildAt(i), texts);
        }
    }

    /**
     * Whether a driver sees v: shown, of non-zero size, and whole inside the window that holds it (not clipped away by
     * its parents). The window is laid out at the device's size by its own traversal.
     */
    public static boolean seen(View v) {
        if (v == null || !v.isShown() || v.getWidth() == 0 || v.getHeight() == 0) return false;
        Rect visible = new Rect();
        if (!v.getGlobalVisibleRect(visible) || visible.isEmpty()) return false;
        int[] at = new int[2];
        v.getLocationInWindow(at);
        View window = v.getRootView();
        return at[0] >= 0 && at[1] >= 0 && at[0] + v.getWidth() <= window.getWidth() && at[1] + v.getHeight() <= window.getHeight();
    }

    /**
     * A driver's tap on v: where a scrolling parent holds it out of view, that parent is scrolled to it as a driver
     * swipes; then a touch (down, up) at the centre of its visible part goes, as the system sends it, to the root of the
     * window on top at that point, so whatever is drawn on top there takes it.
     */
    public static void tap(View v) {
        float[] at = aim(v);
        long down = android.os.SystemClock.uptimeMillis();
        touch(v, down, down, MotionEvent.ACTION_DOWN, at[0], at[1]);
        touch(v, down, down + 60, MotionEvent.ACTION_UP, at[0], at[1]);
        idleMain();
    }

    /**
     * Where a driver touches v, in its window: the centre of its visible part, once the screen has settled as a driver
     * waits for it (the progress cover faded, a sheet slid up, a list scrolled to the control, a closing dialog gone);
     * fails when v is not shown or another window on top there would take the touch.
     */
    private static float[] aim(View v) {
        idleMain();
        for (int i = 0; i < 30 && v != null && (!seen(v) || seen(v.getRootView().findViewById(R.id.mainActivity_progress))
                || takerAt(v) != v.getRootView()); i++) {
            if (v.isShown()) v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        String name = v == null ? "the view" : describe(v);
        assertTrue(name + " is shown", seen(v));
        View taker = takerAt(v);
        assertTrue(name + " is under a window that takes a touch there, showing " + (taker == null ? "nothing" : shownTexts(taker)),
                taker == v.getRootView());
        Rect visible = new Rect();
        v.getGlobalVisibleRect(visible);
        return new float[] {visible.exactCenterX(), visible.exactCenterY()};
    }

    /** The window that takes a touch at the centre of v's visible part. */
    private static View takerAt(View v) {
        Rect visible = new Rect();
        v.getGlobalVisibleRect(visible);
        Rect window = placed(v.getRootView());
        return windowAt(window.left + visible.exactCenterX(), window.top + visible.exactCenterY());
    }

    private static View touched;

    /**
     * A touch event at (x, y) of the window that holds v, sent as the system sends a driver's: a down to the window
     * that takes a touch at that point of the screen (windowAt), in that window's coordinates; the moves and the lift of
     * the same touch to the window that took its down.
     */
    public static void touch(View v, long downTime, long time, int action, float x, float y) {
        Rect from = placed(v.getRootView());
        MotionEvent event = MotionEvent.obtain(downTime, time, action, from.left + x, from.top + y, 0);
        if (action == MotionEvent.ACTION_DOWN) touched = windowAt(event.getX(), event.getY());
        if (touched != null) {
            Rect to = placed(touched);
            event.offsetLocation(-to.left, -to.top);
            touched.dispatchTouchEvent(event);
        }
        event.recycle();
    }

    /**
     * The window that takes a touch at (x, y) of the screen: the topmost of the app's shown windows (windows()) that
     * takes touches (not FLAG_NOT_TOUCHABLE) and either holds the point or is touch-modal (neither FLAG_NOT_FOCUSABLE nor
     * FLAG_NOT_TOUCH_MODAL: a dialog also takes the touches outside it); null when none does.
     */
    public static View windowAt(float x, float y) {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View window = windows.get(i);
            int flags = ((LayoutParams) window.getLayoutParams()).flags;
            boolean modal = (flags & (LayoutParams.FLAG_NOT_FOCUSABLE | LayoutParams.FLAG_NOT_TOUCH_MODAL)) == 0;
            if ((flags & LayoutParams.FLAG_NOT_TOUCHABLE) == 0 && (modal || placed(window).contains((int) x, (int) y))) return window;
        }
        return null;
    }

    /**
     * The app's shown windows (attached, visible), bottom first, stacked as the system stacks them: windows of the
     * system's layers (an overlay over other apps) over the app's own; an activity's window under its dialogs, and a
     * later activity with its dialogs over an earlier one; otherwise in order of adding (WindowManagerGlobal's list, a
     * popup after the window it opens from).
     */
    public static List<View> windows() {
        List<View> added = WindowManagerGlobal.getInstance().getWindowViews();
        List<View> shown = new java.util.ArrayList<>();
        for (View window : added) {
            boolean attached = window.isAttachedToWindow() && window.getLayoutParams() instanceof LayoutParams;
            if (attached && window.getVisibility() == View.VISIBLE) shown.add(window);
        }
        shown.sort((a, b) -> java.util.Arrays.compare(stackKey(a, added), stackKey(b, added)));
        return shown;
    }

    /** Where window stands in the stack: its layer, its activity's place, the activity's own window first, its place. */
    private static int[] stackKey(View window, List<View> added) {
        LayoutParams params = (LayoutParams) window.getLayoutParams();
        int index = added.indexOf(window), activity = index;
        for (View base : added) {
            boolean same = base.getLayoutParams() instanceof LayoutParams baseParams && params.token != null && baseParams.token == params.token
                    && baseParams.type == LayoutParams.TYPE_BASE_APPLICATION;
            if (same) activity = added.indexOf(base);
        }
        return new int[] {params.type >= LayoutParams.FIRST_SYSTEM_WINDOW ? 1 : 0, activity,
                params.type == LayoutParams.TYPE_BASE_APPLICATION ? 0 : 1, index};
    }

    /** Where the system places window on the screen: by its gravity and offsets in the display (a dialog centred). */
    public static Rect placed(View window) {
        LayoutParams params = (LayoutParams) window.getLayoutParams();
        android.util.DisplayMetrics display = window.getResources().getDisplayMetrics();
        Rect at = new Rect();
        android.view.Gravity.apply(params.gravity, window.getWidth(), window.getHeight(),
                new Rect(0, 0, display.widthPixels, display.heightPixels), params.x, params.y, at);
        return at;
    }

    /** A driver's long press on v: a touch held at its centre past the long-press time, then let go. */
    public static void longPress(View v) {
        longPress(v, android.view.ViewConfiguration.getLongPressTimeout() + 200);
    }

    /** A driver's press on v held for millis, then let go. */
    public static void longPress(View v, long millis) {
        float[] at = aim(v);
        long down = android.os.SystemClock.uptimeMillis();
        touch(v, down, down, MotionEvent.ACTION_DOWN, at[0], at[1]);
        // Held on both clocks: the device's, and the wall clock that app code reading System.currentTimeMillis sees.
        long wallStart = System.currentTimeMillis();
        for (long held = 0; held < millis; held += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(10, millis - held)));
            while (System.currentTimeMillis() - wallStart < Math.min(held + 10, millis)) java.util.concurrent.locks.LockSupport.parkNanos(1_000_000);
        }
        touch(v, down, android.os.SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at[0], at[1]);
        idleMain();
    }

    private static String describe(View v) {
        String name = v.getClass().getSimpleName();
        try { if (v.getId() != View.NO_ID) name += " #" + v.getResources().getResourceEntryName(v.getId()); } catch (Exception ignored) { }
        if (v instanceof TextView) name += " \"" + ((TextView) v).getText() + "\"";
        return name + " [" + v.getWidth() + "x" + v.getHeight() + (v.isShown() ? "" : ", hidden") + "]";
    }

    private static void idleMain() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Every permission the app asks for granted; overlays, package installs, notification policy and battery allowed. */
    public static void grantAll(Application app) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE, Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.ACCESS_MEDIA_LOCATION, Manifest.permission.READ_MEDIA_IMAGES);
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationPolicyAccessGranted(true);
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
    }

    /** Whether the app has handed a downloaded build to the package installer. */
    static boolean installerStarted(Application app) {
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            if ("application/vnd.android.package-archive".equals(started.getType())) return true;
        }
        return false;
    }

    /**
     * The device's fused location (Google Play services, which Robolectric's device lacks) answers every location
     * request with this fix, or with none (null) while the device has no fix.
     */
    public static void deviceFix(android.location.Location fix) throws Exception {
        Object client = java.lang.reflect.Proxy.newProxyInstance(StartRun.class.getClassLoader(),
                new Class<?>[] {com.google.android.gms.location.FusedLocationProviderClient.class}, (proxy, method, args) ->
                        method.getReturnType() == com.google.android.gms.tasks.Task.class
                                ? com.google.android.gms.tasks.Tasks.forResult(method.getName().endsWith("Location") ? fix : null) : null);
        deviceService("fusedClient", client);
    }

    /** Hands LocationLiveData's lazily made Play services client {@code name} this one, as the device's. */
    static void deviceService(String name, Object client) throws Exception {
        Field field = app.location.LocationLiveData.class.getDeclaredField(name);
        field.setAccessible(true);
        Object lazy = field.get(null);
        Field value = lazy.getClass().getDeclaredField("_value");
        value.setAccessible(true);
        value.set(lazy, client);
    }

    /**
     * The device's Google Play services and Play Store (Robolectric's device has neither): two installed system packages
     * signed with the key that the Play services library checks for.
     */
    public static void installPlayServices(Application app) throws Exception {
        Field known = Class.forName("com.google.android.gms.common.zzm").getDeclaredField("zza");
        known.setAccessible(true);
        Method bytes = Class.forName("com.google.android.gms.common.zzj").getDeclaredMethod("zzf");
        bytes.setAccessible(true);
        Signature google = new Signature((byte[]) bytes.invoke(((Object[]) known.get(null))[0]));
        for (String pkg : new String[] {"com.google.android.gms", "com.android.vending"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.versionCode = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
            info.signatures = new Signature[] {google};
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            info.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
    }

    /**
     * The device's earlier push registration (Google's registration servers can't be reached here): the token kept in
     * Firebase Messaging's own store, fresh for this app version, so that FirebaseMessaging.getToken() answers it.
     */
    public static void storeFcmToken(Application app) throws Exception {
        new File(ContextCompat.getNoBackupFilesDir(app), "com.google.android.gms.appid-no-backup").createNewFile();
        String sender = app.getString(app.getResources().getIdentifier("gcm_defaultSenderId", "string", app.getPackageName()));
        JSONObject token = new JSONObject().put("token", "fcm-token-of-this-device")
                .put("appVersion", String.valueOf(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode))
                .put("timestamp", System.currentTimeMillis());
        app.getSharedPreferences("com.google.android.gms.appid", 0).edit().putString("|T|" + sender + "|*", token.toString()).commit();
    }

    Fragment content() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.mainActivity_contentLayout);
    }

    <T extends Fragment> T find(Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T child = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (child != null) return child;
        }
        return null;
    }

    void click(int id) {
        idle();
        tap(activity.findViewById(id));
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    void waitFor(String what, BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 800; i++) {
            idle();
            if (!crashes.isEmpty()) throw new AssertionError("the app crashed before " + what, crashes.get(0));
            if (condition.getAsBoolean()) return;
            Thread.sleep(25);
        }
        StartApp.show(activity, "stuck");
        throw new AssertionError("never reached: " + what + "; content is " + content());
    }
}
