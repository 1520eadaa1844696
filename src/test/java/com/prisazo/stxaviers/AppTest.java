package com.prisazo.stxaviers;

import android.app.Activity;
import android.content.Intent;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.prisazo.stxaviers.activity.DashboardActivity;
import com.prisazo.stxaviers.activity.ProfileActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import schoolserver.SchoolServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static android.view.View.MeasureSpec.AT_MOST;
import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.robolectric.Shadows.shadowOf;

/** What every job's test shares: the stub school server, the launcher, the login screen, waiting for replies. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static {
        // The host plays an Android device: Retrofit and OkHttp pick their Android platform (callbacks on the main looper) by this name.
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Before
    public void resetServer() {
        // The server is started once per JVM and reused; reset() then gives each test a fresh
        // store, so data changed by one test never reaches the next.
        SchoolServer.startOnce();
        SchoolServer.reset();
    }

    /** Each test runs as a fresh app process: the app's static database helper must not point at the previous test's database. */
    @Before
    public void forgetStaticDatabaseHelper() throws ReflectiveOperationException {
        Field helper = ProfileActivity.class.getDeclaredField("databaseHelper");
        helper.setAccessible(true);
        // The field is static, so the target is null; clearing it makes the app build a new helper
        // against this test's database.
        helper.set(null, null);
    }

    /** Launches the manifest's MAIN/LAUNCHER activity, as the host does. */
    protected static Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first matching activity is taken; get(0) throws if the manifest declares no
        // launcher.
        String name = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name;
        try {
            // setup() runs create, start, resume and the first layout, as a real launch would.
            return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), main).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Idles the main looper (where Retrofit posts its callbacks) until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        // At most 500 tries with a 20 ms sleep, about 10 s plus idle time. The sleep lets the
        // server thread answer before the looper is idled again.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Checked once more after the loop, so a timeout fails here with a message instead of
        // passing silently.
        assertTrue("timed out waiting", condition.getAsBoolean());
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** A RecyclerView only creates its rows once laid out. */
    protected static void layout(View view) {
        // The width is fixed at 1080; the height may grow up to 10000, so every row of a short
        // list gets created at once.
        view.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(10000, AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    /** A finger scrolls the list, at most a screen tall, to its end: rows leaving the screen are bound again to others. */
    protected static void scrollToEnd(RecyclerView list) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Unlike layout(), the list is held to one screen height, so rows scroll off and their
        // holders are reused.
        int height = list.getResources().getDisplayMetrics().heightPixels;
        list.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(height, EXACTLY));
        list.layout(0, 0, 1080, height);
        while (list.canScrollVertically(1)) {
            // Half a screen per step, so no row is skipped between binds.
            list.scrollBy(0, height / 2);
        }
    }

    /** A finger tap on a row (RecyclerTouchListener reads touches, not clicks), after the double-tap time has passed. */
    protected static void tap(RecyclerView list, View row) {
        // Taps that follow each other within the double-tap timeout could be read as a double tap,
        // so the clock first moves past it.
        ShadowSystemClock.advanceBy(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 1));
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Down and up share one time and point, which makes it a tap and not a drag.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The toolbar's title has room to show its text. */
    protected static void assertTitleShown(Activity activity, String title) {
        layout(activity.getWindow().getDecorView());
        assertEquals(title, text(activity, R.id.toolbar_title));
        // A width of 0 would mean the title is laid out but squeezed out of view.
        assertTrue(activity.findViewById(R.id.toolbar_title).getWidth() > 0);
    }

    protected static void tapTile(DashboardActivity dashboard, String title) {
        RecyclerView tiles = dashboard.findViewById(R.id.recycler_view);
        waitFor(() -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() > 0);
        layout(tiles);
        for (int i = 0; i < tiles.getChildCount(); i++) {
            View tile = tiles.getChildAt(i);
            // Rows without the title view are skipped, not failed on.
            if (tile.findViewById(R.id.dashBoardItemTitle) != null && title.equals(text(tile, R.id.dashBoardItemTitle))) {
                tap(tiles, tile);
                return;
            }
        }
        throw new AssertionError("no tile " + title);
    }

    protected static void offline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // An active network that is disconnected, so the app's connectivity check sees no
        // connection.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
    }

    /** The school server is down (the next test starts it again). */
    protected static void serverDown() {
        // The server keeps its listeners in system properties; removing them is what makes
        // startOnce() start it again in the next test.
        for (String listener : new String[] {"schoolserver.http", "schoolserver.https"}) {
            ((HttpServer) System.getProperties().remove(listener)).stop(0);
        }
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Opens the activity the app started last, with the intent it built. */
    protected static <T extends Activity> T next(Class<T> type) {
        // peek waits without consuming the start; get then consumes it, so the next call sees the
        // start after it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails if the app started a different activity than the one expected.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Types the mobile number, then the OTP the server issued for it, on the login screen. */
    protected static Activity enterMobileAndOtp(String mobile) {
        Activity login = launch();
        type(login, R.id.inputMobile, mobile);
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> login.findViewById(R.id.layoutOTP).getVisibility() == View.VISIBLE);
        // The OTP is read from the server's store for this mobile, not typed as a fixed value.
        type(login, R.id.inputOTP, String.valueOf(SchoolServer.store().otps.get(mobile)));
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    protected static DashboardActivity loginWithOtp(String mobile) {
        enterMobileAndOtp(mobile);
        return next(DashboardActivity.class);
    }

    /** A user id (fewer than 10 characters) switches the second field to the password. */
    protected static Activity enterUidAndPassword(String uid, String password) {
        Activity login = launch();
        type(login, R.id.inputMobile, uid);
        login.findViewById(R.id.btn_login).performClick();
        // The hint shows that the second field switched to password mode before anything is typed
        // into it.
        assertEquals("Enter Password", ((TextView) login.findViewById(R.id.inputOTP)).getHint().toString());
        type(login, R.id.inputOTP, password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    protected static DashboardActivity loginWithPassword(String uid, String password) {
        enterUidAndPassword(uid, password);
        return next(DashboardActivity.class);
    }
}
