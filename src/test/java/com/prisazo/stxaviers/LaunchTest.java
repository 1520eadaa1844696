/*
 * Checks that the launcher activity is the login screen and that it opens on its first step: the
 * mobile field and login button are shown, while the OTP and mobile/UID layouts stay GONE.
 */
package com.prisazo.stxaviers;

import android.app.Activity;
import android.view.View;

import com.prisazo.stxaviers.activity.LoginActivityNew;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LaunchTest extends AppTest {

    @Test
    public void launcherOpensLoginScreen() {
        Activity login = launch();
        assertTrue(login instanceof LoginActivityNew);
        assertEquals(View.VISIBLE, login.findViewById(R.id.inputMobile).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.btn_login).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.layoutOTP).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.layoutMobileUId).getVisibility());
    }
}
