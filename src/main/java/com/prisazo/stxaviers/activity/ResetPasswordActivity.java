/*
 * Lets the user recover a username, a password or both by choosing a mode, filling in the shown
 * fields and submitting them to a web service. Each mode button sets the shared type field and
 * toggles which inputs are visible. The submit button runs submitForm, whose checks depend on
 * type, and then forgotPassword. forgotPassword reads type again to choose between two Retrofit
 * endpoints and to pick the toast shown for each numeric code in the reply. The date-of-birth
 * field starts at today's date and is changed through a DatePickerDialog.
 */
package com.prisazo.stxaviers.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.prisazo.stxaviers.R;
import com.prisazo.stxaviers.model.ResetPasswordMessagePost;
import com.prisazo.stxaviers.model.Resetpasswordmessage;
import com.prisazo.stxaviers.rest.ApiClient;
import com.prisazo.stxaviers.rest.ApiInterface;
import com.prisazo.stxaviers.utils.DateUtil;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetPasswordActivity extends AppCompatActivity implements View.OnClickListener
{
    TextView tvsubmission,tvdateofbirth,tvforgotusername,tvforgotpassword,tvforgotboth;
    private TextView tvdob;
    EditText input_phone_number,input_uid;
    private Boolean isStatDate = false;
    /**
     * Mode chosen by the forgot-* buttons. While it is still empty, submitForm checks the date
     * instead of the UID, and forgotPassword calls forgotBoth, because only "password" is handled
     * separately.
     */
    String type = "";
    /**
     * Created again on every request and dismissed in every callback path, so it stays up until
     * Retrofit answers.
     */
    ProgressDialog loading;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);

        tvdob = (TextView)findViewById(R.id.tvdob);
        input_phone_number = (EditText)findViewById(R.id.input_phone_number);
        input_uid = (EditText)findViewById(R.id.input_uid);
        tvsubmission = (TextView)findViewById(R.id.submission);
        tvforgotusername = (TextView)findViewById(R.id.forgot_username);
        tvforgotpassword = (TextView)findViewById(R.id.forgot_password);
        tvforgotboth = (TextView)findViewById(R.id.forgot_both);
        tvdateofbirth = (TextView)findViewById(R.id.dateofbirth);
        tvdob.setOnClickListener(this);
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // Calendar months are zero-based, hence the +1: March gives month 2 and is written as 3.
        // The field is therefore never blank before the user opens the picker.
        tvdob.setText(DateUtil.FormatDate(day + "/" + (month + 1) + "/" + year));

        tvsubmission.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (submitForm())
                {
                    // All three fields are read at click time. Hidden fields are still sent, so
                    // password mode posts the date and the other modes post whatever is in the UID
                    // box.
                    forgotPassword(input_uid.getText().toString(),input_phone_number.getText().toString(),tvdob.getText().toString());
                }
            }
        });

        tvforgotusername.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Username and both modes set exactly the same visibility. Only the type string
                // differs, and both strings lead to forgotBoth.
                type = "username";
                input_phone_number.setVisibility(View.VISIBLE);
                tvdateofbirth.setVisibility(View.VISIBLE);
                tvdob.setVisibility(View.VISIBLE);
                input_uid.setVisibility(View.GONE);
                tvsubmission.setVisibility(View.VISIBLE);
            }
        });

        tvforgotboth.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                type = "both";
                input_phone_number.setVisibility(View.VISIBLE);
                tvdateofbirth.setVisibility(View.VISIBLE);
                tvdob.setVisibility(View.VISIBLE);
                input_uid.setVisibility(View.GONE);
                tvsubmission.setVisibility(View.VISIBLE);
            }
        });

        tvforgotpassword.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Password mode asks for a UID and a phone number and hides the date, which
                // submitForm then skips.
                type = "password";
                input_uid.setVisibility(View.VISIBLE);
                input_phone_number.setVisibility(View.VISIBLE);
                tvdob.setVisibility(View.GONE);
                tvdateofbirth.setVisibility(View.GONE);
                tvsubmission.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Shows a blocking progress dialog and builds the request body, converting the displayed date
     * through DateUtil.PostDate. It then enqueues the call asynchronously. Retrofit runs the
     * callback on the main thread, which is why it can dismiss the dialog and show toasts
     * directly.
     */
    private void forgotPassword(String uid, String phone, String dateofbirth)
    {
        loading = new ProgressDialog(this);
        loading.setTitle("Login");
        loading.setMessage("Please wait...");
        loading.show();
        // The dialog cannot be closed by the back button or by an outside touch, so the user waits
        // for onResponse or onFailure.
        loading.setCancelable(false);
        loading.setCanceledOnTouchOutside(false);

        try
        {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            ResetPasswordMessagePost resetPasswordMessagePost = new ResetPasswordMessagePost(uid,phone,DateUtil.PostDate(dateofbirth));
            Call<Resetpasswordmessage> call;

            if (type.equalsIgnoreCase("password"))
            {
                call = apiService.forgotPassword(resetPasswordMessagePost);
            }
            else
            {
                call = apiService.forgotBoth(resetPasswordMessagePost);
            }

            call.enqueue(new Callback<Resetpasswordmessage>()
            {
                @Override
                public void onResponse(Call<Resetpasswordmessage> call, Response<Resetpasswordmessage> response)
                {
                    try
                    {
                        loading.dismiss();

                        if (response != null)
                        {
                            // A reply without a body, such as an error status, makes getMessage
                            // throw. The catch below only dismisses and logs, so no toast appears.
                            String message = response.body().getMessage();

                            // Code "1" means success and opens the login screen; this activity is
                            // not finished, so it stays on the back stack. "2" gives the same
                            // message in every mode, "3" depends on the mode, and any code other
                            // than 1–4 shows nothing.
                            if (message.equals("1"))
                            {
                                Toast.makeText(ResetPasswordActivity.this,"Username and password has been successfully sent to register mobile number..",Toast.LENGTH_SHORT).show();

                                Intent i = new Intent(ResetPasswordActivity.this,LoginActivityNew.class);
                                startActivity(i);
                            }
                            else if (message.equals("2"))
                            {
                                if (type.equalsIgnoreCase("password"))
                                {
                                    Toast.makeText(ResetPasswordActivity.this, "Input details incorrect.", Toast.LENGTH_SHORT).show();
                                }
                                else
                                {
                                    Toast.makeText(ResetPasswordActivity.this, "Input details incorrect.", Toast.LENGTH_SHORT).show();
                                }
                            }
                            else if (message.equals("3"))
                            {
                                if (type.equalsIgnoreCase("password"))
                                {
                                    Toast.makeText(ResetPasswordActivity.this, "Phone number doesn't match with given user name", Toast.LENGTH_SHORT).show();
                                }
                                else
                                {
                                    Toast.makeText(ResetPasswordActivity.this, "Given details does not match in our database.", Toast.LENGTH_SHORT).show();
                                }
                            }
                            else if (message.equals("4"))
                            {
                              Toast.makeText(ResetPasswordActivity.this, "Given details does not match in our database.", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else
                        {
                            Toast.makeText(ResetPasswordActivity.this, "Input details incorrect.", Toast.LENGTH_SHORT).show();
                        }
                    }
                    catch (Exception e)
                    {
                        loading.dismiss();
                        System.out.println("Result: " + e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<Resetpasswordmessage> call, Throwable t)
                {
                    // Network or parsing failures are only logged. The user sees the dialog close
                    // with no message.
                    loading.dismiss();
                    Log.e("forgotpasswordResponse", t.toString());
                }
            });
        }
        catch (Exception e)
        {
        e.getMessage();
        }
    }

    /**
     * Checks run in order and stop at the first failure, so only one toast appears. For example,
     * type "password" with phone "123" fails on the phone check, and the UID is never examined.
     * The phone is always checked; the UID is checked only in password mode, and the date in every
     * other mode.
     */
    private Boolean submitForm()
    {
        if (!validatePhoneNuber())
        {
            return false;
        }
        else if (type.equals("password") && !validateuid())
        {
            return false;
        }
        else if (!type.equals("password") && !validatedateofbirth())
        {
            return false;
        }

        return true;
    }

    private boolean validateuid()
    {
        boolean valid = false;
        String uid = input_uid.getText().toString().trim();

        // The empty test uses the trimmed text but the length test uses the raw text. " a"
        // therefore passes: raw length 2, trimmed "a" not empty.
        if (uid.isEmpty()||input_uid.getText().toString().length() < 2) {

            Toast.makeText(getApplicationContext(), "Please enter valid UID", Toast.LENGTH_SHORT).show();
            requestFocus(input_uid);
        } else {

            valid = true;
        }
        return valid;
    }

    private boolean validatedateofbirth()
    {
        boolean valid = false;
        String dateOfBirth = tvdob.getText().toString().trim();

        // Only emptiness is checked. No date format or range is enforced here.
        if (dateOfBirth.isEmpty())
        {
            Toast.makeText(getApplicationContext(), "Please enter valid dateofbirth", Toast.LENGTH_SHORT).show();
            requestFocus(tvdateofbirth);
        }
        else
        {
            valid = true;
        }
        return valid;
    }

    private boolean validatePhoneNuber()
    {
        boolean valid = false;
        String phoneNumber = input_phone_number.getText().toString().trim();

        // The trimmed text needs at least 4 characters, and any characters count. "12 3" passes,
        // while "  12 " trims to "12" and fails.
        if (phoneNumber.isEmpty()||phoneNumber.length() < 4) {

            Toast.makeText(getApplicationContext(), "Please enter valid phonenumber", Toast.LENGTH_SHORT).show();
            requestFocus(input_phone_number);
        } else {

            valid = true;
        }
        return valid;
    }
    private boolean isValidPhoneNumber(String phone) {
        return !TextUtils.isEmpty(phone) && Patterns.PHONE.matcher(phone).matches();
    }

    private void requestFocus(View view)
    {
        // Forces the soft keyboard visible only when the view actually takes focus.
        if (view.requestFocus())
        {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public void onClick(View view)
    {
        // The picker always opens at today's date, not at the date currently shown in the field.
        if (view == tvdob)
        {
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            isStatDate = false;

            DatePickerDialog datePickerDialog = new DatePickerDialog(this, dateSetListener, year, month, day);

            datePickerDialog.show();
        }
    }

    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener()
    {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day)
        {
                // Day and month are read back from the DatePicker rather than from the callback
                // arguments. The zero-based month gets the same +1 as in onCreate.
                tvdob.setText(DateUtil.FormatDate(view.getDayOfMonth() + "/" + (view.getMonth() + 1) + "/" + year));
        }
    };
}
