/*
 * Lets a staff member record one class's attendance for one of seven periods on the current day.
 * onCreate reads the standard, standard id, division and category from the intent extras, builds
 * the period spinner and loads the students. setAdapter fills the list from the server's status
 * call when a network is available, or otherwise from locally stored students and offline period
 * statuses. The adapter reports each change through onTotalChanged, and the submit flow reads
 * those stored values: absentList shows the absent names, and OnSubmitButtonPressed either posts
 * the attendance or writes it to the local database on a background thread. getAllStudents copies
 * the server roster into the local database so the offline path has students to show.
 */
package com.prisazo.stxaviers.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.prisazo.stxaviers.Adapter.AddAttendanceAdapter;
import com.prisazo.stxaviers.Adapter.NavDrawerListAdapter;
import com.prisazo.stxaviers.R;
import com.prisazo.stxaviers.database.DatabaseHelper;
import com.prisazo.stxaviers.database.DatabaseManager;
import com.prisazo.stxaviers.listener.TotalListener;
import com.prisazo.stxaviers.model.AddAttendancePost;
import com.prisazo.stxaviers.model.AddAttendanceResponse;
import com.prisazo.stxaviers.model.AddAttendanceStatus;
import com.prisazo.stxaviers.model.AddAttendanceStatusPost;
import com.prisazo.stxaviers.model.AllStudent;
import com.prisazo.stxaviers.model.AllStudentInfoResponse;
import com.prisazo.stxaviers.model.AllStudentPost;
import com.prisazo.stxaviers.model.AttendanceStatus;
import com.prisazo.stxaviers.rest.ApiClient;
import com.prisazo.stxaviers.rest.ApiInterface;
import com.prisazo.stxaviers.utils.Constant;
import com.prisazo.stxaviers.utils.DateUtil;
import com.prisazo.stxaviers.utils.NetworkUtil;
import com.prisazo.stxaviers.utils.PrefUtils;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Static count fields and TextViews are shared at class level, so setFooter can run without an
 * instance and writes into whichever views the most recently created instance stored.
 */
public class AddCollegeAttendanceActivity extends AppCompatActivity implements TotalListener {
    private RecyclerView recyclerView;
    private TextView toolBarDate;
    private TextView toolBarHeading;
    private AddAttendanceAdapter adapter;
    private EditText toolBarEditTextSearch;
    public static TextView tvTotalStudents;
    public static TextView tvAbsentStudent;
    public static TextView tvPresentStudent;
    public static int totalStudent = 0;
    public static int absentStudent = 0;
    public static int presentStudent = 0;
    DialogInterface dialog;
    private String date;
    AlertDialog.Builder alertDialog;
    private String standardName;
    private String standardID;
    private String menuItem;
    private String attendanceStatus;
    private ProgressDialog loading;
    private String divisionName;
    private DatabaseHelper databaseHelper;
    private int isUpdateOffline;
    private String suceessMessage;
    private SearchableSpinner spinnerPeriod;
    /**
     * Maps a student's list position to a flag, as last reported by the adapter; absentList treats
     * value 0 as absent.
     */
    private HashMap<Integer, Integer> listAttendanceStatus = new HashMap<>();
    private HashMap<String, String> hashMapSubject = new HashMap<>();
    /**
     * Only the toolbar label is changed here; the date field used for requests and saves keeps the
     * value set in onCreate. The month is read from the picker, which counts from zero, so one is
     * added before formatting.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            toolBarDate.setText(DateUtil.FormatDate(view.getDayOfMonth() + "/" + (view.getMonth() + 1) + "/" + view.getYear()));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_add_attendance);
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            toolBarHeading = (TextView) toolbar.findViewById(R.id.toolbar_title);
            toolBarEditTextSearch = (EditText) toolbar.findViewById(R.id.toolbar_editTextSearch);

            tvAbsentStudent = (TextView) findViewById(R.id.tvAbsentStudent);
            tvPresentStudent = (TextView) findViewById(R.id.tvPresentStudent);
            // The total count is shown in the view whose id is totlaWorkingDays.
            tvTotalStudents = (TextView) findViewById(R.id.totlaWorkingDays);
            toolBarDate = (TextView) toolbar.findViewById(R.id.toolbar_date);

            //Initialize databse
            DatabaseManager.initializeInstance(new DatabaseHelper(this));
            // A separate helper instance is kept for this screen's own queries, apart from the one
            // handed to DatabaseManager.
            databaseHelper = new DatabaseHelper(this);

            Calendar c = Calendar.getInstance();
            final int todayYear = c.get(Calendar.YEAR);
            int todayMonth = c.get(Calendar.MONTH);
            int todyDay = c.get(Calendar.DAY_OF_MONTH);
            // Calendar.MONTH is zero-based, so one is added: month index 0 is written as 1. The
            // day/month/year string is reformatted by DateUtil for display and for each request.
            date = todyDay + "/" + (todayMonth + 1) + "/" + todayYear;
            toolBarDate.setText(DateUtil.FormatDate(todyDay + "/" + (todayMonth + 1) + "/" + todayYear));
            toolBarDate.setVisibility(View.GONE);
            //Period spinner
            spinnerPeriod = (SearchableSpinner) toolbar.findViewById(R.id.searchableSpinnerPeriod);
            spinnerPeriod.setVisibility(View.VISIBLE);
            spinnerPeriod.setTitle("Select Subject");
            spinnerPeriod.setPositiveButton("OK");
            List<String> periodList = new ArrayList<String>();
            // Entries are exactly "Period 1" to "Period 7", and getPeriod maps these labels back
            // to the numbers 1 to 7.
            for (int i = 1; i <= 7; i++) {
                periodList.add("Period " + i);
            }
            ArrayAdapter<String> dataAdapterSubject = new ArrayAdapter<String>(this, R.layout.spinner_layout, periodList);
            dataAdapterSubject.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerPeriod.setAdapter(dataAdapterSubject);
            spinnerPeriod.setSelection(0);
            // Each period change reloads the list so the statuses shown belong to the chosen
            // period. Android usually also delivers a selection callback after the first layout,
            // so the list can load twice at startup.
            spinnerPeriod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    setAdapter();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            // Without extras these fields stay null, and every request and query below then uses
            // null class values.
            if (getIntent().getExtras() != null) {
                menuItem = getIntent().getExtras().getString("categoryname", "null");
                standardName = getIntent().getExtras().getString("standard", "1");
                standardID = getIntent().getExtras().getString("standardid", "1");
                divisionName = getIntent().getExtras().getString("division", "A");
                toolBarHeading.setText(standardName + divisionName + " ");
            }

            recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);
            // The spinner already has position 0 selected, so this first load is for period 1.
            setAdapter();

            //Submit button
            TextView submitPressed = (TextView) findViewById(R.id.submitPressed);
            submitPressed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    absentList();
                }
            });
        } catch (Exception e) {
            e.getStackTrace();
            e.getMessage();
        }
        // This is outside the try block, so the roster sync still starts even if view setup threw.
        getAllStudents();
    }

    /**
     * Both branches build the adapter from a list of AttendanceStatus for the class, today's date
     * and the selected period. Online, the counts start with everyone present. Offline, the same
     * counts are set and the footer is refreshed right away.
     */
    private void setAdapter() {
        int period = getPeriod();
        if (NetworkUtil.isNetworkAvailable(AddCollegeAttendanceActivity.this)) {
            try {
                ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
                AddAttendanceStatusPost addAttendanceStatusPost = new AddAttendanceStatusPost(standardName, divisionName, DateUtil.FormatDatePostRequest(date), period);
                Call<AddAttendanceStatus> call = apiService.addAttendanceCollegeStatus(addAttendanceStatusPost);
                call.enqueue(new retrofit2.Callback<AddAttendanceStatus>() {
                    @Override
                    public void onResponse(Call<AddAttendanceStatus> call, Response<AddAttendanceStatus> response) {
                        try {
                            // If the body is null, the exception is caught and printed, and the
                            // previous adapter stays in place.
                            totalStudent = response.body().getAttendanceStatus().size();
                            absentStudent = 0;
                            presentStudent = response.body().getAttendanceStatus().size();
                            adapter = new AddAttendanceAdapter(recyclerView, AddCollegeAttendanceActivity.this, response.body().getAttendanceStatus(), menuItem, AddCollegeAttendanceActivity.this);
                            recyclerView.setAdapter(adapter);
                        } catch (Exception e) {
                            System.out.println("Result: " + e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<AddAttendanceStatus> call, Throwable t) {
                        // Log error here since request failed
                        Log.e("ContentValues", t.toString());
                    }
                });
            } catch (Exception e) {
                e.getMessage();
            }
        } else {
            try {

                //code to show offline data
                final List<AttendanceStatus> allStudentAttendanceDetails;
                Cursor cursorAllStudent = databaseHelper.selectAllStudent(standardName, divisionName);
                // With no cached students there is nothing to show offline, so the user is asked
                // to connect instead.
                if (cursorAllStudent.getCount() >= 1) {
                    totalStudent = cursorAllStudent.getCount();
                    absentStudent = 0;
                    presentStudent = cursorAllStudent.getCount();
                    setFooter();

                    // A stored offline record for this date, class and period holds all statuses
                    // in one comma-separated string of roll-dash-status pairs.
                    Cursor cursorAttendanceStatus = databaseHelper.selectAllOfflineCollegeAttendanceStatus(DateUtil.FormatDatePostRequest(date), standardName, divisionName, period);
                    String[] attendanceStatusArray = null;
                    ArrayList<String> arrayListAttendanceStatus = null;
                    if (cursorAttendanceStatus.getCount() >= 1) {
                        cursorAttendanceStatus.moveToFirst();
                        String status = cursorAttendanceStatus.getString(cursorAttendanceStatus.getColumnIndex("attendacestatus"));
                        // For example "2-1,1-0" is split into ["2-1","1-0"] and sorted into
                        // ["1-0","2-1"]. The sort compares strings, so "10-1" comes before "2-0".
                        attendanceStatusArray = status.split(",");
                        arrayListAttendanceStatus = new ArrayList<String>(Arrays.asList(attendanceStatusArray));
                        Collections.sort(arrayListAttendanceStatus);
                    }

                    allStudentAttendanceDetails = new ArrayList<AttendanceStatus>();
                    for (int i = 0; i < cursorAllStudent.getCount(); i++) {
                        AttendanceStatus attendancestatus = new AttendanceStatus();
                        cursorAllStudent.moveToPosition(i);
                        attendancestatus.setAttendanceStudent(cursorAllStudent.getString(cursorAllStudent.getColumnIndex("rollnum")));
                        attendancestatus.setAttendanceStudentName(cursorAllStudent.getString(cursorAllStudent.getColumnIndex("name")));
                        // Ids are positions counted from one, not database keys.
                        attendancestatus.setAttendanceStudentId(i + 1);
                        if (attendanceStatusArray != null) {
                            // The i-th sorted entry is paired with the i-th student row. Its
                            // status is applied only when the roll number before the dash equals
                            // that row's roll number; otherwise the status is left unset.
                            String[] statusStudent = arrayListAttendanceStatus.get(i).toString().split("-");
                            if (statusStudent[0].equals(cursorAllStudent.getString(cursorAllStudent.getColumnIndex("rollnum")))) {
                                attendancestatus.setAttendanceStatus(statusStudent[1]);
                            }
                            System.out.println("Attendance status of student...." + statusStudent[0] + "-" + statusStudent[1]);

                        } else {
                            // With no period record saved yet, the status column stored on the
                            // student row is used instead.
                            attendancestatus.setAttendanceStatus(cursorAllStudent.getString(cursorAllStudent.getColumnIndex("attendancestaus")));
                        }
                        allStudentAttendanceDetails.add(attendancestatus);
                    }
                    adapter = new AddAttendanceAdapter(recyclerView, this, allStudentAttendanceDetails, menuItem, this);
                    recyclerView.setAdapter(adapter);
                } else {
                    Toast.makeText(this, "PLease connect internet", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.getStackTrace();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Starts the dashboard and finishes this screen, so Back from the dashboard does not return
     * here.
     */
    public void OnBackButtonPressed(View view) {
        Intent i = new Intent(this, DashboardActivity.class);
        startActivity(i);
        finish();
    }


    /**
     * Copies the three static counts into the footer views. It must be called after onCreate has
     * assigned those views.
     */
    public static void setFooter() {
        tvAbsentStudent.setText(String.valueOf(absentStudent));
        tvPresentStudent.setText(String.valueOf(presentStudent));
        tvTotalStudents.setText(String.valueOf(totalStudent));
    }

    public void OnTotalCountClicked(View view) {
    }

    public void OnPresentCountClicked(View view) {
    }

    public void OnAbsentCountClicked(View view) {
    }

    /**
     * Toggles between the toolbar title and the search field so that only one is visible at a
     * time.
     */
    public void OnsearchButtonPressed(View view) {
        if (toolBarEditTextSearch.getVisibility() == View.VISIBLE) {
            toolBarHeading.setVisibility(View.VISIBLE);
            toolBarEditTextSearch.setVisibility(View.GONE);
        } else {
            toolBarHeading.setVisibility(View.GONE);
            toolBarEditTextSearch.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The adapter calls this on changes. The string is what gets submitted, and the map is what
     * absentList reads to find absent students.
     */
    @Override
    public void onTotalChanged(String attendanceDetails, HashMap<Integer, Integer> attendanceStatusList) {
        attendanceStatus = attendanceDetails;
        listAttendanceStatus = attendanceStatusList;
    }

    /**
     * Builds the absent-list dialog from positions 0 up to the map size whose flag is 0, taking
     * each name and roll number from the adapter at that position. The dialog's confirm view
     * starts the actual submission.
     */
    public void absentList() {
        try {
            databaseHelper.selectAllStudent(standardName, divisionName);
            alertDialog = new AlertDialog.Builder(this);
            View convertView = getLayoutInflater().inflate(R.layout.layout_alertdailog_subcategories, null);
            alertDialog.setView(convertView);
            ArrayList<String> arrayListRollNumber = new ArrayList<String>();
            ArrayList<String> arrayList = new ArrayList<String>();
            for (int i = 0; i < listAttendanceStatus.size(); i++) {
                if (listAttendanceStatus.get(i) == 0) {
                    arrayList.add(adapter.getStudentName(i));
                    arrayListRollNumber.add(String.valueOf(adapter.getRollNumber(i)));
                }
            }
            TextView txtMainCategory = (TextView) convertView.findViewById(R.id.mainCategoryName);
            TextView txtSubmitList = (TextView) convertView.findViewById(R.id.cancel_alert_dailog);
            txtSubmitList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OnSubmitButtonPressed();
                }
            });
            TextView txtNoAbsentList = (TextView) convertView.findViewById(R.id.tvNoAbsentList);
            txtMainCategory.setText("Absent List");
            ListView lv = (ListView) convertView.findViewById(R.id.list_slidermenu);
            // An empty absent list shows the "no absent" message instead of an empty ListView.
            if (arrayList.size() <= 0) {
                txtNoAbsentList.setVisibility(View.VISIBLE);
            } else {
                txtNoAbsentList.setVisibility(View.GONE);
                NavDrawerListAdapter adapter = new NavDrawerListAdapter(this, arrayList, arrayListRollNumber, 1);
                lv.setAdapter(adapter);
            }
            // The shown dialog is kept so OnSubmitButtonPressed can close it.
            dialog = alertDialog.show();
        } catch (Exception e) {
            e.getMessage();
            e.getStackTrace();
        }

    }

    /**
     * The period is read again from the spinner here, so the submission uses whatever period is
     * selected at submit time. attendanceStatus is whatever the adapter last reported and is still
     * null if no change was ever reported. Online and offline each ask for confirmation before
     * doing anything.
     */
    private void OnSubmitButtonPressed() {
        dialog.dismiss();
        int period = getPeriod();
        final AddAttendancePost attendancePost = new AddAttendancePost(PrefUtils.getString("staffid", ""), period, standardName, divisionName, DateUtil.FormatDatePostRequest(date), attendanceStatus);
        if (NetworkUtil.isNetworkAvailable(AddCollegeAttendanceActivity.this)) {
            android.support.v7.app.AlertDialog.Builder alertDialog = new android.support.v7.app.AlertDialog.Builder(AddCollegeAttendanceActivity.this);
            alertDialog.setTitle("Confirm Send...");
            alertDialog.setMessage("Are you sure you want send?");
            alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    loading = new ProgressDialog(AddCollegeAttendanceActivity.this);
                    loading.setTitle("Uploading Attendance");
                    loading.setMessage("Please wait...");
                    loading.show();
                    // The progress dialog cannot be cancelled, so the user waits until one of the
                    // callbacks below dismisses it.
                    loading.setCancelable(false);
                    loading.setCanceledOnTouchOutside(false);
                    ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
                    try {
                        Call<AddAttendanceResponse> call = apiService.addAttendanceResponseCollege(attendancePost);
                        call.enqueue(new retrofit2.Callback<AddAttendanceResponse>() {
                            @Override
                            public void onResponse(Call<AddAttendanceResponse> call, Response<AddAttendanceResponse> response) {
                                try {

                                    // The server signals success with the message "1". In both
                                    // outcomes the screen moves on to the staff screen with the
                                    // Attendance category and closes.
                                    if (response.body().getMessage().equals("1")) {
                                        loading.dismiss();
                                        Toast.makeText(AddCollegeAttendanceActivity.this, "Successfully added", Toast.LENGTH_SHORT).show();
                                    } else {
                                        loading.dismiss();
                                        Toast.makeText(AddCollegeAttendanceActivity.this, "Server error", Toast.LENGTH_SHORT).show();
                                    }
                                    Intent i = new Intent(AddCollegeAttendanceActivity.this, StaffActivity.class);
                                    i.putExtra("categoryname", "Attendance");
                                    startActivity(i);
                                    finish();
                                } catch (Exception e) {
                                    loading.dismiss();
                                    System.out.println("Result: " + e.getMessage());
                                }
                            }

                            @Override
                            public void onFailure(Call<AddAttendanceResponse> call, Throwable t) {
                                // Log error here since request failed
                                loading.dismiss();
                                Log.e("ContentValues", t.toString());
                            }
                        });
                    } catch (Exception e) {
                        e.getMessage();
                        loading.dismiss();
                    }
                }
            });

            alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            alertDialog.show();
            dialog.dismiss();
        } else {
            // If a record already exists for this date, class and period, the save becomes an
            // update, and the dialog texts and success message change to match.
            isUpdateOffline = 0;
            final Cursor cursorAttendanceStatus = databaseHelper.selectAllOfflineCollegeAttendanceStatus(attendancePost.getDate(), standardName, divisionName, period);
            if (cursorAttendanceStatus.getCount() >= 1) {
                isUpdateOffline = 1;
            }
            String dailogTitle = "Confirm Insert data..";
            String dailogDescription = "Are you sure you want insert database?";
            // Kept in a field because the handler reads it later, after the background save
            // finishes.
            suceessMessage = "Successfully data  has been inserted.";
            if (isUpdateOffline == 1) {
                dailogTitle = "Confirm update data...";
                dailogDescription = "Are you sure you want update attendance data?";
                suceessMessage = "Successfully data  has been updated.";
            }

            android.support.v7.app.AlertDialog.Builder alertDialog = new android.support.v7.app.AlertDialog.Builder(AddCollegeAttendanceActivity.this);
            alertDialog.setTitle(dailogTitle);
            alertDialog.setMessage(dailogDescription);
            alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Thread background = new Thread() {
                        // The Handler is built when the Thread object is created, which happens in
                        // this click callback on the UI thread. Its messages therefore run on the
                        // main thread, where showing a Toast is allowed.
                        private final Handler handler = new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                Long count = msg.getData().getLong("message");
                                // A result of zero or less shows nothing, so a failed or empty
                                // save gives the user no message.
                                if (count >= 1) {
                                    Toast.makeText(AddCollegeAttendanceActivity.this, suceessMessage, Toast.LENGTH_SHORT).show();
                                }

                            }
                        };

                        // Runs the database write off the UI thread and passes the returned row
                        // count back through the handler under the key "message".
                        public void run() {
                            long rowInserted;
                            if (isUpdateOffline == 1) {
                                rowInserted = databaseHelper.updatePeriodViceAttendanceStatus(attendancePost, standardID, Constant.OFFLINE);
                            } else {
                                rowInserted = databaseHelper.insertAttendanceStatus(attendancePost, standardID, Constant.OFFLINE);
                            }

                            Message msgObj = handler.obtainMessage();
                            Bundle b = new Bundle();
                            b.putLong("message", rowInserted);
                            msgObj.setData(b);

                            handler.sendMessage(msgObj);
                        }
                    };
                    background.start();
                    // The cursor was only needed for the insert-or-update choice, so it can be
                    // closed as soon as the thread starts.
                    cursorAttendanceStatus.close();
                }
            });

            alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            alertDialog.show();
        }
    }

    /**
     * Turns the spinner label into its period number. For example "Period 3" gives 3, and any
     * label that does not match gives 1.
     */
    private int getPeriod() {
        int period;
        String selectedperiod = spinnerPeriod.getSelectedItem().toString();
        switch (selectedperiod.trim()) {
            case "Period 1":
                period = 1;
                break;
            case "Period 2":
                period = 2;
                break;
            case "Period 3":
                period = 3;
                break;
            case "Period 4":
                period = 4;
                break;
            case "Period 5":
                period = 5;
                break;
            case "Period 6":
                period = 6;
                break;
            case "Period 7":
                period = 7;
                break;
            default:
                period = 1;
                break;
        }
        return period;
    }

    /**
     * Does nothing when offline. When the server replies, each student is inserted if the local
     * table has no rows for this class, or updated otherwise. All errors in the reply, including a
     * null body, are ignored.
     */
    private void getAllStudents() {
        if (NetworkUtil.isNetworkAvailable(AddCollegeAttendanceActivity.this)) {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            AllStudentPost allStudentPost = new AllStudentPost(standardName, divisionName);
            Call<AllStudentInfoResponse> call = apiService.AllStudentDetails(allStudentPost);
            call.enqueue(new retrofit2.Callback<AllStudentInfoResponse>() {
                @Override
                public void onResponse(Call<AllStudentInfoResponse> call, Response<AllStudentInfoResponse> response) {
                    try {
                        List<AllStudent> allStudent = response.body().getAllStudent();
                        if (databaseHelper.selectAllStudent(standardName, divisionName).getCount() == 0) {
                            for (int i = 0; i < allStudent.size(); i++) {
                                databaseHelper.insertAllStudentDetails(allStudent.get(i), standardName, divisionName);
                            }
                        } else {
                            for (int i = 0; i < allStudent.size(); i++) {
                                databaseHelper.updateAllStudentDetails(allStudent.get(i), standardName, divisionName);
                            }
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure(Call<AllStudentInfoResponse> call, Throwable t) {
                    // Log error here since request failed
                    Log.e("ContentValues", t.toString());
                }
            });
        }
    }

}
