/*
 * Drives staff attendance flows end to end against the stub school server. A staff member logs in
 * with a password, re-enters it on the internal screen, opens the Attendance tile and works on one
 * row of the class list. Tests then mark students absent, online or offline, and check three
 * things: the server store keyed "uid|date|period", where "1" is present and "0" absent; the app's
 * local offline table; and the roster, profile and calendar screens. Helpers run in one order:
 * openAttendance, then openClass, then roster or takeOffline. takeOffline leaves the network off
 * until backOnline turns it on and broadcasts the change.
 */
package com.prisazo.stxaviers;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.prisazo.stxaviers.activity.AddAttendanceActivity;
import com.prisazo.stxaviers.activity.AddCollegeAttendanceActivity;
import com.prisazo.stxaviers.activity.Admin_singleStudentAttendenceActivity;
import com.prisazo.stxaviers.activity.AllStudentDetailActivity;
import com.prisazo.stxaviers.activity.CollegeAttendenceActivity;
import com.prisazo.stxaviers.activity.DashboardActivity;
import com.prisazo.stxaviers.activity.FullViewAdminActivity;
import com.prisazo.stxaviers.activity.LoginStaffInternal;
import com.prisazo.stxaviers.activity.StaffActivity;
import com.prisazo.stxaviers.database.DatabaseHelper;
import com.prisazo.stxaviers.utils.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;

import schoolserver.SchoolServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StaffAttendanceJobsTest extends AppTest {

    /**
     * Computed once from the host clock in ISO year-month-day form; it is the middle part of every
     * store key and of the local-table lookup.
     */
    private static final String TODAY = LocalDate.now().toString();

    @Test
    public void j23_classListWithTodaysCounts() {
        StaffActivity staff = openAttendance("2002", "teach123");
        assertTitleShown(staff, "Attendance");
        RecyclerView classes = classList(staff);
        // getChildCount counts laid-out rows, not adapter items. The layout helper allows up to
        // 10000 pixels of height, so all three rows exist.
        assertEquals(3, classes.getChildCount());
        View eightB = classes.getChildAt(1);
        // The count reads present over class size: after j24 marks one of three students absent,
        // row 0 changes from "0/3" to "2/3".
        assertEquals("1/2", text(eightB, R.id.number_count));
        assertEquals("Today's Attendance", text(eightB, R.id.attendanceCountName));
        assertEquals("0/3", text(classes.getChildAt(0), R.id.number_count));
        // Any Drawable passes here, so the check only proves the image load finished.
        waitForPicasso(eightB.findViewById(R.id.division_name1), Drawable.class);
    }

    @Test
    public void j24_schoolAttendanceSubmittedAndCounted() {
        AddAttendanceActivity add = openClass(openAttendance("2002", "teach123"), 0, R.id.linearLayoutAddUser, AddAttendanceActivity.class);
        RecyclerView roster = roster(add);
        assertEquals(3, roster.getChildCount());
        assertEquals("Diya Nair", text(roster.getChildAt(1), R.id.tv_parentName));
        // Rows start as Present, and expand_button toggles a row to Absent.
        assertEquals("Present", text(roster.getChildAt(1), R.id.attendanceStatus));
        roster.getChildAt(1).findViewById(R.id.expand_button).performClick();
        assertEquals("Absent", text(roster.getChildAt(1), R.id.attendanceStatus));
        // The totals are working days, present and absent: three students with one toggled absent
        // give "3 2 1".
        assertEquals("3 2 1", text(add, R.id.totlaWorkingDays) + " " + text(add, R.id.tvPresentStudent) + " " + text(add, R.id.tvAbsentStudent));

        add.findViewById(R.id.toolbar_serach).performClick();
        assertEquals(View.VISIBLE, add.findViewById(R.id.toolbar_editTextSearch).getVisibility());
        assertEquals(View.GONE, add.findViewById(R.id.toolbar_title).getVisibility());

        add.findViewById(R.id.submitPressed).performClick();
        // Submitting first shows a dialog whose list holds the absent students' names, here only
        // the one toggled row.
        ListView absent = ShadowDialog.getLatestDialog().findViewById(R.id.list_slidermenu);
        assertEquals(1, absent.getAdapter().getCount());
        assertEquals("Diya Nair", absent.getAdapter().getItem(0));
        confirmAbsentList();
        // next waits until the app has started StaffActivity after the save, so the toast and
        // store checks below run after the reply.
        RecyclerView classes = classList(next(StaffActivity.class));
        assertEquals("Successfully added", ShadowToast.getTextOfLatestToast());
        assertEquals("0", attendance("10050102", 1));
        assertEquals("1", attendance("10050101", 1));
        assertEquals("2/3", text(classes.getChildAt(0), R.id.number_count));
    }

    @Test
    public void schoolAttendanceNotSavedByTheServerIsReported() {
        AddAttendanceActivity add = openClass(openAttendance("2002", "teach123"), 0, R.id.linearLayoutAddUser, AddAttendanceActivity.class);
        roster(add);
        // Clearing the stub's students makes the save fail on the server side. The app must show
        // the error and keep the screen open instead of finishing.
        SchoolServer.store().students = null;
        add.findViewById(R.id.submitPressed).performClick();
        confirmAbsentList();
        waitFor(() -> "Server error".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
    }

    @Test
    public void j25_collegeAttendanceForChosenPeriod() {
        StaffActivity staff = openAttendance("2003", "lect1234");
        // This lecturer has a single class row.
        assertEquals(1, ((RecyclerView) staff.findViewById(R.id.list)).getChildCount());
        AddCollegeAttendanceActivity add = openClass(staff, 0, R.id.linearLayoutAddUser, AddCollegeAttendanceActivity.class);
        RecyclerView roster = add.findViewById(R.id.recycler_view);
        waitFor(() -> roster.getAdapter() != null);
        // The roster's first adapter is replaced after a period is picked, which choosePeriod
        // waits for. Only then are the rows laid out and read.
        choosePeriod(add, 3);
        layout(roster);
        assertEquals("Nikhil Menon", text(roster.getChildAt(0), R.id.tv_parentName));
        roster.getChildAt(0).findViewById(R.id.expand_button).performClick();

        add.findViewById(R.id.toolbar_serach).performClick();
        assertEquals(View.VISIBLE, add.findViewById(R.id.toolbar_editTextSearch).getVisibility());

        add.findViewById(R.id.submitPressed).performClick();
        confirmAbsentList();
        waitFor(() -> "0".equals(attendance("10110101", 3)));
        assertEquals("1", attendance("10110102", 3));
        // A null for period 1 shows that the save wrote only the chosen period, 3.
        assertEquals(null, attendance("10110101", 1));
    }

    @Test
    public void j26_offlineSchoolAttendanceSentWhenNetworkReturns() {
        AddAttendanceActivity add = openClass(openAttendance("2002", "teach123"), 0, R.id.linearLayoutAddUser, AddAttendanceActivity.class);
        takeOffline(add, 2);
        // With the network off, the first save for the day goes into the local table, announced by
        // the "inserted" toast, and nothing reaches the server yet.
        waitFor(() -> "Successfully data  has been inserted.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, attendance("10050103", 1));

        backOnline();
        // Restoring the network sends the pending row. The absent student is stored "0" and the
        // rest "1".
        waitFor(() -> "0".equals(attendance("10050103", 1)));
        assertEquals("1", attendance("10050101", 1));
        // Once sent, the row stays in the local table flagged Constant.ONLINE. The no-argument
        // query counts only rows still unsent, since it drops to 0 while the row remains.
        waitFor(() -> unsentRows() == 0);
        Cursor row = new DatabaseHelper(RuntimeEnvironment.getApplication()).selectAllOfflineAttendanceStatus(TODAY, "5", "A");
        assertTrue(row.moveToFirst());
        assertEquals(Constant.ONLINE, row.getInt(row.getColumnIndex("status")));
        row.close();

        takeOffline(add, 1);
        // A second offline save for the same day updates the existing local row rather than adding
        // one. takeOffline already waited for the single unsent row, so the toast is read without
        // waiting.
        assertEquals("Successfully data  has been updated.", ShadowToast.getTextOfLatestToast());
        backOnline();
        waitFor(() -> "0".equals(attendance("10050102", 1)));
    }

    @Test
    public void offlineCollegeAttendanceIsSentForItsPeriod() {
        AddCollegeAttendanceActivity add = openClass(openAttendance("2003", "lect1234"), 0, R.id.linearLayoutAddUser, AddCollegeAttendanceActivity.class);
        waitFor(() -> ((RecyclerView) add.findViewById(R.id.recycler_view)).getAdapter() != null);
        choosePeriod(add, 5);
        takeOffline(add, 1);

        backOnline();
        waitFor(() -> "0".equals(attendance("10110102", 5)));
        assertEquals("1", attendance("10110101", 5));
        // The offline path also keeps the period: period 5 is written and period 1 stays empty.
        assertEquals(null, attendance("10110102", 1));
        waitFor(() -> unsentRows() == 0);

        // Re-saving the same period offline, now with row 0 absent, must update the server's
        // period-5 entry once the network returns.
        takeOffline(add, 0);
        backOnline();
        waitFor(() -> "0".equals(attendance("10110101", 5)));
    }

    @Test
    public void j27_classRosterSearchDialAndStudentAttendance() {
        // On a class row, linearLayoutViewUser opens the read-only roster, while
        // linearLayoutAddUser opens marking.
        AllStudentDetailActivity detail = openClass(openAttendance("2002", "teach123"), 0, R.id.linearLayoutViewUser, AllStudentDetailActivity.class);
        RecyclerView roster = roster(detail);
        assertEquals(3, roster.getChildCount());
        assertEquals("Aarav", text(roster.getChildAt(0), R.id.tv_parentName));
        assertEquals("P", text(roster.getChildAt(0), R.id.tvAttendence));

        // Typing filters the roster, and a fresh layout is needed before the filtered rows replace
        // the old ones.
        type(detail, R.id.toolbar_editTextSearch, "Diy");
        layout(roster);
        assertEquals(1, roster.getChildCount());
        View diya = roster.getChildAt(0);
        assertEquals("Diya", text(diya, R.id.tv_parentName));

        diya.findViewById(R.id.tv_parentPhonenumber).performClick();
        // getNextStartedActivity consumes the dial intent, so the later next(...) call sees the
        // intent from the row tap rather than this one.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9800000101", dial.getDataString());

        diya.findViewById(R.id.linearLayoutListview).performClick();
        Admin_singleStudentAttendenceActivity single = next(Admin_singleStudentAttendenceActivity.class);
        // totals comes from the store: for example, three records with two "1" values give {3, 2}.
        long[] totals = totals("10050102");
        waitFor(() -> String.valueOf(totals[0]).equals(text(single, R.id.totalWorkingDays)));
        assertEquals(String.valueOf(totals[1]), text(single, R.id.totalAttendeddays));

        RecyclerView months = single.findViewById(R.id.recycler_view);
        layout(months);
        View lastMonth = months.getChildAt(months.getChildCount() - 1);
        lastMonth.findViewById(R.id.layout_parent).performClick();
        GridView calendar = lastMonth.findViewById(R.id.gridview);
        waitFor(() -> calendar.getAdapter() != null);
        // Keys run "uid|yyyy-MM-dd|period". The "~" bound sorts after digits and "|", so subMap
        // covers every key of this student. lastKey's date part cut to seven characters gives the
        // latest month as "yyyy-MM".
        String month = SchoolServer.store().attendance.subMap("10050102|", "10050102|~").lastKey().split("\\|")[1].substring(0, 7);
        Map<String, String> shown = new HashMap<>(), stored = new HashMap<>();
        for (int i = 0; i < calendar.getAdapter().getCount(); i++) {
            // Blank calendar cells have null items. Each other cell maps its shown day number to
            // its status.
            if (calendar.getAdapter().getItem(i) != null) {
                shown.put(text(calendar.getAdapter().getView(i, null, calendar), R.id.calendar_date), (String) calendar.getAdapter().getItem(i));
            }
        }
        SchoolServer.store().attendance.subMap("10050102|" + month, "10050102|" + month + "~")
                .forEach((k, v) -> stored.put(String.valueOf(Integer.parseInt(k.split("\\|")[1].substring(8))), v));
        // This guards against the equality passing on two empty maps.
        assertFalse(stored.isEmpty());
        assertEquals(stored, shown);
    }

    @Test
    public void classRosterSearchesTheStoredStudentsBeforeTheReply() {
        StaffActivity staff = openAttendance("2002", "teach123");
        // The first visit lets the roster arrive, so the second visit, opened while the server is
        // held, has students to search before any reply.
        roster(openClass(staff, 0, R.id.linearLayoutViewUser, AllStudentDetailActivity.class));
        RecyclerView roster;
        RecyclerView.Adapter<?> searched;
        synchronized (SchoolServer.class) { // the server has not answered yet
            AllStudentDetailActivity again = openClass(staff, 0, R.id.linearLayoutViewUser, AllStudentDetailActivity.class);
            type(again, R.id.toolbar_editTextSearch, "Diy");
            roster = roster(again);
            assertEquals(1, roster.getChildCount());
            assertEquals("Diya", text(roster.getChildAt(0), R.id.tv_parentName));
            searched = roster.getAdapter();
        }
        // The wait runs outside the lock. Inside it the server could not answer and the adapter
        // would never change.
        waitFor(() -> roster.getAdapter() != searched);
    }

    @Test
    public void collegeRosterOpensCollegeAttendance() {
        AllStudentDetailActivity detail = openClass(openAttendance("2003", "lect1234"), 0, R.id.linearLayoutViewUser, AllStudentDetailActivity.class);
        RecyclerView roster = roster(detail);
        // For a college class, a row tap opens CollegeAttendenceActivity instead of the school
        // single-student screen.
        roster.getChildAt(1).findViewById(R.id.linearLayoutListview).performClick();
        CollegeAttendenceActivity college = next(CollegeAttendenceActivity.class);
        long[] totals = totals("10110102");
        waitFor(() -> String.valueOf(totals[0]).equals(text(college, R.id.totalWorkingDays)));
        assertEquals(String.valueOf(totals[1]), text(college, R.id.totalAttendeddays));
    }

    @Test
    public void j34_studentFullProfile() {
        // An admin login comes first. The profile screen is then built directly with a studentID
        // extra, not reached by taps.
        loginWithPassword("2001", "admin123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullViewAdminActivity.class).putExtra("studentID", "10050101");
        FullViewAdminActivity profile = Robolectric.buildActivity(FullViewAdminActivity.class, intent).setup().get();
        waitFor(() -> text(profile, R.id.tvStudentName).startsWith("Aarav"));
        // The expected name has two spaces between its parts.
        assertEquals("Aarav  Sharma", text(profile, R.id.tvStudentName));
        assertEquals("5 A", text(profile, R.id.tvStudentClass));
        assertEquals("03-06-2019", text(profile, R.id.admission_date));
        assertEquals("Rajesh Sharma", text(profile, R.id.Father_name));
        assertEquals("9800000002", text(profile, R.id.Mother_number));
        assertTrue(((RadioButton) profile.findViewById(R.id.male_id)).isChecked());
        waitForPicasso(profile.findViewById(R.id.profilePic), BitmapDrawable.class);

        // The same intent is reused; putExtra replaces the studentID value.
        intent.putExtra("studentID", "10050102");
        FullViewAdminActivity noPhoto = Robolectric.buildActivity(FullViewAdminActivity.class, intent).setup().get();
        waitFor(() -> text(noPhoto, R.id.tvStudentName).startsWith("Diya"));
        assertEquals("5 A", text(noPhoto, R.id.tvStudentClass));
        assertTrue(((RadioButton) noPhoto.findViewById(R.id.female_id)).isChecked());

        // Dropping student_photo_id from the stored user checks that the profile still loads name
        // and class without it.
        SchoolServer.store().user("10050103").remove("student_photo_id");
        FullViewAdminActivity noPhotoId = Robolectric.buildActivity(FullViewAdminActivity.class, intent.putExtra("studentID", "10050103")).setup().get();
        waitFor(() -> text(noPhotoId, R.id.tvStudentName).startsWith("Kabir"));
        assertEquals("5 A", text(noPhotoId, R.id.tvStudentClass));
    }

    private static StaffActivity openAttendance(String uid, String password) {
        // The same password is used twice: once for the app login and again on LoginStaffInternal,
        // which leads to a second dashboard holding the Attendance tile.
        DashboardActivity dashboard = loginWithPassword(uid, password);
        tapTile(dashboard, "Internal usage");
        LoginStaffInternal internal = next(LoginStaffInternal.class);
        type(internal, R.id.input_password, password);
        internal.findViewById(R.id.btn_login).performClick();
        tapTile(next(DashboardActivity.class), "Attendance");
        StaffActivity staff = next(StaffActivity.class);
        classList(staff);
        return staff;
    }

    /** The class roster, once loaded and laid out. */
    private static RecyclerView roster(Activity screen) {
        RecyclerView roster = screen.findViewById(R.id.recycler_view);
        waitFor(() -> roster.getAdapter() != null);
        // Rows are created only once laid out, so callers can read getChildAt right away.
        layout(roster);
        return roster;
    }

    private static RecyclerView classList(StaffActivity staff) {
        RecyclerView classes = staff.findViewById(R.id.list);
        waitFor(() -> classes.getAdapter() != null);
        layout(classes);
        return classes;
    }

    private static <T extends Activity> T openClass(StaffActivity staff, int row, int icon, Class<T> screen) {
        ((RecyclerView) staff.findViewById(R.id.list)).getChildAt(row).findViewById(icon).performClick();
        return next(screen);
    }

    private static void choosePeriod(AddCollegeAttendanceActivity add, int period) {
        Spinner periods = add.findViewById(R.id.searchableSpinnerPeriod);
        assertEquals(7, periods.getAdapter().getCount());
        periods.performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Period 7", picker.getListView().getAdapter().getItem(6));
        // Picker items are zero-based, so period n is item n-1; item 6 is "Period 7".
        shadowOf(picker).clickOnItem(period - 1);
        RecyclerView.Adapter<?> before = ((RecyclerView) add.findViewById(R.id.recycler_view)).getAdapter();
        // The spinner reports its new selection once the window is laid out. The adapter captured
        // just after the click is still the old one, and waiting for a different one marks the
        // reload.
        layout(add.getWindow().getDecorView());
        waitFor(() -> ((RecyclerView) add.findViewById(R.id.recycler_view)).getAdapter() != before);
        assertEquals("Period " + period, periods.getSelectedItem());
    }

    /** Marks the roster's row absent with the network off and confirms saving it locally. */
    private static void takeOffline(Activity add, int row) {
        RecyclerView roster = roster(add);
        // The network goes off after the roster loaded but before submitting, so the save takes
        // the local path.
        offline();
        roster.getChildAt(row).findViewById(R.id.expand_button).performClick();
        add.findViewById(R.id.submitPressed).performClick();
        confirmAbsentList();
        // Each saved class and day leaves exactly one unsent row, whether it was inserted or
        // updated.
        waitFor(() -> unsentRows() == 1);
    }

    private static void backOnline() {
        connectivity().setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Changing the shadow's network info alone notifies nobody. The broadcast is what lets the
        // app notice the network and send its pending rows.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private static ShadowConnectivityManager connectivity() {
        return shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Application.CONNECTIVITY_SERVICE));
    }

    /** Submits the absent-list dialog, then answers YES to the confirmation. */
    private static void confirmAbsentList() {
        // Clicking cancel_alert_dailog moves on to a support-library confirmation dialog. The cast
        // would fail if the latest dialog were a platform AlertDialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_alert_dailog).performClick();
        android.support.v7.app.AlertDialog confirm = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static int unsentRows() {
        // A new helper is opened on each call, and the cursor is closed before the count is
        // returned.
        Cursor rows = new DatabaseHelper(RuntimeEnvironment.getApplication()).selectAllOfflineAttendanceStatus();
        int count = rows.getCount();
        rows.close();
        return count;
    }

    private static String attendance(String uid, int period) {
        // The result is null when the store has no record for that student, day and period.
        return SchoolServer.store().attendance.get(uid + "|" + TODAY + "|" + period);
    }

    /** The student's records in the server's store: {all, present}. */
    private static long[] totals(String uid) {
        SortedMap<String, String> records = SchoolServer.store().attendance.subMap(uid + "|", uid + "|~");
        return new long[]{records.size(), records.values().stream().filter("1"::equals).count()};
    }

    /** Picasso hands its results to the main looper after a delay on its own looper: let the clock run while waiting. */
    private static void waitForPicasso(ImageView image, Class<? extends Drawable> drawn) {
        waitFor(() -> {
            // Each check advances the main looper by 200 ms of clock time. With waitFor's 500
            // tries, Picasso gets up to 100 seconds of simulated time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return drawn.isInstance(image.getDrawable());
        });
    }
}
