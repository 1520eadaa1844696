/*
 * Shows the logged-in staff member's profile from stored preferences, and lets them change their
 * password on the server or log out. onCreate binds the views, fills them through setStaffProfile,
 * and wires three handlers: the change-password toggle, the submit button and the logout dialog.
 * Submitting runs validatePassword and then changePassword, which posts the old and new password.
 * Every outcome of that request re-enables the button, dismisses the progress dialog and clears
 * the fields. Logout deletes the staff profile row and blanks the staff preferences, then either
 * returns to the dashboard as a student or closes the task. Pull-to-refresh only stops its
 * spinner.
 */
package com.prisazo.stxaviers.activity;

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
import com.prisazo.stxaviers.model.ChangePasswordPost;
import com.prisazo.stxaviers.model.ChangePasswordResponse;
import com.prisazo.stxaviers.rest.ApiClient;
import com.prisazo.stxaviers.rest.ApiInterface;
import com.prisazo.stxaviers.utils.PrefUtils;
import com.prisazo.stxaviers.utils.StringUtil;
import com.pkmmte.view.CircularImageView;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileStaffActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener{

    TextView logoutSingleUser,tvStaffName, tvRFID,tvStaffID,tvStaffPhone,staffPhotoName;
    DatabaseHelper databaseHelper;
    private SwipeRefreshLayout swipeView;

    LinearLayout call_linera_layout,dob_linera_layout,student_pincode_linera_layout,
            mother_call_linera_layout,mother_name_linera_layout,father_name_linera_layout,student_city_linera_layout,student_sex_linera_layout;
    TextView tvStudentClass,tv_studentrollnumber,tv_studentname,tv_studentstandard,tv_studentdivision,tv_studentuid,
            tvstudent_Phone,tvstudent_EMAIL,tvstudent_FatherName,tvstudent_MotherName,tvstudent_mother_phone,tvstudent_father_phone,
            tvstudent_Category,tvstudent_date_of_birth,tvstudent_Pincode,tvstudent_City,tvstudent_sex,tvStudentDOB,tvStudentBloodgroup,tvStudent_Address;
    ImageView tvstudentPhotoId;
    ProgressDialog loading;
    TextView tvChangePassword;
    EditText etOldPassword, etNewPassword, etConfirmNewPassword;
    private ImageView toolbar_serach;
    TextView btnChangePassword;
    LinearLayout layoutChangePassword;
    private  CircularImageView tv, toolbarProfile, imgProfilePic;

    @Override
    @Nullable
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_profile_staff);

        // The shared DatabaseManager is initialised with one helper, while a separate helper
        // instance is kept in databaseHelper for this screen's own profile queries.
        DatabaseManager.initializeInstance(new DatabaseHelper(this));
        databaseHelper = new DatabaseHelper(this);

        final Toolbar toolbar = this.findViewById(R.id.toolbar);
        final TextView toolBarHeading = toolbar.findViewById(R.id.toolbar_title);
        toolbar_serach = toolbar.findViewById(R.id.toolbar_serach);

        imgProfilePic = this.findViewById(R.id.staff_photo_id);
        tvStaffName = this.findViewById(R.id.tv_staffname);
        tvRFID = this.findViewById(R.id.tv_staffRFID);
        tvStaffID = this.findViewById(R.id.tv_staffID);
        tvStaffPhone = this.findViewById(R.id.tv_StaffPhone);
        staffPhotoName = this.findViewById(R.id.staff_photo_name);
        logoutSingleUser = this.findViewById(R.id.logoutSingleUser);
        logoutSingleUser.setVisibility(View.VISIBLE);
        // Must run after the profile views above are looked up, because it writes straight into
        // them.
        setStaffProfile();

        toolBarHeading.setText("Profile");
        toolbarProfile = toolbar.findViewById(R.id.toolbar_student_photo_id);
        final CircularImageView toolbarStaffName = toolbar.findViewById(R.id.toolbar_StaffName);
        toolbar_serach.setVisibility(View.GONE);

        // Any exception in this block is caught and ignored, so the logout wiring below still runs
        // even if a lookup or listener setup here fails partway.
        try {
            swipeView = this.findViewById(R.id.swipe_view);
            swipeView.setOnRefreshListener(this);
            swipeView.setColorSchemeColors(Color.GRAY, Color.GREEN,
                    Color.BLUE, Color.RED, Color.CYAN);

            // A short pull distance of 20 is enough to start a refresh, and onRefresh ends it at
            // once.
            swipeView.setDistanceToTriggerSync(20);
            swipeView.setSize(SwipeRefreshLayout.DEFAULT);
            toolBarHeading.setVisibility(View.VISIBLE);
            toolbar.findViewById(R.id.toolbar_todayDate).setVisibility(View.GONE);
            toolbar.findViewById(R.id.toolbar_date).setVisibility(View.GONE);

            tvChangePassword = this.findViewById(R.id.changePassword);
            etOldPassword = this.findViewById(R.id.input_old_password);
            etNewPassword = this.findViewById(R.id.input_new_password);
            etConfirmNewPassword = this.findViewById(R.id.input_new_confirm_password);
            btnChangePassword = this.findViewById(R.id.btn_change_password);

            layoutChangePassword = this.findViewById(R.id.layout_changepassword);

            // This assigns the scrollView field declared further down; the toggle listener needs
            // it to bring the opened form into view.
            scrollView = this.findViewById(R.id.scrollView);

            tvChangePassword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label acts as a toggle: it hides the form when shown, and otherwise
                    // shows it and scrolls to the bottom where the form sits.
                    if (layoutChangePassword.getVisibility() == View.VISIBLE) {
                        layoutChangePassword.setVisibility(View.GONE);
                    } else {
                        layoutChangePassword.setVisibility(View.VISIBLE);
                        scrollView.fullScroll(View.FOCUS_DOWN);
                    }
                }
            });

            btnChangePassword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button is made unclickable only after a valid request has been enqueued,
                    // so repeated taps cannot send duplicates. Each callback path in
                    // changePassword makes it clickable again.
                    if (validatePassword()) {
                        changePassword();
                        btnChangePassword.setClickable(false);
                    }
                }
            });

        } catch (final Exception e) {
        }


        logoutSingleUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read only to personalise the confirmation text; "Null" appears in the message
                // when no staff name is stored.
                final String name = PrefUtils.getString("satffname","Null");
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(ProfileStaffActivity.this);
                alertDialog.setTitle("Confirm Logout");
                alertDialog.setMessage("Are you sure you want logout "+name+" ?");
                alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // The preferences are cleared only when at least one row was deleted. If
                        // nothing was deleted, the dialog closes and the login state stays as it
                        // was.
                        int i = databaseHelper.deleteStaffProfile();
                        if (i >= 1) {
                            PrefUtils.putString("satffname", "");
                            PrefUtils.putString("satffrfid", "");
                            PrefUtils.putString("satffdob", "");
                            PrefUtils.putString("satfsex", "");
                            PrefUtils.putString("satfqua", "");
                            PrefUtils.putString("satffexp", "");
                            PrefUtils.putString("satffdes", "");
                            PrefUtils.putString("satffphone", "");
                            PrefUtils.putString("satffadd", "");
                            PrefUtils.putString("satffsattus", "");
                            PrefUtils.putBoolean("isguestuser", false);
                            PrefUtils.putString("stafftype", "");
                            // A remaining student profile decides where to go. With at least one,
                            // logintype becomes "student" and the dashboard opens. Otherwise the
                            // login flags are cleared and finishAffinity closes this activity and
                            // the ones below it in the task.
                            Cursor cursorStudProfile = databaseHelper.selectAllProfile();
                            if (cursorStudProfile.getCount() >= 1) {
                                 PrefUtils.putString("logintype", "student");
                                   startActivity(new Intent(ProfileStaffActivity.this, DashboardActivity.class));
                                    finish();
                            } else {
                                PrefUtils.putString("logintype", "");
                                PrefUtils.putBoolean("islogin", false);
                                finishAffinity();
                            }
                            // finish and finishAffinity only schedule the close, so this line
                            // still runs and releases the cursor on both branches.
                            cursorStudProfile.close();
                        }
                    }
                });
                alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

                // Showing Alert Message
                alertDialog.show();
            }
        });
    }

    /**
     * Fills the text views from preferences, using "Null" for any missing key. It then chooses
     * between a remote photo and a text avatar, depending on whether a stored photo path is left
     * after every "../" is removed. For example, "../../a.jpg" becomes "a.jpg" and is loaded by
     * Picasso, with the default drawable shown while loading and on error.
     */
    private void setStaffProfile() {
        tvStaffName.setText(PrefUtils.getString("satffname", "Null"));
        tvRFID.setText(PrefUtils.getString("satffrfid", "Null"));
        tvStaffID.setText(PrefUtils.getString("staffid", "Null"));
        tvStaffPhone.setText(PrefUtils.getString("satffphone", "Null"));
        final String imagePath = PrefUtils.getString("satffphotoid","");
        final String satffphotoid = imagePath.replace("../","");
        if(!satffphotoid.equals("")) {
            staffPhotoName.setVisibility(View.GONE);
            imgProfilePic.setVisibility(View.VISIBLE);
            final String imgUrl = "http://portal.example/upload_image/profile/" + satffphotoid;
            Picasso.with(this).load(imgUrl).placeholder(R.drawable.default_profile).error(R.drawable.default_profile).into(imgProfilePic);
        }else {
            // No photo path is stored, so the image is hidden and StringUtil.textProfile's text
            // for the staff name is shown on a rounded background instead.
            staffPhotoName.setVisibility(View.VISIBLE);
            imgProfilePic.setVisibility(View.GONE);
            final String satffname = PrefUtils.getString("satffname","");
            staffPhotoName.setText(StringUtil.textProfile(satffname));
            staffPhotoName.setBackgroundDrawable(ContextCompat.getDrawable( this, R.drawable.rounded_background_textview));
        }
    }

    private ScrollView scrollView;

    /**
     * Checks the confirm, new and old fields in that order, and shows one toast at the first field
     * that fails. Each field must be non-blank after trimming and at least 5 characters long. The
     * confirm and new values must then match after trimming. For example, new "abcde" with confirm
     * "abcde " passes, but confirm "abcdf" shows the mismatch toast.
     */
    private Boolean validatePassword() {

        Boolean value = false;
        // The length test uses the untrimmed text, so "   ab" (5 characters) passes it, while the
        // blank test catches only all-space input.
        if (etConfirmNewPassword.getText().toString().trim().isEmpty() || etConfirmNewPassword.getText().toString().length() < 5) {
            Toast.makeText(this, "Please enter valid password", Toast.LENGTH_SHORT).show();
        } else {
            if (etNewPassword.getText().toString().trim().isEmpty() || etNewPassword.getText().toString().length() < 5) {
                Toast.makeText(this, "Please enter valid password", Toast.LENGTH_SHORT).show();
            } else {
                if (etOldPassword.getText().toString().trim().isEmpty() || etOldPassword.getText().toString().length() < 5) {
                    Toast.makeText(this, "Please enter valid password", Toast.LENGTH_SHORT).show();
                } else {
                    if (etConfirmNewPassword.getText().toString().trim().equals(etNewPassword.getText().toString().trim())) {
                        value = true;
                    } else {
                        Toast.makeText(this, "New Password Doesnot match.Please correct" + "password.", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                }
            }
        }
        return value;
    }


    private void changePassword() {
        // The dialog is made non-cancelable so the screen stays blocked until a callback dismisses
        // it.
        loading = new ProgressDialog(this);
        loading.setTitle("Changing password");
        loading.setMessage("Please wait...");
        loading.show();
        loading.setCancelable(false);
        loading.setCanceledOnTouchOutside(false);

        try {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            String loginId;
            // The id is chosen by login type: STUDENTUID is used when logintype is "student" or
            // unset, and staffid for any other value. For example, a logintype of "staff" sends
            // the staffid preference.
            if (PrefUtils.getString("logintype", "student").equals("student")) {
                loginId = PrefUtils.getString("STUDENTUID","");
            } else {
                loginId = PrefUtils.getString("staffid","");
            }

            // The old and new passwords are sent trimmed, matching the trimmed comparison done in
            // validatePassword.
            ChangePasswordPost changePasswordPost = new ChangePasswordPost(loginId, etOldPassword.getText().toString().trim(),
                    etNewPassword.getText().toString().trim());

            Call<ChangePasswordResponse> call = apiService.changePassword(changePasswordPost);
            call.enqueue(new Callback<ChangePasswordResponse>() {
                @Override
                public void onResponse(final Call<ChangePasswordResponse> call, final Response<ChangePasswordResponse> response) {

                    try {

                        // Cleanup happens before the body is read. If body() or getMessage() comes
                        // back null and throws, the catch below repeats the same cleanup, so the
                        // dialog is never left open.
                        setEditTextBlank();
                        loading.dismiss();
                        btnChangePassword.setClickable(true);
                        final String result = response.body().getMessage();
                        // Only the message values "1", "2" and "3" produce a toast. Any other
                        // value shows nothing, yet the form is still hidden below.
                        if (result.equals("1")) {
                            Toast.makeText(ProfileStaffActivity.this, "Successfully password has been changed.", Toast.LENGTH_SHORT).show();
                        } else if (result.equals("2")) {
                            Toast.makeText(ProfileStaffActivity.this, "Failure.", Toast.LENGTH_SHORT).show();
                        } else if (result.equals("3")) {
                            Toast.makeText(ProfileStaffActivity.this, "Old password doesnot match", Toast.LENGTH_SHORT).show();
                        }
                        layoutChangePassword.setVisibility(View.GONE);
                    } catch (final Exception e) {
                        setEditTextBlank();
                        loading.dismiss();
                        btnChangePassword.setClickable(true);
                        System.out.println("Result: " + e.getMessage());
                    }
                }

                @Override
                public void onFailure(final Call<ChangePasswordResponse> call, final Throwable t) {
                    // Network failures only log, with no toast, and then restore the button and
                    // dialog and clear the fields as the other paths do.
                    Log.e("ContentValues", t.toString());
                    btnChangePassword.setClickable(true);
                    loading.dismiss();
                    setEditTextBlank();
                }
            });
        } catch (final Exception e) {
            // This catch covers exceptions thrown while building the client or the request, before
            // any callback can run.
            e.getMessage();
            btnChangePassword.setClickable(true);
            loading.dismiss();
            setEditTextBlank();
        }
    }

    private void setEditTextBlank() {
        etOldPassword.setText("");
        etNewPassword.setText("");
        etConfirmNewPassword.setText("");
    }
    @Override
    public void onRefresh() {
        // No data is reloaded here; the profile comes only from preferences read in onCreate.
        swipeView.setRefreshing(false);
    }


    /**
     * Public with a View parameter, which is the signature a layout onClick attribute needs; it
     * simply closes this screen.
     */
    public void OnBackButtonPressed(final View view) {
        finish();
    }
}
