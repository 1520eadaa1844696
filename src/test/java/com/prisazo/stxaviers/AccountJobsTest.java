/*
 * Robolectric tests that drive the app's account flows against the school server: OTP, user-ID and
 * password login, password and username recovery, the dashboard header, tiles and badges, profile
 * switching, logout, profile screens, password change and internal staff login. Each test acts on
 * real activities and uses waitFor until asynchronous server replies land. It then checks toasts,
 * started intents, the local DatabaseHelper tables, shared preferences and the server store's
 * recorded state (OTPs, device tokens, sent SMS, user records). Helpers at the end lay out the
 * dashboard list so its rows exist, find tiles by title and capture the toast an action produces.
 */
package com.prisazo.stxaviers;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.prisazo.stxaviers.activity.CircularActivity;
import com.prisazo.stxaviers.activity.DashboardActivity;
import com.prisazo.stxaviers.activity.FeedbackActivity;
import com.prisazo.stxaviers.activity.LoginActivityNew;
import com.prisazo.stxaviers.activity.LoginStaffInternal;
import com.prisazo.stxaviers.activity.MessageCenterActivity;
import com.prisazo.stxaviers.activity.ProfileActivity;
import com.prisazo.stxaviers.activity.ProfileStaffActivity;
import com.prisazo.stxaviers.activity.ReportCardActivity;
import com.prisazo.stxaviers.activity.ResetPasswordActivity;
import com.prisazo.stxaviers.database.DatabaseHelper;
import com.prisazo.stxaviers.model.DashboardList;
import com.prisazo.stxaviers.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import schoolserver.SchoolServer;

import static android.view.View.MeasureSpec.AT_MOST;
import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountJobsTest extends AppTest {

    /**
     * Expected student dashboard tile titles in display order. titles() compares against this
     * exact list, so adding, renaming or reordering a tile means updating it here.
     */
    private static final List<String> STUDENT_TILES = Arrays.asList("Profile", "Message Center", "Assignments", "Attendance", "Time Table",
            "Exam Time Table", "Report Card", "Circular", "Fee Details", "Gallery", "Feedback", "Logout");

    @Test
    public void otpLoginOpensStudentDashboard() {
        // Mobile 9800000002 logs in as Meera; the header row shows her name, class-section and
        // UID.
        DashboardActivity dash = loginWithOtp("9800000002");
        assertEquals("Meera Sharma", header(dash, R.id.tv_studentname));
        assertEquals("8 B", header(dash, R.id.tv_studentstandard));
        assertEquals("10080201", header(dash, R.id.tv_studentuid));
        assertEquals(STUDENT_TILES, titles(dash));
        // This one login leaves two rows in the local profile table; the sibling tests below show
        // the second is Aarav.
        assertEquals(2, new DatabaseHelper(RuntimeEnvironment.getApplication()).selectAllProfile().getCount());
    }

    @Test
    public void otpLoginRefusesWrongNumberAndOtp() {
        Activity login = launch();
        // An 11-digit number is refused before any request. A well-formed number unknown to the
        // server gets the server's message. The OTP section stays hidden in both cases.
        assertEquals("Please enter valid mobile number.", submit(login, "98000000021"));
        assertEquals("Sorry! Given number is not in our database,please do check.", submit(login, "9899999999"));
        assertEquals(View.GONE, login.findViewById(R.id.layoutOTP).getVisibility());

        type(login, R.id.inputMobile, "9800000002");
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> login.findViewById(R.id.layoutOTP).getVisibility() == View.VISIBLE);
        // Reads the OTP the server generated for this number, so the test can send both a near
        // miss and the right code.
        int otp = SchoolServer.store().otps.get("9800000002");
        // Five digits fail the length check.
        assertEquals("Please enter valid OTP number that has sent to your mobile number.", submit(login, R.id.inputOTP, "12345"));
        // A wrong six-digit code is the sent OTP plus one, with 999999 replaced by 100000 so it
        // stays six digits and still differs.
        assertEquals("Please enter correct OTP", submit(login, R.id.inputOTP, String.valueOf(otp == 999999 ? 100000 : otp + 1)));
        // No activity has started, so the wrong code did not log in.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The server checks the code: the one it sent by SMS still logs in after a wrong one
        type(login, R.id.inputOTP, String.valueOf(SchoolServer.store().otps.get("9800000002")));
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("Meera Sharma", header(next(DashboardActivity.class), R.id.tv_studentname));
    }

    @Test
    public void passwordLoginOpensStaffDashboard() {
        // Password login with staff ID 2002. The header reuses the student-name view for the staff
        // name and the roll-number view for the staff ID.
        DashboardActivity dash = loginWithPassword("2002", "teach123");
        assertEquals("Anita Joseph", header(dash, R.id.tv_studentname));
        assertEquals("2002", header(dash, R.id.tv_studentrollnumber));
        assertEquals(View.VISIBLE, headerRow(dash).findViewById(R.id.student_photo_id).getVisibility());
        // Staff get four tiles instead of the student list.
        assertEquals(Arrays.asList("Profile", "Internal usage", "Feedback", "Logout"), titles(dash));
        // The staff photo file name from the login reply is kept in the local staff table.
        Cursor staff = new DatabaseHelper(RuntimeEnvironment.getApplication()).selectStaffProfile();
        assertTrue(staff.moveToFirst());
        assertEquals("anita.png", staff.getString(staff.getColumnIndex("staffphoto")));
    }

    @Test
    public void userIdLoginAsksForMobileAndWrongPasswordIsRefused() {
        // Wrong password for user ID 2002: the toast text is the OTP error message, and no
        // activity starts.
        enterUidAndPassword("2002", "wrong12");
        waitFor(() -> "Please enter correct OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        Activity login = launch();
        // An eight-digit UID typed into the mobile field reveals a second field for a mobile
        // number. The OTP then goes to 9800000101, and entering it logs in as Diya Nair.
        type(login, R.id.inputMobile, "10050102");
        assertEquals(View.VISIBLE, login.findViewById(R.id.layoutMobileUId).getVisibility());
        type(login, R.id.inputMobileUId, "9800000101");
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> login.findViewById(R.id.layoutOTP).getVisibility() == View.VISIBLE);
        type(login, R.id.inputOTP, String.valueOf(SchoolServer.store().otps.get("9800000101")));
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("Diya Nair", header(next(DashboardActivity.class), R.id.tv_studentname));
    }

    @Test
    public void loginRegistersDeviceTokenUnderLoggedInUid() {
        DashboardActivity dash = loginWithOtp("9800000002");
        String uid = header(dash, R.id.tv_studentuid);
        // The token upload finishes after the dashboard opens, so the test polls until the server
        // holds an entry for the UID shown in the header.
        waitFor(() -> SchoolServer.store().tokens.containsKey(uid));
        // The same token must be in preferences under devicetokenid and on the server under that
        // UID.
        String token = FirebaseInstanceId.getInstance().getToken();
        assertEquals(token, PrefUtils.getString("devicetokenid", ""));
        assertEquals(token, SchoolServer.store().tokens.get(uid));
    }

    @Test
    public void forgotBothSendsDetailsForPickedBirthDate() {
        ResetPasswordActivity reset = openReset();
        // Forgot-both hides the UID field and needs only the phone number and birth date.
        reset.findViewById(R.id.forgot_both).performClick();
        assertEquals(View.GONE, reset.findViewById(R.id.input_uid).getVisibility());
        type(reset, R.id.input_phone_number, "9800000010");
        // DatePickerDialog months are zero-based, so (1985, 3, 20) is 20 April and the field shows
        // "20 Apr 1985".
        pickDate(reset, 1985, 3, 20);
        assertEquals("20 Apr 1985", ((TextView) reset.findViewById(R.id.tvdob)).getText().toString());
        assertEquals("Username and password has been successfully sent to register mobile number..", submit(reset));
        // The server records each SMS as "number: text". This phone and birth date match staff
        // 2002, so that account's credentials are sent.
        assertTrue(SchoolServer.store().sms.contains("9800000010: user name 2002, password teach123"));
        // Success returns to the login screen.
        assertEquals(LoginActivityNew.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forgotPasswordAndUserNameShowServerMismatches() {
        ResetPasswordActivity reset = openReset();
        // Forgot-password hides the birth date and checks the UID against the phone: first an
        // unknown UID, then the right UID with the wrong phone, then both right.
        reset.findViewById(R.id.forgot_password).performClick();
        assertEquals(View.GONE, reset.findViewById(R.id.tvdob).getVisibility());
        type(reset, R.id.input_uid, "2999");
        type(reset, R.id.input_phone_number, "9800000010");
        assertEquals("Input details incorrect.", submit(reset));
        type(reset, R.id.input_uid, "2002");
        type(reset, R.id.input_phone_number, "9800000011");
        assertEquals("Phone number doesn't match with given user name", submit(reset));
        type(reset, R.id.input_phone_number, "9800000010");
        assertEquals("Username and password has been successfully sent to register mobile number..", submit(reset));

        // Forgot-username keeps the phone 9800000010 from above and checks it with the birth date.
        // A date one day off fails, and an unknown phone with the right date fails too.
        reset.findViewById(R.id.forgot_username).performClick();
        pickDate(reset, 1985, 3, 21);
        assertEquals("Given details does not match in our database.", submit(reset));
        type(reset, R.id.input_phone_number, "9899999999");
        pickDate(reset, 1985, 3, 20);
        assertEquals("Given details does not match in our database.", submit(reset));
        // Only the one successful forgot-password request sent an SMS; none of the failed attempts
        // did.
        assertEquals(Arrays.asList("9800000010: user name 2002, password teach123"), SchoolServer.store().sms);
    }

    @Test
    public void dashboardBadgesClearWhenTileTapped() {
        // The controller form of login lets the test cycle the activity through pause, stop,
        // restart and resume below.
        ActivityController<DashboardActivity> controller = loginWithOtpController("9800000002");
        DashboardActivity dash = controller.get();
        // Badge counts arrive asynchronously; Circular has one for this student.
        waitFor(() -> badge(dash, "Circular") != null);
        tapTile(dash, "Circular");
        Intent circular = shadowOf(dash).getNextStartedActivity();
        assertEquals(CircularActivity.class.getName(), circular.getComponent().getClassName());
        // Tapping a tile passes the student's name to the screen it opens.
        assertEquals("Meera Sharma", circular.getStringExtra("studentName"));
        // Coming back to the dashboard rebuilds the tiles. Circular, which was tapped, loses its
        // badge, while Message Center, never opened, keeps its count.
        controller.pause().stop().restart().resume();
        assertEquals(STUDENT_TILES, titles(dash));
        assertNull(badge(dash, "Circular"));
        assertTrue(badge(dash, "Message Center") != null);
    }

    @Test
    public void dashboardOlderThanAnHourReloadsWithTheLastSeenIds() {
        // Switches the default locale to German so the timestamp written below uses a non-English
        // date format. The finally block restores the previous locale so later tests are
        // unaffected.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            ActivityController<DashboardActivity> controller = loginWithOtpController("9800000002");
            DashboardActivity dash = controller.get();
            waitFor(() -> badge(dash, "Circular") != null);
            tapTile(dash, "Circular");
            // The Circular intent is only taken off the queue and never launched. Message Center
            // and Report Card, by contrast, are opened and their lists loaded.
            shadowOf(dash).getNextStartedActivity();
            tapTile(dash, "Message Center");
            RecyclerView messages = next(MessageCenterActivity.class).findViewById(R.id.recycler_view);
            waitFor(() -> messages.getAdapter() != null);
            tapTile(dash, "Report Card");
            RecyclerView results = next(ReportCardActivity.class).findViewById(R.id.recycler_view);
            waitFor(() -> results.getAdapter() != null);

            // two hours pass
            DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
            // Backdates the cached dashboard row for UID 10080201 by two hours, keeping its items
            // and titles, so the next resume sees a cache older than an hour.
            Cursor row = db.selectDashItem("10080201");
            assertTrue(row.moveToFirst());
            DashboardList cached = new Gson().fromJson(row.getString(row.getColumnIndex("dashboradItem")), DashboardList.class);
            row.close();
            // 2 * 3600 * 1000 = 7,200,000 ms is two hours. That product fits in an int before it
            // is subtracted from the long millisecond clock.
            String twoHoursAgo = DateFormat.getDateTimeInstance().format(new Date(System.currentTimeMillis() - 2 * 3600 * 1000));
            db.updateDashBoardItem("10080201", new Gson().toJson(new DashboardList("10080201", cached.getDashboardItemList(), cached.getDashboardTitle(), twoHoursAgo)));

            // After the reload only Circular shows a badge again; the two screens whose lists were
            // loaded have none.
            controller.pause().stop().restart().resume();
            waitFor(() -> badge(dash, "Circular") != null);
            assertNull(badge(dash, "Message Center"));
            assertNull(badge(dash, "Report Card"));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void failedDashboardCallKeepsTheTiles() {
        // Nulling the server's gallery data makes a dashboard request fail. The dashboard must
        // stay open with all its tiles while another screen loads.
        SchoolServer.store().gallery = null;
        DashboardActivity dash = loginWithOtp("9800000002");
        tapTile(dash, "Message Center");
        RecyclerView messages = next(MessageCenterActivity.class).findViewById(R.id.recycler_view);
        waitFor(() -> messages.getAdapter() != null);
        assertFalse(dash.isFinishing());
        assertEquals(STUDENT_TILES, titles(dash));
    }

    @Test
    public void pullToRefreshReloadsProfilesAndBackTwiceLeaves() {
        DashboardActivity dash = loginWithOtp("9800000101");
        assertEquals("2", header(dash, R.id.tv_studentrollnumber));
        // After the roll number changes on the server, pull-to-refresh restarts the dashboard: the
        // old activity finishes and a new one shows 9.
        SchoolServer.store().user("10050102").addProperty("student_roll_number", "9");
        refresh(dash);
        DashboardActivity fresh = next(DashboardActivity.class);
        assertTrue(dash.isFinishing());
        assertEquals("9", header(fresh, R.id.tv_studentrollnumber));

        // The first back press only shows a toast; the second finishes the activity.
        fresh.onBackPressed();
        assertEquals("Press Back again to Exit.", ShadowToast.getTextOfLatestToast());
        assertFalse(fresh.isFinishing());
        fresh.onBackPressed();
        assertTrue(fresh.isFinishing());
    }

    @Test
    public void toolbarAvatarSwitchesToSibling() {
        DashboardActivity dash = loginWithOtp("9800000002");
        View avatar = dash.findViewById(R.id.toolbar_student_photo_id);
        // The toolbar avatar is tagged with the other profile's UID. Clicking it opens that
        // sibling's dashboard, whose avatar then points back to 10080201.
        assertEquals("10050101", avatar.getTag(R.string.STUDENTINACTIVEUID));
        avatar.performClick();
        DashboardActivity aarav = next(DashboardActivity.class);
        assertEquals("Aarav Sharma", header(aarav, R.id.tv_studentname));
        assertEquals("5 A", header(aarav, R.id.tv_studentstandard));
        assertEquals("10080201", aarav.findViewById(R.id.toolbar_student_photo_id).getTag(R.string.STUDENTINACTIVEUID));
    }

    @Test
    public void staffProfileChooserCancelsAndSwitchesToStudent() {
        // Mobile 9800000001 logs in as a staff profile linked to two students. Its avatar
        // therefore opens a chooser listing all three profiles instead of switching directly.
        DashboardActivity dash = loginWithOtp("9800000001");
        assertEquals("Rajesh Sharma", header(dash, R.id.tv_studentname));
        dash.findViewById(R.id.toolbar_student_photo_id).performClick();
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        ViewGroup rows = chooser.findViewById(R.id.layout_profile);
        assertEquals(Arrays.asList("Rajesh Sharma", "Aarav Sharma", "Meera Sharma"), profileNames(rows));
        // Cancel closes the chooser without switching.
        chooser.findViewById(R.id.cancel_alert_dailog).performClick();
        assertFalse(chooser.isShowing());

        dash.findViewById(R.id.toolbar_student_photo_id).performClick();
        rows = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.layout_profile);
        profileRow(rows, "Aarav Sharma").performClick();
        DashboardActivity aarav = next(DashboardActivity.class);
        assertEquals("Aarav Sharma", header(aarav, R.id.tv_studentname));
        assertEquals(STUDENT_TILES, titles(aarav));
    }

    @Test
    public void otherScreensShowTheSiblingInTheToolbar() {
        // Removing Aarav's photo makes other screens show his initials in the toolbar instead of
        // an image, e.g. "Aarav Sharma" gives "AS".
        SchoolServer.store().user("10050101").remove("student_photo_id");
        DashboardActivity dash = loginWithOtp("9800000001");
        // The name view opens the same chooser as the avatar.
        dash.findViewById(R.id.toolbar_student_photo_name).performClick();
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(Arrays.asList("Rajesh Sharma", "Aarav Sharma", "Meera Sharma"), profileNames(chooser.findViewById(R.id.layout_profile)));
        chooser.findViewById(R.id.cancel_alert_dailog).performClick();
        tapTile(dash, "Feedback");
        FeedbackActivity feedback = next(FeedbackActivity.class);
        TextView sibling = feedback.findViewById(R.id.toolbar_student_photo_name);
        assertEquals(View.VISIBLE, sibling.getVisibility());
        assertEquals("AS", sibling.getText().toString());
        assertEquals(View.GONE, feedback.findViewById(R.id.toolbar_student_photo_id).getVisibility());
        // On Feedback the initials also open the chooser, and no activity starts.
        sibling.performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void logoutTileClearsProfiles() {
        DashboardActivity dash = loginWithOtp("9800000002");
        tapTile(dash, "Logout");
        // Confirming logout empties both local profile tables and resets the login flag and saved
        // student name in preferences.
        confirm(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Successfully profile has been deleted.", ShadowToast.getTextOfLatestToast());
        assertTrue(dash.isFinishing());
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        assertEquals(0, db.selectAllProfile().getCount());
        assertEquals(0, db.selectStaffProfile().getCount());
        // The defaults differ from the expected values, so these checks pass only if the keys were
        // actually written as false and "".
        assertFalse(PrefUtils.getBoolean("islogin", true));
        assertEquals("", PrefUtils.getString("student_Name", "?"));
    }

    @Test
    public void staffProfileLogoutLeavesTheStudentProfiles() {
        DashboardActivity dash = loginWithOtp("9800000001");
        tapTile(dash, "Profile");
        ProfileStaffActivity profile = next(ProfileStaffActivity.class);
        // Logging out only the staff profile deletes just the staff row and lands on Meera's
        // student dashboard.
        profile.findViewById(R.id.logoutSingleUser).performClick();
        confirm(ShadowAlertDialog.getLatestAlertDialog());
        DashboardActivity student = next(DashboardActivity.class);
        assertEquals("Meera Sharma", header(student, R.id.tv_studentname));
        assertEquals(STUDENT_TILES, titles(student));
        assertEquals(0, new DatabaseHelper(RuntimeEnvironment.getApplication()).selectStaffProfile().getCount());
    }

    @Test
    public void studentProfileShowsDetailsAndRefreshes() {
        DashboardActivity dash = loginWithOtp("9800000002");
        tapTile(dash, "Profile");
        ProfileActivity profile = next(ProfileActivity.class);
        assertTitleShown(profile, "Profile");
        assertEquals("Meera Sharma", text(profile, R.id.tv_studentname));
        assertEquals("8 B", text(profile, R.id.tv_studentstandard));
        assertEquals("Rajesh Sharma", text(profile, R.id.student_father_name));
        // The father's phone is shown with the country code and digit groups.
        assertEquals("+91 9800 000 001", text(profile, R.id.student_father_phone));
        assertEquals("Ernakulam", text(profile, R.id.student_city));

        // After the district changes on the server, refresh reloads the profile; the update
        // arrives asynchronously, hence waitFor.
        SchoolServer.store().user("10080201").addProperty("student_present_district", "Thrissur");
        refresh(profile);
        waitFor(() -> "Thrissur".equals(text(profile, R.id.student_city)));
    }

    @Test
    public void failedProfileRefreshKeepsTheScreen() {
        DashboardActivity dash = loginWithOtp("9800000002");
        tapTile(dash, "Profile");
        ProfileActivity profile = next(ProfileActivity.class);
        SwipeRefreshLayout swipe = profile.findViewById(R.id.swipe_view);
        // The first refresh fails because the server's student list is null, the second because
        // the server is down. In both cases the spinner stops and the old details stay.
        SchoolServer.store().students = null;
        refresh(profile);
        waitFor(() -> !swipe.isRefreshing());
        assertFalse(profile.isFinishing());
        assertEquals("Meera Sharma", text(profile, R.id.tv_studentname));

        serverDown();
        refresh(profile);
        waitFor(() -> !swipe.isRefreshing());
        assertEquals("Meera Sharma", text(profile, R.id.tv_studentname));
    }

    @Test
    public void profileSwitchedToASiblingShowsTheSiblingsDetails() {
        // Meera has no district, so her city row is hidden. Switching to Aarav in place shows his
        // city row again.
        SchoolServer.store().user("10080201").remove("student_present_district");
        DashboardActivity dash = loginWithOtp("9800000002");
        tapTile(dash, "Profile");
        ProfileActivity profile = next(ProfileActivity.class);
        assertEquals(View.GONE, profile.findViewById(R.id.student_city_linera_layout).getVisibility());
        profile.findViewById(R.id.toolbar_student_photo_id).performClick();
        assertEquals("Aarav Sharma", text(profile, R.id.tv_studentname));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.student_city_linera_layout).getVisibility());
        assertEquals("Ernakulam", text(profile, R.id.student_city));
    }

    @Test
    public void staffProfileChangesPassword() {
        DashboardActivity dash = loginWithPassword("2002", "teach123");
        tapTile(dash, "Profile");
        ProfileStaffActivity profile = next(ProfileStaffActivity.class);
        assertTitleShown(profile, "Profile");
        assertEquals("Anita Joseph", text(profile, R.id.tv_staffname));
        assertEquals("RF-2002", text(profile, R.id.tv_staffRFID));
        assertEquals("2002", text(profile, R.id.tv_staffID));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.staff_photo_id).getVisibility());

        // A successful change is stored on the server, and the new password then logs in.
        assertEquals("Successfully password has been changed.", changePassword(profile, "teach123", "newpass1", "newpass1"));
        assertEquals("newpass1", SchoolServer.store().user("2002").get("password").getAsString());
        assertEquals("Anita Joseph", header(loginWithPassword("2002", "newpass1"), R.id.tv_studentname));
    }

    @Test
    public void changePasswordRefusesShortMismatchedAndWrongOld() {
        DashboardActivity dash = loginWithPassword("2002", "teach123");
        tapTile(dash, "Profile");
        ProfileStaffActivity profile = next(ProfileStaffActivity.class);
        // Three rejections in order: a three-character new password, a confirmation mismatch, then
        // a wrong old password. The server password stays unchanged.
        assertEquals("Please enter valid password", changePassword(profile, "teach123", "abc", "abc"));
        assertEquals("New Password Doesnot match.Please correctpassword.", changePassword(profile, "teach123", "newpass1", "newpass2"));
        assertEquals("Old password doesnot match", changePassword(profile, "teach999", "newpass1", "newpass1"));
        assertEquals("teach123", SchoolServer.store().user("2002").get("password").getAsString());
    }

    @Test
    public void internalLoginOpensInternalTiles() {
        DashboardActivity dash = loginWithPassword("2002", "teach123");
        tapTile(dash, "Internal usage");
        LoginStaffInternal internal = next(LoginStaffInternal.class);
        // Internal login prefills the staff ID and asks for the password again. A wrong password
        // shows a toast and starts nothing.
        assertEquals("2002", text(internal, R.id.input_phone_number));
        type(internal, R.id.input_password, "wrong12");
        assertEquals("Password error", toastAfter(() -> internal.findViewById(R.id.btn_login).performClick()));
        assertNull(shadowOf(internal).getNextStartedActivity());

        type(internal, R.id.input_password, "teach123");
        internal.findViewById(R.id.btn_login).performClick();
        DashboardActivity inside = next(DashboardActivity.class);
        // A correct password opens a dashboard with its own three tiles.
        assertEquals(Arrays.asList("Message Center", "Attendance", "Assignments"), titles(inside));
    }

    /**
     * Waits for the login's started intent, then builds the dashboard from it and returns the
     * controller so tests can drive lifecycle calls.
     */
    private static ActivityController<DashboardActivity> loginWithOtpController(String mobile) {
        enterMobileAndOtp(mobile);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(DashboardActivity.class, intent).setup();
    }

    /**
     * Reaches the reset screen through staff login and the reset link on the Internal usage
     * screen.
     */
    private static ResetPasswordActivity openReset() {
        DashboardActivity dash = loginWithPassword("2002", "teach123");
        tapTile(dash, "Internal usage");
        next(LoginStaffInternal.class).findViewById(R.id.link_reset_password).performClick();
        return next(ResetPasswordActivity.class);
    }

    /**
     * Opens the picker from the date field, sets the date and confirms; the month is zero-based as
     * in DatePickerDialog.
     */
    private static void pickDate(ResetPasswordActivity reset, int year, int month, int day) {
        reset.findViewById(R.id.tvdob).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        confirm(picker);
    }

    /**
     * Clicks the positive button and idles the main looper so work posted by the click runs before
     * the caller asserts.
     */
    private static void confirm(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the changePassword toggle only while the section is hidden, so repeated calls in one
     * test reuse the open form; returns the resulting toast text.
     */
    private static String changePassword(ProfileStaffActivity profile, String old, String password, String confirm) {
        if (profile.findViewById(R.id.layout_changepassword).getVisibility() != View.VISIBLE) {
            profile.findViewById(R.id.changePassword).performClick();
        }
        type(profile, R.id.input_old_password, old);
        type(profile, R.id.input_new_password, password);
        type(profile, R.id.input_new_confirm_password, confirm);
        return toastAfter(() -> profile.findViewById(R.id.btn_change_password).performClick());
    }

    /**
     * Calls the activity's refresh listener directly instead of simulating a swipe; the cast
     * throws if the activity is not an OnRefreshListener.
     */
    private static void refresh(Activity activity) {
        ((SwipeRefreshLayout.OnRefreshListener) activity).onRefresh();
    }

    private static String submit(Activity login, String mobile) {
        return submit(login, R.id.inputMobile, mobile);
    }

    private static String submit(Activity login, int field, String text) {
        type(login, field, text);
        return toastAfter(() -> login.findViewById(R.id.btn_login).performClick());
    }

    private static String submit(ResetPasswordActivity reset) {
        return toastAfter(() -> reset.findViewById(R.id.submission).performClick());
    }

    /**
     * Records the toast count before acting and waits until it grows, so an older toast with the
     * same text cannot pass the check. Returns the newest toast's text.
     */
    private static String toastAfter(Runnable action) {
        int shown = ShadowToast.shownToastCount();
        action.run();
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Collects names from the chooser rows, skipping any child without a name view.
     */
    private static List<String> profileNames(ViewGroup rows) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.tv_profileName);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /**
     * Returns the first chooser row whose name matches exactly, and fails the test if none does.
     */
    private static View profileRow(ViewGroup rows, String name) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView row = rows.getChildAt(i).findViewById(R.id.tv_profileName);
            if (row != null && row.getText().toString().equals(name)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no profile " + name);
    }

    /**
     * RecyclerView creates children only after layout, so the list is measured 1080 px wide with
     * up to 10000 px of height and then laid out. Every row exists as long as the rows total under
     * 10000 px.
     */
    private static RecyclerView tiles(DashboardActivity dash) {
        RecyclerView rv = dash.findViewById(R.id.recycler_view);
        rv.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(10000, AT_MOST));
        rv.layout(0, 0, 1080, 10000);
        return rv;
    }

    /**
     * Child 0 is the header row; tiles start at index 1.
     */
    private static View headerRow(DashboardActivity dash) {
        return tiles(dash).getChildAt(0);
    }

    private static String header(DashboardActivity dash, int id) {
        return ((TextView) headerRow(dash).findViewById(id)).getText().toString();
    }

    private static List<String> titles(DashboardActivity dash) {
        RecyclerView rv = tiles(dash);
        List<String> titles = new ArrayList<>();
        for (int i = 1; i < rv.getChildCount(); i++) {
            titles.add(((TextView) rv.getChildAt(i).findViewById(R.id.dashBoardItemTitle)).getText().toString());
        }
        return titles;
    }

    /**
     * Throws AssertionError when no tile has that title.
     */
    private static View tile(DashboardActivity dash, String title) {
        RecyclerView rv = tiles(dash);
        for (int i = 1; i < rv.getChildCount(); i++) {
            if (((TextView) rv.getChildAt(i).findViewById(R.id.dashBoardItemTitle)).getText().toString().equals(title)) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no tile " + title);
    }

    /**
     * Returns the count text while the badge is visible and null while it is hidden, so null means
     * no badge.
     */
    private static String badge(DashboardActivity dash, String title) {
        TextView count = tile(dash, title).findViewById(R.id.dashBoardItemCount);
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : null;
    }
}
