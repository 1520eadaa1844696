/*
 * Shows the assignment list for one standard and division. The list is fetched from the server
 * when a network is available and is otherwise rebuilt from a locally cached JSON copy. onCreate
 * first resolves the standard and division. For logins other than student it then opens a cursor
 * of saved drafts, which is handed to SimpleAdapter along with the list and closed only in
 * onDestroy. A successful fetch with at least one assignment overwrites the cache row for that
 * class before the list is shown; an empty result, a failed call or an exception hides the list
 * and shows the blank message instead.
 */
package com.prisazo.stxaviers.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisazo.stxaviers.Adapter.SimpleAdapter;
import com.prisazo.stxaviers.R;
import com.prisazo.stxaviers.database.DatabaseHelper;
import com.prisazo.stxaviers.database.DatabaseManager;
import com.prisazo.stxaviers.model.Assignment;
import com.prisazo.stxaviers.model.AssignmentDetails;
import com.prisazo.stxaviers.model.AssignmentPost;
import com.prisazo.stxaviers.rest.ApiClient;
import com.prisazo.stxaviers.rest.ApiInterface;
import com.prisazo.stxaviers.utils.NetworkUtil;
import com.prisazo.stxaviers.utils.PrefUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pkmmte.view.CircularImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class AssignmentActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    public DatabaseHelper databaseHelper;
    private String standardName;
    private String divisionName;
    private CircularImageView toolbarProfile;
    private TextView teacherName;
    private TextView priority;
    private TextView assignedDate;
    private TextView submittedDate;
    private TextView subjectName;
    private TextView assignmentName;
    private TextView tvblank;
    TextView toolbarStudentPhotoName;
    /**
     * Draft assignments for the current class, kept open while the adapter uses them. It stays
     * null for student logins and is closed in onDestroy.
     */
    private Cursor cursorAllDraftAssignemnt = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers one helper with DatabaseManager and keeps a second instance in databaseHelper;
        // every query in this activity goes through the field.
        DatabaseManager.initializeInstance(new DatabaseHelper(this));
        databaseHelper = new DatabaseHelper(this);
        setContentView(R.layout.activity_assignments);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolBarHeading = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbar.findViewById(R.id.toolbar_serach).setVisibility(View.GONE);
        tvblank = (TextView) findViewById(R.id.tvblank);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        toolBarHeading.setText("Assignments");
        ImageView toolbar_serach = (ImageView) toolbar.findViewById(R.id.toolbar_serach);
        toolbar_serach.setVisibility(View.GONE);
        toolbarProfile = (CircularImageView) toolbar.findViewById(R.id.toolbar_student_photo_id);
        toolbarProfile.setVisibility(View.GONE);
        toolbarStudentPhotoName = (TextView) toolbar.findViewById(R.id.toolbar_student_photo_name);
        ProfileActivity.setToolBarSiblingProfile(AssignmentActivity.this, toolbarProfile, toolbarStudentPhotoName);
        try {
            // The class is resolved only when extras are present. A missing logintype counts as
            // student, so a student's own class comes from preferences and the extras are ignored,
            // while other logins take standard and division from the intent. With no extras both
            // fields stay null and are passed unchanged to the request and the queries.
            if (getIntent().getExtras() != null) {
                if (PrefUtils.getString("logintype", "student").equals("student")) {
                    standardName = PrefUtils.getString("student_Standard", "Null");
                    divisionName = PrefUtils.getString("student_Division", "Null");
                } else {
                    standardName = getIntent().getExtras().getString("standard", "Null");
                    divisionName = getIntent().getExtras().getString("division", "Null");
                }
            }
            // Drafts are loaded only for non-student logins, using the same default, so students
            // pass a null cursor to the adapter.
            if (!PrefUtils.getString("logintype", "student").equals("student")) {
                cursorAllDraftAssignemnt = databaseHelper.selectAllAssignamentDrafts(standardName, divisionName);
            }
        } catch (Exception e) {
            // An exception here is swallowed, and onCreate continues to the fetch with whatever
            // class values were already set.
            e.getStackTrace();
        }
        try {
            final Gson gson = new Gson();
            if (NetworkUtil.isNetworkAvailable(this)) {
                ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
                AssignmentPost assignmentPost = new AssignmentPost(standardName, divisionName);
                Call<AssignmentDetails> call = apiService.assignment(assignmentPost);
                call.enqueue(new retrofit2.Callback<AssignmentDetails>() {

                    @Override
                    public void onResponse(Call<AssignmentDetails> call, Response<AssignmentDetails> response) {
                        try {
                            // At least one assignment is required. Zero goes to the else branch
                            // and shows the blank view, and the cache keeps its previous contents.
                            if (response != null && response.body().getAssignment().size() >= 1) {
                                List<Assignment> assignments = response.body().getAssignment();

                                // Cache the assignments for offline use
                                Cursor cursorAssignment = databaseHelper.selectAssignments(standardName, divisionName);
                                // Chooses insert or update by row count. No row for this standard
                                // and division means an insert; otherwise the stored JSON is
                                // replaced, so each class keeps a single cached list.
                                if (cursorAssignment.getCount() < 1) {
                                    databaseHelper.insertstudentassignment(gson.toJson(assignments), standardName, divisionName);
                                } else {
                                    databaseHelper.updatestudentassignment(gson.toJson(assignments), standardName, divisionName);
                                }
                                LinearLayoutManager layoutManager = new LinearLayoutManager(AssignmentActivity.this);
                                recyclerView.setLayoutManager(layoutManager);
                                // The adapter also receives the drafts cursor, which is why that
                                // cursor stays open until onDestroy.
                                SimpleAdapter adapter = new SimpleAdapter(recyclerView, AssignmentActivity.this, assignments, cursorAllDraftAssignemnt, standardName, divisionName);
                                recyclerView.setAdapter(adapter);

                            } else {
                                recyclerView.setVisibility(View.GONE);
                                tvblank.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            // An exception during parsing, caching or adapter setup shows the
                            // blank view instead of a partial list.
                            recyclerView.setVisibility(View.GONE);
                            tvblank.setVisibility(View.VISIBLE);
                            System.out.println("Result: " + e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<AssignmentDetails> call, Throwable t) {
                        Log.e("ContentValues", t.toString());
                        recyclerView.setVisibility(View.GONE);
                        tvblank.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                // The offline path reads the one cached row for this class, as written by the
                // online branch.
                Cursor cursorAssignment = databaseHelper.selectAssignments(standardName, divisionName);

                if (cursorAssignment.getCount() >= 1) {
                    cursorAssignment.moveToFirst();
                    // The anonymous TypeToken subclass keeps the ArrayList<Assignment> generic
                    // type, so Gson builds Assignment objects rather than plain maps.
                    Type type = new TypeToken<ArrayList<Assignment>>() {
                    }.getType();
                    List<Assignment> assignments = gson.fromJson(cursorAssignment.getString(cursorAssignment.getColumnIndex("assignments")), type);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(AssignmentActivity.this);
                    recyclerView.setLayoutManager(layoutManager);
                    SimpleAdapter simpleAdapter = new SimpleAdapter(recyclerView, AssignmentActivity.this, assignments, cursorAllDraftAssignemnt, standardName, divisionName);
                    recyclerView.setAdapter(simpleAdapter);
                } else {
                    tvblank.setVisibility(View.VISIBLE);
                    // Unlike the online empty case, the offline empty case also sets an explicit
                    // message.
                    tvblank.setText("No Assignment available.");
                    recyclerView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Filters a comma-separated list down to the standard+division pairs stored locally, in cursor
     * order. Example: input "10A,9B" with rows (10,A) and (11,C) gives ["10A"], because "11C" is
     * not in the list. Matching is exact, so a space after a comma prevents a match.
     */
    private ArrayList<String> setStandardDivision(String standardlist) {
        ArrayList<String> standList = new ArrayList<>();
        ArrayList<String> listStand = new ArrayList<>(Arrays.asList(standardlist.split(",")));
        Cursor cursorStandDiv = databaseHelper.selectStandDivision();
        if (cursorStandDiv.getCount() >= 1) {
            for (int i = 0; i < cursorStandDiv.getCount(); i++) {
                cursorStandDiv.moveToPosition(i);
                String stand = cursorStandDiv.getString(cursorStandDiv.getColumnIndex("stdstandard"))
                        + cursorStandDiv.getString(cursorStandDiv.getColumnIndex("stddivision"));
                if (listStand.contains(stand)) {
                    standList.add(stand);
                } else {
                    System.out.println("Account not found");
                }
            }
        }
        cursorStandDiv.close();
        return standList;
    }

    public void OnBackButtonPressed(View view) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The cursor is null for student logins or when the draft query threw, hence the check.
        if (cursorAllDraftAssignemnt != null) {
            cursorAllDraftAssignemnt.close();
        }
    }
}
