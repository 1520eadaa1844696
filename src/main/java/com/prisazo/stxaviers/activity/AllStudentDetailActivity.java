/*
 * Lists the students of one standard and division. The category, standard and division arrive as
 * intent extras, and the toolbar shows codes 13, 14 and 15 as LKG, UKG and MONT. When online, the
 * list is fetched asynchronously, mirrored into the local database and shown through
 * AllStudentListViewAdapter1. When offline, the same list is rebuilt from cached rows. Each change
 * in the toolbar search field queries the local database again, then either refreshes the
 * adapter's data or shows a not-found message.
 */
package com.prisazo.stxaviers.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.prisazo.stxaviers.Adapter.AllStudentListViewAdapter1;
import com.prisazo.stxaviers.R;
import com.prisazo.stxaviers.database.DatabaseHelper;
import com.prisazo.stxaviers.database.DatabaseManager;
import com.prisazo.stxaviers.model.AllStudent;
import com.prisazo.stxaviers.model.AllStudentInfoResponse;
import com.prisazo.stxaviers.model.AllStudentPost;
import com.prisazo.stxaviers.rest.ApiClient;
import com.prisazo.stxaviers.rest.ApiInterface;
import com.prisazo.stxaviers.utils.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllStudentDetailActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private AllStudentListViewAdapter1 adapter;
    private String standardID, standardName;
    /**
     * This is the category name from the intent. It is passed unchanged to every adapter created
     * here.
     */
    private String menuItem;
    private TextView toolBarHeading;
    private EditText toolBarEditTextSearch;
    private TextView tvSearchResultNotFound;
    private String divisionName;
    private DatabaseHelper databaseHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_student_details);

        try {
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            toolBarHeading = (TextView) toolbar.findViewById(R.id.toolbar_title);
            toolBarEditTextSearch = (EditText) toolbar.findViewById(R.id.toolbar_editTextSearch);
            // The shared toolbar layout keeps this search field hidden unless a screen shows it.
            toolBarEditTextSearch.setVisibility(View.VISIBLE);
            DatabaseManager.initializeInstance(new DatabaseHelper(this));
            tvSearchResultNotFound = (TextView) findViewById(R.id.tvSearchResultNotFound);
            databaseHelper = new DatabaseHelper(this);

            // Missing keys fall back to standard "1" and division "A". With no extras at all, the
            // standard and division fields stay null.
            if (getIntent().getExtras() != null) {
                menuItem = getIntent().getExtras().getString("categoryname", "null");
                standardName = getIntent().getExtras().getString("standard", "1");
                standardID = getIntent().getExtras().getString("standardid", "1");
                divisionName = getIntent().getExtras().getString("division", "A");
                String std = standardName;
                // Maps numeric codes to labels, so standard "14" with division "A" shows as
                // "UKGA". Any other standard is shown as it is.
                if (standardName.equals("13")) {
                    std = "LKG";
                } else if (standardName.equals("14")) {
                    std = "UKG";
                } else if (standardName.equals("15")) {
                    std = "MONT";
                }
                toolBarHeading.setText(std + divisionName);
            }
        } catch (Exception ignored) {

        }

        try {

            // The layout manager is set before branching so both the online adapter and the
            // offline adapter have one.
            recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);
            if (NetworkUtil.isNetworkAvailable(this)) {
                ApiInterface apiService =
                        ApiClient.getClient().create(ApiInterface.class);
                // The request is built from the standard name and division, the same pair used to
                // key the local rows.
                AllStudentPost allStudentPost = new AllStudentPost(standardName, divisionName);
                Call<AllStudentInfoResponse> call = apiService.AllStudentDetails(allStudentPost);
                System.out.println("Response student details2");
                call.enqueue(new Callback<AllStudentInfoResponse>() {
                    @Override
                    public void onResponse(Call<AllStudentInfoResponse> call, Response<AllStudentInfoResponse> response) {
                        try {
                            List<AllStudent> allStudent = response.body().getAllStudent();
                            Cursor studentCount = databaseHelper.selectAllStudent(standardName, divisionName);
                            // Inserts every student when nothing is cached for this class.
                            // Otherwise every returned student goes through the update call.
                            if (studentCount.getCount() == 0) {
                                for (int i = 0; i < allStudent.size(); i++) {
                                    databaseHelper.insertAllStudentDetails(allStudent.get(i), standardName, divisionName);
                                }
                            } else {
                                for (int i = 0; i < allStudent.size(); i++) {
                                    databaseHelper.updateAllStudentDetails(allStudent.get(i), standardName, divisionName);
                                }
                            }
                            // Any adapter already built from search results is replaced here by
                            // the full server list.
                            adapter = new AllStudentListViewAdapter1(AllStudentDetailActivity.this, response.body().getAllStudent(), menuItem, standardName, divisionName);
                            try {
                                recyclerView.setAdapter(adapter);
                            } catch (Exception e) {
                                e.getMessage();
                            }
                        } catch (Exception e) {
                            // A null body or a database error is only printed, and the list stays
                            // as it was.
                            System.out.println("Result: " + e.getMessage());
                        }

                    }

                    @Override
                    public void onFailure(Call<AllStudentInfoResponse> call, Throwable t) {
                        Log.e("ContentValues", t.toString());
                    }
                });
            } else {
                try {
                    // Cached columns map back onto AllStudent: serialnum becomes the roll number,
                    // rollnum becomes the uid, and attendancestaus becomes the attendance value.
                    Cursor cursorAllStudent = databaseHelper.selectAllStudent(standardName, divisionName);
                    if (cursorAllStudent.getCount() >= 1) {
                        List<AllStudent> studentDetails = new ArrayList<>();
                        for (int i = 0; i < cursorAllStudent.getCount(); i++) {
                            AllStudent singleStudent = new AllStudent();
                            cursorAllStudent.moveToPosition(i);
                            singleStudent.setStudentRollNumber(cursorAllStudent.getLong(cursorAllStudent.getColumnIndex("serialnum")));
                            singleStudent.setStudentUid(cursorAllStudent.getString(cursorAllStudent.getColumnIndex("rollnum")));
                            singleStudent.setStudentFirstName(cursorAllStudent.getString(cursorAllStudent.getColumnIndex("name")));
                            singleStudent.setStudentFatherPhone(cursorAllStudent.getString(cursorAllStudent.getColumnIndex("phonenum")));
                            singleStudent.setStudentAttendance(cursorAllStudent.getLong(cursorAllStudent.getColumnIndex("attendancestaus")));
                            studentDetails.add(singleStudent);
                        }
                        adapter = new AllStudentListViewAdapter1(this, studentDetails, menuItem, standardName, divisionName);
                        recyclerView.setAdapter(adapter);
                    } else {
                        // Offline with no cached rows for this class, the only feedback is this
                        // toast.
                        Toast.makeText(this, "PLease connect internet", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.getStackTrace();
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }

        try {
            toolBarEditTextSearch.addTextChangedListener(new TextWatcher() {
                // filters the student list from the local database as the user types
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The query runs for every change, including cleared text. The reset for empty
                    // text is then overridden by the row count below, so a query with no rows
                    // shows the not-found message.
                    Cursor cursorStudentAttendance = databaseHelper.searchStudent(s, standardName, divisionName);
                    if (s.length() == 0) {
                        tvSearchResultNotFound.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    if (cursorStudentAttendance.getCount() >= 1) {
                        tvSearchResultNotFound.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        List<AllStudent> studentDetails = new ArrayList<>();
                        for (int i = 0; i < cursorStudentAttendance.getCount(); i++) {
                            AllStudent singleStudent = new AllStudent();
                            cursorStudentAttendance.moveToPosition(i);
                            singleStudent.setStudentRollNumber(cursorStudentAttendance.getLong(cursorStudentAttendance.getColumnIndex("serialnum")));
                            singleStudent.setStudentUid(cursorStudentAttendance.getString(cursorStudentAttendance.getColumnIndex("rollnum")));
                            singleStudent.setStudentFirstName(cursorStudentAttendance.getString(cursorStudentAttendance.getColumnIndex("name")));
                            singleStudent.setStudentFatherPhone(cursorStudentAttendance.getString(cursorStudentAttendance.getColumnIndex("phonenum")));
                            singleStudent.setStudentAttendance(cursorStudentAttendance.getLong(cursorStudentAttendance.getColumnIndex("attendancestaus")));
                            studentDetails.add(singleStudent);
                        }
                        // The adapter is null if neither the server response nor the offline cache
                        // has produced one yet. Otherwise the existing adapter is refilled, which
                        // keeps the same RecyclerView binding.
                        if (adapter == null) {
                            adapter = new AllStudentListViewAdapter1(AllStudentDetailActivity.this, studentDetails, menuItem, standardName, divisionName);
                            recyclerView.setAdapter(adapter);
                        } else {
                            adapter.resetData(studentDetails);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        tvSearchResultNotFound.setVisibility(View.VISIBLE);
                        tvSearchResultNotFound.setText("No results found");
                        recyclerView.setVisibility(View.GONE);
                    }
                    cursorStudentAttendance.close();
                }

                // ignore these two methods
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                public void afterTextChanged(Editable s) {

                }

            });
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Adds nothing beyond the default saved state. On recreation, onCreate reads the intent extras
     * and fetches the list again.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Closes the screen. It takes a View so it can serve as a click handler.
     */
    public void OnBackButtonPressed(View view) {
        finish();
    }
}
