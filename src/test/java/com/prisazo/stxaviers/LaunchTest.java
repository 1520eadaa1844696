package com.prisazo.stxaviers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherOpensLoginScreen() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String name = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name;
        Activity login = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), main).setup().get();
        EditText mobile = login.findViewById(R.id.inputMobile);
        assertEquals(View.VISIBLE, mobile.getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.layoutOTP).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.layoutMobileUId).getVisibility());
    }
}
