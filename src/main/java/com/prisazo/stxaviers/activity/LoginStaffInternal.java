/*
 * Staff login screen that prefills the username from stored preferences, checks both fields when
 * the login button is tapped, then posts the trimmed credentials through Retrofit. While the
 * request runs, a progress dialog that cannot be dismissed covers the screen, and both callbacks
 * close it. A successful reply opens the dashboard with the internal-staff extra set and closes
 * this screen. Any other reply leaves the user here with a toast. A link opens the password reset
 * screen.
 */
package com.prisazo.stxaviers.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prisazo.stxaviers.R;
import com.prisazo.stxaviers.database.DatabaseHelper;
import com.prisazo.stxaviers.database.DatabaseManager;
import com.prisazo.stxaviers.model.LoginPost;
import com.prisazo.stxaviers.model.StaffLoginResponse;
import com.prisazo.stxaviers.rest.ApiClient;
import com.prisazo.stxaviers.rest.ApiInterface;
import com.prisazo.stxaviers.utils.MainApplication;
import com.prisazo.stxaviers.utils.PrefUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginStaffInternal extends AppCompatActivity {

    EditText etPassword;
    AppCompatEditText etUsername;
    DatabaseHelper databaseHelper;
    TextView tvLogin;
    String pass;
    String phnumber;
    ProgressDialog loading;
    /**
     * Intent extra key that is put as true on the dashboard intent after a successful login.
     */
    public static final String ISSTAFFINTERNAL = "staffinternal";
    private TextView tvResetPassword;
    private TextInputLayout inputLayoutPassword, inputLayoutPhonenumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_staff_internal);

        inputLayoutPhonenumber = (TextInputLayout) findViewById(R.id.input_layout_phone_number);
        inputLayoutPassword = (TextInputLayout) findViewById(R.id.input_layout_password);
        // Sets up the shared DatabaseManager with its own helper, while a separate helper instance
        // is kept in databaseHelper.
        DatabaseManager.initializeInstance(new DatabaseHelper(this));
        databaseHelper = new DatabaseHelper(this);

        LinearLayout layoutLogo = (LinearLayout) findViewById(R.id.layoutLogo);

        etUsername = (AppCompatEditText) findViewById(R.id.input_phone_number);
        etPassword = (EditText) findViewById(R.id.input_password);
        tvLogin = (TextView) findViewById(R.id.btn_login);
        String userName;
        // Prefill priority: a non-empty "staffid" wins, then a non-empty "STUDENTUID", else blank.
        // For example, staffid "" and STUDENTUID "S12" give "S12".
        if (!PrefUtils.getString("staffid", "").equals("")) {
            userName = PrefUtils.getString("staffid", "");
        } else if (!PrefUtils.getString("STUDENTUID", "").equals("")){
            userName = PrefUtils.getString("STUDENTUID", "");
        }else{
            userName = "";
        }

        etUsername.setText(userName);
        tvResetPassword = (TextView) findViewById(R.id.link_reset_password);
        tvResetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(LoginStaffInternal.this, ResetPasswordActivity.class);
                startActivity(i);
            }
        });
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both values are trimmed before sending, so " abcd " is posted as "abcd".
                if (submitForm()) {
                    loginStaff(etUsername.getText().toString().trim(), etPassword.getText().toString().trim());
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Validating password
     */
    private boolean validatePassword() {
        boolean isvalid = false;
        // Fails when the trimmed text is empty or the raw text is shorter than 4 characters. A
        // failure shows a toast rather than error text in the input layout.
        if (etPassword.getText().toString().trim().isEmpty() || etPassword.getText().toString().length() < 4) {
            Toast.makeText(getApplicationContext(), "Please enter valid password", Toast.LENGTH_SHORT).show();
            requestFocus(etPassword);
        } else {
            inputLayoutPassword.setErrorEnabled(false);
            isvalid = true;
        }

        return isvalid;
    }

    /**
     * Validating phonenumber
     */
    private boolean validatePhoneNuber() {
        boolean isvalid = false;
        String phoneNumber = etUsername.getText().toString().trim();
        // The username must be at least 4 characters after trimming: "abc" fails and "abcd"
        // passes.
        if (phoneNumber.isEmpty() || phoneNumber.length() < 4) {
            Toast.makeText(getApplicationContext(), "Please enter valid username", Toast.LENGTH_SHORT).show();
            requestFocus(etUsername);
        } else {
            inputLayoutPhonenumber.setErrorEnabled(false);
            isvalid = true;
        }

        return isvalid;
    }

    /**
     * Validation for phone number
     */
    private static boolean isValidPhoneNumber(String phoneNumber) {
        return !TextUtils.isEmpty(phoneNumber) && Patterns.PHONE.matcher(phoneNumber).matches();
    }


    private void requestFocus(View view) {
        // Forces the soft keyboard open only when the view actually took focus.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    private Boolean submitForm() {
        // The username is checked first, and a failure returns before the password check, so at
        // most one toast appears per tap.
        if (!validatePhoneNuber()) {
            return false;
        }
        if (!validatePassword()) {
            return false;
        }

        return true;
    }


    private void loginStaff(String phoneNumber, String password) {
        try {
            // The dialog is shown before the request is queued and made non-cancelable so the user
            // cannot act during the call. Each outcome path below dismisses it.
            loading = new ProgressDialog(LoginStaffInternal.this);
            loading.setTitle("Login");
            loading.setMessage("Please wait...");
            loading.show();
            loading.setCancelable(false);
            loading.setCanceledOnTouchOutside(false);

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            LoginPost post = new LoginPost(phoneNumber, password);
            Call<StaffLoginResponse> call = apiService.loginStaff(post);
            // enqueue runs the request asynchronously, and Retrofit on Android delivers these
            // callbacks on the main thread, so UI calls inside them are allowed.
            call.enqueue(new Callback<StaffLoginResponse>() {
                @Override
                public void onResponse(Call<StaffLoginResponse> call, Response<StaffLoginResponse> response) {
                    try {
                        loading.dismiss();
                        // Success needs an HTTP 2xx status and a non-null body. The body's fields
                        // are not inspected. A non-2xx reply or an empty body shows "Server
                        // error".
                        if (response != null && response.isSuccessful() && response.body() != null) {
                            Intent i = new Intent(MainApplication.getContext(), DashboardActivity.class);
                            i.putExtra(ISSTAFFINTERNAL, true);
                            startActivity(i);
                            // Finishing removes the login screen from the back stack, so pressing
                            // back on the dashboard does not return here.
                            finish();
                        } else {
                            Toast.makeText(LoginStaffInternal.this, "Server error", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        loading.dismiss();
                        Toast.makeText(LoginStaffInternal.this, "Server error", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<StaffLoginResponse> call, Throwable t) {
                    // Reached for transport or conversion failures, where no HTTP response was
                    // received.
                    Log.e("LoginResponse", t.toString());
                    loading.dismiss();
                    Toast.makeText(LoginStaffInternal.this, "Password error", Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Watcher that re-runs password validation after each edit when bound to the input_password
     * view. Edits on views with other ids are ignored.
     */
    private class MyTextWatcher implements TextWatcher {
        private View view;

        private MyTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        public void afterTextChanged(Editable editable) {
            switch (view.getId()) {
                case R.id.input_password:
                    validatePassword();
                    break;
            }
        }
    }
}
