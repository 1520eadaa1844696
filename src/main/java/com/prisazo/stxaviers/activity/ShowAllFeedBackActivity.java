/*
 * Shows the feedback entries passed in by the launching screen as a vertical RecyclerView list. It
 * reuses the exams layout, hides the toolbar's search and photo views and sets the title. The list
 * arrives as a parcelable ArrayList extra and is handed to FeedDataDetailsAdapter.
 */
package com.prisazo.stxaviers.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.prisazo.stxaviers.Adapter.FeedDataDetailsAdapter;
import com.prisazo.stxaviers.R;
import com.prisazo.stxaviers.database.DatabaseHelper;
import com.prisazo.stxaviers.database.DatabaseManager;
import com.prisazo.stxaviers.model.Feedback;
import com.pkmmte.view.CircularImageView;

import java.util.ArrayList;
import java.util.List;

public class ShowAllFeedBackActivity extends AppCompatActivity
{
    public DatabaseHelper databaseHelper;
    private List<Feedback> mFeedbackList = new ArrayList<>();
    private RecyclerView recyclerView;
    private TextView subjectName, teacherName, submittedDate, assignedDate, assignmentName, priority;
    private String divisionName;
    private String standardName;
    private String menuItem;
    private String uid = "";
    TextView tvblank;
    private CircularImageView toolbarProfile;
    TextView toolbarStudentPhotoName;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Sets up the shared DatabaseManager before anything else runs in this activity.
        DatabaseManager.initializeInstance(new DatabaseHelper(this));
        databaseHelper = new DatabaseHelper(this);
        setContentView(R.layout.activity_exams);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolBarHeading = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbar.findViewById(R.id.toolbar_serach).setVisibility(View.GONE);
        tvblank = (TextView) findViewById(R.id.tvblank);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        toolbarProfile = (CircularImageView) toolbar.findViewById(R.id.toolbar_student_photo_id);
        toolbarProfile.setVisibility(View.GONE);
        toolbarStudentPhotoName = (TextView) toolbar.findViewById(R.id.toolbar_student_photo_name);
        toolBarHeading.setText("FeedBack");

        Bundle bundlefeeddetails = getIntent().getExtras();
        // The launching intent must carry extras, or getExtras returns null and this line throws.
        // A missing "feedbackdetails" key replaces the empty list with null.
        mFeedbackList = bundlefeeddetails.getParcelableArrayList("feedbackdetails");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(layoutManager);

        // For a null or empty list no adapter is attached, so the RecyclerView stays empty.
        // tvblank is left as the layout defines it.
        if (mFeedbackList != null && mFeedbackList.size() >= 1)
        {
            FeedDataDetailsAdapter adapter = new FeedDataDetailsAdapter(recyclerView, this, mFeedbackList);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Takes a View so it can serve as a click handler, and finishes the activity to return to the
     * previous screen.
     */
    public void OnBackButtonPressed(View view)
    {
        finish();
    }
}
