/*
 * Shows the current student's profile and lets the user switch among the sibling and staff
 * profiles stored in the local database. A profile's fields are copied from database rows into
 * PrefUtils string preferences by loadSiblingProfile, switchSibling and
 * switchSiblingOtherCategory. setProfile then draws the screen from those preferences alone, so
 * the preferences must be written before it runs. The toolbar avatar, the profile-picker dialog
 * and the static helpers that other screens call all share the static profileCount, dialog and
 * databaseHelper. A swipe-down fetches the profile again through Retrofit and redraws it.
 */
package com.prisazo.stxaviers.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.prisazo.stxaviers.R;
import com.prisazo.stxaviers.database.DatabaseHelper;
import com.prisazo.stxaviers.database.DatabaseManager;
import com.prisazo.stxaviers.model.LoginDetails;
import com.prisazo.stxaviers.model.LoginPost;
import com.prisazo.stxaviers.model.Student;
import com.prisazo.stxaviers.rest.ApiClient;
import com.prisazo.stxaviers.rest.ApiInterface;
import com.prisazo.stxaviers.utils.DateUtil;
import com.prisazo.stxaviers.utils.MainApplication;
import com.prisazo.stxaviers.utils.NetworkUtil;
import com.prisazo.stxaviers.utils.PrefUtils;
import com.prisazo.stxaviers.utils.StringUtil;
import com.pkmmte.view.CircularImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnRefreshListener so that the SwipeRefreshLayout set up in onCreate calls onRefresh
 * on this activity when the user pulls down.
 */
public class ProfileActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener{
    /**
     * Shared by instance and static methods. Each static helper creates it from an application
     * context when it is null, so those helpers work even on screens where this activity never ran
     * onCreate.
     */
    static DatabaseHelper databaseHelper = null;
    TextView tv_studentname, tv_studentuid,tv_studentstandard,tv_studentrollnumber;
    LinearLayout mother_name_linera_layout, mother_call_linera_layout, father_name_linera_layout,call_linera_layout,dob_linera_layout,student_pincode_linera_layout,student_city_linera_layout,student_sex_linera_layout;
    TextView tvstudent_FatherName, tvstudent_date_of_birth,tvstudent_sex, tvstudent_City, tvstudent_Pincode,tvstudent_MotherName, tvstudent_mother_phone, tvstudent_father_phone,tvstudent_Phone,tvstudent_Category,tvstudent_EMAIL;
    TextView tv_studentdivision;
    private ImageView toolbarserach;
    private CircularImageView toolbarProfile;
    private CircularImageView tvToolBarSwitchStaff;
    /**
     * Reused by onCreate and profileList for whichever profile query they run. Each of them
     * reassigns it and closes it before returning.
     */
    private Cursor cursorProfile;
    /**
     * Created fresh in refreshPage. Only its failure paths call dismiss on it.
     */
    ProgressDialog loading;

    TextView tvStudent_Address,tvStudentClass,tvStudentDOB,tvStudentBloodgroup;
    ImageView tvstudentPhotoId;
    private CircularImageView imgProfilePic;
    private TextView tvProfileName;
    TextView toolbarStudentPhotoName,toolbar_staff_photo_name;
    /**
     * Holds the profile-picker dialog shown most recently, by either the instance or the static
     * picker. It is static so that row click handlers, including those built in static code, and
     * OnAlertDailogCancelButtonPressed can dismiss it.
     */
    static DialogInterface dialog;
    /**
     * Count of switchable profiles, computed whenever a toolbar avatar is set up. The avatar click
     * handlers open the picker only when the count is above 2 and otherwise switch straight to the
     * profile tagged on the view. Because the field is static, the most recent setup on any screen
     * decides.
     */
    static int  profileCount = 0;
    private ScrollView scrollView;
    EditText etOldPassword,etNewPassword,etConfirmNewPassword;
    private SwipeRefreshLayout swipeView;


    /**
     * Binds the toolbar, sets up the profile-switch avatar, binds the detail views and fills them
     * from preferences. The avatar setup runs inside its own try, so a database or tag error there
     * still lets the detail views be bound and setProfile run.
     */
    @Nullable
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolBarHeading = (TextView) toolbar.findViewById(R.id.toolbar_title);

        toolBarHeading.setText("Profile");
        toolbarProfile = (CircularImageView) toolbar.findViewById(R.id.toolbar_student_photo_id);

        toolbarserach = (ImageView) toolbar.findViewById(R.id.toolbar_serach);
        // The search icon in the shared toolbar layout has no use on this screen.
        toolbarserach.setVisibility(View.GONE);
        tvToolBarSwitchStaff = (CircularImageView) toolbar.findViewById(R.id.toolbar_StaffName);


        toolbarProfile = (CircularImageView) toolbar.findViewById(R.id.toolbar_student_photo_id);
        toolbarProfile.setVisibility(View.GONE);
        toolbarStudentPhotoName = (TextView) toolbar.findViewById(R.id.toolbar_student_photo_name);
        toolbar_staff_photo_name = (TextView) toolbar.findViewById(R.id.toolbar_staff_photo_name);

        try{

            swipeView = (SwipeRefreshLayout) findViewById(R.id.swipe_view);
            swipeView.setOnRefreshListener(this);
            // The refresh spinner cycles through these five colours while a refresh is running.
            swipeView.setColorSchemeColors(Color.GRAY, Color.GREEN, Color.BLUE, Color.RED, Color.CYAN);
            // The user must pull down by 20 pixels before onRefresh fires.
            swipeView.setDistanceToTriggerSync(20);
            swipeView.setSize(SwipeRefreshLayout.DEFAULT);

            // DatabaseManager gets its own helper instance. Every query in this class goes through
            // the separate helper stored in the static field.
            DatabaseManager.initializeInstance(new DatabaseHelper(ProfileActivity.this));
            databaseHelper = new DatabaseHelper(ProfileActivity.this);
toolbarProfile.setVisibility(View.GONE);
            // Both cursors are queried up front so the count logic below can combine them. The
            // finally block closes both of them.
            Cursor  cursorStaffProfile = databaseHelper.selectStaffProfile();
            cursorProfile = databaseHelper.selectAllStudentProfile(PrefUtils.getString("STUDENTUID",""));
            try {
                // Reset before each setup so that a count left over from another screen does not
                // decide the click behaviour here.
                profileCount = 0;
                // The default is a single space, so a missing logintype preference falls into the
                // non-student branch.
                if(PrefUtils.getString("logintype"," ").equalsIgnoreCase("student")) {
                    if (cursorProfile.getCount() >= 1) {
                        // The +1 counts the current student. Example: 2 sibling rows and 1 staff
                        // row give 2+1+1=4, which is above 2, so a tap opens the picker.
                        profileCount = cursorProfile.getCount() + 1 + cursorStaffProfile.getCount();
                        cursorProfile.moveToFirst();

                        // The avatar and the initials view get the same two tags, because either
                        // of them can be the visible one. Their click handlers read LOGINTYPE and
                        // STUDENTINACTIVEUID from whichever view was tapped.
                        toolbarStudentPhotoName.setTag(R.string.STUDENTINACTIVEUID, cursorProfile.getString(cursorProfile.getColumnIndex("studentuid")));
                        toolbarProfile.setTag(R.string.STUDENTINACTIVEUID, cursorProfile.getString(cursorProfile.getColumnIndex("studentuid")));
                        toolbarStudentPhotoName.setTag(R.string.LOGINTYPE, "student");
                        toolbarProfile.setTag(R.string.LOGINTYPE, "student");

                        String imagePath = cursorProfile.getString(cursorProfile.getColumnIndex("stdphotoid"));
                        // A stored path such as "../photos/a b.jpg" becomes "photos/a b.jpg" and
                        // then "photos/a%20b.jpg", which is appended to the profile upload base
                        // URL.
                        if (imagePath != null && !imagePath.equals("")) {
                            imagePath = imagePath.replace("../", "");
                            imagePath = imagePath.replaceAll(" ", "%20");
                            toolbarProfile.setVisibility(View.VISIBLE);
                            toolbarStudentPhotoName.setVisibility(View.GONE);
                            String imgUrl = "http://ams.school.example/upload_image/profile/" + imagePath;
                            Picasso.with(ProfileActivity.this).load(imgUrl).placeholder(R.drawable.default_profile).into(toolbarProfile);

                        } else {
                            // When there is no photo, the avatar is hidden and the initials from
                            // StringUtil.textProfile are shown on a rounded background.
                            toolbarProfile.setVisibility(View.GONE);
                            toolbarStudentPhotoName.setVisibility(View.VISIBLE);
                            String name = cursorProfile.getString(cursorProfile.getColumnIndex("stdname"));
                            toolbarStudentPhotoName.setText(StringUtil.textProfile(name));
                            toolbarStudentPhotoName.setBackgroundDrawable(ContextCompat.getDrawable(ProfileActivity.this, R.drawable.rounded_background_textview));
                        }
                    } else {
                        // With no sibling rows for this student, the avatar offers the staff
                        // profile instead, if one exists.
                        if (cursorStaffProfile.getCount() >= 1) {

                            // Unlike the sibling branch, this sum has no +1. Example: 0 siblings
                            // and 1 staff row give 1, so a tap switches straight to staff.
                            profileCount = cursorProfile.getCount() + cursorStaffProfile.getCount();
                            cursorStaffProfile.moveToFirst();

                            toolbarStudentPhotoName.setTag(R.string.STUDENTINACTIVEUID, cursorStaffProfile.getString(cursorStaffProfile.getColumnIndex("staffid")));
                            toolbarProfile.setTag(R.string.STUDENTINACTIVEUID, cursorStaffProfile.getString(cursorStaffProfile.getColumnIndex("staffid")));
                            toolbarStudentPhotoName.setTag(R.string.LOGINTYPE, "staff");
                            toolbarProfile.setTag(R.string.LOGINTYPE, "staff");

                            // Staff photo paths only have their spaces encoded. The "../" prefix
                            // is not stripped here.
                            String imagePath = cursorStaffProfile.getString(cursorStaffProfile.getColumnIndex("staffphoto"));
                            if (imagePath != null && !imagePath.equals("")) {
                                imagePath = imagePath.replaceAll(" ", "%20");
                                toolbarProfile.setVisibility(View.VISIBLE);
                                toolbarStudentPhotoName.setVisibility(View.GONE);
                                String imgUrl = "http://ams.school.example/upload_image/profile/" + imagePath;
                                Picasso.with(ProfileActivity.this).load(imgUrl).placeholder(R.drawable.default_profile).into(toolbarProfile);

                            } else {
                                toolbarProfile.setVisibility(View.GONE);
                                toolbarStudentPhotoName.setVisibility(View.VISIBLE);
                                String name = cursorStaffProfile.getString(cursorStaffProfile.getColumnIndex("staffname"));
                                toolbarStudentPhotoName.setText(StringUtil.textProfile(name));
                                toolbarStudentPhotoName.setBackgroundDrawable(ContextCompat.getDrawable(ProfileActivity.this, R.drawable.rounded_background_textview));
                            }
                        }
                        cursorStaffProfile.close();
                    }

                }else{

                    // In staff or any non-student login, every stored student profile is offered,
                    // taken from selectAllProfile instead of the per-student query.
                    cursorProfile = databaseHelper.selectAllProfile();


                    if(cursorProfile.getCount()>=1) {
                        // Example: 3 student rows and 1 staff row give 4, so a tap opens the
                        // picker.
                        profileCount = cursorProfile.getCount()+cursorStaffProfile.getCount();
                        cursorProfile.moveToFirst();

                        toolbarStudentPhotoName.setTag(R.string.STUDENTINACTIVEUID, cursorProfile.getString(cursorProfile.getColumnIndex("studentuid")));
                        toolbarProfile.setTag(R.string.STUDENTINACTIVEUID, cursorProfile.getString(cursorProfile.getColumnIndex("studentuid")));
                        toolbarStudentPhotoName.setTag(R.string.LOGINTYPE, "student");
                        toolbarProfile.setTag(R.string.LOGINTYPE, "student");

                        String imagePath = cursorProfile.getString(cursorProfile.getColumnIndex("stdphotoid"));
                        if (imagePath != null && !imagePath.equals("")) {
                            imagePath = imagePath.replace("../", "");
                            imagePath = imagePath.replaceAll(" ", "%20");
                            toolbarProfile.setVisibility(View.VISIBLE);
                            toolbarStudentPhotoName.setVisibility(View.GONE);
                            String imgUrl = "http://ams.school.example/upload_image/profile/" + imagePath;
                            Picasso.with(ProfileActivity.this).load(imgUrl).placeholder(R.drawable.default_profile).into(toolbarProfile);

                        } else {
                            toolbarProfile.setVisibility(View.GONE);
                            toolbarStudentPhotoName.setVisibility(View.VISIBLE);
                            String name = cursorProfile.getString(cursorProfile.getColumnIndex("stdname"));
                            toolbarStudentPhotoName.setText(StringUtil.textProfile(name));
                            toolbarStudentPhotoName.setBackgroundDrawable(ContextCompat.getDrawable(ProfileActivity.this, R.drawable.rounded_background_textview));
                        }
                    }
                }

                toolbarProfile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // With more than two profiles, a tap opens the list. It is built around
                        // the stored STUDENTUID.
                        if(profileCount > 2){
                            profileList(PrefUtils.getString("STUDENTUID",""));
                        }else{
                            // A staff tag switches the login type to staff and opens
                            // DashboardActivity. This activity stays on the back stack because
                            // finish is not called.
                            if(v.getTag(R.string.LOGINTYPE).toString().equalsIgnoreCase("staff")){

                                PrefUtils.putString("logintype","staff");
                                Intent i = new Intent(ProfileActivity.this, DashboardActivity.class);
                                ProfileActivity.this.startActivity(i);

                            }else {

                                // Otherwise the tagged student uid is loaded in place.
                                // Preferences, toolbar and detail views are all refreshed without
                                // restarting the activity.
                                switchSibling(v.getTag(R.string.STUDENTINACTIVEUID).toString());
                            }
                        }

                    }
                });


                // Same decision as the avatar listener, for the case where the initials view is
                // the one visible.
                toolbarStudentPhotoName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(profileCount > 2){
                            profileList(PrefUtils.getString("STUDENTUID",""));
                        }else{
                            if(v.getTag(R.string.LOGINTYPE).toString().equalsIgnoreCase("staff")){

                                PrefUtils.putString("logintype","staff");
                                Intent i = new Intent(ProfileActivity.this, DashboardActivity.class);
                                ProfileActivity.this.startActivity(i);

                            }else {

                                switchSibling(v.getTag(R.string.STUDENTINACTIVEUID).toString());
                            }
                        }
                    }
                });
            } catch (Exception e) {

            }finally {
                // Runs whether or not setup threw, so neither query cursor stays open after
                // onCreate.
                cursorStaffProfile.close();
                cursorProfile.close();
            }

            // The title is shown, and the two date views of the shared toolbar are hidden on this
            // screen.
            toolBarHeading.setVisibility(View.VISIBLE);
            toolbar.findViewById(R.id.toolbar_todayDate).setVisibility(View.GONE);
            toolbar.findViewById(R.id.toolbar_date).setVisibility(View.GONE);

            // These lookups must all finish before setProfile runs, because setProfile writes into
            // every one of these fields.
            tv_studentname = (TextView) findViewById(R.id.tv_studentname);
            tv_studentuid = (TextView) findViewById(R.id.tv_studentuid);
            tv_studentstandard =(TextView) findViewById(R.id.tv_studentstandard);
            tv_studentrollnumber=(TextView) findViewById(R.id.tv_studentrollnumber);

            mother_name_linera_layout = (LinearLayout) findViewById(R.id.mother_name_linera_layout);
            mother_call_linera_layout = (LinearLayout) findViewById(R.id.mother_call_linera_layout);



            father_name_linera_layout = (LinearLayout) findViewById(R.id.father_name_linera_layout);
            tvstudent_FatherName = (TextView) findViewById(R.id.student_father_name);

            call_linera_layout = (LinearLayout) findViewById(R.id.call_linera_layout);
            tvstudent_father_phone=(TextView) findViewById(R.id.student_father_phone);

            dob_linera_layout = (LinearLayout) findViewById(R.id.dob_linera_layout);
            tvstudent_date_of_birth=(TextView) findViewById(R.id.student_date_of_birth);

            student_sex_linera_layout = (LinearLayout) findViewById(R.id.student_sex_linera_layout);
            tvstudent_sex=(TextView) findViewById(R.id.student_sex);

            student_pincode_linera_layout = (LinearLayout) findViewById(R.id.student_pincode_linera_layout);
            tvstudent_Pincode=(TextView) findViewById(R.id.student_pincode);

            student_city_linera_layout = (LinearLayout) findViewById(R.id.student_city_linera_layout);
            tvstudent_City=(TextView) findViewById(R.id.student_city);

            imgProfilePic =(CircularImageView)findViewById(R.id.student_photo_id);
            tvProfileName = (TextView)findViewById(R.id.student_photo_name);


            tvstudent_MotherName=(TextView)findViewById(R.id.student_mother_name);
            tvstudent_mother_phone=(TextView)findViewById(R.id.student_mother_phone);





            // Fills the detail views from the preferences of whichever profile is current.
            setProfile();
        }
        catch(Exception e){
            // Any failure while binding or filling the views is swallowed, which can leave the
            // screen partly filled.
            e.getMessage();
        }


    }


    /**
     * Builds and shows the profile picker. The header row is the current identity, followed by a
     * divider, one row per student profile, and then the staff profile. userId selects which
     * student rows are listed when the login is not staff.
     */
    private void profileList(String userId) {

        try {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(ProfileActivity.this);
            LayoutInflater inflater = ProfileActivity.this.getLayoutInflater();
            View convertView = inflater.inflate(R.layout.layout_alertdailog_profile, null);
            alertDialog.setView(convertView);

            LinearLayout layoutProfile = (LinearLayout) convertView.findViewById(R.id.layout_profile);
            Cursor  cursorStaffProfile = databaseHelper.selectStaffProfile();
            String staffName, staffDetails, staffPhotoId, staffId;

            // Empty defaults mean that, when no staff row exists, these values stay empty and no
            // staff entry is appended below.
            staffName = staffDetails = staffPhotoId = staffId = "";

            if(cursorStaffProfile.getCount() >= 1) {
                // Each pass overwrites the four values, so only the last staff row is kept.
                // Example: with 2 staff rows, the entry uses row index 1.
                for (int i=0;i<cursorStaffProfile.getCount();i++){
                    cursorStaffProfile.moveToPosition(i);
                    staffName = cursorStaffProfile.getString(cursorStaffProfile.getColumnIndex("staffname"));
                    staffDetails = cursorStaffProfile.getString(cursorStaffProfile.getColumnIndex("staffdes"));
                    // Always cleared, so the staff entry shows initials instead of a photo.
                    staffPhotoId = "";
                    staffId = cursorStaffProfile.getString(cursorStaffProfile.getColumnIndex("staffid"));
                }
            }

            // The header entry depends on the login type. Staff logins see the staff profile and
            // then every stored student. Student logins see themselves and then the rows for
            // userId.
            if (PrefUtils.getString("logintype","").equalsIgnoreCase("staff")) {

                layoutProfile.addView(
                        createProfile(staffName,staffDetails,staffPhotoId,staffId,"staff"));
                cursorProfile = databaseHelper.selectAllProfile();
            }else{

                // The current student's header is built from preferences, not from the database.
                // It reflects whatever setProfile last showed.
                layoutProfile.addView(
                        createProfile(StringUtil.ToTitleCase(PrefUtils.getString("student_Name", "")),
                                PrefUtils.getString("student_Standard","") + " "+PrefUtils.getString("student_Division",""),
                                PrefUtils.getString("student_PhotoId",""),
                                PrefUtils.getString("STUDENTUID",""),"student"));

                cursorProfile = databaseHelper.selectAllStudentProfile(userId);
            }


            // Full width and content height for the divider view added after the header.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            ImageView divider = new ImageView(this);
            divider.setLayoutParams(lp);
            divider.setBackgroundColor(0xffffffff);
            layoutProfile.addView(divider);


            // Each row becomes a tappable entry. createProfile tags it with the uid parsed as an
            // Integer.
            for(int i=0;i<cursorProfile.getCount();i++) {
                cursorProfile.moveToPosition(i);

                String imgPath = cursorProfile.getString(cursorProfile.getColumnIndex("stdphotoid"));
                String profileName = cursorProfile.getString(cursorProfile.getColumnIndex("stdname"));
                String profileDetails = cursorProfile.getString(cursorProfile.getColumnIndex("stdstandard")) + " " +
                        cursorProfile.getString(cursorProfile.getColumnIndex("stddivision"));
                String profileUid = cursorProfile.getString(cursorProfile.getColumnIndex("studentuid"));

                layoutProfile.addView(
                        createProfile(profileName,profileDetails,imgPath,profileUid,"student"));
            }

            cursorProfile.close();


            // The staff entry is appended after the students whenever at least one staff row
            // exists.
            if(cursorStaffProfile.getCount() >= 1) {
                layoutProfile.addView(
                        createProfile(staffName,staffDetails,staffPhotoId,staffId,"staff"));
            }
            cursorStaffProfile.close();

            TextView txtCancel = (TextView) convertView.findViewById(R.id.cancel_alert_dailog);
            TextView txtMainCategory = (TextView) convertView.findViewById(R.id.mainCategoryName);
            txtMainCategory.setText("Profile");
            // The dialog layout's cancel text view is labelled here.
            // OnAlertDailogCancelButtonPressed dismisses the stored dialog.
            txtCancel.setText("Cancel");


            // show returns the dialog, which is kept in the static field so that row taps and the
            // cancel handler can dismiss it.
            dialog = alertDialog.show();
        } catch (Exception e) {
            // Any exception, including a non-numeric id failing to parse in createProfile, ends
            // setup before the dialog is shown.
            e.getMessage();
            e.getStackTrace();
        }
    }
    /**
     * Takes a View parameter, which is the signature an XML onClick handler needs. It dismisses
     * the last shown picker, and does nothing if none was shown.
     */
    public void OnAlertDailogCancelButtonPressed(View view){

        try{

            if (null != dialog) {
                dialog.dismiss();
            }

        }catch (Exception e){

        }
    }



    /**
     * Inflates one picker row showing a name, a detail line, and either a photo or initials.
     * Tapping the row switches to that profile. loginType decides whether the tap means staff or
     * student.
     */
    private  View createProfile(final String profileName, String profileDetail, String imagePath, String userId, String loginType) {

        final View profileView = getLayoutInflater().inflate(R.layout.layout_alertdailog_each_profile_layout, null);
        // The plain tag holds the id as an Integer, so userId must parse as an int. A value such
        // as "12a" throws NumberFormatException to the caller. The click handler later compares
        // this tag's toString with STUDENTUID.
        profileView.setTag(Integer.parseInt(userId));
        profileView.setTag(R.string.KEYLOGINTYPE,loginType);

        CircularImageView imgProfilePic = (CircularImageView) profileView.findViewById(R.id.img_profile_pic);
        TextView tvPhotoName = (TextView) profileView.findViewById(R.id.tv_photo_name);
        TextView tvProfileName = (TextView) profileView.findViewById(R.id.tv_profileName);
        TextView tvProfileDetails = (TextView) profileView.findViewById(R.id.tv_profileDetail);

        tvProfileName.setText(profileName);
        tvProfileDetails.setText(profileDetail);

        // Only spaces are encoded here. Any "../" prefix in the path is kept.
        if (imagePath != null && !imagePath.equals("")) {

            String s = imagePath.replaceAll(" ", "%20");
            imgProfilePic.setVisibility(View.VISIBLE);
            tvPhotoName.setVisibility(View.GONE);
            String imgUrl = "http://ams.school.example/upload_image/profile/" + s;
            Picasso.with(ProfileActivity.this).load(imgUrl).placeholder(R.drawable.default_profile).into(imgProfilePic);
        } else {
            imgProfilePic.setVisibility(View.GONE);
            tvPhotoName.setVisibility(View.VISIBLE);
            tvPhotoName.setText(StringUtil.textProfile(profileName));
            tvPhotoName.setBackgroundDrawable( ContextCompat.getDrawable(ProfileActivity.this, R.drawable.rounded_background_textview));
        }

        profileView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                String loginType =  profileView.getTag(R.string.KEYLOGINTYPE).toString();
                if(loginType != null  && loginType.equalsIgnoreCase("staff")){
                    // Tapping the staff entry while already logged in as staff only closes the
                    // picker.
                    if (PrefUtils.getString("logintype","").equalsIgnoreCase("staff")) {
                        dialog.dismiss();
                    }else{

                        // Otherwise the login type is switched first, so that DashboardActivity
                        // starts in staff mode. The picker is then closed.
                        PrefUtils.putString("logintype","staff");
                        Intent i = new Intent(ProfileActivity.this, DashboardActivity.class);
                        ProfileActivity.this.startActivity(i);
                        dialog.dismiss();
                    }
                } else {

                    // Tapping the student who is already current only closes the picker.
                    if (PrefUtils.getString("STUDENTUID","").toString().equals(view.getTag().toString())) {
                        dialog.dismiss();
                    }else{

                        // Any other student is loaded in place through switchSibling before the
                        // picker closes.
                        switchSibling(String.valueOf(view.getTag()));
                        dialog.dismiss();
                    }
                }
            }
        });



        return profileView;
    }

    /**
     * Copies the profile row for userId into the preference keys that setProfile reads, including
     * logintype. It touches no views, so it can run before this activity exists. It expects
     * selectProfile to return at least one row.
     */
    public static void loadSiblingProfile(String userId) {
        // Created from the application context when no instance has run onCreate yet.
        if(databaseHelper == null) databaseHelper = new DatabaseHelper(MainApplication.getContext());
        Cursor cursorProfile = databaseHelper.selectProfile(userId);
        cursorProfile.moveToFirst();

        PrefUtils.putString("student_Name", cursorProfile.getString(cursorProfile.getColumnIndex("stdname")));
        PrefUtils.putString("student_rollNumber", cursorProfile.getString(cursorProfile.getColumnIndex("stdrollnumber")));
        // The date of birth is written under two keys. setProfile reads the studentDateOfBirth
        // one.
        PrefUtils.putString("student_DateOfBirth", cursorProfile.getString(cursorProfile.getColumnIndex("stddob")));
        PrefUtils.putString("STUDENTUID", cursorProfile.getString(cursorProfile.getColumnIndex("studentuid")));

        PrefUtils.putString("student_Standard", cursorProfile.getString(cursorProfile.getColumnIndex("stdstandard")));
        PrefUtils.putString("student_Division", cursorProfile.getString(cursorProfile.getColumnIndex("stddivision")));
        PrefUtils.putString("student_PhotoId", cursorProfile.getString(cursorProfile.getColumnIndex("stdphotoid")));
        PrefUtils.putString("student_MotherName", cursorProfile.getString(cursorProfile.getColumnIndex("stdmothername")));
        PrefUtils.putString("student_FatherName", cursorProfile.getString(cursorProfile.getColumnIndex("stdfathername")));
        PrefUtils.putString("student_Father_Phone", cursorProfile.getString(cursorProfile.getColumnIndex("stdfatherphone")));
        PrefUtils.putString("student_Pincode", cursorProfile.getString(cursorProfile.getColumnIndex("stdpincode")));
        PrefUtils.putString("student_City", cursorProfile.getString(cursorProfile.getColumnIndex("stdcity")));
        PrefUtils.putString("student_MotherPhone", cursorProfile.getString(cursorProfile.getColumnIndex("stdphone")));
        PrefUtils.putString("studentSex", cursorProfile.getString(cursorProfile.getColumnIndex("stdsex")));
        PrefUtils.putString("studentDateOfBirth", cursorProfile.getString(cursorProfile.getColumnIndex("stddob")));
        // The row's own login type replaces the current one, so later screens follow the type of
        // the loaded profile.
        PrefUtils.putString("logintype", cursorProfile.getString(cursorProfile.getColumnIndex("logintype")));


    }
    /**
     * The instance version of loadSiblingProfile. After copying the row into preferences, it also
     * updates the toolbar avatar and the detail views in place instead of restarting the activity.
     */
    private void switchSibling(String userId) {
        Cursor  cursorProfile = databaseHelper.selectProfile(userId);
        cursorProfile.moveToFirst();

        PrefUtils.putString("student_Name", cursorProfile.getString(cursorProfile.getColumnIndex("stdname")));
        PrefUtils.putString("student_rollNumber", cursorProfile.getString(cursorProfile.getColumnIndex("stdrollnumber")));
        PrefUtils.putString("student_DateOfBirth", cursorProfile.getString(cursorProfile.getColumnIndex("stddob")));
        PrefUtils.putString("STUDENTUID", cursorProfile.getString(cursorProfile.getColumnIndex("studentuid")));

        PrefUtils.putString("student_Standard", cursorProfile.getString(cursorProfile.getColumnIndex("stdstandard")));
        PrefUtils.putString("student_Division", cursorProfile.getString(cursorProfile.getColumnIndex("stddivision")));
        PrefUtils.putString("student_PhotoId", cursorProfile.getString(cursorProfile.getColumnIndex("stdphotoid")));
        PrefUtils.putString("student_MotherName", cursorProfile.getString(cursorProfile.getColumnIndex("stdmothername")));
        PrefUtils.putString("student_FatherName", cursorProfile.getString(cursorProfile.getColumnIndex("stdfathername")));
        PrefUtils.putString("student_Father_Phone", cursorProfile.getString(cursorProfile.getColumnIndex("stdfatherphone")));
        PrefUtils.putString("student_Pincode", cursorProfile.getString(cursorProfile.getColumnIndex("stdpincode")));
        PrefUtils.putString("student_City", cursorProfile.getString(cursorProfile.getColumnIndex("stdcity")));
        PrefUtils.putString("student_MotherPhone", cursorProfile.getString(cursorProfile.getColumnIndex("stdphone")));
        PrefUtils.putString("studentSex", cursorProfile.getString(cursorProfile.getColumnIndex("stdsex")));
        PrefUtils.putString("studentDateOfBirth", cursorProfile.getString(cursorProfile.getColumnIndex("stddob")));
        PrefUtils.putString("logintype", cursorProfile.getString(cursorProfile.getColumnIndex("logintype")));

        // Reads the STUDENTUID written just above, so the photo lookup is for the newly selected
        // profile. This is why this step must come after the preference writes.
        Cursor cursorPhoto = databaseHelper.selectPhotoid(PrefUtils.getString("STUDENTUID",""));
        cursorPhoto.moveToFirst();
        if(cursorPhoto.getCount() >= 1){

            // The avatar's tags move to the uid of the selected profile. A later direct-switch tap
            // then targets that uid.
            toolbarProfile.setTag(R.string.STUDENTINACTIVEUID, cursorPhoto.getString(cursorPhoto.getColumnIndex("studentuid")));
            toolbarProfile.setTag(R.string.LOGINTYPE, "student");
            toolbarStudentPhotoName.setTag(R.string.LOGINTYPE, "student");
            toolbarStudentPhotoName.setTag(R.string.STUDENTINACTIVEUID, cursorPhoto.getString(cursorPhoto.getColumnIndex("studentuid")));
            String imagePath = cursorPhoto.getString(cursorPhoto.getColumnIndex("stdphotoid"));

            if (imagePath != null && !imagePath.equals("")) {
                imagePath = imagePath.replace("../","");
                imagePath = imagePath.replaceAll(" ", "%20");
                toolbarProfile.setVisibility(View.VISIBLE);
                toolbarStudentPhotoName.setVisibility(View.GONE);
                String imgUrl = "http://ams.school.example/upload_image/profile/" + imagePath;
                // Unlike the onCreate avatar, a failed load here falls back to the default picture
                // instead of leaving the placeholder.
                Picasso.with(ProfileActivity.this).load(imgUrl).placeholder(R.drawable.default_profile).error(R.drawable.default_profile).into(toolbarProfile);

            }else {
                toolbarProfile.setVisibility(View.GONE);
                toolbarStudentPhotoName.setVisibility(View.VISIBLE);
                String name = cursorPhoto.getString(cursorPhoto.getColumnIndex("stdname"));
                toolbarStudentPhotoName.setText(StringUtil.textProfile(name));
                toolbarStudentPhotoName.setBackgroundDrawable(ContextCompat.getDrawable(ProfileActivity.this,R.drawable.rounded_background_textview));
            }
            cursorPhoto.close();
        }

        // Redraws the detail views from the preferences written above.
        setProfile();

    }

    /**
     * Fills every detail view from preferences alone. Optional rows are hidden when their value is
     * missing, is the literal "Null" in any case, or is too short to be useful.
     */
    private void setProfile() {

        tv_studentname.setText(StringUtil.ToTitleCase(PrefUtils.getString("student_Name","")));
        tv_studentuid.setText(PrefUtils.getString("STUDENTUID", "Null"));
        // A few numeric standards are shown as names. Example: "13" shows as "LKG" and "12" as
        // "IIPUC". Any other value, such as "7", is shown unchanged.
        String standard = PrefUtils.getString("student_Standard", "Null");
        if(standard.equals("13")){
            standard = "LKG";
        }else if(standard.equals("14")){
            standard = "UKG";
        }else if(standard.equals("15")){
            standard = "MONT";
        }else if(standard.equals("11")){
            standard = "IPUC";
        }else if(standard.equals("12")){
            standard = "IIPUC";
        }
        // Shows the standard and the division separated by a space. Example: "LKG A".
        tv_studentstandard.setText(standard+" "+PrefUtils.getString("student_Division", "Null"));
        tv_studentrollnumber.setText(PrefUtils.getString("student_rollNumber", "Null"));

        // The first test catches a missing key through its "Null" default. The second catches a
        // stored empty string.
        if(PrefUtils.getString("student_MotherName", "Null").equalsIgnoreCase("Null") || PrefUtils.getString("student_MotherName", "").equalsIgnoreCase("")){
            mother_name_linera_layout.setVisibility(View.GONE);
        }else{
            mother_name_linera_layout.setVisibility(View.VISIBLE);
            tvstudent_MotherName.setText(PrefUtils.getString("student_MotherName", "Null"));
        }
        // Numbers shorter than 10 characters hide the whole call row.
        if(PrefUtils.getString("student_MotherPhone", "Null").equalsIgnoreCase("Null") || PrefUtils.getString("student_MotherPhone", "Null").length()<10){
            mother_call_linera_layout.setVisibility(View.GONE);
        }else{
            mother_call_linera_layout.setVisibility(View.VISIBLE);
            try{
                String phoneNumber = PrefUtils.getString("student_MotherPhone", "Null");
                // Splits the number as 4, 3 and the rest after the country prefix. Example:
                // "9876543210" becomes "+91 9876 543 210".
                String phoneNum="+91 "+phoneNumber.substring(0, 4)+" "+phoneNumber.substring(4, phoneNumber.length() - 3)+" "+phoneNumber.substring(7, phoneNumber.length());
                tvstudent_mother_phone.setText(phoneNum);
            }
            catch(Exception e){
                // If any substring is out of range, the raw stored number is shown unformatted.
                e.getStackTrace();
                tvstudent_mother_phone.setText(PrefUtils.getString("student_MotherPhone", "Null"));
            }

        }

        if(PrefUtils.getString("student_FatherName", "Null").equalsIgnoreCase("Null") || PrefUtils.getString("student_FatherName", "").equalsIgnoreCase("")){
            father_name_linera_layout.setVisibility(View.GONE);
        }else{
            father_name_linera_layout.setVisibility(View.VISIBLE);
            tvstudent_FatherName.setText(PrefUtils.getString("student_FatherName", "Null"));
        }
        if(PrefUtils.getString("student_Father_Phone", "Null").equalsIgnoreCase("Null") || PrefUtils.getString("student_Father_Phone", "Null").length()<10){
            call_linera_layout.setVisibility(View.GONE);
        }else{
            call_linera_layout.setVisibility(View.VISIBLE);
            String phoneNumber = PrefUtils.getString("student_Father_Phone", "Null");
            try{
                String phoneNum="+91 "+phoneNumber.substring(0, 4)+" "+phoneNumber.substring(4, phoneNumber.length() - 3)+" "+phoneNumber.substring(7, phoneNumber.length());
                tvstudent_father_phone.setText(phoneNum);
            }
            catch(Exception e){
                e.getStackTrace();
                tvstudent_father_phone.setText(PrefUtils.getString("student_Father_Phone", "Null"));
            }
        }
        // A zero date "0000-00-00" counts as absent, the same as a missing value.
        if(PrefUtils.getString("studentDateOfBirth", "Null").equalsIgnoreCase("Null") || PrefUtils.getString("studentDateOfBirth", "Null").equalsIgnoreCase("0000-00-00")){
            dob_linera_layout.setVisibility(View.GONE);
        }else{
            dob_linera_layout.setVisibility(View.VISIBLE);
            // The stored date is passed through DateUtil.FormatDateGetrequest before it is
            // displayed.
            tvstudent_date_of_birth.setText(DateUtil.FormatDateGetrequest(PrefUtils.getString("studentDateOfBirth", "Null")));
        }
        if(PrefUtils.getString("studentSex", "Null").equalsIgnoreCase("Null") || PrefUtils.getString("studentSex", "").equalsIgnoreCase("")){
            student_sex_linera_layout.setVisibility(View.GONE);
        }else{
            student_sex_linera_layout.setVisibility(View.VISIBLE);
            tvstudent_sex.setText(PrefUtils.getString("studentSex", "Null"));
        }
        // Pincodes shorter than 2 characters are hidden.
        if(PrefUtils.getString("student_Pincode", "Null").equalsIgnoreCase("Null") || PrefUtils.getString("student_Pincode", "Null").length()<2){
            student_pincode_linera_layout.setVisibility(View.GONE);
        }else{
            student_pincode_linera_layout.setVisibility(View.VISIBLE);
            tvstudent_Pincode.setText(PrefUtils.getString("student_Pincode", "Null"));
        }
        if(PrefUtils.getString("student_City", "Null").equalsIgnoreCase("Null") || PrefUtils.getString("student_City", "").equalsIgnoreCase("")){
            student_city_linera_layout.setVisibility(View.GONE);
        }else{
            student_city_linera_layout.setVisibility(View.VISIBLE);
            tvstudent_City.setText(PrefUtils.getString("student_City", "Null"));
        }
        // The same "../" stripping and space encoding as the toolbar avatar. With no photo,
        // initials of the student's name are shown instead.
        String imagePath = PrefUtils.getString("student_PhotoId","");
        if (imagePath != null && !imagePath.equals("")) {
            imagePath = imagePath.replace("../","");
            imagePath =  imagePath.replaceAll(" ", "%20");
            tvProfileName.setVisibility(View.GONE);
            imgProfilePic.setVisibility(View.VISIBLE);
            String imgUrl = "http://ams.school.example/upload_image/profile/" + imagePath;

            Picasso.with(ProfileActivity.this).load(imgUrl).placeholder(R.drawable.default_profile).error(R.drawable.default_profile).into(imgProfilePic);
        }else{

            tvProfileName.setVisibility(View.VISIBLE);
            imgProfilePic.setVisibility(View.GONE);
            tvProfileName.setText(StringUtil.textProfile(PrefUtils.getString("student_Name","")));
            tvProfileName.setBackgroundDrawable(ContextCompat.getDrawable(ProfileActivity.this,R.drawable.rounded_background_textview));
        }


    }

    /**
     * Checks the three password fields in a fixed order: confirm, new, old, then whether confirm
     * matches new. Only the first failure raises a toast. A field fails when its trimmed text is
     * empty or its untrimmed text is shorter than 5 characters. Example: "    x" passes the length
     * test but fails the trim test.
     */
    private Boolean validatePassword() {
        Boolean result = true;

        if(etConfirmNewPassword.getText().toString().trim().isEmpty() || etConfirmNewPassword.getText().toString().length()<5){
            result =  false;
            Toast.makeText(this, "Please enter valid password", Toast.LENGTH_SHORT).show();
        }else if(etNewPassword.getText().toString().trim().isEmpty() || etNewPassword.getText().toString().length()<5){
            result =  false;
            Toast.makeText(this, "Please enter valid password", Toast.LENGTH_SHORT).show();
        }else if(etOldPassword.getText().toString().trim().isEmpty() || etOldPassword.getText().toString().length()<5){
            result =  false;
            Toast.makeText(this, "Please enter valid password", Toast.LENGTH_SHORT).show();
        }else if(!etConfirmNewPassword.getText().toString().trim().equals(etNewPassword.getText().toString().trim())){
            result =  false;
            Toast.makeText(this, "New Password Doesnot match.Please correct password.", Toast.LENGTH_SHORT).show();
        }
        return result;

    }

    /**
     * Asks the server for the current student's profile, then redraws the screen. The call is
     * asynchronous, so this method returns before any result arrives.
     */
    private void refreshPage() {
        loading = new ProgressDialog(ProfileActivity.this);

        try{
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            // The request body carries only the stored STUDENTUID.
            LoginPost loginPost = new LoginPost(PrefUtils.getString("STUDENTUID", ""));

            Call<LoginDetails> call = apiService.refreshProfile(loginPost);
            // Retrofit on Android delivers these callbacks on the main thread, so they can touch
            // views directly.
            call.enqueue(new Callback<LoginDetails>() {
                @Override
                public void onResponse(Call<LoginDetails> call, Response<LoginDetails> response) {
                    try {

                        // The spinner stops first, so it ends even if handling the body throws.
                        swipeView.setRefreshing(false);
                        if (response != null) {
                            // A null body makes this line throw, and an empty list makes get(0)
                            // throw. Both land in the catch below.
                            List<Student> studentprofileDetails = response.body().getStudent();

                            if (studentprofileDetails == null) {
                                Toast.makeText(ProfileActivity.this, "refresh failed.", Toast.LENGTH_SHORT).show();
                            } else {

                                // Only the first returned student is used. It is handed to
                                // LoginActivityNew.addStudent before the screen is redrawn from
                                // preferences.
                                LoginActivityNew.addStudent(studentprofileDetails.get(0));
                                setProfile();
                            }

                        } else {
                            System.out.println("Response null");

                        }
                    } catch (Exception e) {
                        loading.dismiss();
                        System.out.println("Result: " + e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<LoginDetails> call, Throwable t) {
                    // A network or conversion failure stops the spinner and is logged under the
                    // LoginResponse tag.
                    swipeView.setRefreshing(false);
                    loading.dismiss();
                    Log.e("LoginResponse", t.toString());

                }
            });
        }
        catch(Exception e){
            loading.dismiss();
            e.getMessage();
        }



    }



    /**
     * Called by the SwipeRefreshLayout when the user pulls down.
     */
    @Override
    public void onRefresh() {
        if (NetworkUtil.isNetworkAvailable(ProfileActivity.this)) {
            swipeView.setRefreshing(true);
            refreshPage();
        } else {

            // Without a network, the spinner is cleared at once so it does not keep spinning.
            swipeView.setRefreshing(false);

        }
    }

    /**
     * Leaves the profile screen. Its View parameter suits an XML onClick handler.
     */
    public void OnBackButtonPressed(View view){
        finish();
    }


    /**
     * Static form of profileList for use from other activities. Taps call
     * switchSiblingOtherCategory, which restarts the given activity, instead of updating views in
     * place.
     */
    public static void showProfileListSwitchSibling(String userId, Activity activity) {

        try {
            // Uses the application context, so the helper does not hold a reference to the passed
            // activity.
            if(databaseHelper == null) databaseHelper = new DatabaseHelper(activity.getApplicationContext());
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
            LayoutInflater inflater = activity.getLayoutInflater();
            View convertView = inflater.inflate(R.layout.layout_alertdailog_profile, null);
            alertDialog.setView(convertView);

            LinearLayout layoutProfile = (LinearLayout) convertView.findViewById(R.id.layout_profile);

            Cursor  cursorStaffProfile = databaseHelper.selectStaffProfile();
            String staffName, staffDetails, staffPhotoId, staffId;

            staffName = staffDetails = staffPhotoId = staffId = "";

            if(cursorStaffProfile.getCount() >= 1) {
                for (int i=0;i<cursorStaffProfile.getCount();i++){
                    cursorStaffProfile.moveToPosition(i);
                    staffName = cursorStaffProfile.getString(cursorStaffProfile.getColumnIndex("staffname"));
                    staffDetails = cursorStaffProfile.getString(cursorStaffProfile.getColumnIndex("staffdes"));
                    staffPhotoId = "";
                    staffId = cursorStaffProfile.getString(cursorStaffProfile.getColumnIndex("staffid"));
                }
            }

            // A local cursor, so this static path never touches the instance field.
            Cursor cursorProfile;

            if (PrefUtils.getString("logintype","").equalsIgnoreCase("staff")) {

                layoutProfile.addView(
                        createProfileSwitchSibling(staffName,staffDetails,staffPhotoId,staffId,activity,"staff"));
                cursorProfile = databaseHelper.selectAllProfile();
            }else{

                layoutProfile.addView(
                        createProfileSwitchSibling(StringUtil.ToTitleCase(PrefUtils.getString("student_Name", "")),
                                PrefUtils.getString("student_Standard","") + " "+PrefUtils.getString("student_Division",""),
                                PrefUtils.getString("student_PhotoId",""),
                                PrefUtils.getString("STUDENTUID",""),activity,"student"));

                cursorProfile = databaseHelper.selectAllStudentProfile(userId);
            }


            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            // Built from the application context. The divider only needs a background colour.
            ImageView divider = new ImageView(activity.getApplicationContext());
            divider.setLayoutParams(lp);
            divider.setBackgroundColor(0xffffffff);
            layoutProfile.addView(divider);

            for(int i=0;i<cursorProfile.getCount();i++) {
                cursorProfile.moveToPosition(i);

                String imgPath = cursorProfile.getString(cursorProfile.getColumnIndex("stdphotoid"));
                String profileName = cursorProfile.getString(cursorProfile.getColumnIndex("stdname"));
                String profileDetails = cursorProfile.getString(cursorProfile.getColumnIndex("stdstandard")) + " " +
                        cursorProfile.getString(cursorProfile.getColumnIndex("stddivision"));
                String profileUid = cursorProfile.getString(cursorProfile.getColumnIndex("studentuid"));

                layoutProfile.addView(
                        createProfileSwitchSibling(profileName,profileDetails,imgPath,profileUid,activity,"student"));
            }

            cursorProfile.close();

            // For staff logins the staff profile is already the header, so here it is appended
            // only for student logins.
            if(!PrefUtils.getString("logintype","").equalsIgnoreCase("staff")){
                if(cursorStaffProfile.getCount() >= 1) {

                    View view = createProfileSwitchSibling(staffName,staffDetails,staffPhotoId,staffId,activity,"staff");
                    // createProfileSwitchSibling returns null when it fails, for example on a
                    // non-numeric staff id. In that case the entry is skipped.
                    if(view != null)
                    layoutProfile.addView(view);
                }
            }


            cursorStaffProfile.close();

            TextView txtCancel = (TextView) convertView.findViewById(R.id.cancel_alert_dailog);
            TextView txtMainCategory = (TextView) convertView.findViewById(R.id.mainCategoryName);
            txtMainCategory.setText("Profile");
            txtCancel.setText("Cancel");


            // Stored in the shared static field, so the row click handlers created below can
            // dismiss it.
            dialog = alertDialog.show();
        } catch (Exception e) {
                e.getMessage();
                e.getStackTrace();
        }
    }


    /**
     * Static form of createProfile. A tap on a student row restarts the passed activity through
     * switchSiblingOtherCategory. On any exception it returns null instead of a view.
     */
    private static  View createProfileSwitchSibling(String profileName, String profileDetail, String imagePath, final String userId, final Activity activity,String loginType) {

        try {
            if(databaseHelper == null) databaseHelper = new DatabaseHelper(MainApplication.getContext());
            final View profileView = activity.getLayoutInflater().inflate(R.layout.layout_alertdailog_each_profile_layout, null);
            // The id must parse as an int. Otherwise the catch below makes this method return
            // null.
            profileView.setTag(Integer.parseInt(userId));
            profileView.setTag(R.string.KEYLOGINTYPE, loginType);

            CircularImageView imgProfilePic = (CircularImageView) profileView.findViewById(R.id.img_profile_pic);
            TextView tvPhotoName = (TextView) profileView.findViewById(R.id.tv_photo_name);
            TextView tvProfileName = (TextView) profileView.findViewById(R.id.tv_profileName);
            TextView tvProfileDetails = (TextView) profileView.findViewById(R.id.tv_profileDetail);

            tvProfileName.setText(profileName);
            tvProfileDetails.setText(profileDetail);

            if (imagePath != null && !imagePath.equals("")) {

                // Unlike createProfile, this version also strips "../" before encoding spaces.
                String s = imagePath.replace("../","").replaceAll(" ", "%20");
                imgProfilePic.setVisibility(View.VISIBLE);
                tvPhotoName.setVisibility(View.GONE);
                String imgUrl = "http://ams.school.example/upload_image/profile/" + s;
                Picasso.with(activity.getApplicationContext()).load(imgUrl).placeholder(R.drawable.default_profile).into(imgProfilePic);
            } else {
                imgProfilePic.setVisibility(View.GONE);
                tvPhotoName.setVisibility(View.VISIBLE);
                tvPhotoName.setText(StringUtil.textProfile(profileName));
                tvPhotoName.setBackgroundDrawable( ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.rounded_background_textview));
            }

            profileView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Reads the tag from the tapped view, which is this same row.
                    String loginType =  v.getTag(R.string.KEYLOGINTYPE).toString();
                    if(loginType != null && loginType.equalsIgnoreCase("staff")) {//staff login type
                        if (PrefUtils.getString("logintype","").equalsIgnoreCase("staff")) {
                            dialog.dismiss();
                        } else {

                            PrefUtils.putString("logintype", "staff");
                            Intent i = new Intent(activity.getApplicationContext(), DashboardActivity.class);
                            // Starting an activity from the application context instead of an
                            // Activity requires FLAG_ACTIVITY_NEW_TASK.
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.getApplicationContext().startActivity(i);
                            dialog.dismiss();
                        }

                    }else{//student inactive user

                        // A row counts as the current profile only when logged in as a student and
                        // its id matches STUDENTUID. A staff user tapping a student row therefore
                        // always switches.
                        if(PrefUtils.getString("logintype","").equalsIgnoreCase("student") && PrefUtils.getString("STUDENTUID","").toString().equals(v.getTag().toString())) {//student active user
                            dialog.dismiss();
                        }else{
                            // Loads that student's profile and restarts the activity. The picker
                            // is dismissed after the restart has been requested.
                            switchSiblingOtherCategory(String.valueOf(v.getTag()),activity);
                            dialog.dismiss();
                        }
                    }

                }
            });
            return profileView;
        }catch (Exception e){
            e.getMessage();
        }

        return null;
    }
    /**
     * Copies the profile row into preferences, the same way loadSiblingProfile does, and then
     * restarts the given activity. Its onCreate then reads the new preferences. It expects
     * selectProfile to return at least one row.
     */
    public static void switchSiblingOtherCategory(String userId, Activity activity) {

        if(databaseHelper == null) databaseHelper = new DatabaseHelper(MainApplication.getContext());
        Cursor cursorProfile = databaseHelper.selectProfile(userId);
        cursorProfile.moveToFirst();

        PrefUtils.putString("student_Name", cursorProfile.getString(cursorProfile.getColumnIndex("stdname")));
        PrefUtils.putString("student_rollNumber", cursorProfile.getString(cursorProfile.getColumnIndex("stdrollnumber")));
        PrefUtils.putString("student_DateOfBirth", cursorProfile.getString(cursorProfile.getColumnIndex("stddob")));
        PrefUtils.putString("STUDENTUID", cursorProfile.getString(cursorProfile.getColumnIndex("studentuid")));

        PrefUtils.putString("student_Standard", cursorProfile.getString(cursorProfile.getColumnIndex("stdstandard")));
        PrefUtils.putString("student_Division", cursorProfile.getString(cursorProfile.getColumnIndex("stddivision")));
        PrefUtils.putString("student_PhotoId", cursorProfile.getString(cursorProfile.getColumnIndex("stdphotoid")));
        PrefUtils.putString("student_MotherName", cursorProfile.getString(cursorProfile.getColumnIndex("stdmothername")));
        PrefUtils.putString("student_FatherName", cursorProfile.getString(cursorProfile.getColumnIndex("stdfathername")));
        PrefUtils.putString("student_Father_Phone", cursorProfile.getString(cursorProfile.getColumnIndex("stdfatherphone")));
        PrefUtils.putString("student_Pincode", cursorProfile.getString(cursorProfile.getColumnIndex("stdpincode")));
        PrefUtils.putString("student_City", cursorProfile.getString(cursorProfile.getColumnIndex("stdcity")));
        PrefUtils.putString("student_MotherPhone", cursorProfile.getString(cursorProfile.getColumnIndex("stdphone")));
        PrefUtils.putString("studentSex", cursorProfile.getString(cursorProfile.getColumnIndex("stdsex")));
        PrefUtils.putString("studentDateOfBirth", cursorProfile.getString(cursorProfile.getColumnIndex("stddob")));
        PrefUtils.putString("logintype", cursorProfile.getString(cursorProfile.getColumnIndex("logintype")));

        // The same intent that launched the activity starts a fresh instance before the old one
        // finishes, so the screen is rebuilt for the new profile.
        activity.startActivity(activity.getIntent());
        activity.finish();


    }
    /**
     * Static form of the onCreate avatar setup for another activity's toolbar. Taps open
     * showProfileListSwitchSibling or call switchSiblingOtherCategory, so a switch restarts
     * mContext.
     */
    public static void setToolBarSiblingProfile(final Activity mContext,CircularImageView toolbarProfile,final TextView toolbarStudentPhotoName){
        if(databaseHelper == null) databaseHelper = new DatabaseHelper(MainApplication.getContext());
        Cursor cursorProfile = databaseHelper.selectAllStudentProfile(PrefUtils.getString("STUDENTUID",""));
        Cursor cursorStaffProfile = databaseHelper.selectStaffProfile();
        try {
            // Reset so that a count from an earlier screen does not leak into this toolbar's click
            // behaviour.
            profileCount = 0;
            toolbarProfile.setVisibility(View.GONE);

            // A missing logintype defaults to a space and is therefore treated as a non-student
            // login.
            if(PrefUtils.getString("logintype"," ").equalsIgnoreCase("student")) {
                if (cursorProfile.getCount() >= 1) {
                     // Example: 1 sibling row and no staff rows give 1+1+0=2, so a tap switches
                     // directly.
                     profileCount = cursorProfile.getCount() + 1 + cursorStaffProfile.getCount();
                    cursorProfile.moveToFirst();

                    toolbarStudentPhotoName.setTag(R.string.STUDENTINACTIVEUID, cursorProfile.getString(cursorProfile.getColumnIndex("studentuid")));
                    toolbarProfile.setTag(R.string.STUDENTINACTIVEUID, cursorProfile.getString(cursorProfile.getColumnIndex("studentuid")));
                    toolbarStudentPhotoName.setTag(R.string.LOGINTYPE, "student");
                    toolbarProfile.setTag(R.string.LOGINTYPE, "student");

                    String imagePath = cursorProfile.getString(cursorProfile.getColumnIndex("stdphotoid"));
                    if (imagePath != null && !imagePath.equals("")) {
                        imagePath = imagePath.replace("../", "");
                        imagePath = imagePath.replaceAll(" ", "%20");
                        toolbarProfile.setVisibility(View.VISIBLE);
                        toolbarStudentPhotoName.setVisibility(View.GONE);
                        String imgUrl = "http://ams.school.example/upload_image/profile/" + imagePath;
                        Picasso.with(mContext).load(imgUrl).placeholder(R.drawable.default_profile).into(toolbarProfile);

                    } else {
                        toolbarProfile.setVisibility(View.GONE);
                        toolbarStudentPhotoName.setVisibility(View.VISIBLE);
                        String name = cursorProfile.getString(cursorProfile.getColumnIndex("stdname"));
                        toolbarStudentPhotoName.setText(StringUtil.textProfile(name));
                        toolbarStudentPhotoName.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.rounded_background_textview));
                    }
                }else{
                    // The staff query is run again before use here.
                    cursorStaffProfile = databaseHelper.selectStaffProfile();
                    if(cursorStaffProfile.getCount()>=1) {
                        // This branch adds 1, unlike onCreate. Example: 0 students and 1 staff row
                        // give 0+1+1=2, so a tap still switches directly.
                        profileCount = cursorProfile.getCount() + 1 + cursorStaffProfile.getCount();
                        cursorStaffProfile.moveToFirst();

                        toolbarStudentPhotoName.setTag(R.string.STUDENTINACTIVEUID, cursorStaffProfile.getString(cursorStaffProfile.getColumnIndex("staffid")));
                        toolbarProfile.setTag(R.string.STUDENTINACTIVEUID, cursorStaffProfile.getString(cursorStaffProfile.getColumnIndex("staffid")));
                        toolbarStudentPhotoName.setTag(R.string.LOGINTYPE, "staff");
                        toolbarProfile.setTag(R.string.LOGINTYPE, "staff");

                        String imagePath = cursorStaffProfile.getString(cursorStaffProfile.getColumnIndex("staffphoto"));
                        if (imagePath != null && !imagePath.equals("")) {
                            imagePath = imagePath.replaceAll(" ", "%20");
                            toolbarProfile.setVisibility(View.VISIBLE);
                            toolbarStudentPhotoName.setVisibility(View.GONE);
                            String imgUrl = "http://ams.school.example/upload_image/profile/" + imagePath;
                            Picasso.with(mContext).load(imgUrl).placeholder(R.drawable.default_profile).into(toolbarProfile);

                        } else {
                            toolbarProfile.setVisibility(View.GONE);
                            toolbarStudentPhotoName.setVisibility(View.VISIBLE);
                            String name = cursorStaffProfile.getString(cursorStaffProfile.getColumnIndex("staffname"));
                            toolbarStudentPhotoName.setText(StringUtil.textProfile(name));
                            toolbarStudentPhotoName.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.rounded_background_textview));
                        }
                    }
                    cursorStaffProfile.close();
                }
            }else{

                // In non-student logins, all stored student profiles are counted, the same as in
                // onCreate.
                cursorProfile = databaseHelper.selectAllProfile();


                if(cursorProfile.getCount()>=1) {
                    // Example: 2 student rows and 1 staff row give 3, so a tap opens the picker.
                    profileCount = cursorProfile.getCount()+cursorStaffProfile.getCount();
                    cursorProfile.moveToFirst();

                    toolbarStudentPhotoName.setTag(R.string.STUDENTINACTIVEUID, cursorProfile.getString(cursorProfile.getColumnIndex("studentuid")));
                    toolbarProfile.setTag(R.string.STUDENTINACTIVEUID, cursorProfile.getString(cursorProfile.getColumnIndex("studentuid")));
                    toolbarStudentPhotoName.setTag(R.string.LOGINTYPE, "student");
                    toolbarProfile.setTag(R.string.LOGINTYPE, "student");

                    String imagePath = cursorProfile.getString(cursorProfile.getColumnIndex("stdphotoid"));
                    if (imagePath != null && !imagePath.equals("")) {
                        imagePath = imagePath.replace("../", "");
                        imagePath= imagePath.replaceAll(" ", "%20");
                        toolbarProfile.setVisibility(View.VISIBLE);
                        toolbarStudentPhotoName.setVisibility(View.GONE);
                        String imgUrl = "http://ams.school.example/upload_image/profile/" + imagePath;
                        Picasso.with(mContext).load(imgUrl).placeholder(R.drawable.default_profile).into(toolbarProfile);
                    } else {
                        toolbarProfile.setVisibility(View.GONE);
                        toolbarStudentPhotoName.setVisibility(View.VISIBLE);
                        String name = cursorProfile.getString(cursorProfile.getColumnIndex("stdname"));
                        toolbarStudentPhotoName.setText(StringUtil.textProfile(name));
                        toolbarStudentPhotoName.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.rounded_background_textview));
                    }
                }
            }

            toolbarProfile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(profileCount > 2){
                        // The picker is built on the given activity, so its switch restarts that
                        // activity.
                        showProfileListSwitchSibling(PrefUtils.getString("STUDENTUID",""),mContext);
                    }else{
                        if(v.getTag(R.string.LOGINTYPE).toString().equalsIgnoreCase("staff")){

                            PrefUtils.putString("logintype","staff");
                            Intent i = new Intent(mContext, DashboardActivity.class);
                            // FLAG_ACTIVITY_NEW_TASK is added on this path as well, in the same
                            // way as the picker's staff row.
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(i);

                        }else {
                            // Switches to the tagged student uid and restarts mContext to show it.
                            switchSiblingOtherCategory(v.getTag(R.string.STUDENTINACTIVEUID).toString(),mContext);
                        }
                    }

                }
            });

            toolbarStudentPhotoName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same decision as the avatar listener, for the case where initials are shown
                    // instead of a photo.
                    if(profileCount > 2){
                        showProfileListSwitchSibling(PrefUtils.getString("STUDENTUID",""),mContext);
                    }else{
                        if(v.getTag(R.string.LOGINTYPE).toString().equalsIgnoreCase("staff")){

                            PrefUtils.putString("logintype","staff");
                            Intent i = new Intent(mContext, DashboardActivity.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(i);

                        }else {
                            switchSiblingOtherCategory(v.getTag(R.string.STUDENTINACTIVEUID).toString(),mContext);
                        }

                    }
                }
            });
        } catch (Exception e) {

        }finally {
            // Closes both query cursors whether or not setup threw.
            cursorProfile.close();
            cursorStaffProfile.close();
        }
    }


}
