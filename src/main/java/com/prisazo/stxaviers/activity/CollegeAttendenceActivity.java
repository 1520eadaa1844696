/*
 * Shows one student's attendance: total working days, days present and a whole-number percentage,
 * plus a list built by CollegeViewAttendanceAdapter. The student shown depends on the login type.
 * A staff login with intent extras takes the student and class from the intent; any other case
 * uses the stored student's preferences. When online, the server response fills the views and is
 * then cached with one insert-or-update row per student id. Offline, the cached row supplies both
 * the list and the three totals.
 */
package com.prisazo.stxaviers.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.prisazo.stxaviers.Adapter.CollegeViewAttendanceAdapter;
import com.prisazo.stxaviers.R;
import com.prisazo.stxaviers.database.DatabaseHelper;
import com.prisazo.stxaviers.database.DatabaseManager;
import com.prisazo.stxaviers.model.Attendance;
import com.prisazo.stxaviers.model.AttendanceResponse;
import com.prisazo.stxaviers.model.AttendanceofAllMonthPost;
import com.prisazo.stxaviers.rest.ApiClient;
import com.prisazo.stxaviers.rest.ApiInterface;
import com.prisazo.stxaviers.utils.NetworkUtil;
import com.prisazo.stxaviers.utils.PrefUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pkmmte.view.CircularImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class CollegeAttendenceActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private DatabaseHelper databaseHelper;
    private TextView tvTotalWorkingDays;
    private TextView tvTotalAttendenceDays;
    private TextView tvTotalPrecentage;
    private CollegeViewAttendanceAdapter adapter;
    String standardName;
    String divisionName;
    String studentRollNo;
    String studentName;

    private TextView mTextMessage;
    private TextView toolbarClass;
    private TextView toolbarStudentName;
    private CircularImageView toolbarProfile;
    TextView toolbarStudentPhotoName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Declared outside the try so the toolbar lookups that follow it can still reach it.
        Toolbar toolbar = null;
        try {
            setContentView(R.layout.activity_admin_single_student_attendence);
            DatabaseManager.initializeInstance(new DatabaseHelper(this));
            databaseHelper = new DatabaseHelper(this);
            recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
            tvTotalWorkingDays = (TextView) findViewById(R.id.totalWorkingDays);
            tvTotalAttendenceDays = (TextView) findViewById(R.id.totalAttendeddays);
            tvTotalPrecentage = (TextView) findViewById(R.id.totalAttendancePer);
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            toolbarClass = (TextView) toolbar.findViewById(R.id.toolbar_studentClassSection);
            toolbarStudentName = (TextView) toolbar.findViewById(R.id.toolbar_studentName);
        }catch (Exception e){
            e.getMessage();
        }
        // Here a missing logintype counts as staff, unlike the student default used on the other
        // screens. A staff login without extras also falls to the preference branch. studentName
        // is set only on that branch.
        if (PrefUtils.getString("logintype", "staff").equals("staff") && getIntent().getExtras() != null) {
            standardName = getIntent().getExtras().getString("standard", "");
            studentRollNo = getIntent().getExtras().getString("studentid", "");
            divisionName = getIntent().getExtras().getString("division", "");
        } else {
            standardName = PrefUtils.getString("student_Standard", "Null");
            divisionName = PrefUtils.getString("student_Division", "Null");
            studentName = PrefUtils.getString("student_Name", "");
            studentRollNo = PrefUtils.getString("STUDENTUID", "ERG1A1");
        }
        // The class text is set but then hidden; the title slot shows the fixed heading instead.
        toolbarClass.setText(standardName + divisionName);
        toolbarClass.setVisibility(View.GONE);
        toolbarStudentName.setVisibility(View.VISIBLE);
        toolbarStudentName.setText("Attendance");
        toolbarProfile = (CircularImageView) toolbar.findViewById(R.id.toolbar_student_photo_id);
        toolbarProfile.setVisibility(View.GONE);
        toolbarStudentPhotoName = (TextView) toolbar.findViewById(R.id.toolbar_student_photo_name);
        toolbarProfile.setVisibility(View.GONE);

        ProfileActivity.setToolBarSiblingProfile(CollegeAttendenceActivity.this, toolbarProfile, toolbarStudentPhotoName);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // A single-entry month array is passed to the adapter in both the online and offline
        // branches, alongside the full attendance list.
        String[] month = new String[]{"January"};
        if (NetworkUtil.isNetworkAvailable(this)) {
            try {
                ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
                // The request is identified by the student id alone; standard and division are
                // used only for the cache row.
                AttendanceofAllMonthPost attendancePost = new AttendanceofAllMonthPost(studentRollNo);
                Call<AttendanceResponse> call = apiService.getAllMonthwiseAttendance(attendancePost);
                call.enqueue(new retrofit2.Callback<AttendanceResponse>() {
                    @Override
                    public void onResponse(Call<AttendanceResponse> call, Response<AttendanceResponse> response) {
                        try {
                            // The views are filled before caching, so an exception while writing
                            // the cache still leaves the fetched data visible.
                            adapter = new CollegeViewAttendanceAdapter(recyclerView, CollegeAttendenceActivity.this, month, response.body().getAttendance(), studentRollNo);
                            recyclerView.setAdapter(adapter);
                            tvTotalWorkingDays.setText(String.valueOf(response.body().getTotal()));
                            tvTotalAttendenceDays.setText(String.valueOf(response.body().getPresent()));
                            // The cast truncates toward zero, so a percentage of 87.9 is shown as
                            // "87%".
                            tvTotalPrecentage.setText(String.valueOf((int) response.body().getPercentage()) + "%");

                            // Cache the attendance for offline use
                            Cursor cursorAttendance = databaseHelper.selectAllOfflineAttendance(studentRollNo);
                            // One cache row per student id: insert when none exists, otherwise
                            // replace it. The percentage is stored already truncated and without
                            // the % sign, which the offline branch appends.
                            if (cursorAttendance.getCount() < 1) {
                                databaseHelper.insertAtendance(standardName, divisionName, studentRollNo, String.valueOf(response.body().getTotal()), String.valueOf(response.body().getPresent()), String.valueOf((int) response.body().getPercentage()), response.body().getAttendance());
                            } else {
                                databaseHelper.updateAttendance(standardName, divisionName, studentRollNo, String.valueOf(response.body().getTotal()), String.valueOf(response.body().getPresent()), String.valueOf((int) response.body().getPercentage()), response.body().getAttendance());
                            }
                            cursorAttendance.close();
                        } catch (Exception e) {
                            System.out.println("Result: " + e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<AttendanceResponse> call, Throwable t) {
                        // The failure is only logged; unlike the other screens, no blank view is
                        // shown and the totals keep their layout values.
                        Log.e("ContentValues", t.toString());
                    }
                });
            }catch (Exception e){
                e.getMessage();
            }
        } else {
            // Offline with no cached row, nothing is set and the list stays empty.
            Cursor cursorAttendance = databaseHelper.selectAllOfflineAttendance(studentRollNo);
            if (cursorAttendance.getCount() >= 1) {
                cursorAttendance.moveToFirst();
                Type type = new TypeToken<ArrayList<Attendance>>() {
                }.getType();
                Gson gson = new Gson();
                // attendancelist is parsed as a JSON list of Attendance, while total, present and
                // percentage are shown as the strings stored in their columns.
                List<Attendance> attendanceList = gson.fromJson(cursorAttendance.getString(cursorAttendance.getColumnIndex("attendancelist")), type);
                adapter = new CollegeViewAttendanceAdapter(recyclerView, this, month, attendanceList, studentRollNo);
                recyclerView.setAdapter(adapter);
                tvTotalWorkingDays.setText(cursorAttendance.getString(cursorAttendance.getColumnIndex("total")));
                tvTotalAttendenceDays.setText(cursorAttendance.getString(cursorAttendance.getColumnIndex("present")));
                tvTotalPrecentage.setText(cursorAttendance.getString(cursorAttendance.getColumnIndex("percentage")) + "%");
            }
            cursorAttendance.close();
        }
    }

    /**
     * Switches to another sibling's profile and reopens attendance. Standards 11 and 12 relaunch
     * this screen with the same intent. Any other standard, including a missing one, which
     * defaults to "1", opens Admin_singleStudentAttendenceActivity. finish() runs in both branches
     * so the old screen is not left beneath the new one.
     */
    private void switchSibling(String userId) {
        ProfileActivity.loadSiblingProfile(userId);
        if (PrefUtils.getString("student_Standard", "1").equalsIgnoreCase("11") || PrefUtils.getString("student_Standard", "1").equalsIgnoreCase("12")) {
            startActivity(getIntent());
            finish();
        } else {
            Intent i = new Intent(this, Admin_singleStudentAttendenceActivity.class);
            startActivity(i);
            finish();
        }
    }

    public void OnBackButtonPressed(View view) {
        finish();
    }
}
