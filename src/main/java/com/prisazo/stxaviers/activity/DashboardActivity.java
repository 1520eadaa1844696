package com.prisazo.stxaviers.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prisazo.stxaviers.Adapter.DashboardAdapter;
import com.prisazo.stxaviers.R;
import com.prisazo.stxaviers.database.DatabaseHelper;
import com.prisazo.stxaviers.database.DatabaseManager;
import com.prisazo.stxaviers.fragment.AllStandardFragment;
import com.prisazo.stxaviers.listener.ClickListener;
import com.prisazo.stxaviers.model.Assignment;
import com.prisazo.stxaviers.model.Circular;
import com.prisazo.stxaviers.model.DashboardList;
import com.prisazo.stxaviers.model.DashboardPost;
import com.prisazo.stxaviers.model.DashboardResponse;
import com.prisazo.stxaviers.model.Dashboard_item;
import com.prisazo.stxaviers.model.Exam;
import com.prisazo.stxaviers.model.LoginUserDetailsResponse;
import com.prisazo.stxaviers.model.RefreshDashboardPost;
import com.prisazo.stxaviers.model.Result;
import com.prisazo.stxaviers.model.Staff;
import com.prisazo.stxaviers.model.Student;
import com.prisazo.stxaviers.rest.ApiClient;
import com.prisazo.stxaviers.rest.ApiInterface;
import com.prisazo.stxaviers.utils.MainApplication;
import com.prisazo.stxaviers.utils.NetworkUtil;
import com.prisazo.stxaviers.utils.PrefUtils;
import com.prisazo.stxaviers.utils.RecyclerTouchListener;
import com.prisazo.stxaviers.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pkmmte.view.CircularImageView;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home screen listing tiles for the logged-in student or staff member, with new-item badges for
 * students and pull-to-refresh that reloads the user's details.
 */
public class DashboardActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private static final int REQUEST_WRITE_STORAGE = 112;
    private static Activity activity;
    RecyclerView recyclerView;
    Intent i;
    private LinearLayout message,
            assignment,
            timetable,
            examtimetable,
            reportcard,
            circular,
            gallery;
    private CircularImageView imgProfilePic, toolbarProfile;
    DashboardAdapter dashboardAdapter;
    Fragment fragment;
    String divisionName, standardName;
    String studentUID;
    private LinearLayout feedback;
    private LinearLayout logout;
    private LinearLayout fee;
    private LinearLayout attendance;
    ImageView toolbar_back_button;
    private ImageView toolbarserach;
    private TextView tvProfileName;
    TextView toolbarStudentPhotoName;
    /**
     * These ids are sent in DashboardPost and stay "0" when nothing is cached locally for that
     * content type.
     */
    private String message_id = "0";
    private String assignmentId = "0";
    private String examId = "0";
    private String circularId = "0";
    private String resultId = "0";
    private LinearLayout profile;
    static DatabaseHelper databaseHelper;
    ArrayList<String> titles = new ArrayList<>();
    ArrayList<String> defaultDashboradtitles = new ArrayList<>();
    int[] icon = null;
    int[] counter = null;
    /**
     * This map is static, so it is shared by every instance of this activity. It is keyed by tile
     * title, and each rebuild clears or replaces it.
     */
    public static HashMap<String, Dashboard_item> dashboard_items = new HashMap<String, Dashboard_item>();
    DashboardList dashboardList = null;
    private SwipeRefreshLayout swipeView;
    private int profileCount = 0;
    private Boolean isStaffInternal = false;
    ProgressDialog loading = null;
    LinearLayout classlayout;
    private static DialogInterface dialog;
    private Boolean exit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        try {
            // Kept static for checkPermission, which requests the permission through the last
            // created instance.
            activity = this;
            // An absent "staffinternal" extra leaves the full staff tile set.
            if (getIntent().getExtras() != null) {
                isStaffInternal = getIntent().getExtras().getBoolean("staffinternal");
            }
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            TextView toolBarHeading = (TextView) toolbar.findViewById(R.id.toolbar_title);
            toolbar_back_button = (ImageView) findViewById(R.id.toolbar_back_button);
            toolbar_back_button.setVisibility(View.GONE);

            toolbarserach = (ImageView) toolbar.findViewById(R.id.toolbar_serach);
            toolbarserach.setVisibility(View.GONE);
            toolbarProfile = (CircularImageView) toolbar.findViewById(R.id.toolbar_student_photo_id);
            toolbarProfile.setVisibility(View.GONE);
            toolbarStudentPhotoName = (TextView) toolbar.findViewById(R.id.toolbar_student_photo_name);
            swipeView = (SwipeRefreshLayout) findViewById(R.id.swipe_view);
            swipeView.setOnRefreshListener(this);
            swipeView.setColorSchemeColors(Color.GRAY, Color.GREEN, Color.BLUE, Color.RED, Color.CYAN);
            swipeView.setDistanceToTriggerSync(20);// in dips
            swipeView.setSize(SwipeRefreshLayout.DEFAULT);// LARGE also can be used

            recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
            DatabaseManager.initializeInstance(new DatabaseHelper(this));
            databaseHelper = new DatabaseHelper(this);

            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);
            setRecyclerViewData();

            recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, recyclerView, new ClickListener() {
                @Override
                public void onClick(View view, int position) {
                    OnRecyclerViewButtonClicked(position);
                }

                @Override
                public void onLongClick(View view, int position) {

                }
            }));
            toolBarHeading.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.getStackTrace();
            e.getMessage();
        }
    }


    /**
     * Rebuilds the tiles whenever the activity comes back from being stopped, so badges cleared in
     * other screens are picked up.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        setRecyclerViewData();
        // Cleared after the rebuild, so this restart still uses the launching intent's flag and
        // later restarts show the full staff set.
        isStaffInternal = false;

        Log.d("lifecycle", "onRestart invoked");
    }

    /**
     * Rebuilds the toolbar profile, the tile titles, icons and adapter, then refreshes the student
     * dashboard when it is missing or at least an hour old.
     */
    private void setRecyclerViewData() {
        try {
            setToolBarSiblingProfile(this);
            if (PrefUtils.getString("logintype", "student").equals("student")) {
                // The cached dashboard is a DashboardList stored as JSON in the "dashboradItem"
                // column of the row for STUDENTUID.
                Cursor cursor = databaseHelper.selectDashItem(PrefUtils.getString("STUDENTUID", ""));

                if (cursor.getCount() >= 1) {
                    cursor.moveToFirst();
                    Gson gson = new Gson();
                    String strdashboardList = cursor.getString(cursor.getColumnIndex("dashboradItem"));
                    Type type = new TypeToken<DashboardList>() {
                    }.getType();
                    dashboardList = gson.fromJson(strdashboardList, type);
                    cursor.close();
                }
                setItemTitleStudent();
                // The order must match defaultDashboradtitles index by index, because
                // setDefaultDashBoardItem pairs icon[i] with titles.get(i). An icon array shorter
                // than titles throws there.
                icon = new int[]{R.drawable.icons8_person_profile_40, R.drawable.icons8_message_40, R.drawable.icons8_assignment_40,
                        R.drawable.icons8_attendance_40, R.drawable.icons8_timetable_40, R.drawable.icons8_exam_timetable_40,
                        R.drawable.icons8_reportcard_40, R.drawable.icons8_circular_40, R.drawable.icons8_fee_40,
                        R.drawable.icons8_gallery_40, R.drawable.icons8_feedback_40, R.drawable.icons8_logout40};
            } else {
                // Internal staff mode shows only these three tiles. The flag comes from the
                // "staffinternal" extra in onCreate.
                if (isStaffInternal) {
                    titles.clear();
                    titles.add("Message Center");
                    titles.add("Attendance");
                    titles.add("Assignments");

                    icon = new int[]{R.drawable.icons8_message_40, R.drawable.icons8_attendance_40,
                            R.drawable.icons8_assignment_40};
                } else {
                    setItemTitleStaff();
                    icon = new int[]{
                            R.drawable.icons8_person_profile_40,
                            R.drawable.icons8_attendance_40,
                            R.drawable.icons8_feedback_40,
                            R.drawable.icons8_logout40};
                }
            }
            // Must run after titles and icon are set, since it pairs them by index.
            setDefaultDashBoardItem();

            // Created after setDefaultDashBoardItem, because that call may replace dashboard_items
            // with the cached map.
            dashboardAdapter = new DashboardAdapter(this, dashboard_items, titles);
            recyclerView.setAdapter(dashboardAdapter);

            if (PrefUtils.getString("logintype", "student").equals("student")) {
                // Nothing is cached yet, so the fetch happens right away.
                if (dashboardList == null) {
                    getAllId();
                } else {
                    try {
                        DateFormat inputFormat = DateFormat.getDateTimeInstance();
                        // Formatting and reparsing with the same format drops the milliseconds, so
                        // both dates carry the precision of the stored string.
                        Date todayDate = inputFormat.parse(DateFormat.getDateTimeInstance().format(new Date()));
                        Long hours = printDifference(todayDate, inputFormat.parse(dashboardList.getDashBoardTime()));
                        // Refetches once the cached dashboard is at least one hour away from now,
                        // in either direction, since printDifference drops the sign.
                        if (hours >= 1) {
                            getAllId();
                        }
                    } catch (Exception e) {
                        // This is a fallback pattern for when the default format cannot parse the
                        // stored time. If this parse also throws, the outer catch swallows it and
                        // no request is made.
                        DateFormat inputFormat = new SimpleDateFormat("MMM dd, yyyy hh:mm:ss a");
                        Date todayDate = inputFormat.parse(DateFormat.getDateTimeInstance().format(new Date()));
                        Long hours = printDifference(todayDate, inputFormat.parse(dashboardList.getDashBoardTime()));
                        if (hours >= 1) {
                            getAllId();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    private void OnRecyclerViewButtonClicked(int position) {
        try {
            // The title for a clicked row n comes from getTitle(n - 1), so the index is shifted by
            // one before any lookup. A lookup that fails throws, and the empty catch below
            // swallows it.
            position = position - 1;
            Gson gson = null;
            if (PrefUtils.getString("logintype", "student").equals("student")) {
                if (dashboardList != null) {
                    // This runs in the same try as the switch below, so an exception here, such as
                    // a title missing from dashboard_items, also stops the navigation. Saving the
                    // whole list keeps the cleared badge across restarts.
                    dashboard_items.get(dashboardAdapter.getTitle(position)).setDashboardCount(0);
                    dashboardList.setDashboardItemList(dashboard_items);
                    gson = new Gson();
                    databaseHelper.updateDashBoardItem(PrefUtils.getString("STUDENTUID", ""), gson.toJson(dashboardList));
                }
            }

            // Titles are matched verbatim against the strings set in setItemTitleStudent,
            // setItemTitleStaff and the internal staff list. A title with no matching case does
            // nothing when tapped.
            switch (dashboardAdapter.getTitle(position)) {
                case "Profile":
                    if (PrefUtils.getString("logintype", "student").equals("student")) {
                        i = new Intent(this, ProfileActivity.class);
                        i.putExtra("standard", PrefUtils.getString("student_Standard", "Null"));
                        i.putExtra("division", PrefUtils.getString("student_Division", "Null"));
                        i.putExtra("standardid", 1);
                        i.putExtra("studentid", PrefUtils.getString("STUDENTUID", "ERG1A1"));
                        startActivity(i);
                    } else {
                        i = new Intent(this, ProfileStaffActivity.class);
                        startActivity(i);
                    }
                    break;
                case "Message Center":
                    if (PrefUtils.getString("logintype", "student").equals("student")) {
                        i = new Intent(this, MessageCenterActivity.class);
                        i.putExtra("standard", PrefUtils.getString("student_Standard", "Null"));
                        i.putExtra("division", PrefUtils.getString("student_Division", "Null"));
                        i.putExtra("standardid", 1);
                        i.putExtra("studentid", PrefUtils.getString("STUDENTUID", "ERG1A1"));
                        startActivity(i);
                    } else {
                        int isAdmin = -1;
                        String staff_id = PrefUtils.getString("staffid", "").trim();
                        if (staff_id != null && staff_id != "") {
                            // Only staff id "2001" is routed to StaffActivity, and every other
                            // staff id goes to MessageCenterActivitystaff.
                            if (staff_id.equals("2001")) {
                                isAdmin = 1;
                            }
                        }
                        if (isAdmin == 1) {
                            i = new Intent(this, StaffActivity.class);
                            i.putExtra("categoryname", "Message Center");
                            startActivity(i);
                        } else {
                            i = new Intent(this, MessageCenterActivitystaff.class);
                            startActivity(i);
                        }
                    }
                    break;
                case "Internal usage":
                    i = new Intent(this, LoginStaffInternal.class);
                    startActivity(i);
                    break;
                case "Attendance":
                    if (PrefUtils.getString("logintype", "student").equals("student")) {
                        // Standards "11" and "12" use CollegeAttendenceActivity, and all other
                        // standards use Admin_singleStudentAttendenceActivity.
                        if (PrefUtils.getString("student_Standard", "1").equalsIgnoreCase("11") ||
                                PrefUtils.getString("student_Standard", "1").equalsIgnoreCase("12")) {
                            i = new Intent(this, CollegeAttendenceActivity.class);
                            i.putExtra("standard", PrefUtils.getString("student_Standard", "Null"));
                            i.putExtra("division", PrefUtils.getString("student_Division", "Null"));
                            i.putExtra("standardid", 1);
                            i.putExtra("studentName", PrefUtils.getString("student_Name", ""));

                            i.putExtra("studentid", PrefUtils.getString("STUDENTUID", "ERG1A1"));
                            startActivity(i);
                        } else {
                            i = new Intent(this, Admin_singleStudentAttendenceActivity.class);
                            i.putExtra("categoryname", "Attendance");
                            startActivity(i);
                        }
                    } else {
                        i = new Intent(this, StaffActivity.class);
                        i.putExtra("categoryname", "Attendance");
                        startActivity(i);
                    }
                    break;
                case "Time Table":

                    if (PrefUtils.getString("logintype", "student").equals("student")) {
                        i = new Intent(this, TimeTableActivity.class);
                        i.putExtra("standard", PrefUtils.getString("student_Standard", "Null"));
                        i.putExtra("division", PrefUtils.getString("student_Division", "Null"));
                        i.putExtra("standardid", 1);
                        i.putExtra("studentName", PrefUtils.getString("student_Name", ""));

                        i.putExtra("studentid", PrefUtils.getString("STUDENTUID", "ERG1A1"));
                        startActivity(i);
                    } else {
                        fragment = AllStandardFragment.newInstance("Time Table");
                    }
                    break;
                case "Assignments":
                    if (PrefUtils.getString("logintype", "student").equals("student")) {
                        i = new Intent(this, AssignmentActivity.class);
                        i.putExtra("categoryname", "Assignments");
                        startActivity(i);
                    } else {
                        i = new Intent(this, StaffActivity.class);
                        i.putExtra("categoryname", "Assignments");
                        startActivity(i);
                    }
                    break;
                case "Exam Time Table":
                    if (PrefUtils.getString("logintype", "student").equals("student")) {
                        i = new Intent(this, ExamActivity.class);
                        i.putExtra("standard", PrefUtils.getString("student_Standard", "Null"));
                        i.putExtra("division", PrefUtils.getString("student_Division", "Null"));
                        i.putExtra("standardid", 1);
                        i.putExtra("studentName", PrefUtils.getString("student_Name", ""));
                        i.putExtra("categoryname", "Exam Time Table");
                        i.putExtra("studentid", PrefUtils.getString("STUDENTUID", "ERG1A1"));
                        startActivity(i);
                    } else {
                        fragment = AllStandardFragment.newInstance("Exam Time Table");
                    }
                    break;
                case "Report Card":
                    if (PrefUtils.getString("logintype", "student").equals("student")) {
                        i = new Intent(this, ReportCardActivity.class);
                        i.putExtra("standard", PrefUtils.getString("student_Standard", "Null"));
                        i.putExtra("division", PrefUtils.getString("student_Division", "Null"));
                        i.putExtra("standardid", 1);
                        i.putExtra("studentName", PrefUtils.getString("student_Name", ""));
                        i.putExtra("studentid", PrefUtils.getString("STUDENTUID", "ERG1A1"));
                        i.putExtra("categoryname", "Report Card");
                        startActivity(i);
                    } else {
                        fragment = AllStandardFragment.newInstance("Report Card");
                    }
                    break;
                case "Circular":
                    if (PrefUtils.getString("logintype", "student").equals("student")) {
                        i = new Intent(this, CircularActivity.class);
                        i.putExtra("standard", PrefUtils.getString("student_Standard", "Null"));
                        i.putExtra("division", PrefUtils.getString("student_Division", "Null"));
                        i.putExtra("standardid", 1);
                        i.putExtra("studentName", PrefUtils.getString("student_Name", ""));
                        i.putExtra("categoryname", "Circular");
                        i.putExtra("studentid", PrefUtils.getString("STUDENTUID", "ERG1A1"));
                        startActivity(i);
                    } else {
                        fragment = AllStandardFragment.newInstance("Circular");
                    }
                    break;
                case "Fee Details":
                    if (PrefUtils.getString("logintype", "student").equals("student")) {
                        i = new Intent(this, FeeDetailsActivity.class);
                        i.putExtra("standard", PrefUtils.getString("student_Standard", "Null"));
                        i.putExtra("division", PrefUtils.getString("student_Division", "Null"));
                        i.putExtra("standardid", 8);
                        i.putExtra("categoryname", "Fee Details");
                        i.putExtra("studentid", PrefUtils.getString("STUDENTUID", "ERG1A1"));
                        startActivity(i);
                    } else {
                        fragment = AllStandardFragment.newInstance("Fee Details");
                    }
                    break;
                case "Gallery":
                    i = new Intent(this, PhotoAlbumActivity.class);
                    startActivity(i);
                    break;
                case "Feedback":
                    i = new Intent(this, FeedbackActivity.class);
                    startActivity(i);
                    break;
                case "Logout":
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                    alertDialog.setTitle("Confirm Logout");
                    alertDialog.setMessage("Are you sure you want logout this app?");
                    alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // The preferences are cleared and the app closed only when at least
                            // one student or staff profile row was deleted. Otherwise the dialog
                            // just closes.
                            int studentCount = databaseHelper.deleteProfile(PrefUtils.getString("STUDENTUID", "Null"));
                            int staffCount = databaseHelper.deleteStaffProfile();
                            if (studentCount >= 1 || staffCount >= 1) {
                                Toast.makeText(DashboardActivity.this, "Successfully profile has been deleted.", Toast.LENGTH_SHORT).show();
                                PrefUtils.putString("student_Name", "");
                                PrefUtils.putString("student_rollNumber", "");
                                PrefUtils.putString("student_DateOfBirth", "");
                                PrefUtils.putString("student_Standard", "");
                                PrefUtils.putString("student_Division", "");
                                PrefUtils.putString("student_PhotoId", "");
                                PrefUtils.putString("student_MotherName", "");
                                PrefUtils.putString("student_FatherName", "");

                                PrefUtils.putString("student_Father_Phone", "");
                                PrefUtils.putString("student_Pincode", "");
                                PrefUtils.putString("student_City", "");
                                PrefUtils.putString("student_MotherPhone", "");
                                PrefUtils.putString("studentSex", "");
                                PrefUtils.putString("studentDateOfBirth", "");

                                PrefUtils.putBoolean("islogin", false);
                                PrefUtils.putString("logintype", "");

                                databaseHelper.deleteAllProfile();

                                PrefUtils.putString("satffname", "");
                                PrefUtils.putString("satffrfid", "");
                                PrefUtils.putString("satffdob", "");
                                PrefUtils.putString("satfsex", "");
                                PrefUtils.putString("satfqua", "");
                                PrefUtils.putString("satffexp", "");
                                PrefUtils.putString("satffdes", "");
                                PrefUtils.putString("satffphone", "");
                                PrefUtils.putString("satffadd", "");
                                PrefUtils.putString("satffsattus", "");
                                PrefUtils.putBoolean("isguestuser", false);
                                PrefUtils.putString("stafftype", "");
                                PrefUtils.putString("logintype", "");
                                databaseHelper.deleteStaffProfile();
                                databaseHelper.deleteAllDashBoardItem();
                                // Closes this activity and every activity below it in the task.
                                finishAffinity();
                            }
                        }
                    });

                    alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    alertDialog.show();
                    break;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shows the first matching profile's photo or name badge in the toolbar and wires taps to
     * switch profiles.
     */
    private void setToolBarSiblingProfile(Context mContext) {
        Cursor cursorStaffProfile = databaseHelper.selectStaffProfile();
        Cursor cursorProfile = databaseHelper.selectAllStudentProfile(PrefUtils.getString("STUDENTUID", ""));
        try {
            // Hidden by default and shown only when a photo path exists.
            toolbarProfile.setVisibility(View.GONE);
            // A missing logintype falls to the staff branch here, while elsewhere in this class it
            // counts as student.
            if (PrefUtils.getString("logintype", " ").equalsIgnoreCase("student")) {
                if (cursorProfile.getCount() >= 1) {
                    // A student login counts this student's profile rows, plus 1, plus the staff
                    // rows. With 1 student row and 1 staff row the count is 3, so a tap opens the
                    // switch list instead of switching directly.
                    profileCount = cursorProfile.getCount() + 1 + cursorStaffProfile.getCount();
                    cursorProfile.moveToFirst();
                    // The click listeners below read these two tags, so every branch that shows a
                    // profile sets both the uid tag and the login type tag.
                    toolbarStudentPhotoName.setTag(R.string.STUDENTINACTIVEUID, cursorProfile.getString(cursorProfile.getColumnIndex("studentuid")));
                    toolbarProfile.setTag(R.string.STUDENTINACTIVEUID, cursorProfile.getString(cursorProfile.getColumnIndex("studentuid")));
                    toolbarStudentPhotoName.setTag(R.string.LOGINTYPE, "student");
                    toolbarProfile.setTag(R.string.LOGINTYPE, "student");

                    String imagePath = cursorProfile.getString(cursorProfile.getColumnIndex("stdphotoid"));
                    if (imagePath != null && !imagePath.equals("")) {
                        // Strips every "../" and encodes spaces before the path is appended to the
                        // base URL. For example, "../a b.jpg" becomes "a%20b.jpg".
                        imagePath = imagePath.replace("../", "").replaceAll(" ", "%20");
                        toolbarProfile.setVisibility(View.VISIBLE);
                        toolbarStudentPhotoName.setVisibility(View.GONE);
                        String imgUrl = "http://images.example/upload_image/profile/" + imagePath;
                        Picasso.with(this)
                                .load(imgUrl)
                                .placeholder(R.drawable.default_profile)
                                .into(toolbarProfile);
                    } else {
                        toolbarProfile.setVisibility(View.GONE);
                        toolbarStudentPhotoName.setVisibility(View.VISIBLE);
                        String name = cursorProfile.getString(cursorProfile.getColumnIndex("stdname"));
                        // Without a photo, a text badge built from the name is shown instead.
                        toolbarStudentPhotoName.setText(StringUtil.textProfile(name));
                        toolbarStudentPhotoName.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.rounded_background_textview));
                    }
                } else {
                    if (cursorStaffProfile.getCount() >= 1) {
                        profileCount = cursorProfile.getCount() + 1 + cursorStaffProfile.getCount();
                        cursorStaffProfile.moveToFirst();
                        toolbarStudentPhotoName.setTag(R.string.STUDENTINACTIVEUID, cursorStaffProfile.getString(cursorStaffProfile.getColumnIndex("staffid")));
                        toolbarProfile.setTag(R.string.STUDENTINACTIVEUID, cursorStaffProfile.getString(cursorStaffProfile.getColumnIndex("staffid")));
                        toolbarStudentPhotoName.setTag(R.string.LOGINTYPE, "staff");
                        toolbarProfile.setTag(R.string.LOGINTYPE, "staff");
                        String imagePath = cursorStaffProfile.getString(cursorStaffProfile.getColumnIndex("staffphoto"));
                        if (imagePath != null && !imagePath.equals("")) {
                            // Staff photo paths only get spaces encoded. "../" is left in place.
                            imagePath = imagePath.replaceAll(" ", "%20");
                            toolbarProfile.setVisibility(View.VISIBLE);
                            toolbarStudentPhotoName.setVisibility(View.GONE);
                            String imgUrl = "http://images.example/upload_image/profile/" + imagePath;
                            Picasso.with(this)
                                    .load(imgUrl)
                                    .placeholder(R.drawable.default_profile)
                                    .into(toolbarProfile);
                        } else {
                            toolbarProfile.setVisibility(View.GONE);
                            toolbarStudentPhotoName.setVisibility(View.VISIBLE);
                            String name = cursorStaffProfile.getString(cursorStaffProfile.getColumnIndex("staffname"));
                            toolbarStudentPhotoName.setText(StringUtil.textProfile(name));
                            toolbarStudentPhotoName.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.rounded_background_textview));
                        }
                    }
                    cursorStaffProfile.close();
                }
            } else {
                // A staff login shows the first row of all student profiles in the toolbar.
                cursorProfile = databaseHelper.selectAllProfile();
                if (cursorProfile.getCount() >= 1) {
                    // A staff login counts all student rows plus the staff rows, with no extra 1.
                    // For example, 2 + 1 gives 3.
                    profileCount = cursorProfile.getCount() + cursorStaffProfile.getCount();
                    cursorProfile.moveToFirst();
                    toolbarStudentPhotoName.setTag(R.string.STUDENTINACTIVEUID, cursorProfile.getString(cursorProfile.getColumnIndex("studentuid")));
                    toolbarProfile.setTag(R.string.STUDENTINACTIVEUID, cursorProfile.getString(cursorProfile.getColumnIndex("studentuid")));
                    toolbarStudentPhotoName.setTag(R.string.LOGINTYPE, "student");
                    toolbarProfile.setTag(R.string.LOGINTYPE, "student");
                    String imagePath = cursorProfile.getString(cursorProfile.getColumnIndex("stdphotoid"));
                    if (imagePath != null && !imagePath.equals("")) {
                        imagePath = imagePath.replace("../", "");
                        imagePath = imagePath.replaceAll(" ", "%20");
                        toolbarProfile.setVisibility(View.VISIBLE);
                        toolbarStudentPhotoName.setVisibility(View.GONE);
                        String imgUrl = "http://images.example/upload_image/profile/" + imagePath;
                        Picasso.with(this)
                                .load(imgUrl)
                                .placeholder(R.drawable.default_profile)
                                .into(toolbarProfile);
                    } else {
                        toolbarProfile.setVisibility(View.GONE);
                        toolbarStudentPhotoName.setVisibility(View.VISIBLE);
                        String name = cursorProfile.getString(cursorProfile.getColumnIndex("stdname"));
                        toolbarStudentPhotoName.setText(StringUtil.textProfile(name));
                        toolbarStudentPhotoName.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.rounded_background_textview));
                    }
                }
            }
            toolbarProfile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Above two profiles a tap shows the list. Otherwise the tap switches straight
                    // to the profile named by the view's tags.
                    if (profileCount > 2) {
                        ProfileActivity.showProfileListSwitchSibling(PrefUtils.getString("STUDENTUID", ""), DashboardActivity.this);
                    } else {
                        // Switching to the staff profile sets logintype and starts a new
                        // DashboardActivity, so the tiles rebuild for staff.
                        if (v.getTag(R.string.LOGINTYPE).toString().equalsIgnoreCase("staff")) {
                            PrefUtils.putString("logintype", "staff");
                            Intent i = new Intent(mContext, DashboardActivity.class);
                            startActivity(i);
                        } else {
                            ProfileActivity.switchSiblingOtherCategory(v.getTag(R.string.STUDENTINACTIVEUID).toString(), DashboardActivity.this);
                        }
                    }
                }
            });

            toolbarStudentPhotoName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (profileCount > 2) {

                        ProfileActivity.showProfileListSwitchSibling(PrefUtils.getString("STUDENTUID", ""), DashboardActivity.this);
                    } else {
                        if (v.getTag(R.string.LOGINTYPE).toString().equalsIgnoreCase("staff")) {
                            PrefUtils.putString("logintype", "staff");
                            Intent i = new Intent(mContext, DashboardActivity.class);
                            startActivity(i);
                        } else {
                            ProfileActivity.switchSiblingOtherCategory(v.getTag(R.string.STUDENTINACTIVEUID).toString(), DashboardActivity.this);
                        }
                    }
                }
            });
        } catch (Exception e) {

        } finally {
            cursorStaffProfile.close();
            cursorProfile.close();
        }
    }


    /**
     * Dismisses ProfileActivity.dialog when it is set.
     */
    public void OnAlertDailogCancelButtonPressed(View view) {
        if (ProfileActivity.dialog != null) {
            ProfileActivity.dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Fills dashboard_items from titles and icon, or from the student cache when one exists.
     */
    private void setDefaultDashBoardItem() {
        // Staff tiles are always rebuilt with zero counts, and no cache is read for staff.
        if (PrefUtils.getString("logintype", "student").equalsIgnoreCase("staff")) {
            dashboard_items.clear();

            for (int i = 0; i < titles.size(); i++) {
                Dashboard_item dashboard_item = new Dashboard_item(icon[i], titles.get(i), 0);
                dashboard_items.put(titles.get(i), dashboard_item);
            }
        } else {
            dashboard_items.clear();
            if (dashboardList == null) {
                for (int i = 0; i < titles.size(); i++) {
                    Dashboard_item dashboard_item = new Dashboard_item(icon[i], titles.get(i), 0);
                    dashboard_items.put(titles.get(i), dashboard_item);
                }
            } else {
                // With a cache present, icons and counts come from the cached map and no defaults
                // are built.
                dashboard_items = dashboardList.getDashboardItemList();
            }
        }
    }

    private void setItemTitleStudent() {
        titles.clear();
        defaultDashboradtitles.clear();
        defaultDashboradtitles.add("Profile");
        defaultDashboradtitles.add("Message Center");
        defaultDashboradtitles.add("Assignments");
        defaultDashboradtitles.add("Attendance");
        defaultDashboradtitles.add("Time Table");
        defaultDashboradtitles.add("Exam Time Table");
        defaultDashboradtitles.add("Report Card");
        defaultDashboradtitles.add("Circular");
        defaultDashboradtitles.add("Fee Details");
        defaultDashboradtitles.add("Gallery");
        defaultDashboradtitles.add("Feedback");
        defaultDashboradtitles.add("Logout");
        if (dashboardList == null) {
            // This assigns the same list object, not a copy, so a later titles.clear() also
            // empties defaultDashboradtitles, which getDashBoardItem indexes by position.
            titles = defaultDashboradtitles;
        } else {
            // use the cached titles
            titles = dashboardList.getDashboardTitle();
        }
    }

    private void setItemTitleStaff() {
        titles.clear();
        titles.add("Profile");
        titles.add("Internal usage");
        titles.add("Feedback");
        titles.add("Logout");
    }

    public Long printDifference(Date startDate, Date endDate) {
        long different = endDate.getTime() - startDate.getTime();
        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;
        long elapsedHours = different / hoursInMilli;
        different = different % hoursInMilli;
        long elapsedMinutes = different / minutesInMilli;
        different = different % minutesInMilli;
        long elapsedSeconds = different / secondsInMilli;
        // Returns the whole hours between the two dates, truncated toward zero, with the sign
        // removed by stripping "-" from the text. An end 2 h 30 min before or after the start both
        // give 2.
        return Long.parseLong(String.valueOf(elapsedHours).replace("-", ""));
    }

    /**
     * Returns null when the default-format text does not parse with this pattern.
     */
    public Date getTodayDate() {
        Date date = null;
        try {
            String dateFormat = "dd-MMM-yyyy hh:mm:ss a";
            DateFormat inputFormat = new SimpleDateFormat(dateFormat);
            date = inputFormat.parse(DateFormat.getDateTimeInstance().format(new Date()));
        } catch (Exception e) {

        }
        return date;
    }

    /**
     * Fetches which tiles exist and their new-item counts, updates the adapter and saves the
     * result as the cache. Without a network it does nothing.
     */
    private void getDashBoardItem() {
        if (NetworkUtil.isNetworkAvailable(this)) {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            String uid = PrefUtils.getString("STUDENTUID", "");
            String standard = PrefUtils.getString("student_Standard", "");
            String division = PrefUtils.getString("student_Division", "");
            DashboardPost dashboardPost = new DashboardPost(uid, standard, division
                    , message_id, assignmentId, circularId, examId, resultId);
            Call<DashboardResponse> call = apiService.dashboard(dashboardPost);
            call.enqueue(new Callback<DashboardResponse>() {
                @Override
                public void onResponse(Call<DashboardResponse> call, final Response<DashboardResponse> response) {
                    // The server's list is read by position: entry i describes
                    // defaultDashboradtitles.get(i). An entry whose exists flag is "0" removes
                    // that tile, and any other entry keeps the tile and sets its badge count.
                    if (response.body() != null && response.body().getDashboard().size() >= 1) {
                        ArrayList<String> arrayListexistItem = new ArrayList<>();
                        for (int i = 0; i < response.body().getDashboard().size(); i++) {
                            if (response.body().getDashboard().get(i).getExists().toString().equals("0")) {
                                if(dashboard_items.containsKey(defaultDashboradtitles.get(i))){
                                    dashboard_items.remove(defaultDashboradtitles.get(i));
                                }
                                dashboard_items.remove(defaultDashboradtitles.get(i));
                            } else {
                                arrayListexistItem.add(defaultDashboradtitles.get(i));

                                try {
                                    // The tile may be absent from a map loaded from the cache, so
                                    // a missing entry is ignored.
                                    dashboard_items.get(defaultDashboradtitles.get(i)).setDashboardCount(response.body().getDashboard().get(i).getNewCount());
                                } catch (Exception e) {

                                }
                            }
                        }
                        // Logout is not part of the server list and is appended so it is always
                        // the last tile.
                        arrayListexistItem.add("Logout");
                        try {
                            Gson gson = new Gson();
                            dashboardAdapter.resetData(dashboard_items, arrayListexistItem);
                            dashboardAdapter.notifyDataSetChanged();
                            String uid = PrefUtils.getString("STUDENTUID", "");

                            // The snapshot is stamped in the default date-time format, which
                            // setRecyclerViewData parses later for the one-hour check.
                            dashboardList = new DashboardList(uid, dashboard_items, arrayListexistItem, DateFormat.getDateTimeInstance().format(new Date()));
                            // There is one cache row per STUDENTUID: insert on the first save,
                            // update afterwards.
                            if (databaseHelper.selectDashItem(uid).getCount() == 0) {
                                databaseHelper.insertDashBoardItem(uid, gson.toJson(dashboardList));
                            } else {
                                databaseHelper.updateDashBoardItem(uid, gson.toJson(dashboardList));
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                }

                @Override
                public void onFailure(Call<DashboardResponse> call, Throwable t) {
                    // Log error here since request failed
                    Log.e("ContentValues", t.toString());
                }
            });
        }
    }

    /**
     * Reads the highest locally cached id of each content type on a background thread, then sends
     * them with the dashboard request.
     */
    private void getAllId() {
        if (PrefUtils.getString("logintype", "student").equals("student")) {
            standardName = PrefUtils.getString("student_Standard", "Null");
            studentUID = PrefUtils.getString("STUDENTUID", "Null");
            divisionName = PrefUtils.getString("student_Division", "Null");
            Thread background = new Thread() {
                final Gson gson = new Gson();
                // The handler is created while the Thread object is constructed. That happens on
                // the calling UI thread, so handleMessage runs there even though run() does not.
                private final Handler handler = new Handler() {

                    @Override
                    public void handleMessage(Message msg) {
                        Long count = msg.getData().getLong("message");
                        if (count >= 1) {
                        }
                        // The request is sent whether the id scan succeeded or not. On failure it
                        // carries the "0" defaults or whatever ids were read before the exception.
                        getDashBoardItem(); // the ids are read now
                    }

                };

                public void run() {
                    try {

                        Cursor cursorMaxMessageIds = databaseHelper.selectLastMessages(PrefUtils.getString("student_Standard", "Null"), PrefUtils.getString("student_Division", "Null"));
                        if (cursorMaxMessageIds != null) {
                            // Steps through every row but keeps only the last row's message_id.
                            for (int i = 0; i < cursorMaxMessageIds.getCount(); i++) {
                                cursorMaxMessageIds.moveToPosition(i);
                                String cursorMaxMessageIdsString = cursorMaxMessageIds.getString(cursorMaxMessageIds.getColumnIndex("message_id"));
                                message_id = cursorMaxMessageIdsString.toString();
                            }
                        }
                        System.out.println("Last inserted  id2 " + message_id);

                        Cursor cursorAssignment = databaseHelper.selectAssignments(standardName, divisionName);
                        if (cursorAssignment.getCount() >= 1) {
                            cursorAssignment.moveToFirst();
                            Type type = new TypeToken<ArrayList<Assignment>>() {
                            }.getType();
                            List<Assignment> assignments = gson.fromJson(cursorAssignment.getString(cursorAssignment.getColumnIndex("assignments")), type);
                            // Sorts by id and takes the last element, which is the largest id by
                            // the comparator. An empty stored list throws here, and the catch
                            // still triggers the request.
                            Collections.sort(assignments, Assignment.COMPARE_BY_ASSIGNMENTID);
                            assignmentId = assignments.get(assignments.size() - 1).getAssignmentId();
                        }
                        cursorAssignment.close();
                        System.out.println("Last inserted  id3 " + assignmentId);
                        Cursor cursorExam = databaseHelper.selectExams(standardName, divisionName);
                        if (cursorExam.getCount() >= 1) {
                            cursorExam.moveToFirst();
                            Type type = new TypeToken<ArrayList<Exam>>() {
                            }.getType();
                            List<Exam> exams = gson.fromJson(cursorExam.getString(cursorExam.getColumnIndex("exams")), type);
                            Collections.sort(exams, Exam.COMPARE_BY_EXAMID);
                            examId = exams.get(exams.size() - 1).getExamId();
                        }
                        cursorExam.close();
                        Cursor cursorCircular = databaseHelper.selectCircular(studentUID);
                        if (cursorCircular.getCount() >= 1) {
                            cursorCircular.moveToFirst();
                            Type type = new TypeToken<ArrayList<Circular>>() {
                            }.getType();
                            List<Circular> circulars = gson.fromJson(cursorCircular.getString(cursorCircular.getColumnIndex("circularlist")), type);
                            Collections.sort(circulars, Circular.COMPARE_BY_CIRCULARID);
                            circularId = circulars.get(circulars.size() - 1).getCircularId();
                        }
                        cursorCircular.close();
                        Cursor cursorResult = databaseHelper.selectResults(studentUID);
                        if (cursorResult.getCount() >= 1) {
                            cursorResult.moveToFirst();
                            Type type = new TypeToken<ArrayList<Result>>() {
                            }.getType();
                            List<Result> results = gson.fromJson(cursorResult.getString(cursorResult.getColumnIndex("results")), type);
                            Collections.sort(results, Result.COMPARE_BY_RESULTID);
                            resultId = results.get(results.size() - 1).getResultId();
                        }
                        cursorResult.close();
                        Message msgObj = handler.obtainMessage();
                        Bundle b = new Bundle();
                        b.putLong("message", 1);
                        msgObj.setData(b);
                        handler.sendMessage(msgObj);
                    } catch (Exception e) {
                        Message msgObj = handler.obtainMessage();
                        Bundle b = new Bundle();
                        b.putLong("message", 0);
                        msgObj.setData(b);
                        handler.sendMessage(msgObj);

                    }

                }
            };

            background.start();
        }

    }


    /**
     * Requests WRITE_EXTERNAL_STORAGE with request code 112 when it is not already granted.
     */
    public static void checkPermission() {
        int permissionCheck = ContextCompat.checkSelfPermission(MainApplication.getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        boolean hasPermission = (permissionCheck == PackageManager.PERMISSION_GRANTED);

        if (!hasPermission) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_WRITE_STORAGE);
        }
    }

    @Override
    public void onBackPressed() {
        // A second back press within 3000 ms closes the task, and the delayed runnable resets the
        // flag after that window.
        if (exit) {
            finishAffinity();
        } else {
            Toast.makeText(this, "Press Back again to Exit.", Toast.LENGTH_SHORT).show();
            exit = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exit = false;
                }
            }, 3000);
        }
    }

    @Override
    public void onRefresh() {
        // Offline, the spinner is just stopped and no request is made.
        if (NetworkUtil.isNetworkAvailable(this)) {
            swipeView.setRefreshing(true);
            refreshPage("");
        } else {
            swipeView.setRefreshing(false);
        }
    }

    /**
     * Swaps the swipe spinner for a modal progress dialog while the user details are reloaded.
     */
    private void refreshPage(String phoneNumber) {
        swipeView.setRefreshing(false);
        loading = new ProgressDialog(this);
        loading.setTitle("Refreshing...");
        loading.setMessage("Please wait...");
        loading.show();
        loading.setCancelable(true);
        loading.setCanceledOnTouchOutside(false);

        try {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            String phoneNumberPost;
            // A missing logintype counts as staff in this check, so the staff phone is sent.
            if (PrefUtils.getString("logintype", "staff").equalsIgnoreCase("staff")) {
                phoneNumberPost = PrefUtils.getString("satffphone", "");
            } else {
                // Students send the father's and mother's phones joined by "-": "111" and "222"
                // give "111-222", and two empty values give "-".
                phoneNumberPost = PrefUtils.getString("student_Father_Phone", "") + "-" + PrefUtils.getString("student_MotherPhone", "");
            }
            RefreshDashboardPost loginPost = new RefreshDashboardPost(phoneNumberPost);
            Call<LoginUserDetailsResponse> call = apiService.refreshUserDashboard(loginPost);
            call.enqueue(new Callback<LoginUserDetailsResponse>() {
                @Override
                public void onResponse(final Call<LoginUserDetailsResponse> call, final Response<LoginUserDetailsResponse> response) {
                    try {
                        // Dismissed first, so the dialog closes even when a null body makes the
                        // next line throw into the catch.
                        loading.dismiss();
                        System.out.println("message...." + response.body().getMessage());
                        // Succeeds when message is 1 or when either list is present. Each record
                        // is passed on, then a new DashboardActivity starts and this one finishes,
                        // so the tiles rebuild from the new data.
                        if (response.body().getMessage() == 1 || response.body().getStudent() != null || response.body().getStaff() != null) {
                            List<Student> listStudent = response.body().getStudent();
                            for (int i = 0; listStudent != null && i < listStudent.size(); i++) {
                                Student s = listStudent.get(i);
                                LoginActivityNew.addStudent(s);
                            }
                            List<Staff> listStaff = response.body().getStaff();
                            for (int i = 0; listStaff != null && i < listStaff.size(); i++) {
                                Staff s = listStaff.get(i);
                                LoginActivityNew.addStaff(s);
                            }
                            Intent i = new Intent(MainApplication.getContext(), DashboardActivity.class);
                            startActivity(i);
                            finish();
                        } else {
                            if (loading != null) {
                                loading.dismiss();
                            }
                            Toast.makeText(DashboardActivity.this, "Sorry! couldn't refresh", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        if (loading != null) {
                            loading.dismiss();
                        }
                        System.out.println("Result: " + e.getMessage());
                    }

                }

                @Override
                public void onFailure(Call<LoginUserDetailsResponse> call, Throwable t) {
                    // Log error here since request failed
                    Log.e("sd", t.toString());
                }
            });
        } catch (Exception e) {
            loading.dismiss();
            e.getMessage();
        }

    }

}
