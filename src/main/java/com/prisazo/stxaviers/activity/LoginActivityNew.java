/*
 * Signs a user in with a mobile number or a shorter user ID, stores the returned student and staff
 * profiles locally, and then opens the dashboard. Step one, from the keyboard actions or the
 * submit button, either requests an OTP through generateOTP or switches the second field into
 * password mode. Step two sends the OTP to getProfiledetails or the password to login. The hint on
 * etOTP ("Enter OTP" or "Enter Password") is the shared state that tells step two which call to
 * make. Both calls succeed the same way: addStudent for each student, addStaff for each staff
 * member, sendDeviceId, then DashboardActivity and the islogin flag.
 */
package com.prisazo.stxaviers.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prisazo.stxaviers.R;
import com.prisazo.stxaviers.database.DatabaseHelper;
import com.prisazo.stxaviers.database.DatabaseManager;
import com.prisazo.stxaviers.model.LoginOTPPost;
import com.prisazo.stxaviers.model.LoginOTPResponse;
import com.prisazo.stxaviers.model.LoginPost;
import com.prisazo.stxaviers.model.LoginUserDetailsPost;
import com.prisazo.stxaviers.model.LoginUserDetailsResponse;
import com.prisazo.stxaviers.model.RegisterDevicePost;
import com.prisazo.stxaviers.model.RegisterDeviceResponse;
import com.prisazo.stxaviers.model.Staff;
import com.prisazo.stxaviers.model.Student;
import com.prisazo.stxaviers.rest.ApiClient;
import com.prisazo.stxaviers.rest.ApiInterface;
import com.prisazo.stxaviers.service.GettingDeviceTokenService;
import com.prisazo.stxaviers.utils.MainApplication;
import com.prisazo.stxaviers.utils.PrefUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivityNew extends AppCompatActivity {

    /**
     * Static so that the static addStudent and addStaff can reach it; both recreate it from the
     * application context if it is still null.
     */
    public static DatabaseHelper databaseHelper = null;
    /**
     * Progress dialog used only by the password login call; its callbacks dismiss it.
     */
    ProgressDialog loading = null;

    private TextView tvSubmit;
    /**
     * etPhonenumber takes either a ten-digit mobile number or a shorter ID. etOTP holds an OTP or
     * a password, depending on its hint.
     */
    EditText etPhonenumber, etOTP;
    /**
     * Second mobile-number field, shown when the main field holds ID-like text; when visible, its
     * value is sent instead of the main field's.
     */
    EditText etPhonenumberUserId;
    private LinearLayout layoutOTP, layoutMobileUId;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new);

        // Assigning through this still writes the static field; the application context is used
        // because the field lives on after this activity finishes.
        this.databaseHelper = new DatabaseHelper(MainApplication.getContext());

        DatabaseManager.initializeInstance(new DatabaseHelper(this));

        etPhonenumber = findViewById(R.id.inputMobile);
        etPhonenumberUserId = findViewById(R.id.inputMobileUId);
        tvSubmit = findViewById(R.id.btn_login);
        etOTP = findViewById(R.id.inputOTP);
        layoutOTP = findViewById(R.id.layoutOTP);
        layoutMobileUId = findViewById(R.id.layoutMobileUId);

        // Stays hidden until step one succeeds; OnSubmitButtonPressed reads this visibility to
        // tell which step the user is on.
        etOTP.setVisibility(View.GONE);

        // Enter or Done on the second mobile field requests an OTP only when it holds exactly ten
        // characters; returning false leaves the action unconsumed so default handling still runs.
        etPhonenumberUserId.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME actions arrive with a null event and a Done actionId, while a hardware Enter
                // key arrives with an event, so both are checked.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) ||
                        (actionId == EditorInfo.IME_ACTION_DONE)) {
                    String phNo = null;
                    if (etPhonenumberUserId.getVisibility() == View.VISIBLE && etPhonenumberUserId.getText() != null) {
                        phNo = etPhonenumberUserId.getText().toString();
                    }

                    if (phNo != null && phNo.length() == 10)  {
                        LoginActivityNew.this.generateOTP(phNo);
                    } else {
                        Toast.makeText(LoginActivityNew.this, "Please enter valid mobile number.", Toast.LENGTH_SHORT).show();
                        etPhonenumber.setFocusable(true);
                    }
                }
                return false;
            }
        });

        // Enter or Done on the main field: ten characters requests an OTP, nine or fewer reveals
        // the second mobile field, and anything longer shows the toast. For example, "1234567" (7
        // characters) reveals the field, and an 11-character entry gets the toast.
        etPhonenumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) ||
                        (actionId == EditorInfo.IME_ACTION_DONE)) {
                    String phNo = null;
                    if (etPhonenumber.getText() != null) {
                        phNo = etPhonenumber.getText().toString();
                    }

                    if (phNo != null && phNo.length() == 10)  {
                        LoginActivityNew.this.generateOTP(phNo);
                    } else if (etPhonenumber.getText() != null && etPhonenumber.length() <= 9) {
                        etPhonenumberUserId.setVisibility(View.VISIBLE);
                        etPhonenumberUserId.setFocusable(true);
                    } else {
                        Toast.makeText(LoginActivityNew.this, "Please enter valid mobile number.", Toast.LENGTH_SHORT).show();
                        etPhonenumber.setFocusable(true);
                    }
                }
                return false;
            }
        });

        // Mirrors the step-two branch of OnSubmitButtonPressed, so pressing Done in this field
        // does the same as the button.
        etOTP.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) ||
                        (actionId == EditorInfo.IME_ACTION_DONE)) {
                    // The hint tells whether the field expects a password or an OTP
                    if (etOTP.getHint() != null && etOTP.getHint().toString().equalsIgnoreCase("Enter Password")) {
                        if (validatePAssword()) {
                            login(etPhonenumber.getText().toString(), etOTP.getText().toString());
                        }
                    } else if (validateOTP()) {
                        // The server checks the OTP it sent by SMS
                        if (etPhonenumberUserId.getVisibility() == View.VISIBLE) {
                            // parseInt drops leading zeros, so an OTP typed as "012345" is sent as
                            // 12345.
                            getProfiledetails(Integer.parseInt(etOTP.getText().toString()), etPhonenumberUserId.getText().toString());
                        } else {
                            getProfiledetails(Integer.parseInt(etOTP.getText().toString()), etPhonenumber.getText().toString());
                        }
                    }
                }
                return false;
            }
        });

        // Re-runs on every edit. The second mobile field and its layout are shown only while the
        // text starts with "1" and has 7 to 9 characters, and hidden otherwise. For example,
        // "1234567" shows them, "123456" or "2345678" hides them, and typing a tenth character
        // hides them again.
        etPhonenumber.addTextChangedListener(new TextWatcher() {
            boolean editing = false;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().startsWith("1") && s.toString().length() > 6&& s.toString().length() <= 9) {
                    etPhonenumberUserId.setVisibility(View.VISIBLE);
                    etPhonenumberUserId.setFocusable(true);
                    layoutMobileUId.setVisibility(View.VISIBLE);
                } else {
                    etPhonenumberUserId.setVisibility(View.GONE);
                    layoutMobileUId.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Handles the submit button in two steps, told apart by whether the OTP field is visible yet.
     */
    public void OnSubmitButtonPressed(View view) {
        if (etOTP.getVisibility() == View.VISIBLE) {
            // The hint tells whether the field expects a password or an OTP
            if (etOTP.getHint() != null && etOTP.getHint().toString().equalsIgnoreCase("Enter Password")) {
                if (validatePAssword()) {
                    login(etPhonenumber.getText().toString(), etOTP.getText().toString());
                }
            } else if (validateOTP()) {
                // The server checks the OTP it sent by SMS
                if (etPhonenumberUserId.getVisibility() == View.VISIBLE) {
                    getProfiledetails(Integer.parseInt(etOTP.getText().toString()), etPhonenumberUserId.getText().toString());
                } else {
                    getProfiledetails(Integer.parseInt(etOTP.getText().toString()), etPhonenumber.getText().toString());
                }
            }
        } else {
            String phNo = null;
            // A visible second field takes priority, so its number is the one checked and sent.
            if (etPhonenumberUserId.getVisibility() == View.VISIBLE) {
                if (etPhonenumberUserId.getText() != null) {
                    phNo = etPhonenumberUserId.getText().toString();
                }
            } else if (etPhonenumber.getText() != null) {
                phNo = etPhonenumber.getText().toString();
            }
            if (phNo != null && phNo.length() == 10)  {
                generateOTP(phNo);
            } else if (etPhonenumber.getText() != null && etPhonenumber.length() <= 9) {
                etOTP.setVisibility(View.VISIBLE);
                layoutOTP.setVisibility(View.VISIBLE);
                // This hint is what the step-two branches compare against to choose login over
                // getProfiledetails.
                etOTP.setHint("Enter Password");
                etOTP.setFocusable(true);
            } else {
                Toast.makeText(this, "Please enter valid mobile number.", Toast.LENGTH_SHORT).show();
                etPhonenumber.setFocusable(true);
            }
        }
    }

    /**
     * Holds a view reference; its callbacks are empty, so it reacts to no text change.
     */
    private class MyTextWatcher implements TextWatcher {

        private View view;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    /**
     * Returns true only for exactly ten characters. Null or any other length shows a toast and
     * returns false.
     */
    private Boolean validatePhone (String phNo) {
        if(phNo != null && phNo.length() == 10){
            return true;
        } else {
            Toast.makeText(this, "Please enter valid mobile number.", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Accepts exactly six characters and does not check that they are digits, so the parseInt
     * calls after it rely on the keyboard type.
     */
    private Boolean validateOTP () {
        if (etOTP.getText() != null && etOTP.length() == 6) {
            return true;
        } else {
            Toast.makeText(this, "Please enter valid OTP number that has sent to your mobile number." , Toast.LENGTH_SHORT).show();
            return false;
        }
    }


    /**
     * Accepts five or more characters; for example, "abcd" fails and "abcde" passes.
     */
    private Boolean validatePAssword () {
        if (etOTP.getText() != null && etOTP.length() > 4) {
            return true;
        } else {
            Toast.makeText(this, "Please enter valid passsword" , Toast.LENGTH_SHORT).show();
            return false;
        }
    }


    /**
     * Password sign-in: shows a blocking progress dialog, posts the number or ID with the
     * password, and on success follows the same storage and navigation path as getProfiledetails.
     */
    private void login(String mobile_no, String password) {
        loading = new ProgressDialog(this);
        loading.setTitle("Login");
        loading.setMessage("Please wait...");
        loading.show();
        // Setting these after show() still applies, so back presses and outside taps cannot close
        // the dialog while the request runs.
        loading.setCancelable(false);
        loading.setCanceledOnTouchOutside(false);

        try {
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            LoginPost loginPost = new LoginPost(mobile_no, password);

            Call<LoginUserDetailsResponse> call = apiService.getLoginUserDetailsBasedOnUID(loginPost);

            call.enqueue(new Callback<LoginUserDetailsResponse>() {

                @Override
                public void onResponse(Call<LoginUserDetailsResponse> call, Response<LoginUserDetailsResponse> response) {
                    loading.dismiss();
                    try {
                        // An HTTP error gives a null body; the resulting exception lands in the
                        // catch below, which only prints it. A message of 1 means success.
                        if (response.body().getMessage() == 1) {

                            List<Student> listStudent = response.body().getStudent();

                            // Each student is stored in turn; because addStudent also overwrites
                            // the preferences, the last student in the list is the one left in
                            // them.
                            for (int i = 0; i < listStudent.size(); i++) {
                                Student student = listStudent.get(i);
                                addStudent(student);
                            }

                            List<Staff> listStaff = response.body().getStaff();

                            // Staff are stored after students, so when both lists have entries the
                            // logintype preference ends up "staff".
                            for (int i = 0; i < listStaff.size(); i++) {
                                Staff staff = listStaff.get(i);
                                addStaff(staff);
                            }
                            // Must run after the profiles are stored, because it reads logintype
                            // and the student or staff ID from the preferences they write.
                            sendDeviceId();

                            Intent intent = new Intent(MainApplication.getContext(), DashboardActivity.class);
                            startActivity(intent);
                            // The flag is written before finish(), so the next launch can see the
                            // user as logged in.
                            PrefUtils.putBoolean("islogin", true);
                            finish();

                        }else{
                            Toast.makeText(LoginActivityNew.this, "Please enter correct OTP", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        System.out.println("Result: " + e.getMessage());

                    }
                }

                @Override
                public void onFailure(Call<LoginUserDetailsResponse> call, Throwable t) {
                    loading.dismiss();
                    Log.e("sd", t.toString());
                }
            });
        } catch (Exception e) {
            loading.dismiss();
            e.getMessage();
        }
    }

    /**
     * Requests an OTP for the number. The submit button is made unclickable for the duration and
     * clickable again on every callback outcome. On success this request moves the screen to step
     * two.
     */
    private void generateOTP(String phNo) {

        try {
            tvSubmit.setClickable(false);
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            LoginOTPPost loginPost = new LoginOTPPost(phNo);

            Call<LoginOTPResponse> call = apiService.loginRequestOTP(loginPost);

            call.enqueue(new Callback<LoginOTPResponse>() {

                @Override
                public void onResponse(Call<LoginOTPResponse> call, Response<LoginOTPResponse> response) {
                    try {
                        tvSubmit.setClickable(true);
                        // This response's message is compared as the string "1", while both
                        // profile responses compare an int.
                        if (response.body().getMessage().equals("1")) {
                            // Revealing the field with the "Enter OTP" hint makes the next submit
                            // call getProfiledetails rather than login.
                            etOTP.setVisibility(View.VISIBLE);
                            layoutOTP.setVisibility(View.VISIBLE);
                            etOTP.setFocusable(true);
                            etOTP.setHint("Enter OTP");
                        } else {
                            Toast.makeText(LoginActivityNew.this, "Sorry! Given number is not in our database,please do check.", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        tvSubmit.setClickable(true);
                        System.out.println("Result: " + e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<LoginOTPResponse> call, Throwable t) {
                    Log.e("sd", t.toString());
                    tvSubmit.setClickable(true);
                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Verifies the OTP for the number and fetches the user's profiles; it disables the submit
     * button like generateOTP.
     */
    private void getProfiledetails(int otp, String phNo) {

        try {
            tvSubmit.setClickable(false);
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            LoginUserDetailsPost loginPost = new LoginUserDetailsPost(otp, phNo);

            Call<LoginUserDetailsResponse> call = apiService.getLoginUserDetails(loginPost);
            call.enqueue(new Callback<LoginUserDetailsResponse>() {
                @Override
                public void onResponse(Call<LoginUserDetailsResponse> call, Response<LoginUserDetailsResponse> response) {
                    try {
                        tvSubmit.setClickable(true);
                        // Success is message 1; any other value is treated as a wrong OTP.
                        if (response.body().getMessage() == 1) {

                            List<Student> listStudent = response.body().getStudent();

                            for (int i = 0; i < listStudent.size(); i++) {
                                Student student = listStudent.get(i);
                                addStudent(student);
                            }

                            List<Staff> listStaff = response.body().getStaff();

                            for (int i = 0; i < listStaff.size(); i++) {
                                Staff staff = listStaff.get(i);
                                addStaff(staff);
                            }
                            // Sends the device token only after the stored profiles have set
                            // logintype and the user ID in preferences.
                            sendDeviceId();

                            Intent intent = new Intent(MainApplication.getContext(), DashboardActivity.class);
                            startActivity(intent);
                            PrefUtils.putBoolean("islogin",true);
                            finish();

                        } else {
                            Toast.makeText(LoginActivityNew.this, "Please enter correct OTP", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        tvSubmit.setClickable(true);
                        System.out.println("Result: " + e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<LoginUserDetailsResponse> call, Throwable t) {
                    Log.e("sd", t.toString());
                    tvSubmit.setClickable(true);

                }
            });
        } catch (Exception e) {
            e.getMessage();
            tvSubmit.setClickable(true);
        }
    }


    /**
     * Inserts or updates one student profile, keyed by UID: if a matching row exists it is
     * updated, otherwise a new row is inserted. It then mirrors the student's fields into
     * preferences. Exceptions are caught and printed, so one bad record does not stop the caller's
     * loop.
     */
    public static void addStudent(Student s) {
        try {

            if(databaseHelper == null){
                databaseHelper = new DatabaseHelper(MainApplication.getContext());
            }
            Cursor cursorStudentProfile = databaseHelper.checkStudentProfile(s.getUID());

            // A count of one or more means a row with this UID already exists, so the profile is
            // updated rather than duplicated.
            if (cursorStudentProfile.getCount() >= 1) {
                databaseHelper.updateStudentProfile(s, true, true);
            } else {
                databaseHelper.insertStudentProfile(s, true, true);
            }

            // The cursor is closed once the insert-or-update decision is made, before the
            // preference writes.
            cursorStudentProfile.close();

            PrefUtils.putString("student_Name", s.getStudentName());
            PrefUtils.putString("student_rollNumber", s.getStudentRollNo());
            PrefUtils.putString("student_DateOfBirth", s.getStudentDateOfBirth());
            PrefUtils.putString("STUDENTUID", s.getUID());
            PrefUtils.putString("student_Standard", s.getStudentStandard());
            PrefUtils.putString("student_Division", s.getStudentDivision());
            PrefUtils.putString("student_PhotoId", s.getStudentPhotoId());
            PrefUtils.putString("student_MotherName", s.getStudentMotherName());
            PrefUtils.putString("student_FatherName", s.getStudentFatherName());
            PrefUtils.putString("student_Father_Phone", s.getStudentFatherPhone());
            PrefUtils.putString("student_Pincode", s.getStudentPincode());
            PrefUtils.putString("student_City", s.getStudentCity());
            PrefUtils.putString("student_MotherPhone", s.getStudentMotherPhone());
            PrefUtils.putString("studentSex",s.getStudentSex());
            PrefUtils.putString("studentDateOfBirth",s.getStudentDateOfBirth());
            // logintype comes from the student's own type; sendDeviceId treats only the value
            // "student" as a student login.
            PrefUtils.putString("logintype",s.getType());

            PrefUtils.putString("studentcreated",s.getCreatedAt());
            PrefUtils.putString("studentupdated",s.getCreatedAt());

        } catch (Exception e) {
            e.getStackTrace();
            System.out.println("Message: " + e.getMessage());
        }

    }

    /**
     * Same insert-or-update pattern as addStudent, keyed by staff ID. It also marks the user as
     * staff and not a guest in preferences.
     */
    public static void addStaff(Staff s) {
        try {

            if(databaseHelper == null){
                databaseHelper = new DatabaseHelper(MainApplication.getContext());
            }
            // A cursor count of one or more means the staff ID is already stored, so the row is
            // updated instead of inserted.
            Cursor cursorStaffProfile = databaseHelper.selectStaffProfile(s.getStaffid());

            if (cursorStaffProfile.getCount() >= 1) {
                databaseHelper.updateStaffProfile(s, true, true);
            } else {
                databaseHelper.insertStaffProfile(s, true, true);
            }

            cursorStaffProfile.close();

            PrefUtils.putString("staffid", s.getStaffid());
            PrefUtils.putString("satffname", s.getStaffName());
            PrefUtils.putString("satffphotoid", s.getStaffProfilePath());
            PrefUtils.putString("satffrfid", s.getStaffRfid());
            PrefUtils.putString("satffdob", s.getStaffDateOfBirth());
            PrefUtils.putString("satfsex", s.getStaffSex());
            PrefUtils.putString("satfqua", s.getStaffQualification());
            PrefUtils.putString("satffexp", s.getStaffExperince());
            PrefUtils.putString("satffdes", s.getStaffDesignation());
            PrefUtils.putString("satffphone", s.getStaffPhone());
            PrefUtils.putString("satffadd", s.getStaffAddress());
            PrefUtils.putString("satffsattus", s.getStaffStatus());
            PrefUtils.putBoolean("isguestuser", false);
            PrefUtils.putString("stafftype",s.getStaffType());
            // Fixed to "staff" whatever the staff type is, which makes sendDeviceId register with
            // the staffid preference.
            PrefUtils.putString("logintype","staff");
            PrefUtils.putString("satffcreated",s.getCreated());
            PrefUtils.putString("satffupdated",s.getLastUpdated());
        } catch (Exception e) {
            e.getStackTrace();
            System.out.println("Message: " + e.getMessage());
        }

    }

    /**
     * Registers the device token with the server under the logged-in user's ID; the outcome is
     * only logged and does not affect navigation.
     */
    private void sendDeviceId(){
        try{

            // An empty stored token triggers onTokenRefresh directly, and the token is then read
            // again from preferences.
            if(PrefUtils.getString("devicetokenid", "").equals("")){
                GettingDeviceTokenService tokenService = new GettingDeviceTokenService();
                tokenService.onTokenRefresh();
            }
            System.out.println("Device id..."+PrefUtils.getString("devicetokenid", ""));
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            String UID;
            // When logintype is unset the default "student" applies, so STUDENTUID is used. Any
            // other value, such as "staff", uses staffid.
            if (PrefUtils.getString("logintype","student").equals("student")) {
                UID = PrefUtils.getString("STUDENTUID", "");
            } else {
                UID = PrefUtils.getString("staffid", "");
            }
            // If the token is still empty at this point, the empty string is sent as the device
            // token.
            RegisterDevicePost registerDevicePost = new RegisterDevicePost(UID,PrefUtils.getString("devicetokenid",""));

            Call<RegisterDeviceResponse> call = apiService.registerDevice(registerDevicePost);

            call.enqueue(new Callback<RegisterDeviceResponse>() {

                @Override
                public void onResponse(Call<RegisterDeviceResponse> call, Response<RegisterDeviceResponse> response) {
                    try {
                        if(response != null) {
                            // A null body throws here and is caught below; the registration result
                            // only produces console output.
                            if (response.body().getMessage().equals("1")) {
                                System.out.println("successfully");
                            }
                        }else{
                            System.out.println("Response null");
                        }
                    } catch (Exception e) {
                        System.out.println("Result: " + e.getMessage());

                    }
                }

                @Override
                public void onFailure(Call<RegisterDeviceResponse> call, Throwable t) {
                    Log.e("LoginResponse", t.toString());
                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
