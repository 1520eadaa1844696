/*
 * Shows one student's attendance month by month. The student's standard, division and id come from
 * intent extras for staff, or from stored preferences otherwise, and label the toolbar. A student
 * login with exactly two stored profiles also gets a tappable photo or initials badge. When a
 * network is available, the attendance is fetched asynchronously, bound to the RecyclerView, and
 * its totals and list are written to the local database. When offline, the cached row is read back
 * and its JSON list is decoded with Gson. Tapping the badge calls switchSibling, which loads the
 * other profile and restarts the matching attendance screen.
 */
package com.prisazo.stxaviers.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.prisazo.stxaviers.Adapter.SingleStudentAttendenceListViewAdapter1;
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
import com.squareup.picasso.Picasso;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Admin_singleStudentAttendenceActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private SingleStudentAttendenceListViewAdapter1 adapter;
    private TextView tvTotalWorkingDays, tvTotalAttendenceDays, tvTotalPrecentage;
    private DatabaseHelper databaseHelper;
    private TextView toolbarStudentName;
    private TextView toolbarClass;
    private CircularImageView toolbarProfile;
    TextView toolbarStudentPhotoName;
    private TextView tvblank;
    private TextView mTextMessage;
    /**
     * These are filled in onCreate from either the intent or preferences. studentName is set only
     * on the preferences path and is not read elsewhere in this class.
     */
    String standardName;
    String divisionName;
    String studentName;
    String studentRollNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Declared outside the try block so that the toolbar lookups after it can still reach the
        // Toolbar.
        Toolbar toolbar = null;
        try {
            setContentView(R.layout.activity_admin_single_student_attendence);
            //Instantiate a DatabaseHelper object
            DatabaseManager.initializeInstance(new DatabaseHelper(this));
            // DatabaseManager is given its own helper instance, while this separate helper serves
            // every query and write made by this screen.
            databaseHelper = new DatabaseHelper(this);
            recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

            tvTotalWorkingDays = (TextView) findViewById(R.id.totalWorkingDays);
            tvTotalAttendenceDays = (TextView) findViewById(R.id.totalAttendeddays);
            tvTotalPrecentage = (TextView) findViewById(R.id.totalAttendancePer);

            //Toolbar
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            toolbarClass = (TextView) toolbar.findViewById(R.id.toolbar_studentClassSection);
            toolbarStudentName = (TextView) toolbar.findViewById(R.id.toolbar_studentName);

            tvblank = (TextView) findViewById(R.id.tvblank);
        } catch (
                Exception e)

        {
            e.getMessage();
        }

        // When no login type is stored, this check counts the user as staff. A staff user needs
        // intent extras, or the preference values are used instead.
        if (PrefUtils.getString("logintype", "staff").equals("staff") && getIntent().getExtras() != null) {
            standardName = getIntent().getExtras().getString("standard", "");
            studentRollNo = getIntent().getExtras().getString("studentid", "");
            divisionName = getIntent().getExtras().getString("division", "");
        } else {
            standardName = PrefUtils.getString("student_Standard", "Null");
            divisionName = PrefUtils.getString("student_Division", "Null");
            studentName = PrefUtils.getString("student_Name", "");
            // The preference fallbacks mean a student login always has some id to query, even when
            // nothing was stored.
            studentRollNo = PrefUtils.getString("STUDENTUID", "ERG1A1");
        }

        // Standard and division are joined with no separator, so "5" and "B" show as "5B".
        toolbarClass.setText(standardName + divisionName);
        toolbarStudentName.setText("Attendance");

        toolbarProfile = (CircularImageView) toolbar.findViewById(R.id.toolbar_student_photo_id);
        // The photo starts hidden, and only the student branch below can reveal it.
        toolbarProfile.setVisibility(View.GONE);
        toolbarStudentPhotoName = (TextView) toolbar.findViewById(R.id.toolbar_student_photo_name);
        // Here, unlike the staff check above, an unset login type defaults to student.
        String loginType = PrefUtils.getString("logintype", "student");

        //checking user type
        if (loginType.equals("student")) {
            Cursor cursor = databaseHelper.selectAllProfile();
            toolbarProfile.setVisibility(View.GONE);
            // The badge is offered only when exactly two profile rows exist. Both views are tagged
            // with the studentuid column from the first row that selectPhotoid returns, and the
            // click listeners read that tag.
            if (cursor.getCount() == 2) {
                toolbarProfile.setVisibility(View.VISIBLE);
                Cursor cursorPhoto = databaseHelper.selectPhotoid(PrefUtils.getString("STUDENTUID", ""));
                cursorPhoto.moveToFirst();
                toolbarProfile.setTag(R.string.STUDENTINACTIVEUID, cursorPhoto.getString(cursorPhoto.getColumnIndex("studentuid")));
                toolbarStudentPhotoName.setTag(R.string.STUDENTINACTIVEUID, cursorPhoto.getString(cursorPhoto.getColumnIndex("studentuid")));
                String imagePath = PrefUtils.getString("student_PhotoId", "");
                if (imagePath.equals("")) {
                    toolbarProfile.setVisibility(View.GONE);
                    toolbarStudentPhotoName.setVisibility(View.VISIBLE);
                    String name = PrefUtils.getString("student_Name", "");
                    // Shows at most the first two characters as initials, so "Ravi" becomes "Ra".
                    // A one-letter name stays whole, and an empty name gives empty text.
                    toolbarStudentPhotoName.setText(name.substring(0, Math.min(2, name.length())));
                    toolbarStudentPhotoName.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.rounded_background_textview));
                } else {
                    toolbarStudentPhotoName.setVisibility(View.GONE);
                    toolbarProfile.setVisibility(View.VISIBLE);
                    // The stored photo file name is appended to the server's upload folder path.
                    // The placeholder shows until Picasso finishes loading the image.
                    String imgUrl = "http://school-portal.example/upload_image/profile/" + imagePath;
                    Picasso.with(this)
                            .load(imgUrl)
                            .placeholder(R.drawable.default_profile)
                            .into(toolbarProfile);
                }
                cursorPhoto.close();
            }
            cursor.close();
        }

        // Both badge views share this behaviour: read the uid tag set above and pass it to
        // switchSibling.
        toolbarProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userId = v.getTag(R.string.STUDENTINACTIVEUID).toString();
                switchSibling(userId);
            }
        });

        toolbarStudentPhotoName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userId = v.getTag(R.string.STUDENTINACTIVEUID).toString();
                switchSibling(userId);
            }
        });

        try {
            // Online requests fresh data. Offline falls back to the last copy saved by the online
            // path.
            if (NetworkUtil.isNetworkAvailable(this)) {
                ApiInterface apiService =
                        ApiClient.getClient().create(ApiInterface.class);
                // The request is keyed only by the student id resolved above.
                AttendanceofAllMonthPost attendancePost = new AttendanceofAllMonthPost(studentRollNo);
                Call<AttendanceResponse> call = apiService.getAllMonthwiseAttendance(attendancePost);
                // enqueue returns at once. Retrofit on Android delivers these callbacks on the
                // main thread, so they can update views directly.
                call.enqueue(new Callback<AttendanceResponse>() {
                    @Override
                    public void onResponse(Call<AttendanceResponse> call, Response<AttendanceResponse> response) {
                        try {

                            // A null or empty attendance list hides the list and shows the
                            // blank-state text instead.
                            if (response.body().getAttendance() == null || response.body().getAttendance().size() < 1) {
                                recyclerView.setVisibility(View.GONE);
                                tvblank.setVisibility(View.VISIBLE);
                            } else {
                                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(Admin_singleStudentAttendenceActivity.this);
                                recyclerView.setLayoutManager(layoutManager);
                                String[] months = {"January"};
                                adapter = new SingleStudentAttendenceListViewAdapter1(Admin_singleStudentAttendenceActivity.this, months, response.body().getAttendance(), studentRollNo);
                                recyclerView.setAdapter(adapter);

                                tvTotalWorkingDays.setText(String.valueOf(response.body().getTotal()));
                                tvTotalAttendenceDays.setText(String.valueOf(response.body().getPresent()));
                                // The cast truncates the percentage rather than rounding it, so
                                // 87.9 shows as "87%". The same truncated value is cached below.
                                tvTotalPrecentage.setText(String.valueOf((int) response.body().getPercentage()) + "%");
                                // Works as an upsert keyed by student id: insert when no cached
                                // row exists, otherwise overwrite it. The offline branch depends
                                // on this row.
                                Cursor cursor = databaseHelper.selectAllOfflineAttendance(studentRollNo);
                                if (cursor.getCount() < 1) {
                                    databaseHelper.insertAtendance(standardName, divisionName, studentRollNo, String.valueOf(response.body().getTotal()), String.valueOf(response.body().getPresent()), String.valueOf((int) response.body().getPercentage()), response.body().getAttendance());
                                } else {
                                    databaseHelper.updateAttendance(standardName, divisionName, studentRollNo, String.valueOf(response.body().getTotal()), String.valueOf(response.body().getPresent()), String.valueOf((int) response.body().getPercentage()), response.body().getAttendance());
                                }
                                cursor.close();
                            }
                        } catch (Exception e) {
                            System.out.println("Result: " + e.getMessage());
                            recyclerView.setVisibility(View.GONE);
                            tvblank.setVisibility(View.VISIBLE);
                        }


                    }

                    @Override
                    public void onFailure(Call<AttendanceResponse> call, Throwable t) {
                        Log.e("ContentValues", t.toString());
                        recyclerView.setVisibility(View.GONE);
                        tvblank.setVisibility(View.VISIBLE);

                    }
                });
            } else {
                // If nothing is cached, the list and totals are left as they are, with no
                // blank-state text.
                Cursor cursorAttendance = databaseHelper.selectAllOfflineAttendance(studentRollNo);
                if (cursorAttendance.getCount() >= 1) {
                    cursorAttendance.moveToFirst();
                    // The attendancelist column holds the list as a JSON array. A TypeToken keeps
                    // the generic element type so Gson builds Attendance objects rather than maps.
                    Type listType = new TypeToken<ArrayList<Attendance>>() {
                    }.getType();
                    Gson gson = new Gson();
                    List<Attendance> attendanceList = gson.fromJson(cursorAttendance.getString(cursorAttendance.getColumnIndex("attendancelist")), listType);

                    LinearLayoutManager layoutattendance = new LinearLayoutManager(this);
                    recyclerView.setLayoutManager(layoutattendance);

                    String[] months = {"January"};
                    adapter = new SingleStudentAttendenceListViewAdapter1(this, months, attendanceList, studentRollNo);
                    recyclerView.setAdapter(adapter);
                    tvTotalWorkingDays.setText(cursorAttendance.getString(cursorAttendance.getColumnIndex("total")));
                    tvTotalAttendenceDays.setText(cursorAttendance.getString(cursorAttendance.getColumnIndex("present")));
                    // The cached percentage is stored without the sign, so it is appended here,
                    // for example "87" becomes "87%".
                    tvTotalPrecentage.setText(cursorAttendance.getString(cursorAttendance.getColumnIndex("percentage")) + "%");
                }
                cursorAttendance.close();
            }
        } catch (Exception e) {
            e.getMessage();
            recyclerView.setVisibility(View.GONE);
            tvblank.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the chosen sibling's profile through ProfileActivity, then reads the standard
     * preference afterwards. Standards "11" or "12" open CollegeAttendenceActivity, and any other
     * standard relaunches this screen with its original intent. Both paths finish the current
     * instance so it is not left on the back stack.
     */
    private void switchSibling(String userId) {
        ProfileActivity.loadSiblingProfile(userId);
        if (PrefUtils.getString("student_Standard", "1").equalsIgnoreCase("11") ||
                PrefUtils.getString("student_Standard", "1").equalsIgnoreCase("12")) {
            Intent i = new Intent(this, CollegeAttendenceActivity.class);
            startActivity(i);
            finish();
        } else {
            startActivity(getIntent());
            finish();
        }
    }

    /**
     * Closes the screen. It takes a View so it can serve as a click handler.
     */
    public void OnBackButtonPressed(View view) {
        finish();
    }
}
