/*
 * Shows one school week, Monday to Saturday, as swipeable tabs, loaded from the server when a
 * network is available and from a local cache otherwise. onCreate works out the Monday that starts
 * the current week with setStartDate. It then calls getTimetable, which fills the static
 * timetableWeek map and the tabItems array, caches the week, builds one fragment per day and opens
 * today's tab. Picking a date in the toolbar dialog reruns the week calculation and the fetch for
 * the picked week. Page swipes turn a tab position back into a calendar day for the toolbar date.
 */
package com.prisazo.stxaviers.activity;

import android.app.DatePickerDialog;
import android.database.Cursor;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisazo.stxaviers.R;
import com.prisazo.stxaviers.database.DatabaseHelper;
import com.prisazo.stxaviers.database.DatabaseManager;
import com.prisazo.stxaviers.fragment.ItemFragment;
import com.prisazo.stxaviers.model.TimeTablePeriod;
import com.prisazo.stxaviers.model.TimeTablePost;
import com.prisazo.stxaviers.model.TimeTableResponse;
import com.prisazo.stxaviers.rest.ApiClient;
import com.prisazo.stxaviers.rest.ApiInterface;
import com.prisazo.stxaviers.utils.NetworkUtil;
import com.prisazo.stxaviers.utils.PrefUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pkmmte.view.CircularImageView;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TimeTableActivity extends AppCompatActivity {

    /**
     * Replaced by a new adapter on every setupViewPager call.
     */
    ViewPagerAdapter adapter;
    private int viewPagerPosition = 0;
    /**
     * Static, with six fixed slots; each load writes Monday to Saturday in tab order. These names
     * are also the keys of timetableWeek, so a tab's title can look up its periods.
     */
    public static String[] tabItems = new String[6];
    /**
     * Holds one list of periods per day name for the week loaded last, from the server or the
     * cache. Being static, it outlives this activity, and each load overwrites all six keys.
     */
    public static HashMap<String, List<TimeTablePeriod>> timetableWeek = new HashMap<>();
    private ViewPager viewPager;
    private int startMonth, startYear;
    /**
     * Day, month and year are kept as strings and turned into numbers with Integer.parseInt where
     * arithmetic is needed. onCreate replaces selectedMonth and selectedYear, and setStartDate
     * replaces startDate for Monday to Saturday.
     */
    private String startDate = "02", selectedDate = "02", endDate = "07", selectedMonth = "06", selectedYear = "2018";
    /**
     * todyDay starts as the real day of the month but is reassigned by setStartDate to whatever
     * day it is given, including a day picked in the dialog.
     */
    private int todyDay = 0, todayMonth = 0, todayYear = 0;
    TextView toolBarDate;
    TextView todayDay;
    LinearLayout toolBarTodayDate;
    private CircularImageView toolbarProfile;
    TextView toolbarStudentPhotoName;
    private DatabaseHelper databaseHelper;
    /**
     * English weekday name of the last day passed to setStartDate; it decides which tab opens.
     */
    String dayOfWeek = "";
    String standardName;
    String divisionName;
    String studentName;
    String studentRollNo;
    TextView tvblank;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception during setup ends onCreate at that step, and the rest of the screen stays
        // unset.
        try {
            setContentView(R.layout.activity_time_table);
            DatabaseManager.initializeInstance(new DatabaseHelper(this));
            databaseHelper = new DatabaseHelper(this);
            Toolbar toolbar = findViewById(R.id.toolbar);
            ImageView toolBarBackButton = toolbar.findViewById(R.id.toolbar_back_button);
            toolBarBackButton.setVisibility(View.VISIBLE);
            TextView toolBarBookName = toolbar.findViewById(R.id.toolbar_title1);
            toolBarBookName.setVisibility(View.GONE);
            toolBarTodayDate = toolbar.findViewById(R.id.toolbar_todayDate1);
            toolBarTodayDate.setVisibility(View.VISIBLE);
            tvblank = findViewById(R.id.tvblank);
            toolBarDate = toolbar.findViewById(R.id.toolbar_date1);
            toolBarDate.setVisibility(View.VISIBLE);
            // Changing the date needs the network: offline, a tap does nothing, because the
            // dialog's handler only fetches from the server.
            toolBarDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetworkUtil.isNetworkAvailable(TimeTableActivity.this)) {
                        // The picker opens on the current date; its month is zero-based, as
                        // Calendar's is.
                        Calendar c = Calendar.getInstance();
                        int year = c.get(Calendar.YEAR);
                        int month = c.get(Calendar.MONTH);
                        int day = c.get(Calendar.DAY_OF_MONTH);
                        DatePickerDialog datePickerDialog = new DatePickerDialog(
                                TimeTableActivity.this, dateSetListener, year, month, day);
                        datePickerDialog.show();
                    }
                }
            });
            // Today's date is taken once here; todayMonth is zero-based, hence the +1 wherever it
            // becomes text.
            Calendar c = Calendar.getInstance();
            todayYear = c.get(Calendar.YEAR);
            todayMonth = c.get(Calendar.MONTH);
            todyDay = c.get(Calendar.DAY_OF_MONTH);
            toolbarProfile = (CircularImageView) toolbar.findViewById(R.id.toolbar_student_photo_id);
            toolbarProfile.setVisibility(View.GONE);
            toolbarStudentPhotoName = (TextView) toolbar.findViewById(R.id.toolbar_student_photo_name);
            toolbarProfile.setVisibility(View.GONE);
            ProfileActivity.setToolBarSiblingProfile(this, toolbarProfile, toolbarStudentPhotoName);
            // Preferences are read only when the activity was started with extras. Otherwise the
            // standard and division stay null, and null is what goes to TimeTablePost and to the
            // offline lookup.
            if (getIntent().getExtras() != null) {
                standardName = PrefUtils.getString("student_Standard", "Null");
                divisionName = PrefUtils.getString("student_Division", "Null");
                studentName = PrefUtils.getString("student_Name", "");
                studentRollNo = PrefUtils.getString("STUDENTUID", "ERG1A1");
            }
            // Stored 1-based, to match the dd/MM/yyyy text that FormatDate parses.
            selectedMonth = String.valueOf(todayMonth + 1);
            selectedYear = String.valueOf(todayYear);
            System.out.println("today date......" + FormatDate(todyDay + "/" + (todayMonth + 1) + "/" + todayYear));
            // For example, "4/7/2018" becomes "Jul 04, 2018" in an English locale.
            toolBarDate.setText(FormatDate(todyDay + "/" + (todayMonth + 1) + "/" + todayYear));
            toolBarTodayDate = (LinearLayout) toolbar.findViewById(R.id.toolbar_todayDate1);
            toolBarTodayDate.setVisibility(View.GONE);
            todayDay = (TextView) toolbar.findViewById(R.id.todayDay1);
            SimpleDateFormat simpleDateformat = new SimpleDateFormat("EEEE", Locale.ENGLISH); // the day of the week spelled out completely
            // The weekday name formatted from this Date chooses, through setStartDate and then
            // setViewPagerPosition, where the week starts and which tab opens.
            Date date = new Date(todayYear, todayMonth, todyDay - 1);
            dayOfWeek = simpleDateformat.format(date);
            todayDay.setText("today");
            todayDay.setBackgroundColor(getResources().getColor(R.color.background_color));
            // Must run before getTimetable, which builds its request date from the startYear,
            // startMonth and startDate set here.
            setStartDate(todyDay, dayOfWeek, todayMonth + 1, todayYear);
            // Assigned before getTimetable because the offline branch fills the pager at once, not
            // in a callback.
            viewPager = (ViewPager) findViewById(R.id.viewpager);
            getTimetable();
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                private int mLastFirstVisibleItem = 0;

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    viewPagerPosition = position;
                    // Positions count days from the week's first day: with startDate "2" and
                    // position 3, selectedDate becomes "5". The month and year shown come from
                    // selectedMonth and selectedYear.
                    selectedDate = String.valueOf(Integer.parseInt(startDate) + position);
                    toolBarDate.setText(FormatDate(selectedDate + "/" + selectedMonth + "/" + selectedYear));
                    System.out.println("date in on page seleted..." + selectedDate + "  " + todyDay);
                    // The "today" label is highlighted only while the selected day equals todyDay.
                    if (Integer.parseInt(selectedDate) != todyDay)
                        todayDay.setBackgroundColor(getResources().getColor(R.color.white));
                    else
                        todayDay.setBackgroundColor(getResources().getColor(R.color.background_color));

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } catch (Exception e) {
            e.getStackTrace();
            e.getMessage();
        }
    }

    /**
     * Loads the other student's profile, then restarts this screen with the same intent and closes
     * the current one, so onCreate runs again and reloads the week for that student.
     */
    private void switchSibling(String userId) {
        ProfileActivity.loadSiblingProfile(userId);
        startActivity(getIntent());
        finish();
    }

    private void getTimetable() {
        try {
            // Unpadded year-month-day of the week's first day, e.g. 2018-6-29 after setStartDate
            // steps back into June. The same string is the cache key for insert, update and
            // offline lookup.
            String tdate = startYear + "-" + startMonth + "-" + startDate;
            if (NetworkUtil.isNetworkAvailable(this)) {
                ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
                TimeTablePost timeTablePost = new TimeTablePost(standardName, divisionName, tdate);
                Call<TimeTableResponse> call = apiService.timetable(timeTablePost);
                call.enqueue(new Callback<TimeTableResponse>() {
                    @Override
                    public void onResponse(Call<TimeTableResponse> call, Response<TimeTableResponse> response) {
                        try {
                            // If body() is null, the first getter throws, the catch below prints
                            // the message, and the pager keeps whatever it showed before.
                            if (response != null) {
                                timetableWeek.put("Monday", response.body().getMONDAY());
                                timetableWeek.put("Tuesday", response.body().getTUESDAY());
                                timetableWeek.put("Wednesday", response.body().getWEDNESDAY());
                                timetableWeek.put("Thursday", response.body().getTHURSDAY());
                                timetableWeek.put("Friday", response.body().getFRIDAY());
                                timetableWeek.put("Saturday", response.body().getSATURDAY());
                                // This order fixes the tab indices that setViewPagerPosition uses,
                                // Monday 0 to Saturday 5.
                                tabItems[0] = "Monday";
                                tabItems[1] = "Tuesday";
                                tabItems[2] = "Wednesday";
                                tabItems[3] = "Thursday";
                                tabItems[4] = "Friday";
                                tabItems[5] = "Saturday";
                                try {
                                    // Caches the week per date, standard and division: it inserts
                                    // when no row matches and updates otherwise, so a later
                                    // offline open of the same week can rebuild it. A failure here
                                    // is ignored, and the pager is still shown.
                                    if (databaseHelper.selectAllOfflineTimetable(tdate, standardName, divisionName).getCount() < 1)
                                        databaseHelper.insertTimeTable(standardName, divisionName, tdate, timetableWeek);
                                    else
                                        databaseHelper.updateTimeTable(standardName, divisionName, tdate, timetableWeek);
                                } catch (Exception e) {
                                    e.getMessage();
                                }
                                // The pager and tabs are built only after all six map entries are
                                // written.
                                setupViewPager(viewPager);
                                TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
                                tabLayout.setupWithViewPager(viewPager);
                                setViewPagerPosition(dayOfWeek, todyDay);
                            } else {
                                viewPager.setVisibility(View.GONE);
                                tvblank.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            System.out.println("Result: " + e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<TimeTableResponse> call, Throwable t) {
                        Log.e("ContentValues", t.toString());
                        viewPager.setVisibility(View.GONE);
                        tvblank.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                // Offline path: reads the cached week for the same date, standard and division.
                Cursor cursorTimetable = databaseHelper.selectAllOfflineTimetable(tdate, standardName, divisionName);
                if (cursorTimetable.getCount() >= 1) {
                    // Each day column holds a JSON array that Gson turns back into a list of
                    // periods. The TypeToken keeps the element type, which a plain List class
                    // would not carry.
                    final Type TimetableType = new TypeToken<ArrayList<TimeTablePeriod>>() {
                    }.getType();
                    final Gson gson = new Gson();
                    // Every matching row rebuilds the map and the pager, so when several rows
                    // match, the last one stays on screen.
                    for (int i = 0; i < cursorTimetable.getCount(); i++) {
                        cursorTimetable.moveToPosition(i);
                        // Columns are looked up by name, so each string must match the cursor's
                        // column spelling exactly as written here.
                        List<TimeTablePeriod> mondayPeriods = gson.fromJson(cursorTimetable.getString(cursorTimetable.getColumnIndex("monday")), TimetableType);
                        timetableWeek.put("Monday", mondayPeriods);
                        List<TimeTablePeriod> tuesdayPeriods = gson.fromJson(cursorTimetable.getString(cursorTimetable.getColumnIndex("tuesday")), TimetableType);
                        timetableWeek.put("Tuesday", tuesdayPeriods);
                        List<TimeTablePeriod> wednesdayPeriods = gson.fromJson(cursorTimetable.getString(cursorTimetable.getColumnIndex("wednsday")), TimetableType);
                        timetableWeek.put("Wednesday", wednesdayPeriods);
                        List<TimeTablePeriod> thursdayPeriods = gson.fromJson(cursorTimetable.getString(cursorTimetable.getColumnIndex("thursady")), TimetableType);
                        timetableWeek.put("Thursday", thursdayPeriods);
                        List<TimeTablePeriod> fridayPeriods = gson.fromJson(cursorTimetable.getString(cursorTimetable.getColumnIndex("friday")), TimetableType);
                        timetableWeek.put("Friday", fridayPeriods);
                        List<TimeTablePeriod> saturdayPeriods = gson.fromJson(cursorTimetable.getString(cursorTimetable.getColumnIndex("saturday")), TimetableType);
                        timetableWeek.put("Saturday", saturdayPeriods);
                        tabItems[0] = "Monday";
                        tabItems[1] = "Tuesday";
                        tabItems[2] = "Wednesday";
                        tabItems[3] = "Thursday";
                        tabItems[4] = "Friday";
                        tabItems[5] = "Saturday";
                        setupViewPager(viewPager);
                        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
                        tabLayout.setupWithViewPager(viewPager);
                        setViewPagerPosition(dayOfWeek, todyDay);
                    }
                } else {
                    // No network and no cached row for this week: only the message view is shown.
                    viewPager.setVisibility(View.GONE);
                    tvblank.setVisibility(View.VISIBLE);
                    tvblank.setText("No internet Available");
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Creates one fragment per tabItems entry, in order, up front, and passes each fragment its
     * day name. Calling this again swaps in a whole new adapter.
     */
    private void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < tabItems.length; i++) {
            Fragment fragment = ItemFragment.newInstance(tabItems[i]);
            adapter.addFragment(fragment, tabItems[i]);
        }
        viewPager.setAdapter(adapter);
    }

    /**
     * Maps the weekday name to its tab index and steps back to Monday and forward to Saturday for
     * startDate and endDate. For example, Thursday the 12th gives 9 and 14 and opens tab 3. A name
     * not in the switch, such as Sunday, changes neither the fields nor the page.
     */
    private void setViewPagerPosition(String dayOfWeek, int todayDate) {
        switch (dayOfWeek) {
            case "Monday":
                startDate = String.valueOf(todayDate);
                endDate = String.valueOf(todayDate + 5);
                viewPager.setCurrentItem(0);
                break;
            case "Tuesday":
                startDate = String.valueOf(todayDate - 1);
                endDate = String.valueOf(todayDate + 4);
                viewPager.setCurrentItem(1);
                break;
            case "Wednesday":
                startDate = String.valueOf(todayDate - 2);
                endDate = String.valueOf(todayDate + 3);
                viewPager.setCurrentItem(2);
                break;
            case "Thursday":
                startDate = String.valueOf(todayDate - 3);
                endDate = String.valueOf(todayDate + 2);
                viewPager.setCurrentItem(3);
                break;
            case "Friday":
                startDate = String.valueOf(todayDate - 4);
                endDate = String.valueOf(todayDate + 1);
                viewPager.setCurrentItem(4);
                break;
            case "Saturday":
                startDate = String.valueOf(todayDate - 5);
                endDate = String.valueOf(todayDate + 0);
                viewPager.setCurrentItem(5);
                break;
        }
    }

    /**
     * Returns null when the text does not parse as dd/MM/yyyy. Both formats use the default
     * locale, so the month abbreviation follows the device language.
     */
    public static String FormatDate(String dateString) {
        String outputs = null;
        try {
            DateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy");
            DateFormat outputFormat = new SimpleDateFormat("MMM dd, yyyy");
            Date date = inputFormat.parse(dateString);
            outputs = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outputs;
    }

    /**
     * Public with a single View parameter, the form an XML onClick handler takes; it just closes
     * the screen.
     */
    public void OnBackButtonPressed(View v) {
        finish();
    }

    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Parallel lists: index i of the titles belongs to index i of the fragments, and only
         * addFragment adds to them, so their lengths stay equal.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragment built in setupViewPager rather than creating one; position must
            // be below getCount().
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Handles a date picked in the toolbar dialog: it recomputes the week, then fetches and caches
     * it.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

        // month and view.getMonth() are zero-based, so view.getMonth() + 1 is passed to
        // setStartDate as the 1-based month it expects.
        public void onDateSet(DatePicker view, int year, int month, int day) {
            selectedDate = view.getDayOfMonth() + "/" + view.getMonth() + "1/" + view.getYear();
            SimpleDateFormat simpleDateformat = new SimpleDateFormat("EEEE", Locale.ENGLISH); // the day of the week spelled out completely
            Date date = new Date(year, month, day - 1);
            String dayOfWeek = simpleDateformat.format(date);
            // setStartDate also reassigns dayOfWeek and todyDay to the picked day, so later
            // highlight checks compare against that day.
            setStartDate(view.getDayOfMonth(), dayOfWeek, view.getMonth() + 1, view.getYear());
            // Built after setStartDate, so it names the first day of the picked week in the same
            // form getTimetable uses as its cache key.
            String tdate = startYear + "-" + startMonth + "-" + startDate;
            // Without a network nothing is fetched, though the start-date fields have already
            // moved to the picked week.
            if (NetworkUtil.isNetworkAvailable(TimeTableActivity.this)) {
                try {
                    ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
                    TimeTablePost timeTablePost = new TimeTablePost(standardName, divisionName, tdate);
                    Call<TimeTableResponse> call = apiService.timetable(timeTablePost);
                    call.enqueue(new Callback<TimeTableResponse>() {
                        @Override
                        public void onResponse(Call<TimeTableResponse> call, Response<TimeTableResponse> response) {
                            try {
                                // Only the shared map is refreshed here; the adapter and tabs
                                // built in getTimetable are kept.
                                timetableWeek.put("Monday", response.body().getMONDAY());
                                timetableWeek.put("Tuesday", response.body().getTUESDAY());
                                timetableWeek.put("Wednesday", response.body().getWEDNESDAY());
                                timetableWeek.put("Thursday", response.body().getTHURSDAY());
                                timetableWeek.put("Friday", response.body().getFRIDAY());
                                timetableWeek.put("Saturday", response.body().getSATURDAY());
                                try {
                                    if (databaseHelper.selectAllOfflineTimetable(tdate, standardName, divisionName).getCount() < 1)
                                        databaseHelper.insertTimeTable(standardName, divisionName, tdate, timetableWeek);
                                    else
                                        databaseHelper.updateTimeTable(standardName, divisionName, tdate, timetableWeek);
                                } catch (Exception e) {
                                }
                                // This local dayOfWeek is the picked day's weekday. It selects the
                                // tab and recomputes the range from the day alone; for example,
                                // Friday the 8th gives startDate 4 and endDate 9.
                                switch (dayOfWeek) {
                                    case "Monday":
                                        viewPager.setCurrentItem(0);
                                        startDate = String.valueOf(view.getDayOfMonth());
                                        endDate = String.valueOf(view.getDayOfMonth() + 5);
                                        break;
                                    case "Tuesday":
                                        viewPager.setCurrentItem(1);
                                        startDate = String.valueOf(view.getDayOfMonth() - 1);
                                        endDate = String.valueOf(view.getDayOfMonth() + 4);
                                        break;
                                    case "Wednesday":
                                        viewPager.setCurrentItem(2);
                                        startDate = String.valueOf(view.getDayOfMonth() - 2);
                                        endDate = String.valueOf(view.getDayOfMonth() + 3);
                                        break;
                                    case "Thursday":
                                        viewPager.setCurrentItem(3);
                                        startDate = String.valueOf(view.getDayOfMonth() - 3);
                                        endDate = String.valueOf(view.getDayOfMonth() + 2);
                                        break;
                                    case "Friday":
                                        viewPager.setCurrentItem(4);
                                        startDate = String.valueOf(view.getDayOfMonth() - 4);
                                        endDate = String.valueOf(view.getDayOfMonth() + 1);
                                        break;
                                    case "Saturday":
                                        viewPager.setCurrentItem(5);
                                        startDate = String.valueOf(view.getDayOfMonth() - 5);
                                        endDate = String.valueOf(view.getDayOfMonth() + 0);
                                        break;
                                }
                                // The picked day, 1-based month and year become the selection used
                                // by the toolbar date and by later swipes.
                                selectedDate = String.valueOf(view.getDayOfMonth());
                                selectedMonth = String.valueOf(view.getMonth() + 1);
                                selectedYear = String.valueOf(view.getYear());
                                toolBarDate.setText(FormatDate(selectedDate + "/" + selectedMonth + "/" + selectedYear));
                                System.out.println("date in on page seleted..." + selectedDate + "  " + todyDay);
                                if (Integer.parseInt(selectedDate) != todyDay)
                                    todayDay.setBackgroundColor(getResources().getColor(R.color.white));
                                else
                                    todayDay.setBackgroundColor(getResources().getColor(R.color.background_color));
                            } catch (Exception e) {
                                System.out.println("Result: " + e.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(Call<TimeTableResponse> call, Throwable t) {
                            // Only the error is logged; the previously shown week stays on screen.
                            Log.e("ContentValues", t.toString());
                        }
                    });
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }
    };

    /**
     * Finds the Monday that starts the week holding the given day. month is 1-based, so month - 2
     * as a zero-based Calendar month is the previous month, whose length is used when stepping
     * back crosses a month start. Example: Thursday 2 July 2018 gives startDate -1, then -1 + 30
     * (June) = 29, and since 29 > 2, startMonth becomes 6, so the week starts 2018-6-29.
     */
    private void setStartDate(int date, String dayOfWeek, int month, int year) {
        // For month 1, month - 2 is -1, which the default lenient calendar rolls into December of
        // the year before; the previous-month branch below then takes that year from it.
        GregorianCalendar gregorianCalendar = new GregorianCalendar(year, month - 2, 1);
        int daysInMonth = gregorianCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        System.out.println("days of month...." + daysInMonth + " " + (month - 2) + " " + month);
        switch (dayOfWeek) {
            case "Monday":
                startDate = String.valueOf(date);
                endDate = String.valueOf(date + 5);
                break;
            case "Tuesday":
                startDate = String.valueOf(date - 1);
                endDate = String.valueOf(date + 4);
                break;
            case "Wednesday":
                // For day 1 of month 8, startDate is set straight to 30; since 30 is greater than
                // 1, the check below moves startMonth to 7.
                if (date == 1 && month == 8) {
                    startDate = String.valueOf(30);
                    endDate = String.valueOf(4);
                } else {
                    startDate = String.valueOf(date - 2);
                    endDate = String.valueOf(4);
                }
                break;
            case "Thursday":
                if (date == 2 && month == 8) {
                    startDate = String.valueOf(30);
                    endDate = String.valueOf(4);
                } else {
                    startDate = String.valueOf(date - 3);
                    endDate = String.valueOf(date + 2);
                }
                break;
            case "Friday":
                if (date == 3 && month == 8) {
                    startDate = String.valueOf(30);
                    endDate = String.valueOf(4);
                } else {
                    startDate = String.valueOf(date - 4);
                    endDate = String.valueOf(date + 1);
                }
                break;
            case "Saturday":
                if (date == 4 && month == 8) {
                    startDate = String.valueOf(30);
                    endDate = String.valueOf(4);
                } else {
                    startDate = String.valueOf(date - 5);
                    endDate = String.valueOf(date + 0);
                }
                break;
        }
        startMonth = month;
        startYear = year;
        // Stepping back past day 1 wraps into the previous month by adding its length, e.g. -2 +
        // 31 = 29.
        if (Integer.parseInt(startDate) < 1) {
            startDate = String.valueOf(Integer.parseInt(startDate) + daysInMonth);
        }
        if (Integer.parseInt(startDate) > date) { // the week began in the previous month
            startMonth = gregorianCalendar.get(Calendar.MONTH) + 1;
            startYear = gregorianCalendar.get(Calendar.YEAR);
        }
        // Both fields are overwritten on every call, so after a date is picked they describe that
        // date rather than the real today.
        this.dayOfWeek = dayOfWeek;
        todyDay = date;
    }
}
