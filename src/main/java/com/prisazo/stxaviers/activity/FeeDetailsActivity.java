/*
 * Shows a student's fee dues and payments in a list, plus three amount labels: paid, outstanding
 * and their sum. The roll number from preferences is posted to the fee endpoint when a network is
 * available. A reply with a body is bound to the list, saved as two JSON strings in the database
 * row for that roll number, and summed from the first entry of each list. A reply without a body,
 * or no network at all, reads those JSON strings back and repeats the same binding and sum. The
 * summing logic is written out three times and must be kept in step when changed.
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

import com.prisazo.stxaviers.Adapter.FeeDetailsListViewAdapter;
import com.prisazo.stxaviers.R;
import com.prisazo.stxaviers.database.DatabaseHelper;
import com.prisazo.stxaviers.database.DatabaseManager;
import com.prisazo.stxaviers.model.FeePost;
import com.prisazo.stxaviers.model.FeeResponse;
import com.prisazo.stxaviers.model.FeesDue;
import com.prisazo.stxaviers.model.FeesPaid;
import com.prisazo.stxaviers.rest.ApiClient;
import com.prisazo.stxaviers.rest.ApiInterface;
import com.prisazo.stxaviers.utils.NetworkUtil;
import com.prisazo.stxaviers.utils.PrefUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pkmmte.view.CircularImageView;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class FeeDetailsActivity extends AppCompatActivity {

    private TextView paidfees;
    private TextView outstandingfees;
    private TextView totalfees;
    RecyclerView recyclerView;
    private CircularImageView toolbarProfile;
    private TextView toolbarStudentPhotoName;
    private DatabaseHelper databaseHelper;
    private TextView tvblank;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fee_details_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView toolBarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolBarTitle.setText("Fee Details");
        // Registers one helper with the shared manager; the separate databaseHelper field does all
        // cache reads and writes below.
        DatabaseManager.initializeInstance(new DatabaseHelper(this));
        databaseHelper = new DatabaseHelper(this);
        tvblank=(TextView) findViewById(R.id.tvblank);
        View searchIcon =  toolbar.findViewById(R.id.toolbar_serach);
        searchIcon.setVisibility(View.GONE);
        recyclerView = this.findViewById(R.id.recycler_view);
        toolbarProfile = toolbar.findViewById(R.id.toolbar_student_photo_id);
        toolbarProfile.setVisibility(View.GONE);
        toolbarStudentPhotoName = toolbar.findViewById(R.id.toolbar_student_photo_name);
        toolbarProfile.setVisibility(View.GONE);
        ProfileActivity.setToolBarSiblingProfile(FeeDetailsActivity.this, toolbarProfile, toolbarStudentPhotoName);
        paidfees = findViewById(R.id.paidfees);
        outstandingfees = findViewById(R.id.outstandingfees);
        totalfees = findViewById(R.id.totalFees);
        try {
        // The layout manager is attached once here, so each branch below only needs to set an
        // adapter.
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(this);


            recyclerView.setLayoutManager(layoutManager);

            try {
                final Gson gson = new Gson();
                // An empty roll number is used when the preference is missing, and it is both
                // posted and used as the cache key.
                final String rollNumber = PrefUtils.getString("STUDENTUID", "");
                if (NetworkUtil.isNetworkAvailable(FeeDetailsActivity.this)) {

                    ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

                    FeePost feepost = new FeePost(rollNumber);

                    Call<FeeResponse> call = apiService.getFees(feepost);
                    // Retrofit runs this callback on the Android main thread after enqueue
                    // returns, so the label and list updates inside it are allowed.
                    call.enqueue(new retrofit2.Callback<FeeResponse>() {
                        @Override
                        public void onResponse(Call<FeeResponse> call, Response<FeeResponse> response) {
                        try{
                                // The list is made visible before the body is checked; any
                                // exception later in this block hides it again through the catch
                                // below.
                                recyclerView.setVisibility(View.VISIBLE);
                                tvblank.setVisibility(View.GONE);
                            if (response.body() != null) {

                                // The size is discarded; if the dues list is null this throws, and
                                // the catch hides the list before an adapter is set.
                                response.body().getFeesDue().size();
                                // The adapter takes dues first and payments second; the cache
                                // branches pass their lists in the same order.
                                FeeDetailsListViewAdapter Adapter = new FeeDetailsListViewAdapter(FeeDetailsActivity.this, response.body().getFeesDue(), response.body().getFeesPaid());
                                recyclerView.setAdapter(Adapter);
                                Cursor feeCursor = databaseHelper.selectFee(rollNumber);

                                // No cached row for this roll number means insert; otherwise
                                // overwrite it, so each roll number keeps one cached pair of
                                // lists.
                                if (feeCursor.getCount() < 1) {
                                    databaseHelper.insertFee(rollNumber, gson.toJson(response.body().getFeesDue()), gson.toJson(response.body().getFeesPaid()));
                                } else {
                                    databaseHelper.updateFee(rollNumber, gson.toJson(response.body().getFeesDue()), gson.toJson(response.body().getFeesPaid()));
                                }

                                // Only the first entry of each list feeds the totals; an empty
                                // list makes get(0) throw and ends in the catch.
                                BigDecimal paid = BigDecimal.ZERO;
                                BigDecimal due = BigDecimal.ZERO;
                                // equalsIgnoreCase makes any casing of the text null count as
                                // zero; any other text must parse as a BigDecimal, or
                                // NumberFormatException reaches the catch.
                                if (response.body().getFeesPaid().get(0).getPaidAmount().equalsIgnoreCase("NUll")){

                                    paid = BigDecimal.ZERO;
                                    paidfees.setText("0");
                                }

                                else {
                                    paid = new BigDecimal(response.body().getFeesPaid().get(0).getPaidAmount());
                                    // The label shows the server's text as sent, while the total
                                    // uses the parsed value.
                                    paidfees.setText(response.body().getFeesPaid().get(0).getPaidAmount());
                                }
                                if (response.body().getFeesDue().get(0).getDueAmount().equalsIgnoreCase("NUll")){
                                    due = BigDecimal.ZERO;
                                    outstandingfees.setText("0");
                                }
                                else {
                                    due = new BigDecimal(response.body().getFeesDue().get(0).getDueAmount());
                                    outstandingfees.setText(response.body().getFeesDue().get(0).getDueAmount());

                                }

                                // Example: paid 1500.50 and due 499.50 add to 2000.00, keeping a
                                // scale of two; paid 1E+3 and due 2E+3 give 3E+3, which
                                // toPlainString prints as 3000 instead of exponent form.
                                BigDecimal totalFees = paid.add(due);
                                totalfees.setText(totalFees.toPlainString());
                            }
                            else {
                                // A response without a body is handled like being offline: the
                                // cached lists for this roll number are shown if a row exists.
                                Cursor feeCursor = databaseHelper.selectFee(rollNumber);
                                if(feeCursor.getCount()>=1){
                                    feeCursor.moveToFirst();
                                    // Anonymous TypeToken subclasses capture the generic list
                                    // types so Gson builds FeesPaid and FeesDue objects rather
                                    // than untyped maps.
                                    Type type = new TypeToken<ArrayList<FeesPaid>>() {
                                    }.getType();
                                    // Payments are read from the feepaid column and dues from
                                    // feedue of the first matching row.
                                    List<FeesPaid> FeePaid = gson.fromJson(feeCursor.getString(feeCursor.getColumnIndex("feepaid")), type);
                                    Type type1 = new TypeToken<ArrayList<FeesDue>>() {
                                    }.getType();
                                    List<FeesDue> FeeDue = gson.fromJson(feeCursor.getString(feeCursor.getColumnIndex("feedue")), type1);

                                FeeDetailsListViewAdapter Adapter = new FeeDetailsListViewAdapter(FeeDetailsActivity.this, FeeDue, FeePaid);
                                recyclerView.setAdapter(Adapter);

                                BigDecimal paid = BigDecimal.ZERO;
                                BigDecimal due = BigDecimal.ZERO;
                                // Same null-as-zero rule and first-entry totals as the online
                                // branch.
                                if (FeePaid.get(0).getPaidAmount().equalsIgnoreCase("NULL")){
                                    paid = BigDecimal.ZERO;
                                    paidfees.setText("0");

                                }
                                else {
                                    paid = new BigDecimal(FeePaid.get(0).getPaidAmount());
                                    paidfees.setText(FeePaid.get(0).getPaidAmount());
                                }
                                if (FeeDue.get(0).getDueAmount().equalsIgnoreCase("NULL")){
                                    due = BigDecimal.ZERO;
                                    outstandingfees.setText("0");
                                }
                                else {
                                    due = new BigDecimal(FeeDue.get(0).getDueAmount());
                                    outstandingfees.setText(FeeDue.get(0).getDueAmount());

                                }

                                BigDecimal totalFees = paid.add(due);
                                totalfees.setText(totalFees.toPlainString());
                                }
                                else {
                                    // No body and no cached row: the blank view keeps its layout
                                    // text, since none is set here.
                                    recyclerView.setVisibility(View.GONE);
                                    tvblank.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        catch (Exception e) {
                            recyclerView.setVisibility(View.GONE);
                            tvblank.setVisibility(View.VISIBLE);
                            System.out.println("Result: " +e.getMessage());
                        }
                            }

                        // A failed call is only logged; the list and blank view stay as the layout
                        // left them and the cache is not read.
                        @Override
                        public void onFailure(Call<FeeResponse> call, Throwable t) {
                            Log.e("ContentValues", t.toString());
                        }
                    });


                } else {


                    // Offline path: the list is made visible only after a cached row is found.
                    Cursor feeCursor = databaseHelper.selectFee(rollNumber);
                    if(feeCursor.getCount()>=1){
                        recyclerView.setVisibility(View.VISIBLE);
                        tvblank.setVisibility(View.GONE);
                        feeCursor.moveToFirst();
                        Type type = new TypeToken<ArrayList<FeesPaid>>() {
                        }.getType();
                        List<FeesPaid> FeePaid = gson.fromJson(feeCursor.getString(feeCursor.getColumnIndex("feepaid")), type);
                        Type type1 = new TypeToken<ArrayList<FeesDue>>() {
                        }.getType();
                        List<FeesDue> FeeDue = gson.fromJson(feeCursor.getString(feeCursor.getColumnIndex("feedue")), type1);

                    FeeDetailsListViewAdapter Adapter = new FeeDetailsListViewAdapter(FeeDetailsActivity.this, FeeDue, FeePaid);
                    recyclerView.setAdapter(Adapter);

                    BigDecimal paid = BigDecimal.ZERO;
                    BigDecimal due = BigDecimal.ZERO;
                    // Same totals as the online branch, computed from the cached first entries.
                    if (FeePaid.get(0).getPaidAmount().equalsIgnoreCase("NUll")){
                        paid = BigDecimal.ZERO;
                        paidfees.setText("0");
                    }
                    else {
                        paid = new BigDecimal(FeePaid.get(0).getPaidAmount());
                        paidfees.setText(FeePaid.get(0).getPaidAmount());
                    }
                    if (FeeDue.get(0).getDueAmount().equalsIgnoreCase("NUll")){
                        due = BigDecimal.ZERO;
                        outstandingfees.setText("0");
                    }
                    else {
                        due = new BigDecimal(FeeDue.get(0).getDueAmount());
                        outstandingfees.setText(FeeDue.get(0).getDueAmount());

                    }

                    BigDecimal totalFees = paid.add(due);
                    totalfees.setText(totalFees.toPlainString());}
                    else {
                        // Offline with nothing cached: hide the list and say no internet is
                        // available.
                        recyclerView.setVisibility(View.GONE);
                        tvblank.setVisibility(View.VISIBLE);
                        tvblank.setText("No internet Available");
                    }

                }

            } catch (Exception e) {
                // Exceptions from the request setup or the offline branch are swallowed here,
                // leaving the views as they were.
                e.getMessage();
            }
        }
        catch(Exception e){
            // The outer catch only prints the message; it also covers the layout manager setup.
            System.out.println("Result: " +e.getMessage());
        }

    }


    /**
     * Takes a View so it can serve as a layout onClick handler; finishing returns to the previous
     * screen.
     */
    public void OnBackButtonPressed(View view){
        finish();
    }
}
