/*
 * Opens a screen for one staff member's full profile. onCreate inflates
 * activity_full_view_admin_staff and binds every field below to its view by id. It then reads the
 * id from the "studentID" Intent extra and hands it to getStudentDetails, which wraps it in an
 * Admin_full_viewPost and sends it through Retrofit, handling the reply in a callback. FormatDate
 * is a standalone static helper that rewrites a yyyy-MM-dd date as dd-MM-yyyy.
 */
package com.prisazo.stxaviers.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.prisazo.stxaviers.R;
import com.prisazo.stxaviers.model.AdminStudentFullProfile;
import com.prisazo.stxaviers.model.Admin_full_viewPost;
import com.prisazo.stxaviers.rest.ApiClient;
import com.prisazo.stxaviers.rest.ApiInterface;
import com.pkmmte.view.CircularImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FullViewAdminStaffActivity extends AppCompatActivity {
    /**
     * One EditText per profile attribute; the present and permanent address groups each hold two
     * address lines plus post office, taluk, district, state and pincode.
     */
    EditText et_employee_id,
            et_staff_type,
            et_department_id,
            et_gender,
            et_date_of_birth,
            et_blood_group,
            et_phone_number,
            et_email,
            et_aadhar_number,
            et_food_allergy,
            et_mother_name,
            et_year_of_passing,
            et_higher_education,
            et_previous_organisation,
            et_father_name,
            et_from_till,
            et_salary,
            et_present_address_line_1,
            et_present_address_line_2,
            et_present_post_office,
            et_present_taluk,
            et_present_district,
            et_present_state,
            et_present_pincode,
            et_permanent_address_line,
            et_permanent_address_line_2,
            et_permanent_post_office,
            et_permanent_taluk,
            et_permanent_district,
            et_permanent_state,
            et_permanent_pincode;
    TextView tvStaffName;
    private CircularImageView imgProfilePic;
    private RadioGroup radioGroup;
    private RadioButton radioButtonMale,radioButtonFemale;

    /**
     * WrongViewCast is suppressed for the findViewById assignments below, where lint compares each
     * declared field type with the view type in the layout.
     */
    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_view_admin_staff);

        // The staff id arrives under the "studentID" key; if that extra is missing the value is
        // null and is still passed on to the request.
        String staffId = getIntent().getStringExtra("studentID");

        et_employee_id = findViewById(R.id.employee_id);
        et_staff_type = findViewById(R.id.staff_type);
        et_department_id = findViewById(R.id.department_id);
        et_gender = findViewById(R.id.gender);
        et_date_of_birth = findViewById(R.id.date_of_birth);
        et_blood_group = findViewById(R.id.blood_group);
        et_phone_number = findViewById(R.id.phone_number);
        et_email = findViewById(R.id.email);
        et_aadhar_number = findViewById(R.id.aadhar);
        et_food_allergy = findViewById(R.id.food);
        et_mother_name = findViewById(R.id.Mother_Name);
        et_year_of_passing = findViewById(R.id.year_passed);
        et_higher_education = findViewById(R.id.education);
        et_previous_organisation = findViewById(R.id.organisation);
        et_father_name = findViewById(R.id.Father_name);
        et_from_till = findViewById(R.id.from_till);
        et_salary = findViewById(R.id.salary);
        //Present Address
        et_present_address_line_1 = findViewById(R.id.present_line_1);
        et_present_address_line_2 = findViewById(R.id.present_line_2);
        et_present_post_office = findViewById(R.id.present_post_office);
        et_present_taluk = findViewById(R.id.present_taluk);
        et_present_district = findViewById(R.id.present_district);
        et_present_state = findViewById(R.id.present_state);
        et_present_pincode = findViewById(R.id.present_pincode);

        //permanent address
        et_permanent_address_line = findViewById(R.id.permanent_line);
        et_permanent_address_line_2 = findViewById(R.id.permanent_line_2);
        et_permanent_post_office = findViewById(R.id.permanent_post_office);
        et_permanent_taluk = findViewById(R.id.permanent_taluk);
        et_permanent_district = findViewById(R.id.permanent_district);
        et_permanent_state = findViewById(R.id.permanent_state);
        et_permanent_pincode = findViewById(R.id.permanent_pincode);
        tvStaffName = findViewById(R.id.tvStaffName);
        imgProfilePic = findViewById(R.id.profilePic);
        radioGroup = findViewById(R.id.radiogroup);
        radioButtonMale = findViewById(R.id.male_id);
        radioButtonFemale = findViewById(R.id.female_id);

        // The network request starts only after every view lookup above has run.
        getStudentDetails(staffId);

    }

    private void getStudentDetails(String staffId) {
         try {
             // A new ApiInterface proxy is built from the shared client on every call of this
             // method.
             ApiInterface apiService =
                     ApiClient.getClient().create(ApiInterface.class);

             Admin_full_viewPost adminFullViewPost = new Admin_full_viewPost(staffId);
             Call<AdminStudentFullProfile> call = apiService.adminStudentFullProfile(adminFullViewPost);
             // enqueue returns at once; Retrofit runs the request off the main thread and on
             // Android delivers onResponse or onFailure back on the main thread.
             call.enqueue(new Callback<AdminStudentFullProfile>() {
                 @Override
                 public void onResponse(Call<AdminStudentFullProfile> call, Response<AdminStudentFullProfile> response) {
                     try {
                         if (response != null) {
                             // body() is null when the server answers with a non-2xx status, so
                             // this call throws and the catch below prints the message instead of
                             // crashing the activity.
                             response.body().getStudentDetails();
                         } else {
                             System.out.println("Response null");
                         }
                     } catch (Exception e) {
                         System.out.println("Result: " + e.getMessage());
                     }
                 }

                 @Override
                 public void onFailure(Call<AdminStudentFullProfile> call, Throwable t) {
                     // Reached on network errors or when the reply can't be converted; the
                     // throwable is logged under the Adminfullview_Response tag.
                     Log.e("Adminfullview_Response", t.toString());
                 }
             });
         }catch(Exception e){
            e.getMessage();
        }
    }
    // use the below method to convert the date from this (2017-11-10) to this
    // (10-11-2017)
    public static String FormatDate(String dateString){
        String result = null;
        // Lenient parsing is on by default, so an out-of-range month rolls over: "2017-13-01"
        // parses as 1 January 2018 and comes back as "01-01-2018".
        try { @SuppressLint("SimpleDateFormat") SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
            Date date = fmt.parse(dateString);
            @SuppressLint("SimpleDateFormat") SimpleDateFormat fmtOut = new SimpleDateFormat("dd-MM-yyyy");
            result = fmtOut.format(date);
        } catch (ParseException e) {
            // Text that doesn't match yyyy-MM-dd, such as "10/11/2017", lands here and the method
            // returns null.
            e.printStackTrace();
        }
        return result;
    }
}
