/*
 * Shows the exam timetable for the standard and division stored in preferences, preferring fresh
 * server data and falling back to a local cache. When a network is reported, both names are posted
 * to the exam endpoint. A non-empty reply is saved as JSON in the database row for that pair and
 * bound to the list. Without a network, the cached JSON for the same pair is parsed back into
 * exams and bound the same way. Empty and failing paths hide the list and show the blank-state
 * text view instead.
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
import android.widget.TextView;

import com.prisazo.stxaviers.Adapter.ExamAdapter1;
import com.prisazo.stxaviers.R;
import com.prisazo.stxaviers.database.DatabaseHelper;
import com.prisazo.stxaviers.database.DatabaseManager;
import com.prisazo.stxaviers.model.Exam;
import com.prisazo.stxaviers.model.ExamPost;
import com.prisazo.stxaviers.model.ExamResponse;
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

public class ExamActivity extends AppCompatActivity {


    private TextView assignmentName;
    private TextView subjectName;
    private TextView teacherName;
    private TextView assignedDate;
    private TextView submittedDate;
    private TextView priority;
    private RecyclerView recyclerView;
    private CircularImageView toolbarProfile;
    TextView toolbarStudentPhotoName;
    private String standardName, divisionName, menuItem;
    TextView tvblank;
    public DatabaseHelper databaseHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers one helper with the shared manager, while a second helper instance is kept in
        // databaseHelper and used for every cache read and write in this class.
        DatabaseManager.initializeInstance(new DatabaseHelper(this));
        databaseHelper = new DatabaseHelper(this);
        setContentView(R.layout.activity_exams);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolBarHeading = (TextView) toolbar.findViewById(R.id.toolbar_title);
        View serachButton = (View) toolbar.findViewById(R.id.toolbar_serach);
        serachButton.setVisibility(View.GONE);
        tvblank=(TextView) findViewById(R.id.tvblank);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        toolbarProfile = (CircularImageView) toolbar.findViewById(R.id.toolbar_student_photo_id);
        toolbarProfile.setVisibility(View.GONE);
        toolbarStudentPhotoName = (TextView) toolbar.findViewById(R.id.toolbar_student_photo_name);
        ProfileActivity.setToolBarSiblingProfile(ExamActivity.this, toolbarProfile, toolbarStudentPhotoName);

        // Standard, division and the toolbar heading are set only when extras are present;
        // otherwise both names stay null and the request and cache lookup below use null values.
        if (getIntent().getExtras() != null) {
            menuItem = getIntent().getExtras().getString("categoryname", "null");
            standardName = PrefUtils.getString("student_Standard", "Null");
            divisionName = PrefUtils.getString("student_Division", "Null");

            toolBarHeading.setText(" Exam Time table");

        }
        try {


            final Gson gson = new Gson();
            // Chooses between the live request and the cached copy; when a network is reported the
            // cache is not read here, even if the request later fails.
            if (NetworkUtil.isNetworkAvailable(ExamActivity.this)) {

                ApiInterface apiService =
                        ApiClient.getClient().create(ApiInterface.class);
                ExamPost exampost = new ExamPost(standardName, divisionName);

                Call<ExamResponse> call = apiService.getExam(exampost);
                // enqueue returns at once; Retrofit later runs the callback on the Android main
                // thread, so the view updates inside it are allowed.
                call.enqueue(new retrofit2.Callback<ExamResponse>() {
                    @Override
                    public void onResponse(Call<ExamResponse> call, Response<ExamResponse> response) {

                        try {
                            // Requires at least one exam; an empty list shows the blank view with
                            // its layout text, and any exception, such as from a missing body, is
                            // caught below with the same result.
                            if (response != null && response.body().getExam().size()>=1) {

                                List<Exam> exams = response.body().getExam();

                                // Cache the fetched exams for offline use
                                Cursor cursorExam = databaseHelper.selectExams(standardName, divisionName);

                                // A count below one means there is no cached row yet for this
                                // standard and division, so insert; otherwise overwrite it,
                                // keeping one cached timetable per pair.
                                if (cursorExam.getCount() < 1) {
                                    databaseHelper.insertexamdetails(gson.toJson(exams), standardName, divisionName);
                                } else {
                                    databaseHelper.updateexamdetails(gson.toJson(exams), standardName, divisionName);
                                }
                                LinearLayoutManager layoutManager = new LinearLayoutManager(ExamActivity.this);
                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.setAdapter(new ExamAdapter1(recyclerView, ExamActivity.this, exams));
                            } else {
                                recyclerView.setVisibility(View.GONE);
                                tvblank.setVisibility(View.VISIBLE);

                            }
                        } catch (Exception e) {
                            recyclerView.setVisibility(View.GONE);
                            tvblank.setVisibility(View.VISIBLE);
                            System.out.println("Result: " +e.getMessage());
                        }

                    }


                    @Override
                    public void onFailure(Call<ExamResponse> call, Throwable t) {
                        // Network or conversion failures only show the blank view; the cached
                        // timetable is not read on this path.
                        recyclerView.setVisibility(View.GONE);
                        tvblank.setVisibility(View.VISIBLE);
                        Log.e("ContentValues", t.toString());
                    }
                });
            } else {
                Cursor cursorExam = databaseHelper.selectExams(standardName, divisionName);
                if(cursorExam.getCount()>=1){
                    cursorExam.moveToFirst();
                    // The anonymous TypeToken subclass captures the generic type, so Gson builds a
                    // list of Exam objects rather than untyped maps.
                    Type type = new TypeToken<ArrayList<Exam>>() {
                    }.getType();
                    // Parses the first matching row's exams column with the same Gson instance
                    // that serialised the list online.
                    List<Exam> exams = gson.fromJson(cursorExam.getString(cursorExam.getColumnIndex("exams")), type);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(ExamActivity.this);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(new ExamAdapter1(recyclerView, ExamActivity.this, exams));

                }
                else{
                    // No network and no cached row: show an explicit message rather than an empty
                    // list.
                    tvblank.setVisibility(View.VISIBLE);
                    tvblank.setText("No Exam Time Table available.");
                    recyclerView.setVisibility(View.GONE);

                }
            }

        } catch (Exception e) {
            // An exception while starting the request or reading the cache also falls back to the
            // blank view.
            e.getMessage();
            recyclerView.setVisibility(View.GONE);
            tvblank.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Public with a single View parameter, the signature a layout onClick attribute needs;
     * finishing pops this screen off the back stack.
     */
    public void OnBackButtonPressed(View view){
        finish();
    }

}
