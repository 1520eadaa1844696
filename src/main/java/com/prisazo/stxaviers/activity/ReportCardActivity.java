/*
 * Shows a student's report card as a list, fetching results from the server when a network is
 * available and reading a locally cached copy otherwise. onCreate reads the student's standard,
 * division and uid from preferences and then takes one of the two paths. Online, the results are
 * written to the database as JSON, inserted or updated, and passed to the adapter. Offline, that
 * JSON is parsed back into the same list type. Empty, failed or throwing cases hide the list and
 * show the blank message view.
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

import com.prisazo.stxaviers.Adapter.SingleStudentReportCardListViewAdapter1;
import com.prisazo.stxaviers.R;
import com.prisazo.stxaviers.database.DatabaseHelper;
import com.prisazo.stxaviers.database.DatabaseManager;
import com.prisazo.stxaviers.model.Result;
import com.prisazo.stxaviers.model.ResultPost;
import com.prisazo.stxaviers.model.ResultResponse;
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
import retrofit2.Callback;
import retrofit2.Response;

public class ReportCardActivity extends AppCompatActivity {

    private String studentuid;
    private String standardName;
    private String divisionName;
    private RecyclerView recyclerView;
    DatabaseHelper databaseHelper;
    private CircularImageView toolbarProfile;
    TextView toolbarStudentPhotoName,tvblank;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_card);

        recyclerView = findViewById(R.id.recycler_view);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        final TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        final ImageView searchIcon = toolbar.findViewById(R.id.toolbar_serach);
        searchIcon.setVisibility(View.GONE);
        tvblank = findViewById(R.id.tvblank);

        DatabaseManager.initializeInstance(new DatabaseHelper(this));
        databaseHelper = new DatabaseHelper(ReportCardActivity.this);

         toolbarProfile = toolbar.findViewById(R.id.toolbar_student_photo_id);
        toolbarProfile.setVisibility(View.GONE);
        toolbarStudentPhotoName = toolbar.findViewById(R.id.toolbar_student_photo_name);
        toolbarProfile.setVisibility(View.GONE);
        ProfileActivity.setToolBarSiblingProfile(this, toolbarProfile,toolbarStudentPhotoName);

        // The ids are read only when the launching intent carries extras; otherwise studentuid
        // stays null and both the request and the cache lookup use null.
        if (getIntent().getExtras() != null) {
            standardName = PrefUtils.getString("student_Standard","Null");
            divisionName = PrefUtils.getString("student_Division","Null");
            studentuid = PrefUtils.getString("STUDENTUID","Null");

            final TextView txtMyHeading = toolbar.findViewById(R.id.toolbar_title);
            txtMyHeading.setText("Report Card");

        }

        try {

            // The same Gson instance serialises results into the cache online and parses them back
            // offline, so both paths share one JSON shape.
            final Gson gson = new Gson();

            if (NetworkUtil.isNetworkAvailable(ReportCardActivity.this)) {
                final ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
                final ResultPost resultPost = new ResultPost(studentuid);
                final Call<ResultResponse> call = apiService.getResult(resultPost);
                call.enqueue(new Callback<ResultResponse>() {
                    @Override
                    public void onResponse(final Call<ResultResponse> call, final Response<ResultResponse> response) {
                        try {
                            // A null body makes this line throw, and the catch below then shows
                            // the blank view rather than crashing.
                            if (response != null && response.body().getResult().size() >= 1) {
                                final List<Result> result = response.body().getResult();
                                final Cursor cursorResult = databaseHelper.selectResults(studentuid);
                                // When the cache query returns no rows, the results are inserted;
                                // otherwise the existing entry is updated with the new JSON,
                                // standard and division.
                                if (cursorResult.getCount() < 1) {
                                    databaseHelper.insertresultdetails(gson.toJson(result), standardName, divisionName, studentuid);
                                } else {
                                    databaseHelper.updateresultdetails(gson.toJson(result), standardName, divisionName, studentuid);
                                }
                                cursorResult.close();

                                LinearLayoutManager layoutManager = new LinearLayoutManager(ReportCardActivity.this);
                                recyclerView.setLayoutManager(layoutManager);

                                // The adapter receives the list just returned by the server, not a
                                // copy read back from the cache.
                                recyclerView.setAdapter(new SingleStudentReportCardListViewAdapter1(ReportCardActivity.this,result));
                            } else {
                                // An empty server list leaves any earlier cached results
                                // unchanged.
                                recyclerView.setVisibility(View.GONE);
                                tvblank.setVisibility(View.VISIBLE);
                            }
                        } catch (final Exception e) {
                            recyclerView.setVisibility(View.GONE);
                            tvblank.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(final Call<ResultResponse> call, final Throwable t) {
                        recyclerView.setVisibility(View.GONE);
                        tvblank.setVisibility(View.VISIBLE);
                        Log.e("ContentValues", t.toString());
                    }
                });

            } else {
                final Cursor cursorResult = databaseHelper.selectResults(studentuid);
                if (cursorResult.getCount() >= 1) {
                    cursorResult.moveToFirst();
                    // A TypeToken is needed because ArrayList<Result> loses its element type at
                    // runtime, and Gson would otherwise build generic maps instead of Result
                    // objects.
                    final Type type = new TypeToken<ArrayList<Result>>() {}.getType();
                    final List<Result> results = gson.fromJson(cursorResult.getString(cursorResult.getColumnIndex("results")), type);
                    final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(new SingleStudentReportCardListViewAdapter1(ReportCardActivity.this, results));
                } else {
                    tvblank.setVisibility(View.VISIBLE);
                    // Only this offline branch sets the "No Results available." text; the other
                    // blank paths show whatever text the view already holds.
                    tvblank.setText("No Results available.");
                    recyclerView.setVisibility(View.GONE);
                }

            }
        } catch (final Exception e) {
            recyclerView.setVisibility(View.GONE);
            tvblank.setVisibility(View.VISIBLE);
            e.getMessage();
        }
    }


    /**
     * Loads the sibling's profile through ProfileActivity, then starts a new instance with the
     * same intent and finishes this one. The new instance's onCreate reads the student preferences
     * again and loads the report card afresh.
     */
    private void switchSibling(final String userId) {
        ProfileActivity.loadSiblingProfile(userId);
        startActivity(getIntent());
        finish();
    }

    /**
     * Public with a View parameter, which is the signature a layout onClick attribute needs; it
     * only closes this screen.
     */
    public void OnBackButtonPressed(final View view) {
        finish();
    }
}
