/*
 * Drives the app's student screens end to end under Robolectric: each test logs a parent in by
 * OTP, taps a dashboard tile, waits for the started activity and compares what its views show with
 * the records in SchoolServer.store(). Many tests edit the store before logging in. Others go
 * offline, or set a store list to null, after a first online visit, to check that a screen falls
 * back to what that visit cached. The private helpers at the end turn queued intents into
 * activities and lay out RecyclerViews so their rows exist. They also rebuild expected text from
 * the store's JSON using the same date patterns the screens are checked against.
 */
package com.prisazo.stxaviers;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.prisazo.stxaviers.activity.Admin_singleStudentAttendenceActivity;
import com.prisazo.stxaviers.activity.AssignmentActivity;
import com.prisazo.stxaviers.activity.CircularActivity;
import com.prisazo.stxaviers.activity.CollegeAttendenceActivity;
import com.prisazo.stxaviers.activity.DashboardActivity;
import com.prisazo.stxaviers.activity.ExamActivity;
import com.prisazo.stxaviers.activity.FeeDetailsActivity;
import com.prisazo.stxaviers.activity.FeedbackActivity;
import com.prisazo.stxaviers.activity.GalleryActivity;
import com.prisazo.stxaviers.activity.MessageCenterActivity;
import com.prisazo.stxaviers.activity.PhotoAlbumActivity;
import com.prisazo.stxaviers.activity.ReportCardActivity;
import com.prisazo.stxaviers.activity.ShowAllFeedBackActivity;
import com.prisazo.stxaviers.activity.SlidingGalleryActivity;
import com.prisazo.stxaviers.activity.TimeTableActivity;
import com.prisazo.stxaviers.database.DatabaseHelper;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import schoolserver.SchoolServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J12-J22: a parent's phone logs in (mother 9800000002: Aarav 5 A and Meera 8 B, Meera active; 9800000109: Nikhil 11 A, college) and opens the student tiles. */
public class StudentJobsTest extends AppTest {

    private static final String MOTHER = "9800000002";
    /**
     * Student uid of the active child. The store's attendance keys have the form uid|date|period,
     * so this string also bounds the map ranges read in the attendance tests.
     */
    private static final String MEERA = "10080201";
    private static final String NIKHIL_PARENT = "9800000109";
    private static final String NIKHIL = "10110101";

    @Test
    public void j12_messagesForTheClassAreListedCachedAndSearched() {
        DashboardActivity dash = loginWithOtp(MOTHER);
        MessageCenterActivity online = openTile(dash, "Message Center", MessageCenterActivity.class);
        List<String> expected = Arrays.asList("Meera has been selected for the science exhibition.", "School will remain closed on Friday for the local festival.");
        // The first visit is online and its rows come in this order. The offline visit below must
        // show the same list, so this visit also leaves a stored copy.
        assertEquals(expected, texts(rows(online.findViewById(R.id.recycler_view)), R.id.tvNotification));

        // From here the server can't be reached, so the second Message Center screen can only show
        // what the first visit stored.
        offline();
        MessageCenterActivity cached = openTile(dash, "Message Center", MessageCenterActivity.class);
        RecyclerView list = cached.findViewById(R.id.recycler_view);
        assertEquals(expected, texts(rows(list), R.id.tvNotification));
        // Search ignores case: upper-case EXHIBITION still keeps the one message containing
        // "exhibition".
        type(cached, R.id.editTextSearch, "EXHIBITION");
        assertEquals(expected.subList(0, 1), texts(rows(list), R.id.tvNotification));
        // A term found in no message hides the list and shows the blank notice in its place.
        type(cached, R.id.editTextSearch, "holiday");
        assertEquals("No results found", text(cached, R.id.tvblank));
        assertEquals(View.VISIBLE, cached.findViewById(R.id.tvblank).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void storedMessagesAreSearchedBeforeTheReplyAndShownWhenTheServerFails() {
        DashboardActivity dash = loginWithOtp(MOTHER);
        // The first, undisturbed visit fixes the expected message list that the later stages
        // compare against.
        List<String> expected = texts(rows(openTile(dash, "Message Center", MessageCenterActivity.class).findViewById(R.id.recycler_view)), R.id.tvNotification);

        MessageCenterActivity waiting;
        RecyclerView.Adapter<?> searched;
        synchronized (SchoolServer.class) { // the server has not answered yet
            // As the block's comment says, the reply is not in yet, so the rows asserted inside
            // the block can only come from messages stored by the first visit.
            waiting = openTile(dash, "Message Center", MessageCenterActivity.class);
            type(waiting, R.id.editTextSearch, "exhibition");
            RecyclerView list = waiting.findViewById(R.id.recycler_view);
            assertEquals(expected.subList(0, 1), texts(rows(list), R.id.tvNotification));
            // The adapter holding the search result is kept so the wait below can tell when the
            // reply swaps in a new one.
            searched = list.getAdapter();
        }
        // Leaving the block lets the reply through. The test waits until the list's adapter is no
        // longer the searched one, so the reply is handled before the store is changed.
        waitFor(() -> ((RecyclerView) waiting.findViewById(R.id.recycler_view)).getAdapter() != searched);

        // With the store's message list set to null the next request fails, and the screen must
        // fall back to the full stored list.
        SchoolServer.store().messages = null;
        MessageCenterActivity failed = openTile(dash, "Message Center", MessageCenterActivity.class);
        assertEquals(expected, texts(rows(failed.findViewById(R.id.recycler_view)), R.id.tvNotification));
    }

    @Test
    public void j13_classAssignmentsAreListedExpandedAndTheAttachmentDownloads() throws Exception {
        DashboardActivity dash = loginWithOtp(MOTHER);
        // Index 2 of the store's assignments is the record the asserts below expect for the active
        // child's class. Its end date is read back from the store, so the due-date check is not
        // tied to a fixed date.
        JsonObject plantCell = SchoolServer.store().assignments.get(2);
        AssignmentActivity screen = openTile(dash, "Assignments", AssignmentActivity.class);
        List<View> rows = rows(screen.findViewById(R.id.recycler_view));
        // Only one assignment matches the class, so exactly one row appears.
        assertEquals(1, rows.size());
        View row = rows.get(0);
        assertEquals("Plant Cell Diagram", text(row, R.id.tv_assignmentName));
        assertEquals(display(plantCell.get("assignment_end_date").getAsString()), text(row, R.id.tv_assignmentDueDate));

        // Subject, teacher, details and attachment sit inside the ExpandableLayout, which the
        // expand button opens.
        row.findViewById(R.id.expand_button).performClick();
        assertTrue(((ExpandableLayout) row.findViewById(R.id.expandable_layout)).isExpanded());
        assertEquals("Biology", text(row, R.id.tvsubject));
        assertEquals("Anita Joseph", text(row, R.id.tvteachername));
        assertEquals("Draw and label the plant cell shown in the attachment.", text(row, R.id.tvAssignmentDetails));
        assertEquals("cell_diagram.png", text(row, R.id.textViewDoc));
        // The click handler sits on the file name's parent layout, not on the TextView itself.
        View attachment = (View) row.findViewById(R.id.textViewDoc).getParent();
        attachment.performClick();
        // The label switches to "Downloading." once the tap is handled. The file lands on external
        // storage later, so assertDownloaded waits for it.
        assertEquals("Downloading.", text(attachment, R.id.tvClickToOpen));
        assertDownloaded("SchoolApp/Media/AssignmentDocuments/cell_diagram.png", "pdf/cell_diagram.png");
    }

    @Test
    public void j14_schoolAttendanceTotalsMonthsAndTheMonthCalendar() {
        DashboardActivity dash = loginWithOtp(MOTHER);
        Activity screen = openTile(dash, "Attendance", Admin_singleStudentAttendenceActivity.class);
        List<View> months = rows(screen.findViewById(R.id.recycler_view));
        // The attendance map is sorted by key. The range from "uid|" to "uid|~" takes every key of
        // MEERA's, since "~" sorts after every digit and "-" in a date. A value of "1" counts as
        // present.
        Map<String, String> days = SchoolServer.store().attendance.subMap(MEERA + "|", MEERA + "|~");
        long present = days.values().stream().filter("1"::equals).count();
        // Working days are all of MEERA's keys and attended days are those valued "1". For
        // example, 20 keys holding 18 ones should show 20 and 18.
        assertEquals(String.valueOf(days.size()), text(screen, R.id.totalWorkingDays));
        assertEquals(String.valueOf(present), text(screen, R.id.totalAttendeddays));

        LocalDate today = LocalDate.now();
        // The last month row is expected to be the current month.
        View month = months.get(months.size() - 1);
        assertEquals(today.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH), text(month, R.id.tv_parentMonth));
        month.findViewById(R.id.layout_parent).performClick();
        // The day grid is filled after the tap, so the test waits until the child block becomes
        // visible.
        waitFor(() -> month.findViewById(R.id.ll_child_items).getVisibility() == View.VISIBLE);
        GridView calendar = month.findViewById(R.id.gridview);
        ListAdapter cells = calendar.getAdapter();
        int shown = 0;
        for (int i = 0; i < cells.getCount(); i++) {
            TextView cell = (TextView) cells.getView(i, null, calendar);
            // Blank cells pad the grid before the first day and are skipped.
            if (cell.getText().length() == 0) {
                continue;
            }
            // The cell's day number becomes the key uid|date|1 for this month. A missing key means
            // no attendance was kept for that day.
            String status = days.get(MEERA + "|" + today.withDayOfMonth(Integer.parseInt(cell.getText().toString())) + "|1");
            // Cells are white for no record, green for "1" and red for any other value.
            int colour = status == null ? R.color.white : status.equals("1") ? R.color.backgroundColorGreen : R.color.red;
            assertEquals("day " + cell.getText(), ContextCompat.getColor(screen, colour), ((ColorDrawable) cell.getBackground()).getColor());
            shown++;
        }
        // Every day of the month must appear exactly once, for example 30 numbered cells in a
        // 30-day month.
        assertEquals(today.lengthOfMonth(), shown);
    }

    @Test
    public void j15_collegeAttendanceShowsSevenPeriodsPerDay() {
        // This parent's child is marked per period rather than per day.
        DashboardActivity dash = loginWithOtp(NIKHIL_PARENT);
        Activity screen = openTile(dash, "Attendance", CollegeAttendenceActivity.class);
        List<View> months = rows(screen.findViewById(R.id.recycler_view));
        View month = months.get(months.size() - 1);
        // lastKey() is the newest of NIKHIL's keys. Its middle field is the latest date with
        // attendance, which fixes the month the last row must name.
        LocalDate latest = LocalDate.parse(SchoolServer.store().attendance.subMap(NIKHIL + "|", NIKHIL + "|~").lastKey().split("\\|")[1]);
        assertEquals(latest.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH), text(month, R.id.tv_parentMonth));
        month.findViewById(R.id.layout_expandButton).performClick();
        LinearLayout dayRows = month.findViewById(R.id.linearLayoutChild);
        // The first 8 characters of an ISO date are the year, the month and the dash after it, so
        // this prefix selects every key of that month.
        String prefix = NIKHIL + "|" + latest.toString().substring(0, 8);
        List<String> expected = new ArrayList<>();
        // Keys come sorted by date and then period. Each period-1 entry opens a new expected line
        // like "07 Mon ", and each entry appends P for "1" or A otherwise, so seven periods give
        // "07 Mon PPAPPPP". The range must start with a period-1 key, or the set below has no line
        // to extend.
        for (Map.Entry<String, String> e : SchoolServer.store().attendance.subMap(prefix, prefix + "~").entrySet()) {
            String[] key = e.getKey().split("\\|");
            if (key[2].equals("1")) {
                expected.add(new SimpleDateFormat("dd EEE").format(java.sql.Date.valueOf(key[1])) + " ");
            }
            expected.set(expected.size() - 1, expected.get(expected.size() - 1) + (e.getValue().equals("1") ? "P" : "A"));
        }
        // Day rows are added after the tap, so the test waits until their count matches.
        waitFor(() -> dayRows.getChildCount() == expected.size());
        // At least one absent period must exist in the seed, so a screen that marked everything
        // present would fail.
        assertTrue(expected.stream().anyMatch(day -> day.contains("A")));
        int[] periods = {R.id.tv_period1, R.id.tv_period2, R.id.tv_period3, R.id.tv_period4, R.id.tv_period5, R.id.tv_period6, R.id.tv_period7};
        for (int i = 0; i < dayRows.getChildCount(); i++) {
            // Each shown row is rebuilt in the expected line's shape: the date cell, a space, then
            // the seven period cells.
            StringBuilder shown = new StringBuilder(text(dayRows.getChildAt(i), R.id.tv_dateOfMonth) + " ");
            for (int period : periods) {
                shown.append(text(dayRows.getChildAt(i), period));
            }
            assertEquals(expected.get(i), shown.toString());
        }

        // closed, then opened again without network: the month's days come from the cache, once each
        month.findViewById(R.id.layout_expandButton).performClick();
        // Going offline only after closing means the reopened month can only be filled from what
        // the first opening cached.
        offline();
        month.findViewById(R.id.layout_expandButton).performClick();
        // An equal count shows that the cached days were not added on top of the rows from the
        // first opening.
        assertEquals(expected.size(), dayRows.getChildCount());
    }

    @Test
    public void j16_timeTableTabsOpenOnTodayAndAnotherDateAsksForItsWeek() {
        DashboardActivity dash = loginWithOtp(MOTHER);
        TimeTableActivity screen = openTile(dash, "Time Table", TimeTableActivity.class);
        ViewPager pager = screen.findViewById(R.id.viewpager);
        // The pager gets its adapter only once the timetable reply is handled.
        waitFor(() -> pager.getAdapter() != null);
        TabLayout tabs = screen.findViewById(R.id.tabs);
        List<String> days = Arrays.asList("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday");
        for (int i = 0; i < days.size(); i++) {
            assertEquals(days.get(i), tabs.getTabAt(i).getText().toString());
        }
        LocalDate today = LocalDate.now();
        // Tabs run Monday to Saturday. DayOfWeek.getValue() is 1 for Monday, so subtracting 1
        // gives the tab, and Sunday, which has no tab, opens on tab 0.
        int todayTab = today.getDayOfWeek() == DayOfWeek.SUNDAY ? 0 : today.getDayOfWeek().getValue() - 1;
        assertEquals(todayTab, pager.getCurrentItem());
        assertEquals(todayTab, tabs.getSelectedTabPosition());
        // The toolbar shows today in the MMM dd, yyyy pattern of the default locale.
        assertEquals(new SimpleDateFormat("MMM dd, yyyy").format(new Date()), text(screen, R.id.toolbar_date1));
        // Laying out the whole window gives the pager's fragment views a size, so the current
        // page's list can create rows.
        layout(screen.getWindow().getDecorView());
        View page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(todayTab).getView();
        // The page's subjects must follow the class's week plan for that weekday, as subjectsOf
        // reads it from the store.
        assertEquals(subjectsOf("8", "B", todayTab), texts(rows(page.findViewById(R.id.list)), R.id.subject_name));

        // The 15th of next month always exists. A Sunday moves to the Monday after, since only
        // Monday to Saturday have tabs.
        LocalDate picked = today.plusMonths(1).withDayOfMonth(15);
        if (picked.getDayOfWeek() == DayOfWeek.SUNDAY) {
            picked = picked.plusDays(1);
        }
        screen.findViewById(R.id.toolbar_date1).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(picked.getYear(), picked.getMonthValue() - 1, picked.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String pickedText = new SimpleDateFormat("MMM dd, yyyy").format(java.sql.Date.valueOf(picked));
        waitFor(() -> text(screen, R.id.toolbar_date1).equals(pickedText));
        int pickedTab = picked.getDayOfWeek().getValue() - 1;
        assertEquals(pickedTab, pager.getCurrentItem());
        // This is the Monday of the picked week: day 15 or 16 less the tab index, which is at most
        // 5. The day never drops below 10 and never crosses into the previous month; a Wednesday
        // on the 15th gives tab 2 and day 13. Exactly one offline timetable row must be stored
        // under that week start for class 8 B.
        String weekStart = picked.getYear() + "-" + picked.getMonthValue() + "-" + (picked.getDayOfMonth() - pickedTab);
        assertEquals(1, new DatabaseHelper(screen).selectAllOfflineTimetable(weekStart, "8", "B").getCount());
    }

    @Test
    public void timeTableInFrenchOpensTodayAndAWeekBegunInThePreviousYear() {
        // The default locale is JVM-wide state, so it is switched to French here and restored in
        // finally whatever the asserts do.
        Locale english = Locale.getDefault();
        Locale.setDefault(Locale.FRENCH);
        try {
            TimeTableActivity screen = openTile(loginWithOtp(MOTHER), "Time Table", TimeTableActivity.class);
            ViewPager pager = screen.findViewById(R.id.viewpager);
            waitFor(() -> pager.getAdapter() != null);
            LocalDate today = LocalDate.now();
            // Same today-tab rule as the English test: Monday is 0 and Sunday falls back to 0.
            assertEquals(today.getDayOfWeek() == DayOfWeek.SUNDAY ? 0 : today.getDayOfWeek().getValue() - 1, pager.getCurrentItem());

            screen.findViewById(R.id.toolbar_date1).performClick();
            DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
            dialog.updateDate(2026, 0, 1); // a Thursday: its week began on Monday 29 December 2025
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // This string is built with the default locale, now French, so the toolbar must format
            // the date the same way.
            String pickedText = new SimpleDateFormat("MMM dd, yyyy").format(java.sql.Date.valueOf("2026-01-01"));
            waitFor(() -> text(screen, R.id.toolbar_date1).equals(pickedText));
            // Thursday is tab 3, counting Monday as 0.
            assertEquals(3, pager.getCurrentItem());
            // The week key must carry the year of its Monday, not of the picked date, for the one
            // stored row to be found.
            assertEquals(1, new DatabaseHelper(screen).selectAllOfflineTimetable("2025-12-29", "8", "B").getCount());
        } finally {
            Locale.setDefault(english);
        }
    }

    @Test
    public void j17_examTimeTableWithDatesTotalsAndSubjects() {
        DashboardActivity dash = loginWithOtp(MOTHER);
        ExamActivity screen = openTile(dash, "Exam Time Table", ExamActivity.class);
        // Index 2 of the store's exams is the record expected on this screen. Each entry of its
        // sittings array is [date, subject, start time, max marks, min marks].
        JsonObject exam = SchoolServer.store().exams.get(2);
        List<View> rows = rows(screen.findViewById(R.id.recycler_view));
        assertEquals(1, rows.size());
        View row = rows.get(0);
        JsonArray sittings = exam.getAsJsonArray("sittings");
        assertEquals("Mid Term Examination", text(row, R.id.tv_exam_name));
        // The date range runs from the first sitting's date to the third's, each written as dd
        // MMM.
        assertEquals(dayMonth(sittings.get(0).getAsJsonArray().get(0).getAsString()) + " - " + dayMonth(sittings.get(2).getAsJsonArray().get(0).getAsString()),
                text(row, R.id.tv_exam_dates));
        assertEquals("Total Marks : 300", text(row, R.id.tv_exam_total_marks));

        row.findViewById(R.id.exam_layout).performClick();
        assertTrue(((ExpandableLayout) row.findViewById(R.id.expandable_layout)).isExpanded());
        LinearLayout subjects = row.findViewById(R.id.linearLayoutChild);
        // There is one subject row per sitting, in the sittings' order.
        assertEquals(sittings.size(), subjects.getChildCount());
        for (int i = 0; i < sittings.size(); i++) {
            JsonArray sitting = sittings.get(i).getAsJsonArray();
            View subject = subjects.getChildAt(i);
            assertEquals(dayMonth(sitting.get(0).getAsString()), text(subject, R.id.tv_exam_date));
            assertEquals(sitting.get(1).getAsString(), text(subject, R.id.tv_exam_subject));
            assertEquals(sitting.get(2).getAsString(), text(subject, R.id.tv_exam_start_time));
            assertEquals(sitting.get(3).getAsString() + " (Max)", text(subject, R.id.tv_exam_max_marks));
            assertEquals(sitting.get(4).getAsString() + " (Min)", text(subject, R.id.tv_exam_min_marks));
        }
    }

    @Test
    public void examRowsKeepTheirOwnSubjectsWhileScrollingAndPastExamsAreGreyed() {
        // Fifteen renamed copies of exams.get(1) make the list long enough that rows scroll off
        // and their views are reused.
        for (int i = 1; i <= 15; i++) {
            JsonObject weekly = SchoolServer.store().exams.get(1).deepCopy();
            weekly.addProperty("exam_name", "weekly test " + i);
            SchoolServer.store().exams.add(weekly);
        }
        // This other parent's list starts with the first-term exam, which is already past.
        DashboardActivity dash = loginWithOtp("9800000101");
        ExamActivity screen = openTile(dash, "Exam Time Table", ExamActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        View past = rows(list).get(0);
        assertEquals("First Term Examination", text(past, R.id.tv_exam_name));
        // A past exam is drawn with the listviewDivider colour as its header background.
        assertEquals(ContextCompat.getColor(screen, R.color.listviewDivider), ((ColorDrawable) past.findViewById(R.id.exam_layout).getBackground()).getColor());

        // After scrolling to the end the visible rows are reused views, and each must hold only
        // its own exam's subject rows.
        scrollToEnd(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            LinearLayout subjects = list.getChildAt(i).findViewById(R.id.linearLayoutChild);
            // Position 0 expects 3 subject rows and every other position 4. A reused row that kept
            // its earlier subjects would show more.
            assertEquals(text(list.getChildAt(i), R.id.tv_exam_name), list.getChildAdapterPosition(list.getChildAt(i)) == 0 ? 3 : 4, subjects.getChildCount());
        }
    }

    @Test
    public void j18_reportCardWithChartMinMaxAndEveryGradingSubject() {
        DashboardActivity dash = loginWithOtp(MOTHER);
        ReportCardActivity screen = openTile(dash, "Report Card", ReportCardActivity.class);
        List<View> rows = rows(screen.findViewById(R.id.recycler_view));
        assertEquals(1, rows.size());
        View row = rows.get(0);
        assertEquals("Unit Test 1", text(row, R.id.tv_testname));
        assertEquals("90%", text(row, R.id.tv_parentPercentage));

        // Tapping the header shows the child block holding the chart, the min and max, and the
        // grade bars.
        row.findViewById(R.id.layout_parent).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_child_items).getVisibility());
        PieChart chart = row.findViewById(R.id.chart);
        // The pie's centre shows the test's overall grade letter.
        assertEquals("A", chart.getCenterText().toString());
        // slices() reads each slice as subject=marks, in the order the chart holds them.
        assertEquals(Arrays.asList("Physics=46.0", "Chemistry=41.0", "Mathematics=48.0", "Biology=44.0"), slices(chart.getData()));
        assertEquals("Min : 18", text(row, R.id.result_min_marks));
        assertEquals("Max : 50", text(row, R.id.result_max_marks));
        LinearLayout bars = row.findViewById(R.id.subjectGrade);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < bars.getChildCount(); i++) {
            shown.add(text(bars.getChildAt(i), R.id.tvsubject) + "=" + ((ProgressBar) bars.getChildAt(i).findViewById(R.id.progress)).getProgress());
        }
        // Grade-only subjects are drawn as progress bars and read back as name=progress.
        assertEquals(Arrays.asList("Art=100", "Music=60", "Physical Education=80", "Conduct=100"), shown);
    }

    @Test
    public void reportCardRowsKeepTheirOwnGradesAndExpandWhenTappedAfterScrolling() {
        // Sixteen copies of results.get(2) are added. Even-numbered ones keep their grades and odd
        // ones lose the grades array, so graded and plain rows alternate as the list scrolls.
        for (int i = 1; i <= 16; i++) {
            JsonObject test = SchoolServer.store().results.get(2).deepCopy();
            test.addProperty("test_name", (i % 2 == 0 ? "graded test " : "plain test ") + i);
            if (i % 2 == 1) {
                test.remove("grades");
            }
            SchoolServer.store().results.add(test);
        }
        DashboardActivity dash = loginWithOtp(MOTHER);
        RecyclerView list = openTile(dash, "Report Card", ReportCardActivity.class).findViewById(R.id.recycler_view);
        scrollToEnd(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            String name = text(row, R.id.tv_testname);
            // The screen shows names with an initial capital, so odd copies appear as "Plain test
            // n". "Unit Test 1" and the even copies count as graded.
            boolean graded = !name.startsWith("Plain");
            // A graded row shows four grade bars. A plain row shows none and hides the whole
            // subject block, and reuse must not carry bars from one row into another.
            assertEquals(name, graded ? 4 : 0, ((LinearLayout) row.findViewById(R.id.subjectGrade)).getChildCount());
            assertEquals(name, graded ? View.VISIBLE : View.GONE, row.findViewById(R.id.subjectLayout).getVisibility());
            row.findViewById(R.id.layout_parent).performClick();
            // Tapping a row opens its details and closes every other visible row's, so only row i
            // is expanded.
            for (int j = 0; j < list.getChildCount(); j++) {
                assertEquals(name + " tapped", j == i ? View.VISIBLE : View.GONE, list.getChildAt(j).findViewById(R.id.ll_child_items).getVisibility());
            }
        }
    }

    @Test
    public void reportCardShowsEachTestsOwnMinAndMax() {
        DashboardActivity dash = loginWithOtp(NIKHIL_PARENT);
        ReportCardActivity screen = openTile(dash, "Report Card", ReportCardActivity.class);
        List<View> rows = rows(screen.findViewById(R.id.recycler_view));
        List<String> shown = new ArrayList<>();
        for (View row : rows) {
            shown.add(text(row, R.id.tv_testname) + " " + text(row, R.id.result_min_marks) + " " + text(row, R.id.result_max_marks));
        }
        // Each row's min and max belong to its own test: 8 and 25 for the class test, 10 and 30
        // for the practical.
        assertEquals(Arrays.asList("Class Test Min : 8 Max : 25", "Physics Practical Min : 10 Max : 30"), shown);
        // The practical's chart holds only its own single physics slice.
        assertEquals(Arrays.asList("Physics=27.0"), slices(((PieChart) rows.get(1).findViewById(R.id.chart)).getData()));
    }

    @Test
    public void j19_circularsWithDateDetailsAndAttachment() throws Exception {
        DashboardActivity dash = loginWithOtp(MOTHER);
        CircularActivity screen = openTile(dash, "Circular", CircularActivity.class);
        List<View> rows = rows(screen.findViewById(R.id.recycler_view));
        assertEquals(Arrays.asList("Annual Day Celebration", "Parent Teacher Meeting"), texts(rows, R.id.tv_assignmentName));
        View annualDay = rows.get(0);
        // The row's date is the circular's start date, shown as dd MMM yyyy.
        assertEquals(display(SchoolServer.store().circulars.get(0).get("circular_start_date").getAsString()), text(annualDay, R.id.tv_assignmentDueDate));
        // The second circular has no attachment, so its file block is hidden.
        assertEquals(View.GONE, rows.get(1).findViewById(R.id.file_layout).getVisibility());

        annualDay.findViewById(R.id.expand_button).performClick();
        assertTrue(((ExpandableLayout) annualDay.findViewById(R.id.expandable_layout)).isExpanded());
        assertEquals("The Annual Day will be celebrated in the school auditorium. Parents are invited.", text(annualDay, R.id.tvAssignmentDetails));
        assertEquals("annual_day.pdf", text(annualDay, R.id.textViewDoc));
        View attachment = (View) annualDay.findViewById(R.id.textViewDoc).getParent();
        attachment.performClick();
        assertEquals("Downloading.", text(attachment, R.id.tvClickToOpen));
        // Circular attachments are saved into the same AssignmentDocuments folder as assignment
        // files.
        assertDownloaded("SchoolApp/Media/AssignmentDocuments/annual_day.pdf", "pdf/annual_day.pdf");
    }

    @Test
    public void circularRowsShowTheirAttachmentWhileScrolling() {
        for (int i = 1; i <= 16; i++) {
            // Even i copies the first circular, which has an attachment, and odd i the second,
            // which has none. The names start with "Attached" and "Plain" to match.
            JsonObject notice = SchoolServer.store().circulars.get(i % 2).deepCopy();
            notice.addProperty("circular_name", (i % 2 == 0 ? "Attached " : "Plain ") + i);
            SchoolServer.store().circulars.add(notice);
        }
        DashboardActivity dash = loginWithOtp(MOTHER);
        RecyclerView list = openTile(dash, "Circular", CircularActivity.class).findViewById(R.id.recycler_view);
        scrollToEnd(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The plain copies and "Parent Teacher Meeting" all start with P and have no file, and
            // every other row has one. This one-letter check relies on that.
            boolean attached = !text(row, R.id.tv_assignmentName).startsWith("P");
            assertEquals(text(row, R.id.tv_assignmentName), attached ? View.VISIBLE : View.GONE, row.findViewById(R.id.file_layout).getVisibility());
        }
    }

    @Test
    public void j20_feesPaidAndDueWithTotals() {
        DashboardActivity dash = loginWithOtp(MOTHER);
        FeeDetailsActivity screen = openTile(dash, "Fee Details", FeeDetailsActivity.class);
        List<View> rows = rows(screen.findViewById(R.id.recycler_view));
        // The totals add up all of MEERA's fee rows: 15000 paid and 15000 due make 30000.
        assertEquals("30000", text(screen, R.id.totalFees));
        assertEquals("15000", text(screen, R.id.paidfees));
        assertEquals("15000", text(screen, R.id.outstandingfees));
        assertEquals(2, rows.size());
        // The paid row comes first, then the due row.
        View paid = rows.get(0), due = rows.get(1);
        assertEquals(View.VISIBLE, paid.findViewById(R.id.feepaidlayout).getVisibility());
        assertEquals(Arrays.asList("Term 1 Fee", "R-1010", "Rs. 15000", "DD", "55231", "State Bank of India"),
                texts(paid, R.id.tvadmissionfee, R.id.tvreceiptno, R.id.tvfeeamountdetails, R.id.tvpaymentmode, R.id.tvinstrumentationnumber, R.id.tvmoneydrawnbank));
        // Fee dates are seeded relative to today, 85 days back for the paid term and 20 days ahead
        // for the due one.
        assertEquals(display(LocalDate.now().minusDays(85).toString()), text(paid, R.id.tvFeeDate));
        assertEquals(View.VISIBLE, due.findViewById(R.id.feeduelayout).getVisibility());
        // A due row shows only its due block, and the paid block is hidden.
        assertEquals(View.GONE, due.findViewById(R.id.feepaidlayout).getVisibility());
        assertEquals("Term 2 Fee", text(due, R.id.tvfeetypeduedetails));
        assertEquals("Rs. 15000", text(due, R.id.tvFeeamountduedetails));
        assertEquals(display(LocalDate.now().plusDays(20).toString()), text(due, R.id.tvFeedueDate));
    }

    @Test
    public void feesInRupeesAndPaiseAndStoredFeesWhenTheServerFails() {
        // MEERA's first fee record is given paise as "15000.50", and the totals must keep the
        // fraction.
        SchoolServer.store().fees.stream().filter(f -> MEERA.equals(f.get("uid").getAsString())).findFirst().get().addProperty("paid_amount", "15000.50");
        DashboardActivity dash = loginWithOtp(MOTHER);
        FeeDetailsActivity online = openTile(dash, "Fee Details", FeeDetailsActivity.class);
        assertEquals(2, rows(online.findViewById(R.id.recycler_view)).size());
        assertEquals(View.VISIBLE, online.findViewById(R.id.recycler_view).getVisibility());
        // 15000.50 paid plus 15000 due gives 30000.50.
        assertEquals("30000.50", text(online, R.id.totalFees));

        // A null fees list makes the next request fail. The screen must then show the figures
        // stored from the online visit, fraction included.
        SchoolServer.store().fees = null;
        FeeDetailsActivity failed = openTile(dash, "Fee Details", FeeDetailsActivity.class);
        assertEquals(2, rows(failed.findViewById(R.id.recycler_view)).size());
        assertEquals("15000.50", text(failed, R.id.paidfees));
        assertEquals("15000", text(failed, R.id.outstandingfees));
        assertEquals("30000.50", text(failed, R.id.totalFees));
    }

    @Test
    public void j21_galleryAlbumsPhotosFavouriteAndShare() throws Exception {
        DashboardActivity dash = loginWithOtp(MOTHER);
        tapTile(dash, "Gallery");
        // The controller is kept rather than just the activity, so the album screen's lifecycle
        // can be cycled later.
        ActivityController<PhotoAlbumActivity> albumScreen = nextController(PhotoAlbumActivity.class);
        RecyclerView albums = albumScreen.get().findViewById(R.id.list);
        assertEquals(Arrays.asList("Annual Day", "Sports Day"), texts(rows(albums), R.id.tvAlbumName));

        tap(albums, rows(albums).get(0));
        GalleryActivity album = next(GalleryActivity.class);
        assertEquals("Annual Day", text(album, R.id.toolbar_title));
        RecyclerView photos = album.findViewById(R.id.recycler_view);
        assertEquals(3, rows(photos).size());
        tap(photos, rows(photos).get(1));
        SlidingGalleryActivity viewer = next(SlidingGalleryActivity.class);
        // The viewer counts photos from 1, so the second photo of three shows "2/3".
        assertEquals("2/3", text(viewer, R.id.tvImageNo));

        viewer.findViewById(R.id.imgFavorite).performClick();
        // The favourite is stored in the local database keyed by the photo's path, and the test
        // waits until exactly one such row exists.
        waitFor(() -> new DatabaseHelper(viewer).selectFavourite("gallery/annual2.png").getCount() == 1);
        // After a stop and restart the album screen lists a Favorite album ahead of the others.
        albumScreen.pause().stop().restart().resume();
        assertEquals(Arrays.asList("Favorite", "Annual Day", "Sports Day"), texts(rows(albums), R.id.tvAlbumName));

        // The dialog count is noted first, so the next line can check that "More" shows nothing
        // while storage permission is missing.
        int dialogs = ShadowDialog.getShownDialogs().size();
        findByText(viewer.getWindow().getDecorView(), "More").performClick();
        assertEquals("no download before the storage permission is granted", dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(viewer).getLastRequestedPermission().requestedPermissions[0]);
        // The permission request shows up as a started activity. Taking it off the queue leaves
        // room for the chooser checked below.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the permission request
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        findByText(viewer.getWindow().getDecorView(), "More").performClick();
        // With permission granted, the photo is fetched and shared through a chooser that wraps a
        // SEND intent.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared file must equal the served image byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/data/files/gallery/annual2.png")), Files.readAllBytes(new File(image.getPath()).toPath()));

        ((ViewPager) viewer.findViewById(R.id.viewpager)).setCurrentItem(2);
        // With the third photo showing and the server down, "More" must end in the error toast,
        // and no activity is started.
        serverDown();
        findByText(viewer.getWindow().getDecorView(), "More").performClick();
        waitFor(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void galleryOpenedOfflineSurvivesComingBackToIt() {
        DashboardActivity dash = loginWithOtp(MOTHER);
        // Going offline before the tile is tapped means the album screen opens with nothing from
        // the server.
        offline();
        tapTile(dash, "Gallery");
        ActivityController<PhotoAlbumActivity> albumScreen = nextController(PhotoAlbumActivity.class);
        // After a full stop and restart cycle the screen must still be alive, not finishing.
        albumScreen.pause().stop().restart().resume();
        assertFalse(albumScreen.get().isFinishing());
    }

    @Test
    public void j22_feedbackRefusedWhenEmptySentThenListedInlineAndInShowAll() {
        DashboardActivity dash = loginWithOtp(MOTHER);
        FeedbackActivity form = openTile(dash, "Feedback", FeedbackActivity.class);
        // The store size and dialog count are noted, so the sent record can be found by index and
        // the absence of a sending dialog can be checked.
        int before = SchoolServer.store().feedback.size(), dialogs = ShadowDialog.getShownDialogs().size();
        // Three sends are refused: nothing filled, then subject only, then description only. None
        // of them shows a dialog or closes the form.
        form.findViewById(R.id.feedback_send).performClick();
        type(form, R.id.feedback_name, "library hours");
        form.findViewById(R.id.feedback_send).performClick();
        type(form, R.id.feedback_name, "");
        type(form, R.id.feedback_description, "Please keep the library open till 5 PM.");
        form.findViewById(R.id.feedback_send).performClick();
        assertEquals("no \"Sending Feedback\" dialog", dialogs, ShadowDialog.getShownDialogs().size());
        assertFalse(form.isFinishing());

        ((android.widget.Spinner) form.findViewById(R.id.spinner)).setSelection(1);
        // With spinner item 1 chosen, which is sent as "School related", and both fields filled,
        // the send goes through, the form finishes and a toast confirms it.
        type(form, R.id.feedback_name, "library hours");
        form.findViewById(R.id.feedback_send).performClick();
        waitFor(form::isFinishing);
        assertEquals("Successfully feedback has been sent.", ShadowToast.getTextOfLatestToast());
        // The new record is appended at the old size's index and carries the active child's uid.
        JsonObject sent = SchoolServer.store().feedback.get(before);
        assertEquals(Arrays.asList(MEERA, "School related", "library hours", "Please keep the library open till 5 PM."),
                Arrays.asList(sent.get("uid").getAsString(), sent.get("category").getAsString(), sent.get("feedback_subject").getAsString(), sent.get("feedback_description").getAsString()));

        FeedbackActivity again = openTile(dash, "Feedback", FeedbackActivity.class);
        // Past feedback appears under the form with its subject in title case, so "library hours"
        // shows as "Library Hours".
        assertEquals(Arrays.asList("Library Hours"), texts(rows(again.findViewById(R.id.recycler_view)), R.id.tv_feedback_title));
        assertEquals(View.VISIBLE, again.findViewById(R.id.layoutPastFeedBck).getVisibility());
        // The toolbar action opens the full list, which shows the same entry.
        again.findViewById(R.id.toolbar_showFeedback).performClick();
        ShowAllFeedBackActivity all = next(ShowAllFeedBackActivity.class);
        assertEquals(Arrays.asList("Library Hours"), texts(rows(all.findViewById(R.id.recycler_view)), R.id.tv_feedback_title));
    }

    @Test
    public void pastFeedbackRowsKeepOneEntryEachWhileScrolling() {
        // Forty past entries for MEERA, copied from the first stored feedback, make the show-all
        // list scroll and reuse rows.
        for (int i = 1; i <= 40; i++) {
            JsonObject past = SchoolServer.store().feedback.get(0).deepCopy();
            past.addProperty("uid", MEERA);
            past.addProperty("feedback_subject", "bus timing " + i);
            SchoolServer.store().feedback.add(past);
        }
        FeedbackActivity form = openTile(loginWithOtp(MOTHER), "Feedback", FeedbackActivity.class);
        waitFor(() -> form.findViewById(R.id.layoutPastFeedBck).getVisibility() == View.VISIBLE);
        form.findViewById(R.id.toolbar_showFeedback).performClick();
        RecyclerView list = next(ShowAllFeedBackActivity.class).findViewById(R.id.recycler_view);
        scrollToEnd(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row must hold exactly one entry's views, so a reused row has not kept the
            // previous entry's.
            assertEquals(1, ((LinearLayout) list.getChildAt(i).findViewById(R.id.linearLayoutChild)).getChildCount());
        }
    }

    @Test
    public void feedbackCacheFollowsTheServerSoOfflineShowAllListsEverything() {
        DashboardActivity dash = loginWithOtp(MOTHER);
        // The exam screen is opened and its list filled before any feedback is sent.
        rows(openTile(dash, "Exam Time Table", ExamActivity.class).findViewById(R.id.recycler_view));
        // Each subject is sent, then the form is reopened online and the test waits until past
        // feedback shows, so every online visit has seen the server's list with the new entry.
        for (String subject : new String[]{"library hours", "canteen menu"}) {
            FeedbackActivity form = openTile(dash, "Feedback", FeedbackActivity.class);
            type(form, R.id.feedback_name, subject);
            type(form, R.id.feedback_description, "Please look into the " + subject + ".");
            form.findViewById(R.id.feedback_send).performClick();
            waitFor(form::isFinishing);
            FeedbackActivity listed = openTile(dash, "Feedback", FeedbackActivity.class);
            waitFor(() -> listed.findViewById(R.id.layoutPastFeedBck).getVisibility() == View.VISIBLE);
        }

        // Offline, the show-all screen can only list what was cached, and it must hold both
        // entries with the newest first.
        offline();
        FeedbackActivity offline = openTile(dash, "Feedback", FeedbackActivity.class);
        offline.findViewById(R.id.toolbar_showFeedback).performClick();
        ShowAllFeedBackActivity all = next(ShowAllFeedBackActivity.class);
        assertEquals(Arrays.asList("Canteen Menu", "Library Hours"), texts(rows(all.findViewById(R.id.recycler_view)), R.id.tv_feedback_title));
    }

    /**
     * Taps the tile, then returns the activity started for it, as built by next.
     */
    private static <T extends Activity> T openTile(DashboardActivity dash, String title, Class<T> type) {
        tapTile(dash, title);
        return next(type);
    }

    /**
     * Waits until the app queues an activity start and takes that intent off the queue. It checks
     * that the intent names the expected class and builds the activity from it with setup(), which
     * runs create, start and resume. Removing the intent means later calls see only later starts.
     */
    private static <T extends Activity> ActivityController<T> nextController(Class<T> type) {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The list's rows once the app's reply has filled it (a RecyclerView only creates rows when laid out). */
    private static List<View> rows(RecyclerView list) {
        // The wait needs at least one item, so an empty list never gets past this point. The list
        // is then laid out, and only the child views it created are returned: the rows that fit,
        // not every item.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        layout(list);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static List<String> texts(List<View> rows, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows) {
            texts.add(text(row, id));
        }
        return texts;
    }

    /**
     * Reads several views of one row, in the order of the ids.
     */
    private static List<String> texts(View row, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            texts.add(text(row, id));
        }
        return texts;
    }

    /**
     * Searches depth-first from view for the first TextView whose text matches exactly. It returns
     * null when none does, so a caller's performClick would then throw NullPointerException.
     */
    private static View findByText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Each slice as label=value, the label found by the entry's x-index. */
    private static List<String> slices(PieData data) {
        List<String> slices = new ArrayList<>();
        for (Entry entry : data.getDataSet().getYVals()) {
            int x = entry.getXIndex();
            // An x-index beyond the label list shows as "x-index n", so a bad index fails the
            // comparison with a readable value instead of throwing.
            slices.add((x < data.getXVals().size() ? data.getXVals().get(x) : "x-index " + x) + "=" + entry.getVal());
        }
        return slices;
    }

    /** The subject names of the class's periods on the weekday (0 = Monday), as the server's seed sets them. */
    private static List<String> subjectsOf(String standard, String division, int weekday) {
        for (JsonObject cls : SchoolServer.store().classes) {
            if (cls.get("standard_name").getAsString().equals(standard) && cls.get("standard_division_name").getAsString().equals(division)) {
                List<String> names = new ArrayList<>();
                // The weekday's entry is a space-separated list of subject codes, each matched
                // against the class's [code, name] pairs. A code with no pair adds nothing, and a
                // code listed twice in the day adds its name twice.
                for (String code : cls.getAsJsonArray("week").get(weekday).getAsString().split(" ")) {
                    for (JsonElement subject : cls.getAsJsonArray("subjects")) {
                        if (subject.getAsJsonArray().get(0).getAsString().equals(code)) {
                            names.add(subject.getAsJsonArray().get(1).getAsString());
                        }
                    }
                }
                return names;
            }
        }
        throw new AssertionError("no class " + standard + division);
    }

    /**
     * Turns a yyyy-MM-dd server date into the dd MMM yyyy form the screens show.
     * java.sql.Date.valueOf throws IllegalArgumentException on any other form.
     */
    private static String display(String serverDate) {
        return new SimpleDateFormat("dd MMM yyyy").format(java.sql.Date.valueOf(serverDate));
    }

    private static String dayMonth(String serverDate) {
        // Same conversion without the year, as the exam rows show dates.
        return new SimpleDateFormat("dd MMM").format(java.sql.Date.valueOf(serverDate));
    }

    private static void assertDownloaded(String path, String served) throws Exception {
        // The target file is resolved under external storage, and the expected bytes are read from
        // stubs/data/files.
        File file = new File(Environment.getExternalStorageDirectory(), path);
        byte[] expected = Files.readAllBytes(Paths.get("stubs/data/files", served));
        // The download runs in the background, so the test waits until the file reaches the served
        // length before comparing every byte.
        waitFor(() -> file.length() == expected.length);
        assertArrayEquals(expected, Files.readAllBytes(file.toPath()));
    }
}
