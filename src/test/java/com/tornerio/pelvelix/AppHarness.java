package com.tornerio.pelvelix;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.pelvelix.business.http.HttpClients;
import com.pelvelix.utils.ActivityHolder;
import com.pelvelix.utils.JsonUtils;
import com.pelvelix.utils.LoginResultHolder;
import com.tornerio.pelvelix.activities.LoginActivity;
import com.tornerio.pelvelix.activities.MainActivity;
import com.tornerio.pelvelix.activities.SplashActivity;
import com.tornerio.pelvelix.activities.TimerWelcomeActivity;
import com.tornerio.pelvelix.base.Utils.SPHelper;
import com.tornerio.pelvelix.base.activity.BaseActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowInstrumentation;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the shop server's replacement, the way a user starts it.
 * Use it from a test run by {@code RobolectricTestRunner} with the application robolectric.properties
 * names ({@link HarnessApplication}: the manifest's UIApplication, plus the harness's start and end of
 * each test; so no {@code @Config(application=...)}).
 *
 * <pre>
 * server()                  the ShopServer, started once per JVM on a free port of 127.0.0.1; each
 *                           test starts from the seed (the state is reset at its first call of
 *                           server(), launch() or startApp()) and keeps what it changes through its
 *                           later launches
 * setPosition(lat, lng)     the position the host's GPS reports (the app's location stand-in
 *                           passes it on as is, so in the coordinates of the stores' areas in
 *                           shop-data.json); default INSIDE (store S001); OUTSIDE is in no store's
 *                           area; noPosition(): the host never gets a fix
 * launch()                  saves server().baseUrl() as BASE_SERVER_URL (the splash applies it),
 *                           puts the position on the host, starts SplashActivity and follows the
 *                           app to the screen after the splash, which it returns: OneTimeActivity
 *                           on a first run, else TimerWelcomeActivity (the ad) or MainActivity
 * startApp()                a later run (the welcome pages were seen): launch(), then through the
 *                           ad page's countdown to MainActivity, which it returns once the start
 *                           has settled: the location request ended and a store is chosen (by the
 *                           position or a saved address) and settle() holds, or the app asked for
 *                           an address
 * follow(cls)               waits until the app starts an activity of class cls, then creates,
 *                           starts and resumes it (MainActivity is singleTask: the one running is
 *                           brought back with onNewIntent, the screens above it end) and returns it
 * login(phone, password)    from MainActivity: "my" tab, personal info, LoginActivity with account
 *                           and password, back to MainActivity, which it returns once it has
 *                           settled (the login locates again and reloads the home page and the
 *                           cart); later requests carry the token (demo account 13800138000 / 123456)
 * settle(activity)          waits until the app has nothing in flight: no location request, no HTTP
 *                           call, nothing due on the main looper, no loading shown on the activity
 * waitFor(what, condition)  idles the main looper (advancing the clock by 100 ms a step, so timers
 *                           run) and lets OkHttp threads answer until condition holds; fails the
 *                           test after 30 s; idle() runs one such step
 * texts(activity)           the texts of the TextViews (buttons included) shown on screen
 * newAccount()              registers an account of the test's own (password 123456) through the
 *                           server's captcha and register paths; its phone (1360..., no seed's)
 * startLoggedIn()           startApp(), logged in with a newAccount(), at store S001 (the store of
 *                           the default position)
 * get(path), api(path)      the server's answer to a path (and query) called as the app calls it;
 *                           api(): with the logged-in user's token, the answer's "result" (its code
 *                           must be 200); enc(s): s encoded for a query
 * watch(listener)           listener gets each screen the harness opens, once it is resumed (null:
 *                           none)
 * </pre>
 * At the end of each test the harness ends every screen still alive (as the app stops its timers
 * and presenters there) and lets the requests in flight come back, so nothing a test started runs
 * in the next one; at its start it forgets what Robolectric's one process would otherwise keep
 * (FileProvider's roots). Started intents that follow() and
 * launch() pass over on the way are dropped; the harness takes none in idle()/waitFor(), so a test
 * reads them with {@code shadowOf(app).getNextStartedActivity()} (the latest first) or
 * {@code shadowOf(activity).getNextStartedActivityForResult()}.
 */
public final class AppHarness {

    /** Latitude, longitude: the centre of store S001's area. */
    public static final double[] INSIDE = {22.5405, 113.9437};
    /** Latitude, longitude: a point in no store's area. */
    public static final double[] OUTSIDE = {39.9087, 116.3975};

    private static final Duration TIMEOUT = Duration.ofSeconds(30);

    private static ShopServer server;
    /** The test (its application) the server's state was last reset for. */
    private static Application serverResetFor;
    private static double[] position;
    /** The test (its application) that set the position; any other test gets INSIDE. */
    private static Application positionSetBy;
    private static final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    private static java.util.function.Consumer<Activity> watcher;
    /** The test's activities not destroyed yet, oldest first, each with its state (CREATED...). */
    private static final Map<Activity, Integer> live = new LinkedHashMap<>();
    private static final int CREATED = 0, STARTED = 1, RESUMED = 2;
    /** Accounts newAccount() registered (the JVM's). */
    private static int accounts;

    private AppHarness() {
    }

    public static synchronized ShopServer server() {
        if (server == null) {
            try {
                System.setProperty("java.awt.headless", "true");
                server = new ShopServer(0).start();
            } catch (Exception e) {
                throw new IllegalStateException("shop server did not start", e);
            }
        } else if (serverResetFor != RuntimeEnvironment.getApplication()) {
            server.reset();
        }
        serverResetFor = RuntimeEnvironment.getApplication();
        return server;
    }

    public static void setPosition(double lat, double lng) {
        position = new double[]{lat, lng};
        positionSetBy = RuntimeEnvironment.getApplication();
    }

    public static void noPosition() {
        position = null;
        positionSetBy = RuntimeEnvironment.getApplication();
    }

    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        freshProcess();
        SPHelper.saveData(app, "BASE_SERVER_URL", server().baseUrl());
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, SplashActivity.class);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher);
        screens.add(splash.setup());
        shown(splash.get());
        return followAny();
    }

    public static MainActivity startApp() {
        SPHelper.saveData(RuntimeEnvironment.getApplication(), "WELCOME_PAGE_DISPLAYED", "true");
        Activity first = launch();
        if (first instanceof TimerWelcomeActivity) {
            first = follow(MainActivity.class);
        }
        if (!(first instanceof MainActivity)) {
            fail("the app did not reach MainActivity but " + first.getClass().getSimpleName());
        }
        final MainActivity main = (MainActivity) first;
        final LocationManager lm = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        waitFor("the start settles on a store or asks for an address", () ->
                shadowOf(lm).getLocationUpdateListeners().isEmpty()
                        && (!android.text.TextUtils.isEmpty(main.getCurrentStoreInfo().getStoreId())
                        || shadowOf(main.getApplication()).peekNextStartedActivity() != null));
        if (shadowOf(main.getApplication()).peekNextStartedActivity() == null) {
            settle(main);
        }
        return main;
    }

    public static <T extends Activity> T follow(final Class<T> cls) {
        final Intent[] found = new Intent[1];
        waitFor("the app starts " + cls.getSimpleName(), () -> {
            Intent i;
            while ((i = takeStarted()) != null) {
                if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return cls.cast(open(found[0]));
    }

    public static MainActivity login(String phone, String password) {
        MainActivity main = current(MainActivity.class);
        click(main, R.id.ll_bar_person_page);
        click(main, R.id.ll_personal_info);
        LoginActivity login = follow(LoginActivity.class);
        click(login, R.id.ll_psw_login);
        ((TextView) login.findViewById(R.id.et_phone)).setText(phone);
        ((TextView) login.findViewById(R.id.et_psw)).setText(password);
        click(login, R.id.btn_login2);
        MainActivity back = follow(MainActivity.class);
        waitFor("the login is kept", () -> LoginResultHolder.loginResult != null);
        settle(back);
        return back;
    }

    public static void settle(final BaseActivity activity) {
        final LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        waitFor(activity.getClass().getSimpleName() + " settles", () -> shadowOf(lm).getLocationUpdateListeners().isEmpty()
                && requestsInFlight() == 0 && shadowOf(Looper.getMainLooper()).isIdle()
                && !activity.isLoadingViewLoading());
    }

    public static void idle() {
        reportPosition();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.nanoTime() + TIMEOUT.toNanos();
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                List<String> calls = server != null && serverResetFor == RuntimeEnvironment.getApplication()
                        ? server.calls() : new ArrayList<>();
                fail("timed out waiting until " + what + " (the server's last calls: "
                        + calls.subList(Math.max(0, calls.size() - 8), calls.size()) + ")");
            }
            idle();
        }
    }

    public static void watch(java.util.function.Consumer<Activity> listener) {
        watcher = listener;
    }

    /** Texts of the TextViews (and Buttons) of the activity's window that are on screen, in view order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), out);
        return out;
    }

    // ------------------------------------------------------------------ the server's paths

    /** A new account with password 123456; its phone. */
    public static String newAccount() {
        String phone = String.format("1360%03d%04d", ++accounts, (int) (System.nanoTime() / 1000 % 10000));
        get("/app/cust/open/captcha.do?type=register&account=" + phone);
        String code = server().state().lastCaptcha(phone, "register");
        get("/app/cust/open/" + code + "/register.do?account=" + phone + "&pwd=123456");
        return phone;
    }

    /** The program's start, logged in with a new account, at store S001. */
    public static MainActivity startLoggedIn() {
        startApp();
        MainActivity main = login(newAccount(), "123456");
        waitFor("the store of the position", () -> "S001".equals(main.getCurrentStoreInfo().getStoreId()));
        return main;
    }

    /** The "result" of a call of the logged-in user (its code must be 200). */
    public static JsonNode api(String pathAndQuery) {
        String token = LoginResultHolder.loginResult.getToken();
        JsonNode root = get(pathAndQuery + (pathAndQuery.contains("?") ? "&" : "?") + "token=" + token);
        assertEquals(root.toString(), 200, root.get("code").asInt());
        return root.get("result");
    }

    public static JsonNode get(String pathAndQuery) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server().apiUrl() + pathAndQuery).openConnection();
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return JsonUtils.getMapper().readTree(in);
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ the start and end of each test

    /** Follows the application's activities (HarnessApplication.onCreate). */
    static void track(Application app) {
        live.clear();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle state) {
                live.put(a, CREATED);
            }

            @Override
            public void onActivityStarted(Activity a) {
                live.replace(a, STARTED);
            }

            @Override
            public void onActivityResumed(Activity a) {
                live.replace(a, RESUMED);
            }

            @Override
            public void onActivityPaused(Activity a) {
                live.replace(a, STARTED);
            }

            @Override
            public void onActivityStopped(Activity a) {
                live.replace(a, CREATED);
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle state) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                live.remove(a);
            }
        });
    }

    /** Before each test (HarnessApplication.beforeTest). */
    static void beginTest() {
        // FileProvider keeps its roots for the process; each test runs the app in new directories.
        try {
            java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * After each test (HarnessApplication.afterTest), passed or failed: ends the screens still alive,
     * newest first, so their timers and presenters stop as the app stops them, then lets the
     * requests in flight come back (for at most 10 s), so none lands in the next test or in the
     * server's state of the next test.
     */
    static void endTest() {
        Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
        List<Activity> alive = new ArrayList<>(live.keySet());
        for (int i = alive.size() - 1; i >= 0; i--) {
            Activity a = alive.get(i);
            try {
                if (live.getOrDefault(a, CREATED) == RESUMED) {
                    instrumentation.callActivityOnPause(a);
                }
                if (live.getOrDefault(a, CREATED) == STARTED) {
                    instrumentation.callActivityOnStop(a);
                }
                a.finish();
                instrumentation.callActivityOnDestroy(a);
            } catch (Throwable e) {
                System.err.println("[harness] ending " + a.getClass().getSimpleName() + ": " + e);
            }
        }
        live.clear();
        screens.clear();
        watcher = null;
        long end = System.nanoTime() + Duration.ofSeconds(10).toNanos();
        do {
            try {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(5);
            } catch (Throwable e) {
                System.err.println("[harness] after the test: " + e);
            }
        } while ((requestsInFlight() > 0 || !shadowOf(Looper.getMainLooper()).isIdle()) && System.nanoTime() < end);
    }

    /** HTTP calls of the app not answered yet (the app's requests all go through this client). */
    private static int requestsInFlight() {
        com.squareup.okhttp.Dispatcher d = HttpClients.getPlainClient().getDispatcher();
        return d.getRunningCallCount() + d.getQueuedCallCount();
    }

    // ------------------------------------------------------------------ the rest

    private static void collectTexts(View v, List<String> out) {
        // Pages of a pager that are off screen, and views outside their parent's bounds, are skipped.
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            }
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collectTexts(g.getChildAt(i), out);
            }
        }
    }

    private static void click(Activity activity, int id) {
        View v = activity.findViewById(id);
        if (v == null) {
            fail(activity.getClass().getSimpleName() + " has no view " + activity.getResources().getResourceEntryName(id));
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T current(Class<T> cls) {
        for (int i = screens.size() - 1; i >= 0; i--) {
            Activity a = screens.get(i).get();
            if (cls.isInstance(a) && !a.isFinishing()) {
                return cls.cast(a);
            }
        }
        fail("no " + cls.getSimpleName() + " is running");
        return null;
    }

    /** Follows the next activity the app starts, whatever its class. */
    private static Activity followAny() {
        Application app = RuntimeEnvironment.getApplication();
        waitFor("the app starts a screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        return open(takeStarted());
    }

    /**
     * The next started intent, taken off both of Robolectric's lists (plain and for-result) so the
     * two stay in step for tests that read either.
     */
    private static Intent takeStarted() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (i != null && !screens.isEmpty()) {
            shadowOf(screens.get(0).get()).getNextStartedActivityForResult();
        }
        return i;
    }

    /** Opens the started intent's screen on top of the harness's screens, as the system would. */
    private static Activity open(Intent intent) {
        ComponentName component = intent.getComponent();
        ActivityInfo info;
        try {
            info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(component, 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(component.getClassName() + " is not in the manifest", e);
        }
        if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            for (int i = screens.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = screens.get(i);
                if (c.get().getClass().getName().equals(component.getClassName()) && !c.get().isFinishing()) {
                    while (screens.size() > i + 1) {
                        end(screens.remove(screens.size() - 1));
                    }
                    c.restart().newIntent(intent).resume();
                    shadowOf(Looper.getMainLooper()).idle();
                    shown(c.get());
                    return c.get();
                }
            }
        }
        ActivityController<? extends Activity> below = screens.isEmpty() ? null : screens.get(screens.size() - 1);
        if (below != null) {
            below.pause();
        }
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(component.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        screens.add(c);
        if (below != null) {
            if (below.get().isFinishing()) {
                screens.remove(below);
                below.close();
            } else {
                below.stop();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        shown(c.get());
        return c.get();
    }

    private static void shown(Activity activity) {
        if (watcher != null) {
            watcher.accept(activity);
        }
    }

    private static void end(ActivityController<? extends Activity> c) {
        if (!c.get().isFinishing()) {
            c.get().finish();
        }
        c.close();
    }

    /**
     * What a new process starts with: no login in memory, no resumed screen, no goods popup kept,
     * clicks on (the push agent is one per application).
     */
    private static void freshProcess() {
        // Screens of an earlier test belong to its own (ended) environment.
        screens.clear();
        LoginResultHolder.loginResult = null;
        ActivityHolder.activity = null;
        MainActivity.getLocationOnResume = false;
        // The goods popups keep their one instance in a static field (cleared when one is cancelled).
        setStatic(com.tornerio.pelvelix.dialog.GoodsDetailDialog.class, "dialog", null);
        setStatic(com.tornerio.pelvelix.dialog.GoodsDetailPageDialog.class, "dialog", null);
        setStatic(com.tornerio.pelvelix.dialog.ShareRedBagDialog.class, "dialog", null);
        // ButterKnife turns clicks off until the main looper runs its "enable again" task; a test
        // that ended before that would leave every later click dead.
        setStatic(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        // Dexter keeps its one instance, with a request no permission screen answered, in a static field.
        setStatic(com.karumi.dexter.Dexter.class, "instance", null);
        com.karumi.dexter.Dexter.initialize(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    private static void setStatic(Class<?> cls, String field, Object value) {
        try {
            java.lang.reflect.Field f = cls.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The host's GPS reports the position to whoever listens, as a device outdoors would. */
    private static void reportPosition() {
        if (positionSetBy != RuntimeEnvironment.getApplication()) {
            setPosition(INSIDE[0], INSIDE[1]);
        }
        if (position == null) {
            return;
        }
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        if (shadowOf(lm).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty()) {
            return;
        }
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(position[0]);
        l.setLongitude(position[1]);
        l.setAccuracy(5);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(lm).simulateLocation(l);
    }
}
