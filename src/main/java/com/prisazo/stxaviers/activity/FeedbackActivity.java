/*
 * Lets a user write a titled feedback message, choose one of two category labels and send it, and
 * shows feedback sent earlier. onCreate wires the views, reads the student's uid, standard and
 * division from PrefUtils, then loads past feedback. When the network is up it asks the server,
 * caches the list as JSON in a per-uid database row and fills the recycler view. Offline it reads
 * that cached JSON back into mFeedbackList. The toolbar icon passes mFeedbackList to
 * ShowAllFeedBackActivity. The send button runs validateFileds, then sendFeedBack, whose callbacks
 * close the dialog and the screen.
 */
package com.prisazo.stxaviers.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prisazo.stxaviers.Adapter.FeedDataDetailsAdapter;
import com.prisazo.stxaviers.R;
import com.prisazo.stxaviers.database.DatabaseHelper;
import com.prisazo.stxaviers.database.DatabaseManager;
import com.prisazo.stxaviers.model.FeedBackPost;
import com.prisazo.stxaviers.model.Feedback;
import com.prisazo.stxaviers.model.FeedbackDetailResponse;
import com.prisazo.stxaviers.model.FeedbackResponse;
import com.prisazo.stxaviers.model.UIDPost;
import com.prisazo.stxaviers.rest.ApiClient;
import com.prisazo.stxaviers.rest.ApiInterface;
import com.prisazo.stxaviers.utils.NetworkUtil;
import com.prisazo.stxaviers.utils.PrefUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pkmmte.view.CircularImageView;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackActivity extends AppCompatActivity{
    /**
     * Created anew on each sendFeedBack call and dismissed on every path that call can take.
     */
    ProgressDialog loading;
    private RecyclerView recyclerView;
    /**
     * Overwritten in onCreate from preferences; it keys both the server request and the local
     * cache row.
     */
    private String uid = "";
    /**
     * Starts as an empty ArrayList, so the toolbar button has a list to pass before any data
     * arrives. It is replaced by the server list or by the cached JSON.
     */
    private List<Feedback> mFeedbackList = new ArrayList<>();
    private DatabaseHelper databaseHelper;
    private LinearLayout layoutPastFeedBck;
    /**
     * Both are read with the default "Null", so a missing preference stores the literal text
     * "Null" beside the cached feedback, not a null reference.
     */
    private String standardName,divisionName;
    private String menuItem;


    private ImageView imgFeedback;
    private CircularImageView toolbarProfile;
    TextView toolbarStudentPhotoName;



    AppCompatEditText  feedBackName, feedBackDescription;
    SearchableSpinner dropdown;

    private Button buttonSend;
    /**
     * Extras key under which the feedback list is handed to ShowAllFeedBackActivity.
     */
    public static final String FEEDBACKDETAILS = "feedbackdetails";

   @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText("Feedback");
        DatabaseManager.initializeInstance(new DatabaseHelper(this));
        databaseHelper = new DatabaseHelper(FeedbackActivity.this);
        toolbar.findViewById(R.id.toolbar_serach).setVisibility(View.GONE);
       feedBackName = (AppCompatEditText) findViewById(R.id.feedback_name);
       imgFeedback = (ImageView)toolbar.findViewById(R.id.toolbar_showFeedback);
       feedBackDescription = (AppCompatEditText) findViewById(R.id.feedback_description);

       layoutPastFeedBck = (LinearLayout) findViewById(R.id.layoutPastFeedBck);
        standardName = PrefUtils.getString("student_Standard", "Null");
        divisionName = PrefUtils.getString("student_Division", "Null");
       uid = PrefUtils.getString("STUDENTUID", "Null");
        dropdown = (SearchableSpinner)findViewById(R.id.spinner);
        // The chosen label itself is sent as the category text in sendFeedBack.
        String[] items = new String[]{"Technical related","School related"};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, items);
        dropdown.setSelection(0);
        dropdown.setAdapter(adapter);
       recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
       toolbarProfile = (CircularImageView) toolbar.findViewById(R.id.toolbar_student_photo_id);
       toolbarProfile.setVisibility(View.GONE);
       toolbarStudentPhotoName = (TextView) toolbar.findViewById(R.id.toolbar_student_photo_name);
       ProfileActivity.setToolBarSiblingProfile(FeedbackActivity.this, toolbarProfile, toolbarStudentPhotoName);
        buttonSend = findViewById(R.id.feedback_send);
        buttonSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sending starts only when both fields hold non-blank text.
                if (validateFileds()) {
                    sendFeedBack();
                }
            }
        });



        imgFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent= new Intent(FeedbackActivity.this,ShowAllFeedBackActivity.class);
                Bundle bundle = new Bundle();
                // The cast needs the runtime list to be an ArrayList of Parcelable items. The
                // initial value and the cache path's TypeToken both produce an ArrayList.
                bundle.putParcelableArrayList(FEEDBACKDETAILS, (ArrayList<? extends Parcelable>) mFeedbackList);
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });



        final Gson gson = new Gson();
        // Online, past feedback comes from the server and refreshes the cache. Offline, it is read
        // back from the cache.
        if(NetworkUtil.isNetworkAvailable(FeedbackActivity.this)){

            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            UIDPost feedBackPost = new UIDPost(uid);
            Call<FeedbackDetailResponse> call = apiService.getFeedBack(feedBackPost);
            call.enqueue(new Callback<FeedbackDetailResponse>() {
                @Override
                public void onResponse(Call<FeedbackDetailResponse> call, Response<FeedbackDetailResponse> response) {

                    try {
                        if (!(response == null) ){
                            // Only a non-empty list replaces mFeedbackList and is cached and
                            // shown. An empty list hides the past-feedback section and keeps the
                            // earlier list.
                            if(!(response.body().getFeedback().size() < 1)) {
                                mFeedbackList = response.body().getFeedback();


                                // One cache row per uid. The code inserts when no row exists yet
                                // and otherwise overwrites it, storing the list as a JSON string
                                // with standard and division.
                                Cursor cursorFeedBack = databaseHelper.selectFeedbackDetails(uid);
                                if(cursorFeedBack.getCount()<1){
                                    databaseHelper.insertFeedback(gson.toJson(mFeedbackList),standardName,divisionName,uid);

                                }
                                else{
                                    databaseHelper.updateFeedbackDetails(gson.toJson(mFeedbackList),standardName,divisionName,uid);
                                }
                                cursorFeedBack.close();
                                // setPastFeedBack reads mFeedbackList, so it must run after the
                                // field is assigned above.
                                setPastFeedBack();
                                layoutPastFeedBck.setVisibility(View.VISIBLE);
                            }
                            else{
                                layoutPastFeedBck.setVisibility(View.GONE);
                            }


                        }
                        else{
                            layoutPastFeedBck.setVisibility(View.GONE);
                        }


                    } catch (Exception e) {
                        e.getMessage();
                    }
                }

                // A network failure leaves the list and the layout as they were.
                @Override
                public void onFailure(Call<FeedbackDetailResponse> call, Throwable t) {

                }
            });
        }
        else{
            Cursor cursorFeedBack = databaseHelper.selectFeedbackDetails(uid);
            if(cursorFeedBack.getCount()>= 1)
            {
                cursorFeedBack.moveToFirst();
                mFeedbackList=null;
                // TypeToken keeps the full generic type ArrayList<Feedback>, which a class literal
                // loses to erasure, so Gson builds Feedback objects rather than generic maps.
                Type type = new TypeToken<ArrayList<Feedback>>(){}.getType();
                // The cached list only fills the field used by the toolbar button. This path does
                // not attach an adapter to the recycler view.
                mFeedbackList=gson.fromJson(cursorFeedBack.getString(cursorFeedBack.getColumnIndex("feedback")),type);

            }
        }
    }

    /**
     * Trimming first makes a field of only spaces count as empty: "   " fails, while " a " passes.
     */
    private boolean validateFileds() {
        return !(feedBackName.getText().toString().trim()).isEmpty() &&
                !(feedBackDescription.getText().toString().trim()).isEmpty();


    }
    /**
     * Sets a layout manager on every call, but attaches an adapter only when the list is non-null
     * and non-empty.
     */
    private void setPastFeedBack(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(FeedbackActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        if(!(mFeedbackList == null )) {
            if (!(mFeedbackList.size() < 1)) {
                recyclerView.setAdapter(new FeedDataDetailsAdapter(recyclerView, FeedbackActivity.this, mFeedbackList));
            }
        }
    }



    private void sendFeedBack() {
        // The dialog is shown before the network check, which is why the offline branch below
        // dismisses it explicitly.
        loading = new ProgressDialog(FeedbackActivity.this);
        loading.setTitle("Sending Feedback");
        loading.setMessage("Please wait...");
        loading.show();
        loading.setCancelable(false);
        loading.setCanceledOnTouchOutside(false);
        if(NetworkUtil.isNetworkAvailable(FeedbackActivity.this)) {
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            String loginId;
            // logintype defaults to "student", so an unset login type sends the student uid. Any
            // other value sends staffid, and a missing key gives "".
            if(PrefUtils.getString("logintype","student").equals("student")){
               loginId= PrefUtils.getString("STUDENTUID","");
            }else{
                loginId= PrefUtils.getString("staffid","");
            }

            // Both texts are trimmed the same way validateFileds checked them, and the category is
            // the spinner's current label.
            FeedBackPost feedBackPost=new FeedBackPost(loginId,feedBackName.getText().toString().trim(),feedBackDescription.getText().toString().trim(),dropdown.getSelectedItem().toString());
            Call<FeedbackResponse> call = apiService.sendFeedback(feedBackPost);
            call.enqueue(new Callback<FeedbackResponse>() {
                @Override
                public void onResponse(Call<FeedbackResponse> call, Response<FeedbackResponse> response) {

                    try {
                        loading.dismiss();
                        // The server signals success with message "1"; any other message shows the
                        // error toast. Both outcomes close the screen.
                        if((response.body().getMessage()).equals("1")) {
                            Toast.makeText(FeedbackActivity.this, "Successfully feedback has been sent.", Toast.LENGTH_SHORT).show();
                        }
                        else{
                            Toast.makeText(FeedbackActivity.this,"Server error.",Toast.LENGTH_SHORT).show();
                        }
                        finish();

                    } catch (Exception e) {
                        // Reached for example when the body is null: the dialog closes and the
                        // screen finishes without a toast.
                        loading.dismiss();
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<FeedbackResponse> call, Throwable t) {
                    // On transport failure the error is only logged; the user gets no toast before
                    // the screen closes.
                    Log.e("ContentValues", t.toString());
                    loading.dismiss();
                    finish();
                }
            });
        }
        else{
            // Without a network the non-cancelable dialog would otherwise never close
            loading.dismiss();
        }

    }




    /**
     * Relaunching with the same intent runs onCreate again, which re-reads the uid, standard and
     * division preferences, and the current instance then finishes.
     */
    private void switchSibling(String userId) {
        ProfileActivity.loadSiblingProfile(userId);
        startActivity(getIntent());
        finish();

    }


    public void OnBackButtonPressed(View view) {
        finish();
    }
}
