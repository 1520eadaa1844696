/*
 * Lists circulars for the logged-in student's standard and division. They are fetched from the
 * server when online and otherwise rebuilt from a JSON copy cached under the student's UID. The
 * class and UID come from preferences and are read only when the launching intent carries extras.
 * A non-empty response is written to the cache, inserting when no row exists for the UID and
 * updating otherwise, and is then handed to CircularAdapter. An empty response, a failed call or
 * an exception shows the blank view instead.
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

import com.prisazo.stxaviers.Adapter.CircularAdapter;
import com.prisazo.stxaviers.R;
import com.prisazo.stxaviers.database.DatabaseHelper;
import com.prisazo.stxaviers.database.DatabaseManager;
import com.prisazo.stxaviers.model.Circular;
import com.prisazo.stxaviers.model.CircularPost;
import com.prisazo.stxaviers.model.CircularResponse;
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

public class CircularActivity extends AppCompatActivity {

    private TextView toolBarHeading;
    private String menuItem;
    private String standardName;
    private String divisionName;
    private String studentUID;
    private CircularImageView toolbarProfile;
    TextView toolbarStudentPhotoName;
    DatabaseHelper databaseHelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circular);
        // Kept as a local variable; the callback below can capture it because it is never
        // reassigned.
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.findViewById(R.id.toolbar_serach).setVisibility(View.GONE);
        toolBarHeading = (TextView) toolbar.findViewById(R.id.toolbar_title);
        DatabaseManager.initializeInstance(new DatabaseHelper(this));
        databaseHelper = new DatabaseHelper(this);
        final TextView tvblank = (TextView) findViewById(R.id.tvblank);
        toolbarProfile = (CircularImageView) toolbar.findViewById(R.id.toolbar_student_photo_id);
        toolbarProfile.setVisibility(View.GONE);
        toolbarStudentPhotoName = (TextView) toolbar.findViewById(R.id.toolbar_student_photo_name);
        ProfileActivity.setToolBarSiblingProfile(CircularActivity.this, toolbarProfile, toolbarStudentPhotoName);
        // Without extras none of these values are set, so the request and the cache lookup run
        // with null class and UID values.
        if (getIntent().getExtras() != null) {
            menuItem = getIntent().getExtras().getString("categoryname", "null");
            standardName = PrefUtils.getString("student_Standard", "Null");
            studentUID = PrefUtils.getString("STUDENTUID", "Null");
            divisionName = PrefUtils.getString("student_Division","Null");
            toolBarHeading.setText("Circular");
        }
        try {
            final Gson gson = new Gson();
            if (NetworkUtil.isNetworkAvailable(this)) {
                ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
                CircularPost circularPost = new CircularPost(standardName, divisionName);
                Call<CircularResponse> call = apiService.getCircular(circularPost);
                call.enqueue(new retrofit2.Callback<CircularResponse>() {
                    @Override
                    public void onResponse(Call<CircularResponse> call, Response<CircularResponse> response) {
                        try {
                            // Zero circulars counts as no data: the blank view is shown and the
                            // cached copy is left untouched.
                            if (response != null && response.body().getCircular().size() >= 1) {
                                // Cache the circulars for offline use
                                Cursor cursorCircular = databaseHelper.selectCircular(studentUID);
                                if (cursorCircular.getCount() < 1) {
                                   databaseHelper.insertCircularDetails(gson.toJson(response.body().getCircular()),standardName,divisionName,studentUID);
                                } else {
                                    databaseHelper.updateCircular(gson.toJson(response.body().getCircular()),standardName,divisionName,studentUID);
                                }
                                // Closed before the adapter is built, since only its count was
                                // needed.
                                cursorCircular.close();
                                LinearLayoutManager layoutManager = new LinearLayoutManager(CircularActivity.this);
                                recyclerView.setLayoutManager(layoutManager);
                                // The adapter gets the list straight from the response body, not
                                // from the JSON just written to the cache.
                                CircularAdapter adapter = new CircularAdapter(recyclerView, CircularActivity.this, response.body().getCircular(), standardName, divisionName);
                                recyclerView.setAdapter(adapter);
                            } else {
                                recyclerView.setVisibility(View.GONE);
                                tvblank.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            System.out.println("Result: " + e.getMessage());
                            recyclerView.setVisibility(View.GONE);
                            tvblank.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onFailure(Call<CircularResponse> call, Throwable t) {
                        Log.e("ContentValues", t.toString());
                        recyclerView.setVisibility(View.GONE);
                        tvblank.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                // Offline, the same UID-keyed row is read and its circularlist column is
                // deserialized.
                Cursor cursorCircular = databaseHelper.selectCircular(studentUID);
                if (cursorCircular.getCount() >= 1) {
                    cursorCircular.moveToFirst();
                    // The TypeToken subclass preserves the element type, so Gson yields Circular
                    // objects.
                    Type type = new TypeToken<ArrayList<Circular>>() {
                    }.getType();
                    List<Circular> circulars = gson.fromJson(cursorCircular.getString(cursorCircular.getColumnIndex("circularlist")), type);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(CircularActivity.this);
                    recyclerView.setLayoutManager(layoutManager);
                    CircularAdapter adapter = new CircularAdapter(recyclerView, CircularActivity.this, circulars, standardName, divisionName);
                    recyclerView.setAdapter(adapter);
                } else {
                    tvblank.setVisibility(View.VISIBLE);
                    // This text appears only when offline with no cached row; the online empty
                    // case keeps the layout's default text.
                    tvblank.setText("No Results available.");
                    recyclerView.setVisibility(View.GONE);
                }
                // Closed in both the found and not-found cases once the list has been
                // deserialized.
                cursorCircular.close();
            }
        } catch (Exception e) {
            // The outer catch covers request setup and the offline read, so a failure there also
            // falls back to the blank view.
            recyclerView.setVisibility(View.GONE);
            tvblank.setVisibility(View.VISIBLE);
            e.getMessage();
        }

    }

    public void OnBackButtonPressed(View view) {
        finish();
    }
}
