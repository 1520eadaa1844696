/*
 * Shows one student's report-card results in a RecyclerView, loaded from the server when online
 * and from a Gson-serialized copy in the local database when offline. Fetched results are written
 * back to the database under the student id from the fragment arguments, so a later offline visit
 * can show them. When there is nothing to show, or a step fails, the list is hidden and the blank
 * text view is shown instead.
 */
package com.prisazo.stxaviers.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisazo.stxaviers.Adapter.SingleStudentReportCardListViewAdapter;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportCardFragment extends Fragment {

    DatabaseHelper databaseHelper;
    private static final String TABITEM = "tabitem";
    private RecyclerView recyclerView;
    /**
     * Both come from the bundle built by newInstance and default to empty strings when a key is
     * missing.
     */
    private String studentuid, tabItem;

    TextView tvblank;
    private String studentName, standardName, divisionName;
    private String studentRollNo = "ERG1A1";

    public static ReportCardFragment newInstance(String studentId, String tabPart) {
        ReportCardFragment reportCardFragment = new ReportCardFragment();
        Bundle args = new Bundle();
        args.putString("studentid", studentId);
        args.putString(TABITEM, tabPart);
        reportCardFragment.setArguments(args);
        return reportCardFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, before onCreateView calls setAdapter, so both the online and the
        // offline branches have a helper to use.
        DatabaseManager.initializeInstance(new DatabaseHelper(getActivity()));
        databaseHelper = new DatabaseHelper(getActivity());
        if (getArguments() != null) {
            studentuid = getArguments().getString("studentid", "");
            tabItem = getArguments().getString(TABITEM, "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.reportcard_fragment_item, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        tvblank = (TextView) view.findViewById(R.id.tvblank);

        // Called only after the views are bound, because both branches and every error path touch
        // recyclerView and tvblank.
        setAdapter();
        return view;
    }

    private void setAdapter() {
        try {
            final Gson gson = new Gson();
            if (NetworkUtil.isNetworkAvailable(getActivity())) {
                ApiInterface apiService =
                        ApiClient.getClient().create(ApiInterface.class);
                // The request identifies the student by the "STUDENTUID" preference, which
                // defaults to "Null". The cache below is keyed by the studentuid argument instead.
                ResultPost resultPost = new ResultPost(PrefUtils.getString("STUDENTUID", "Null"));
                Call<ResultResponse> call = apiService.getResult(resultPost);
                call.enqueue(new Callback<ResultResponse>() {
                    @Override
                    public void onResponse(Call<ResultResponse> call, Response<ResultResponse> response) {
                        try {
                            // An empty result list shows the blank view. A null body throws inside
                            // this try and reaches the same blank view through the catch.
                            if (response != null && response.body().getResult().size() >= 1) {
                                List<Result> result = response.body().getResult();
                                // Inserts the first time a student's results are saved and updates
                                // that row afterwards. standardName and divisionName are stored
                                // alongside the JSON.
                                if (databaseHelper.selectResults(studentuid).getCount() < 1) {
                                    databaseHelper.insertresultdetails(gson.toJson(result), standardName, divisionName, studentuid);
                                } else {
                                    databaseHelper.updateresultdetails(gson.toJson(result), standardName, divisionName, studentuid);
                                }
                                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.setAdapter(new SingleStudentReportCardListViewAdapter(getActivity(), result));
                            } else {
                                // Here tvblank keeps its layout text. Only the offline branch sets
                                // "No Results available.".
                                recyclerView.setVisibility(View.GONE);
                                tvblank.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            System.out.println("Report card activity5  error1......: " + e.getMessage());
                            recyclerView.setVisibility(View.GONE);
                            tvblank.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultResponse> call, Throwable t) {
                        // A failed request shows the blank view and does not fall back to any
                        // cached results.
                        recyclerView.setVisibility(View.GONE);
                        tvblank.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                Cursor cursorResult = databaseHelper.selectResults(studentuid);
                if (cursorResult.getCount() >= 1) {
                    cursorResult.moveToFirst();
                    Type type = new TypeToken<ArrayList<Result>>() {
                    }.getType();
                    // Parses the JSON in the "results" column of the first matching row. The
                    // TypeToken carries the ArrayList<Result> type that Gson needs.
                    List<Result> results = gson.fromJson(cursorResult.getString(cursorResult.getColumnIndex("results")), type);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(new SingleStudentReportCardListViewAdapter(getActivity(), results));
                } else {
                    tvblank.setVisibility(View.VISIBLE);
                    tvblank.setText("No Results available.");
                    recyclerView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // Catches errors thrown while the request is being set up, and any error in the
            // offline branch. Those cases end on the blank view.
            recyclerView.setVisibility(View.GONE);
            tvblank.setVisibility(View.VISIBLE);
            e.getMessage();
        }
    }
}
