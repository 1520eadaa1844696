/*
 * Shows one student's full profile in read-only form, for the id passed in the "studentID" intent
 * extra. onCreate binds every field view and then calls getStudentDetails, which posts the id with
 * Retrofit. When the response arrives, setProfileDetails copies the first StudentDetail into the
 * views. It joins address parts with commas, reformats the admission date through FormatDate,
 * loads the photo with Picasso and sets the gender radio buttons. Any exception thrown while
 * filling the views is caught in the response callback and shown as a "Server error" toast.
 */
package com.prisazo.stxaviers.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.prisazo.stxaviers.R;
import com.prisazo.stxaviers.model.AdminStudentFullProfile;
import com.prisazo.stxaviers.model.Admin_full_viewPost;
import com.prisazo.stxaviers.model.StudentDetail;
import com.prisazo.stxaviers.rest.ApiClient;
import com.prisazo.stxaviers.rest.ApiInterface;
import com.pkmmte.view.CircularImageView;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FullViewAdminActivity extends AppCompatActivity {

   /**
    * One text field per profile attribute; all of them are filled from the first element of the
    * server's student list.
    */
   EditText etRollNumber, etAdmissionDate, etAdmissionClass, etGender,
            etDateofBirth, etBloodGroup, etPhone, etEmail,
            etAadharNumber, etFoodAllergy, etMotherName,etMotherOccupation,
            etMotherPhone,etMotherEmail, etFatherName, etFatherOccupation,
            etFatherPhone, etFatherEmail, etGuardianName,etGuardianOccupation,
            etGuardianPhone, etGuardianEmail, etPresentAddress, etPermanentAddress,
            etPreviousSchoolName, etPreviousSchoolYear, etPreviousSchoolClass,
            etPreviousSchoolRollNumber, etPreviousClassMarks, etNationality, etReligion,
            etCaste, etSubCaste, etCasteCategory, etStatus;


    TextView tvStudentName, tvStudentClass;
    private CircularImageView imgProfilePic;
    private RadioButton radioButtonMale, radioButtonFemale;
    private RadioGroup radioGroup;


    /**
     * Suppresses lint's check that the casts below match the view types declared in the layout.
     */
    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_view_admin);
        // getStringExtra returns null when the extra is absent, and that null is passed on to the
        // request unchanged.
        String studentid = getIntent().getStringExtra("studentID");
        etRollNumber =(EditText)findViewById(R.id.roll_number);
        etAdmissionDate =(EditText)findViewById(R.id.admission_date);
        etAdmissionClass =(EditText)findViewById(R.id.admission_class);
        etGender =(EditText)findViewById(R.id.gender);
        etDateofBirth =(EditText)findViewById(R.id.date_of_birth);
        etBloodGroup =(EditText)findViewById(R.id.blood_group);
        etPhone =(EditText)findViewById(R.id.phone_number);
        etEmail =(EditText)findViewById(R.id.email);
        etAadharNumber =(EditText)findViewById(R.id.aadhar);
        etFoodAllergy =(EditText)findViewById(R.id.food);
        etMotherName =(EditText)findViewById(R.id.Mother_Name);
        etMotherOccupation =(EditText)findViewById(R.id.Mother_job);
        etMotherPhone =(EditText)findViewById(R.id.Mother_number);
        etMotherEmail =(EditText)findViewById(R.id.Mother_Email);
        etFatherName =(EditText)findViewById(R.id.Father_name);
        etFatherOccupation =(EditText)findViewById(R.id.Father_job);
        etFatherPhone =(EditText)findViewById(R.id.Father_number);
        etFatherEmail =(EditText)findViewById(R.id.Father_Email);
        etGuardianName =(EditText)findViewById(R.id.guardian_name);
        etGuardianOccupation =(EditText)findViewById(R.id.guardian_job);
        etGuardianPhone =(EditText)findViewById(R.id.guardian_number);
        etGuardianEmail =(EditText)findViewById(R.id.guardian_Email);
        etPresentAddress =(EditText)findViewById(R.id.present_address);
        etPermanentAddress =(EditText)findViewById(R.id.permanent_address);
        etPreviousSchoolName =(EditText)findViewById(R.id.previous_school_name);
        etPreviousSchoolYear =(EditText)findViewById(R.id.previous_school_year);
        etPreviousSchoolClass =(EditText)findViewById(R.id.previous_school_class);
        etPreviousSchoolRollNumber =(EditText)findViewById(R.id.Previous_School_Roll_Number);
        etPreviousClassMarks =(EditText)findViewById(R.id.Previous_Class_Marks);
        etNationality =(EditText)findViewById(R.id.Nationality);
        etReligion =(EditText)findViewById(R.id.Religion);
        etCaste =(EditText)findViewById(R.id.caste);
        etSubCaste =(EditText)findViewById(R.id.Sub_Caste);
        etCasteCategory =(EditText)findViewById(R.id.Caste_Category);
        etStatus =(EditText)findViewById(R.id.Status);
        tvStudentName =(TextView) findViewById(R.id.tvStudentName);
        tvStudentClass=(TextView) findViewById(R.id.tvStudentClass);
        imgProfilePic = (CircularImageView)findViewById(R.id.profilePic);
        radioGroup = (RadioGroup)findViewById(R.id.radiogroup);
        radioButtonMale=(RadioButton) findViewById(R.id.male_id);
        radioButtonFemale=(RadioButton) findViewById(R.id.female_id);
        // The request is asynchronous, so the views stay empty until onResponse runs.
        getStudentDetails(studentid);
    }

    private void getStudentDetails(String studentid) {
        // This catch covers only building and enqueuing the call. Errors inside the callbacks
        // happen later and are handled there.
        try {
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            Admin_full_viewPost  adminFullViewPost= new Admin_full_viewPost(studentid);
            Call<AdminStudentFullProfile> call = apiService.adminStudentFullProfile(adminFullViewPost);
            call.enqueue(new Callback<AdminStudentFullProfile>() {
                @Override
                public void onResponse(Call<AdminStudentFullProfile> call, Response<AdminStudentFullProfile> response) {
                        // Covers body access and every step of setProfileDetails. An empty list, a
                        // null body or a null gender all end here with a "Server error" toast.
                        try {
                            if (!(response == null) ){
                                List<StudentDetail> adminStudentFullProfile;
                                adminStudentFullProfile =response.body().getStudentDetails();
                                setProfileDetails(adminStudentFullProfile);
                            }
                            else{
                                System.out.println("Response null");
                            }
                        }
                        catch (Exception e)
                        {
                            System.out.println("Result: "+e.getMessage());
                            Toast.makeText(FullViewAdminActivity.this, "Server error", Toast.LENGTH_SHORT).show();
                        }
                    }

                @Override
                public void onFailure(Call<AdminStudentFullProfile> call, Throwable t) {
                    // A transport failure is only logged; the fields stay empty and no toast
                    // appears.
                    Log.e("Adminfullview_Response", t.toString());
                }
            });
        }
        catch (Exception e)
        {
            e.getMessage();
        }

    }

    /**
     * Reads only index 0, so a list with several students shows the first one and an empty list
     * throws IndexOutOfBoundsException to the caller's catch.
     */
    private void setProfileDetails(List<StudentDetail> adminStudentFullProfile) {

        etRollNumber.setText(adminStudentFullProfile.get(0).getStudentRollNumber());
        // Only the admission date is reformatted; the date of birth on the next lines is shown
        // exactly as received.
        String date=FormatDate(adminStudentFullProfile.get(0).getStudentAddmissionDate());
        etAdmissionDate.setText(date);
        etAdmissionClass.setText(adminStudentFullProfile.get(0).getStudentAddmissionStandard());
        etDateofBirth.setText(adminStudentFullProfile.get(0).getStudentDateOfBirth());
        etBloodGroup.setText(adminStudentFullProfile.get(0).getStudentBloodGroup());
        etPhone.setText(adminStudentFullProfile.get(0).getStudentPhone());
        etEmail.setText(adminStudentFullProfile.get(0).getStudentEmail());
        etAadharNumber.setText(adminStudentFullProfile.get(0).getStudentAadharNumber());
        etFoodAllergy.setText(adminStudentFullProfile.get(0).getStudentFoodAllergy());
        etMotherName.setText(adminStudentFullProfile.get(0).getStudentMotherName());
        etMotherOccupation.setText(adminStudentFullProfile.get(0).getStudentMotherOccupation());
        etMotherPhone.setText(adminStudentFullProfile.get(0).getStudentMotherPhone());
        etMotherEmail.setText(adminStudentFullProfile.get(0).getStudentMotherEmail());
        etFatherName.setText(adminStudentFullProfile.get(0).getStudentFatherName());
        etFatherOccupation.setText(adminStudentFullProfile.get(0).getStudentFatherOccupation());
        etFatherPhone.setText(adminStudentFullProfile.get(0).getStudentFatherPhone());
        etFatherEmail.setText(adminStudentFullProfile.get(0).getStudentFatherEmail());
        etGuardianName.setText(adminStudentFullProfile.get(0).getStudentGuardianName());
        etGuardianOccupation.setText(adminStudentFullProfile.get(0).getStudentGuardianOccupation());
        etGuardianPhone.setText(adminStudentFullProfile.get(0).getStudentGuardianPhone());
        etGuardianEmail.setText(adminStudentFullProfile.get(0).getStudentGuardianEmail());

        // Seven parts are joined with commas. String concatenation turns a null part into the text
        // "null", so parts "X" and null give "X,null".
        etPresentAddress.setText(adminStudentFullProfile.get(0).getStudentPresentAddress1() + "," +
                                 adminStudentFullProfile.get(0).getStudentPresentAddress2()+ "," +
                                 adminStudentFullProfile.get(0).getStudentPresentPostofficeName() + "," +
                                 adminStudentFullProfile.get(0).getStudentPresentTaluk()+ "," +
                                 adminStudentFullProfile.get(0).getStudentPresentDistrict() + "," +
                                 adminStudentFullProfile.get(0).getStudentPresentState()+ "," +
                                 adminStudentFullProfile.get(0).getStudentPresentPincode());

        etPermanentAddress.setText(adminStudentFullProfile.get(0).getStudentPermanentAddress1() + "," +
                                   adminStudentFullProfile.get(0).getStudentPermanentAddress2() + "," +
                                   adminStudentFullProfile.get(0).getStudentPermanentPostofficeName() + "," +
                                   adminStudentFullProfile.get(0).getStudentPermanentTaluk() + "," +
                                   adminStudentFullProfile.get(0).getStudentPermanentDistrict() + "," +
                                   adminStudentFullProfile.get(0).getStudentPermanentState() + "," +
                adminStudentFullProfile.get(0).getStudentPermanentPincode());

        etPreviousSchoolName.setText(adminStudentFullProfile.get(0).getStudentPreviousSchoolName());
        etPreviousSchoolYear.setText(adminStudentFullProfile.get(0).getStudentPreviousSchoolAcademicYear());
        etPreviousSchoolClass.setText(adminStudentFullProfile.get(0).getStudentPreviousSchoolClass());
        etPreviousSchoolRollNumber.setText(adminStudentFullProfile.get(0).getStudentPreviousSchoolRollNumber());
        etPreviousClassMarks.setText(adminStudentFullProfile.get(0).getStudentPreviousSchoolMarks());
        etNationality.setText(adminStudentFullProfile.get(0).getStudentNationality());
        etReligion.setText(adminStudentFullProfile.get(0).getStudentReligion());
        etCaste.setText(adminStudentFullProfile.get(0).getStudentCaste());
        etSubCaste.setText(adminStudentFullProfile.get(0).getStudentSubCaste());
        etCasteCategory.setText(adminStudentFullProfile.get(0).getStudentCasteCategory());
        etStatus.setText(adminStudentFullProfile.get(0).getStudentStatus());

        String photoId = adminStudentFullProfile.get(0).getStudentPhotoId();
        // A null photo id yields an empty path, which skips the image load. Otherwise the host
        // comes from the "school.server.ip" system property, with a fixed fallback, and every ".."
        // is removed from the id, so "../img/a.jpg" becomes "/img/a.jpg".
        String imagePath = photoId == null ? "" : "http://" + System.getProperty("school.server.ip", "203.0.113.10") + "/schoolapp-v1/" + photoId.replace("..", "");
        System.out.println("Image profile path: " +imagePath);
        if (!(imagePath.equals(""))){

            // The default profile drawable is shown until Picasso finishes loading, and it stays
            // if loading does not succeed.
            Picasso.with(FullViewAdminActivity.this)
                    .load(imagePath)
                    .placeholder(R.drawable.default_profile)
                    .into(imgProfilePic);
        }

       // Name parts are joined with single spaces; a null middle name shows as the text "null"
       // between the other two.
       tvStudentName.setText(adminStudentFullProfile.get(0).getStudentFirstName()+" "+
                             adminStudentFullProfile.get(0).getStudentMiddleName()+" "+
                             adminStudentFullProfile.get(0).getStudentLastName());
       tvStudentClass.setText(adminStudentFullProfile.get(0).getStudentStandard()+" "+
                             adminStudentFullProfile.get(0).getStudentDivision());

        String strGender=adminStudentFullProfile.get(0).getStudentSex();
        // Only lowercase "m" and "f" are handled, so "M" or any other value leaves both radio
        // buttons in their layout state. A null value throws NullPointerException from the string
        // switch.
        switch (strGender){
            // The matching button is checked and disabled, and the other is hidden, so the gender
            // is displayed without being editable.
            case  "m":
                radioButtonMale.setChecked(true);
                radioButtonMale.setEnabled(false);
                radioButtonFemale.setChecked(false);
                radioButtonFemale.setVisibility(View.GONE);
                break;
            case "f":
                radioButtonMale.setChecked(false);
                radioButtonFemale.setEnabled(false);
                radioButtonFemale.setChecked(true);
                radioButtonMale.setVisibility(View.GONE);

                break;

        }



    }

    /**
     * Converts "yyyy-MM-dd" text to "dd-MM-yyyy" by parsing into a Date and formatting it again.
     * Parsing stops after the pattern, so trailing text such as a time is ignored. Because
     * SimpleDateFormat is lenient by default, out-of-range month or day values roll over instead
     * of failing.
     */
    public static String FormatDate(String dateString)
    {
        SimpleDateFormat fmt;
        try {
            fmt = new SimpleDateFormat("yyyy-MM-dd");
            Date parsed = fmt.parse(dateString);

            SimpleDateFormat fmtOut = new SimpleDateFormat("dd-MM-yyyy");
            return fmtOut.format(parsed);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only after a ParseException. The null result makes setText show an empty field.
        return null;
    }
}
