package com.prisazo.stxaviers;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.prisazo.stxaviers.activity.DashboardActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import schoolserver.SchoolServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
        SchoolServer.startOnce();
        SchoolServer.reset();
    }

    /** Launches the manifest's MAIN/LAUNCHER activity, as the host does. */
    protected static Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String name = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name;
        try {
            return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), main).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Idles the main looper (where Retrofit posts its callbacks) until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out waiting", condition.getAsBoolean());
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Opens the activity the app started last, with the intent it built. */
    protected static <T extends Activity> T next(Class<T> type) {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Types the mobile number, then the OTP the server issued for it, on the login screen. */
    protected static Activity enterMobileAndOtp(String mobile) {
        Activity login = launch();
        type(login, R.id.inputMobile, mobile);
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> login.findViewById(R.id.layoutOTP).getVisibility() == View.VISIBLE);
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
