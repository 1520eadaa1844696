/*
 * Takes attendance for one standard and division on the current day. onCreate reads the class from
 * the intent extras and loads each student's status: from the server when a network is available,
 * mirroring each status into SQLite, or otherwise from the local student table and any saved
 * offline attendance row. The adapter reports marks back through onTotalChanged, which stores a
 * serialized status string and a position-to-status map. Submit shows an absent-list dialog built
 * from that map, and the dialog's button then uploads the attendance or writes it to SQLite on a
 * worker thread. The counters and footer views are static so that setFooter can run without an
 * instance.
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
import com.prisazo.stxaviers.model.AttendanceStatus;
import com.prisazo.stxaviers.rest.ApiClient;
import com.prisazo.stxaviers.rest.ApiInterface;
import com.prisazo.stxaviers.utils.Constant;
import com.prisazo.stxaviers.utils.DateUtil;
import com.prisazo.stxaviers.utils.NetworkUtil;
import com.prisazo.stxaviers.utils.PrefUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Add Attendance
 */
public class AddAttendanceActivity extends AppCompatActivity implements TotalListener {

    /**
     * Category name from the extras, defaulting to the text "null"; it is handed to every
     * AddAttendanceAdapter built here.
     */
    private String menuItem;
    private AddAttendanceAdapter adapter;
    private RecyclerView recyclerView;
    private TextView tvblank;
    private String standardName;
    private String standardID;
    private String divisionName;
    /**
     * Unpadded day/month/year text built in onCreate. It is converted with
     * DateUtil.FormatDatePostRequest for every request and database query.
     */
    private String date;

    /**
     * Serialized attendance from the adapter, stored by onTotalChanged and sent as the status
     * field of AddAttendancePost. It stays null until the adapter calls back.
     */
    private String attendanceStatus;
    private TextView toolBarHeading;
    private EditText toolBarEditTextSearch;
    private DatabaseHelper databaseHelper;
    private ProgressDialog loading;
    /**
     * Set to 1 when an offline row already exists for this date, standard and division, so the
     * worker thread updates that row instead of inserting one.
     */
    private int isUpdateOffline;
    /**
     * Chosen before the confirm dialog is shown and read later by the Handler, so the toast
     * matches the insert or update path that was taken.
     */
    private String suceessMessage;
    AlertDialog.Builder alertDialog;
    /**
     * Holds the absent-list dialog returned by show(), so the dialog's own button handler can
     * dismiss it.
     */
    DialogInterface dialog;
    private TextView toolBarDate;

    /**
     * Maps row position to status, and the code treats value 0 as absent. onTotalChanged replaces
     * the whole map rather than merging into it.
     */
    private HashMap<Integer, Integer> listAttendanceStatus = new HashMap<Integer, Integer>();

    /**
     * Static so the static setFooter can read them. Both load paths reset them so every student
     * starts present, with absent at 0.
     */
    public static int totalStudent = 0;
    public static int absentStudent = 0;
    public static int presentStudent = 0;

    /**
     * Static view references assigned in onCreate; setFooter throws if called before they are set.
     */
    public static TextView tvAbsentStudent;
    public static TextView tvPresentStudent;
    public static TextView tvTotalStudents;


    /**
     * Changes only the toolbar text. The date field keeps the value set in onCreate, and that
     * value is what requests and queries use.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // DatePicker months are zero-based, hence the +1 before formatting.
            toolBarDate.setText(DateUtil.FormatDate(view.getDayOfMonth() + "/" + (view.getMonth() + 1) + "/" + view.getYear()));


        }
    };

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_attendance);


        try {
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            toolBarHeading = (TextView) toolbar.findViewById(R.id.toolbar_title);
            toolBarEditTextSearch = (EditText) toolbar.findViewById(R.id.toolbar_editTextSearch);

            tvAbsentStudent = (TextView) findViewById(R.id.tvAbsentStudent);
            tvPresentStudent= (TextView) findViewById(R.id.tvPresentStudent);
            tvTotalStudents= (TextView) findViewById(R.id.totlaWorkingDays);


            tvblank = (TextView) findViewById(R.id.tvblank);
            toolBarDate = (TextView) toolbar.findViewById(R.id.toolbar_date);

            /* Invoke the Database  */
            DatabaseManager.initializeInstance(new DatabaseHelper(this));
            databaseHelper = new DatabaseHelper(this);


            /**Date Assigned to date textview*/
            Calendar c = Calendar.getInstance();
            int todayYear = c.get(Calendar.YEAR);
            int todayMonth = c.get(Calendar.MONTH);
            int todyDay = c.get(Calendar.DAY_OF_MONTH);

            // Day 5 of month index 2 gives "5/3/" followed by the year; the toolbar shows the same
            // value passed through DateUtil.FormatDate.
            date = todyDay + "/" + (todayMonth + 1) + "/" + todayYear;
            toolBarDate.setText(DateUtil.FormatDate(todyDay + "/" + (todayMonth + 1) + "/" + todayYear));
            /***
             *@param - menu item that is clicked name Assigned to Text Heading. It will dispaly
             *in the name in the toolbar textheading
             */
            if (getIntent().getExtras() != null) {
                // Missing keys fall back to "null", "1", "1" and "A". If there are no extras at
                // all, the class fields stay null and are still used in the requests below.
                menuItem = getIntent().getExtras().getString("categoryname", "null");

                standardName = getIntent().getExtras().getString("standard", "1");
                standardID = getIntent().getExtras().getString("standardid", "1");
                divisionName = getIntent().getExtras().getString("division", "A");
                // The heading is plain concatenation, so standard "5" and division "A" show as
                // "5A".
                toolBarHeading.setText(standardName + divisionName);
            }

            /*** recyclerview assigned to recyclerview xml element in layout xml file ****/
            recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);

        } catch (Exception e) {
            e.getStackTrace();
            e.getMessage();
        }

        /**
         *@param - check the internet connectivity
         */
        if (NetworkUtil.isNetworkAvailable(this)) {

            try {

                ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

                // The server looks up the class statuses by standard, division and the
                // request-formatted date.
                AddAttendanceStatusPost addAttendanceStatusPost = new AddAttendanceStatusPost(standardName, divisionName, DateUtil.FormatDatePostRequest(date));

                /** Add attendance Status Post then include standard , division and date  Parameters need to pass in the post **/
                Call<AddAttendanceStatus> call = apiService.addAttendanceStatus(addAttendanceStatusPost);

                /** Getting a response from the server**/
                call.enqueue(new Callback<AddAttendanceStatus>() {
                    @Override
                    public void onResponse(Call<AddAttendanceStatus> call, Response<AddAttendanceStatus> response) {
                        try {

                            // Everyone starts present: a list of 30 gives total 30, present 30,
                            // absent 0.
                            totalStudent = response.body().getAttendanceStatus().size();
                            absentStudent = 0;
                            presentStudent = response.body().getAttendanceStatus().size();

                            // Each returned student value and status is written into the local
                            // student table, so an offline load later starts from the last server
                            // state.
                            for (int i = 0; i < totalStudent; i++) {
                                databaseHelper.updateAttendanceStatusAllStudent(response.body().getAttendanceStatus().get(i).getAttendanceStudent(), response.body().getAttendanceStatus().get(i).getAttendanceStatus());
                            }

                            // The activity is passed as the context and again as the final
                            // argument. It implements TotalListener, which is how onTotalChanged
                            // receives the marks.
                            adapter = new AddAttendanceAdapter(recyclerView, AddAttendanceActivity.this, response.body().getAttendanceStatus(), menuItem, AddAttendanceActivity.this);
                            recyclerView.setAdapter(adapter);
                        } catch (Exception e) {
                            // Any failure here, including a null body, is only printed, and the
                            // list stays empty.
                            System.out.println("Result: " + e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<AddAttendanceStatus> call, Throwable t) {
                        Log.e("ContentValues", t.toString());
                    }
                });
            } catch (Exception e) {
                e.getMessage();
            }

            /**
             *@Else- No internet Connection take attendance details from the offline database(SQlite)
             */
        } else {

            try {
                // Looks for attendance already saved offline for the same date, standard and
                // division.
                Cursor cursorAttendanceStatus = databaseHelper.selectAllOfflineAttendanceStatus(DateUtil.FormatDatePostRequest(date), standardName, divisionName);
                String[] attendanceStatusArray = null;
                if (cursorAttendanceStatus.getCount() >= 1) {

                    cursorAttendanceStatus.moveToFirst();
                    // Only the first row is read. Its text is a comma-separated list of
                    // roll-status pairs, and each pair is split on '-' below.
                    String status = cursorAttendanceStatus.getString(cursorAttendanceStatus.getColumnIndex("attendacestatus"));
                    attendanceStatusArray = status.split(",");
                }
                cursorAttendanceStatus.close();

                Cursor cursorAllStudent = databaseHelper.selectAllStudent(standardName, divisionName);

                // Counts come from the local student table for this standard and division.
                totalStudent = cursorAllStudent.getCount();
                absentStudent = 0;
                presentStudent = cursorAllStudent.getCount();

                setFooter();

                if (cursorAllStudent.getCount() >= 1) {
                    List<AttendanceStatus> allStudentAttendanceDetails = new ArrayList<>();

                    // Builds one AttendanceStatus per cursor row, in cursor order.
                    for (int i = 0; i < cursorAllStudent.getCount(); i++) {

                        AttendanceStatus attendancestatus = new AttendanceStatus();
                        cursorAllStudent.moveToPosition(i);
                        attendancestatus.setAttendanceStudent(cursorAllStudent.getString(cursorAllStudent.getColumnIndex("rollnum")));
                        attendancestatus.setAttendanceStudentName(cursorAllStudent.getString(cursorAllStudent.getColumnIndex("name")));
                        // The id is the 1-based row position, not a database key.
                        attendancestatus.setAttendanceStudentId(i + 1);

                        if (attendanceStatusArray != null) {
                            // The i-th saved pair is matched to the i-th student row. The status
                            // is applied only when the roll numbers agree, and otherwise it is
                            // left unset.
                            String[] statusStudent = attendanceStatusArray[i].toString().split("-");

                            if (statusStudent[0].equals(cursorAllStudent.getString(cursorAllStudent.getColumnIndex("rollnum")))) {
                                attendancestatus.setAttendanceStatus(statusStudent[1]);
                            }
                        } else {
                            // With no saved row, the status comes from the student table's own
                            // column, spelled "attendancestaus".
                            attendancestatus.setAttendanceStatus(cursorAllStudent.getString(cursorAllStudent.getColumnIndex("attendancestaus")));
                        }

                        allStudentAttendanceDetails.add(attendancestatus);

                    }
                    adapter = new AddAttendanceAdapter(recyclerView, this, allStudentAttendanceDetails, menuItem, this);
                    recyclerView.setAdapter(adapter);
                } else {
                    // An empty student table hides the list and shows a message in its place.
                    recyclerView.setVisibility(View.GONE);
                    tvblank.setVisibility(View.VISIBLE);
                    tvblank.setText("No internet Available");
                }
                cursorAllStudent.close();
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
     * OnBackButtonPressed - Basically it's used for back navigation
     */
    public void OnBackButtonPressed(View view) {
        // Goes back to the dashboard and finishes this screen, so back from there does not return
        // here.
        Intent i = new Intent(AddAttendanceActivity.this, DashboardActivity.class);
        startActivity(i);
        finish();
    }

    /**
     * setFooter - shows the absent, present and total student counts
     */
    public static void setFooter() {

        // Reads the static counters only; callers update the counters first.
        tvAbsentStudent.setText(String.valueOf(absentStudent));
        tvPresentStudent.setText(String.valueOf(presentStudent));
        tvTotalStudents.setText(String.valueOf(totalStudent));


    }


    /*** Submit Button Pressed **/
    public void OnSubmitButtonPressed(View view) {
        /* Absent List Method */
        absentList();
    }

    //Method to link with all the componant
    public void OnTotalCountClicked(View view) {

    }

    //Method to link with all the componant
    public void OnPresentCountClicked(View view) {

    }

    //Method to link with all the componant
    public void OnAbsentCountClicked(View view) {

    }

    /*** Seach Button Pressed ***/
    public void OnsearchButtonPressed(View view) {

        // Toggles between the heading and the search field, so only one of them is visible at a
        // time.
        if (toolBarEditTextSearch.getVisibility() == View.VISIBLE) {
            toolBarHeading.setVisibility(View.VISIBLE);
            toolBarEditTextSearch.setVisibility(View.GONE);

        } else {

            toolBarHeading.setVisibility(View.GONE);
            toolBarEditTextSearch.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onTotalChanged(String attendanceDetails, HashMap<Integer, Integer> listAttendanceStatus) {

        // Adapter callback. Both values are kept for absentList and for building the upload body.
        this.attendanceStatus = attendanceDetails;
        this.listAttendanceStatus = listAttendanceStatus;
    }


    public void absentList() {

        try {
            databaseHelper.selectAllStudent(standardName, divisionName);

            /* Alert Dialog Builder */
            alertDialog = new AlertDialog.Builder(AddAttendanceActivity.this);
            // The inflated layout provides the dialog's title view and its list view.
            View convertView = getLayoutInflater().inflate(R.layout.layout_alertdailog_subcategories, null);
            alertDialog.setView(convertView);

            ArrayList<String> arrayListRollNumber = new ArrayList<>();
            ArrayList<String> arrayList = new ArrayList<>();

            // Walks keys 0 to size-1, so it expects the map keys to be consecutive positions. With
            // {0:1, 1:0, 2:1}, only position 1 is listed, using the adapter's name and roll number
            // at that position.
            for (int i = 0; i < listAttendanceStatus.size(); i++) {
                if (listAttendanceStatus.get(i) == 0) {

                    arrayList.add(adapter.getStudentName(i));
                    arrayListRollNumber.add(String.valueOf(adapter.getRollNumber(i)));
                }
            }

            TextView catName = (TextView) convertView.findViewById(R.id.mainCategoryName);
            catName.setText("Absent List");

            /* List View */
            ListView lv = (ListView) convertView.findViewById(R.id.list_slidermenu);
            // This local adapter hides the field inside the method. The lookups above used the
            // field, the RecyclerView adapter.
            NavDrawerListAdapter adapter = new NavDrawerListAdapter(this, arrayList, arrayListRollNumber, 1);
            lv.setAdapter(adapter);

            /* Alert Dialog Builder Show */
            dialog = alertDialog.show();
        } catch (Exception e) {
            e.getMessage();
            e.getStackTrace();
        }
    }

    /**
     * The absent-list dialog's button runs the save path. It dismisses the stored dialog first, so
     * absentList must have shown that dialog.
     */
    public void OnAlertDailogCancelButtonPressed(View view) {

        dialog.dismiss();

        // Staff id comes from preferences, defaulting to an empty string. The status text is
        // whatever onTotalChanged last stored.
        final AddAttendancePost attendancePost = new AddAttendancePost(PrefUtils.getString("staffid", ""), standardName, divisionName, DateUtil.FormatDatePostRequest(date), attendanceStatus);

        /**
         *@param - check the internet connectivity
         */
        if (NetworkUtil.isNetworkAvailable(this)) {
            android.support.v7.app.AlertDialog.Builder alertDialog = new android.support.v7.app.AlertDialog.Builder(AddAttendanceActivity.this);

            alertDialog.setTitle("Confirm Send...");

            alertDialog.setMessage("Are you sure you want send?");

            alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    // Made non-cancellable so the user waits; each outcome of the upload dismisses
                    // it.
                    loading = new ProgressDialog(AddAttendanceActivity.this);
                    loading.setTitle("Uploading Attendance");
                    loading.setMessage("Please wait...");
                    loading.show();
                    loading.setCancelable(false);
                    loading.setCanceledOnTouchOutside(false);

                    ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

                    try {
                        Call<AddAttendanceResponse> call = apiService.addAttendanceResponse(attendancePost);
                        call.enqueue(new Callback<AddAttendanceResponse>() {
                            @Override
                            public void onResponse(Call<AddAttendanceResponse> call, Response<AddAttendanceResponse> response) {
                                try {

                                    // A message of "1" means success. Either result then opens
                                    // StaffActivity on the Attendance category and finishes this
                                    // screen.
                                    if (response.body().getMessage().equals("1")) {


                                        loading.dismiss();
                                        Toast.makeText(AddAttendanceActivity.this, "Successfully added", Toast.LENGTH_SHORT).show();
                                    } else {
                                        loading.dismiss();
                                        Toast.makeText(AddAttendanceActivity.this, "Server error", Toast.LENGTH_SHORT).show();
                                    }

                                    Intent i = new Intent(AddAttendanceActivity.this, StaffActivity.class);
                                    i.putExtra("categoryname", "Attendance");
                                    startActivity(i);
                                    finish();
                                } catch (Exception e) {
                                    // A null body or other exception dismisses the progress dialog
                                    // and stays on this screen.
                                    loading.dismiss();
                                    System.out.println("Result: " + e.getMessage());
                                    Toast.makeText(AddAttendanceActivity.this, "Server error", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<AddAttendanceResponse> call, Throwable t) {

                                // On network failure the progress dialog is dismissed, the error
                                // is logged, and the screen stays as it is.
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
        } else {

            // Reset on every save, then set from the lookup just below. This choice drives the
            // dialog text, the toast and the insert-or-update branch.
            isUpdateOffline = 0;

            final Cursor cursorAttendanceStatus = databaseHelper.selectAllOfflineAttendanceStatus(attendancePost.getDate(), standardName, divisionName);
            if (cursorAttendanceStatus.getCount() >= 1) {
                isUpdateOffline = 1;
            }
            cursorAttendanceStatus.close();

            String dailogTitle = "Confirm Insert data..";
            String dailogDescription = "Are you sure you want insert database?";

            suceessMessage = "Successfully data  has been inserted.";

            if (isUpdateOffline == 1) {
                dailogTitle = "Confirm update data...";
                dailogDescription = "Are you sure you want update attendance data?";

                suceessMessage = "Successfully data  has been updated.";
            }


            android.support.v7.app.AlertDialog.Builder alertDialog = new android.support.v7.app.AlertDialog.Builder(AddAttendanceActivity.this);
            alertDialog.setTitle(dailogTitle);
            alertDialog.setMessage(dailogDescription);
            alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // The database write runs off the main thread, and its result returns through
                    // the Handler.
                    Thread background = new Thread() {
                        // The thread object, and with it this Handler, is created inside onClick
                        // on the main thread, so handleMessage runs there and can show a Toast.
                        private final Handler handler = new Handler() {

                            @Override
                            public void handleMessage(Message msg) {

                                Long count = msg.getData().getLong("message");

                                // A result of 1 or more shows the success toast. Lower values show
                                // nothing.
                                if (count >= 1) {
                                    Toast.makeText(AddAttendanceActivity.this, suceessMessage, Toast.LENGTH_SHORT).show();
                                }
                            }
                        };

                        @Override
                        public void run() {


                            long rowInserted;

                            if (isUpdateOffline == 1) {
                                // Both branches pass the post body, standardID and
                                // Constant.OFFLINE to the helper.
                                rowInserted = databaseHelper.updateAttendanceStatus(attendancePost, standardID, Constant.OFFLINE);

                            } else {
                                rowInserted = databaseHelper.insertAttendanceStatus(attendancePost, standardID, Constant.OFFLINE);
                            }
                            // The helper's long result travels to the main thread under the bundle
                            // key "message".
                            Message msgObj = handler.obtainMessage();
                            Bundle b = new Bundle();
                            b.putLong("message", rowInserted);
                            msgObj.setData(b);
                            handler.sendMessage(msgObj);
                        }
                    };

                    background.start();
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

}
