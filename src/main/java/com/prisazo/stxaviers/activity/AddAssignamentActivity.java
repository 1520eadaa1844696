/*
 * Collects an assignment's title, description, subject, teacher, due date and at most one
 * attachment, then opens AddAssignmentPreviewActivity once every field checks out. Subject and
 * teacher choices come from local tables through DatabaseHelper; when a table has no rows, they
 * are fetched with Retrofit, saved back to the table and shown in the spinners, with
 * hashMapSubject and hashMapStaff mapping each display name to its code. isValidateAllFields
 * copies the form into public static fields, and onCreate reads those same fields back when the
 * "activity" extra is "draft". Gallery, camera and crop images all pass through saveBitmapToFile
 * and saveImage, which write a downsampled copy to external storage before setUploadImages adds a
 * thumbnail row.
 */
package com.prisazo.stxaviers.activity;

import android.app.DatePickerDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prisazo.stxaviers.R;
import com.prisazo.stxaviers.database.DatabaseHelper;
import com.prisazo.stxaviers.database.DatabaseManager;
import com.prisazo.stxaviers.model.AllStaff;
import com.prisazo.stxaviers.model.AllSubject;
import com.prisazo.stxaviers.model.AllSubjectResponse;
import com.prisazo.stxaviers.model.StaffPost;
import com.prisazo.stxaviers.model.StaffResponse;
import com.prisazo.stxaviers.model.SubjectPost;
import com.prisazo.stxaviers.rest.ApiClient;
import com.prisazo.stxaviers.rest.ApiInterface;
import com.prisazo.stxaviers.utils.Constant;
import com.prisazo.stxaviers.utils.DateUtil;
import com.prisazo.stxaviers.utils.MarshMallowPermission;
import com.prisazo.stxaviers.utils.PrefUtils;
import com.github.clans.fab.FloatingActionButton;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePicker;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.StringTokenizer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddAssignamentActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Starts at -1 because setUploadImages increments before tagging, so the first thumbnail gets
     * id 0, the same as its index in allUploadedImageView.
     */
    private int IMAGE_ID = -1;
    /**
     * Static, so the counter keeps running across instances of this activity for as long as the
     * class stays loaded; the first document row gets id 0.
     */
    private static int DOCUMENT_ID = -1;
    /**
     * Form state kept in static fields. isValidateAllFields fills them before the preview opens,
     * and onCreate reads them back when restoring a draft.
     */
    public static String subjectCode = "";
    /**
     * As static fields, subjectName and teacherCode also start as null. teacherName is set from
     * preferences in onCreate and is used to preselect the teacher spinner.
     */
    public static String subjectName, teacherCode, teacherName = null;
    public static String eventTitle, eventDescription, eventStartDate, eventEndDate, eventClassName, standardDivisionName;

    public static int notifySMSAssignment = 0;
    public static int assignmentID = 1;
    public static int ISUPDATE = 0;
    private Uri mCropImageUri;
    private RelativeLayout layoutSwipeimage;

    private FloatingActionButton btnUploadImages;
    /**
     * Request codes that onActivityResult uses to tell apart the results of the pickers started
     * from this screen.
     */
    private int REQUEST_CAMERA = 2;
    private int SELECT_FILE = 3;
    private int REQUEST_CODE_PICKER = 2000;
    private int REQUEST_CODE_UPLOAD_FILE = 5;
    AlertDialog alertDailogSeclectImage = null;
    private LinearLayout linearLayoutImages, linearLayoutFile;
    /**
     * Attachment URIs stored as strings. onClick blocks a new pick unless the image and document
     * lists are both empty together.
     */
    public static ArrayList<String> arrayListImages = new ArrayList<>();
    public static ArrayList<String> arrayListDocuments = new ArrayList<>();
    /**
     * One display name per document, each followed by Constant.DOCUMENT_SEPARATOR.
     */
    public static ArrayList<String> arrayListDocumentsName = new ArrayList<>();
    /**
     * The id tag of the thumbnail that was tapped. The crop result uses it as an index into
     * allUploadedImageView and arrayListImages.
     */
    private int cropPosition = 0;
    private Boolean validate = false;
    /**
     * Thumbnail ImageViews in the order setUploadImages added them.
     */
    final ArrayList<ImageView> allUploadedImageView = new ArrayList<ImageView>();
    private Boolean isStatDate = false;
    private String seletedDate = "";
    /**
     * Display name to code. A repeated name overwrites the earlier code, because HashMap.put keeps
     * only the last value for a key.
     */
    HashMap<String, String> hashMapStaff = new HashMap<String, String>();
    HashMap<String, String> hashMapSubject = new HashMap<String, String>();

    private String standardName = null;
    private String divisionName = null;
    private String spinnerSubjects = null;
    private String spinnerTeachers = null;
    private SearchableSpinner spinnerSubject;
    private AppCompatEditText assignmentName, assignmentDescription;
    private Button btnPreview;
    private DatabaseHelper databaseHelper;
    private TextView tvEndDate;
    CheckBox checkbox;
    /**
     * draft holds the "activity" extra; the value "draft" makes onCreate refill the form from the
     * static fields.
     */
    private String standard, division, draft = "";
    private LinearLayout layoutSubjectEdittext, layoutSubjectSpinner;
    private AppCompatEditText etSubject;
    /**
     * Static handler, so any code that holds it can close this screen by sending a message whose
     * what is 0.
     */
    public static Handler h;

    private SearchableSpinner searchableSpinnerTeacher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_assignament);
        // DatabaseManager gets its own helper instance, while databaseHelper is a second instance
        // used for the queries in this class.
        DatabaseManager.initializeInstance(new DatabaseHelper(this));
        databaseHelper = new DatabaseHelper(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.findViewById(R.id.toolbar_serach).setVisibility(View.GONE);
        TextView toolBarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        TextView toolBarTitleclass = (TextView) toolbar.findViewById(R.id.toolbar_title_class);
        ((TextView) toolbar.findViewById(R.id.toolbar_title_class)).setVisibility(View.VISIBLE);
        // This first title is temporary; it is replaced further down once the standard code has
        // been mapped to a label.
        toolBarTitleclass.setText(getIntent().getExtras().getString("standard") + getIntent().getExtras().getString("division"));


        // The default teacher name is read from the guest key for guest users and from the regular
        // key otherwise, and is later used to preselect the teacher spinner.
        if (PrefUtils.getBoolean("isguestuser", false)) {
            teacherName = PrefUtils.getString("guestsatffname", "");
        } else {
            teacherName = PrefUtils.getString("satffname", "");
        }


        getIntent();
        if (getIntent().getExtras() != null) {
            standardName = getIntent().getExtras().getString("standard");
            System.out.println("standard name...." + standardName);
            divisionName = getIntent().getExtras().getString("division");
            draft = getIntent().getExtras().getString("activity");


        }
        // With no "standard" extra, the class and division fall back to the static values saved by
        // an earlier validation.
        if (standardName != null) {
            standard = standardName;
        } else {
            standard = eventClassName;
            standardName = eventClassName;
            divisionName = standardDivisionName;
        }

        // Codes 13, 14 and 15 are shown as LKG, UKG and MONT; any other value is shown as it is.
        // For example, standard "14" and division "A" give the title "UKG A". standardName keeps
        // the raw code, which the queries use.
        if (standardName.equals("13")) {
            standard = "LKG";
        } else if (standardName.equals("14")) {
            standard = "UKG";
        } else if (standardName.equals("15")) {
            standard = "MONT";
        }

        toolBarTitleclass.setText(standard + " " + divisionName);

        layoutSwipeimage = (RelativeLayout) findViewById(R.id.layout_swipeimage);
        linearLayoutImages = (LinearLayout) findViewById(R.id.linear_layout_images);
        linearLayoutFile = (LinearLayout) findViewById(R.id.layoutFile);
        btnPreview = (Button) findViewById(R.id.Preview);
        layoutSubjectEdittext = (LinearLayout) findViewById(R.id.layoutSubjectEdittext);
        layoutSubjectSpinner = (LinearLayout) findViewById(R.id.layoutSubjectSpinner);
        etSubject = (AppCompatEditText) findViewById(R.id.etSubject);
        spinnerSubject = findViewById(R.id.searchableSpinnerLocation);


        spinnerSubject.setTitle("Select Subject");
        spinnerSubject.setPositiveButton("OK");


        // Subjects stored locally for this class and division. If there is at least one row they
        // fill the spinner here; otherwise setSubjectDropDown fetches them from the server.
        Cursor cursorSubjects = databaseHelper.selectAllSubjects(standardName, divisionName);

        if (cursorSubjects.getCount() >= 1) {


            List<String> subjectList = new ArrayList<String>();
            int p = 0;
            {
                // Visits each row by position, records its name-to-id pair and collects the name
                // for the adapter.
                while (p < cursorSubjects.getCount()) {
                    {

                        cursorSubjects.moveToPosition(p);
                        String subjectId = cursorSubjects.getString(cursorSubjects.getColumnIndex("subjectid"));
                        String subjectName = cursorSubjects.getString(cursorSubjects.getColumnIndex("subjectname"));

                        hashMapSubject.put(subjectName, subjectId);
                        subjectList.add(subjectName);
                    }
                    p++;
                }
                cursorSubjects.close();
            }

            // Saves the list's toString form, for example "[Maths, English]", before sorting, so
            // the stored order is the order of the table rows.
            PrefUtils.putString("all_subject", subjectList.toString());
            java.util.Collections.sort(subjectList);
            ArrayAdapter<String> dataAdapterSubject = new ArrayAdapter<String>(this, R.layout.spinner_layout, subjectList);
            dataAdapterSubject.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerSubject.setAdapter(dataAdapterSubject);
            // subjectName here is the static value from an earlier validation or a draft;
            // getPosition returns its index in the sorted list.
            int position = 0;
            if (subjectName != null) {
                position = dataAdapterSubject.getPosition(subjectName);
            }
            spinnerSubject.setSelection(position);
        } else {
            setSubjectDropDown();
        }

        searchableSpinnerTeacher = findViewById(R.id.searchableSpinnerTeacher);
        searchableSpinnerTeacher.setTitle("Select Teacher");
        searchableSpinnerTeacher.setPositiveButton("OK");

        // Every staff row, with no class filter. The server is called only when the local table is
        // empty.
        Cursor cursorStaff = databaseHelper.selectAllStaff();

        if (cursorStaff.getCount() >= 1) {


            List<String> staffList = new ArrayList<String>();
            int p = 0;
            {
                while (p < cursorStaff.getCount()) {
                    {
                        cursorStaff.moveToPosition(p);

                        String staffId = cursorStaff.getString(cursorStaff.getColumnIndex("staffid"));
                        String sName = cursorStaff.getString(cursorStaff.getColumnIndex("staffname"));

                        hashMapStaff.put(sName, staffId);

                        staffList.add(sName);
                    }
                    p++;
                }
            }


            // Sorted alphabetically; the preselected position comes from teacherName, which is
            // looked up in this sorted order.
            java.util.Collections.sort(staffList);
            ArrayAdapter<String> dataAdapterTeacher = new ArrayAdapter<String>(this, R.layout.spinner_layout, staffList);
            dataAdapterTeacher.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            searchableSpinnerTeacher.setAdapter(dataAdapterTeacher);
            int position = 0;
            if (teacherName != null) {
                position = dataAdapterTeacher.getPosition(teacherName);
            }
            searchableSpinnerTeacher.setSelection(position);
        } else {
            setTeacherDropDown();
        }

        tvEndDate = (TextView) findViewById(R.id.tvEndDate);
        assignmentName = (AppCompatEditText) findViewById(R.id.assignment_name);
        assignmentDescription = (AppCompatEditText) findViewById(R.id.assignment_description);

        toolBarTitle.setText("Add assignment");

        btnUploadImages = (FloatingActionButton) findViewById(R.id.btn_upload_images);

        btnUploadImages.setOnClickListener(this);
        btnPreview.setOnClickListener(this);
        tvEndDate.setOnClickListener(this);


        // eventStartDate is always today. Calendar months start at zero, so one is added: January
        // (0) becomes "1" in the day/month/year string passed to DateUtil.FormatDate.
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        eventStartDate = DateUtil.FormatDate(day + "/" + (month + 1) + "/" + year);
        tvEndDate.setText(DateUtil.FormatDate(day + "/" + (month + 1) + "/" + year));
        // For a draft, the text fields and the date come from the static fields and a row is
        // rebuilt for each non-empty stored URI. The lists are not appended to again, because the
        // add helpers append only when draft is null or the list is empty. Any other start clears
        // the lists so the new form begins with no attachments.
        if (draft != null) {
            if (draft.equals("draft")) {
                assignmentName.setText(eventTitle);
                assignmentDescription.setText(eventDescription);
                tvEndDate.setText(eventEndDate);
                for (int count = 0; count < arrayListImages.size(); count++) {
                    if (!arrayListImages.get(count).equals("")) {
                        setUploadImages(Uri.parse(arrayListImages.get(count)));
                    }
                }
                for (int count = 0; count < arrayListDocuments.size(); count++) {
                    if (!arrayListDocuments.get(count).equals("")) {
                        setAllDocuments(Uri.parse(arrayListDocuments.get(count)));
                    }
                }
            } else {
                arrayListImages.clear();
                arrayListDocuments.clear();
                arrayListDocumentsName.clear();
            }
        } else {
            arrayListImages.clear();
            arrayListDocuments.clear();
            arrayListDocumentsName.clear();
        }

        // A message with what 0 finishes the activity; other values are ignored.
        h = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:
                        finish();
                        break;
                    default:
                        break;
                }
            }
        };
    }

    public void OnBackButtonPressed(View view) {
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v == btnUploadImages) {
            // Images and documents share a single slot, so the picker opens only while both lists
            // are empty.
            int size = arrayListImages.size() + arrayListDocuments.size();
            if (size < 1) {
                selectImage();
            } else {
                Toast.makeText(this, "Only one file can upload.", Toast.LENGTH_SHORT).show();
            }
        } else if (v == btnPreview) {
            // Validation also copies the form into the static fields, which is why it runs right
            // before the preview is started.
            if (isValidateAllFields()) {
                Intent i = new Intent(AddAssignamentActivity.this, AddAssignmentPreviewActivity.class);
                startActivity(i);
            } else {
                Toast.makeText(this, "Please enter all fields", Toast.LENGTH_SHORT).show();
            }
        } else if (v == tvEndDate) {
            Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            // The picker always opens on today's date, not on the date currently shown in
            // tvEndDate.
            isStatDate = false;
            final DatePickerDialog datePickerDialog = new DatePickerDialog(AddAssignamentActivity.this, dateSetListener, year, month, day);
            datePickerDialog.show();
        }
    }


    /**
     * Fetches all staff asynchronously. Staff type is 2 when the "stafftype" preference equals
     * "college" ignoring case, and 1 otherwise, including the default "school". Each staff member
     * is written to the local table through addStaff, so later visits load the spinner from there.
     */
    private void setTeacherDropDown() {
        try {

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

            int staffType;
            if (PrefUtils.getString("stafftype", "school").equalsIgnoreCase("college")) {
                staffType = 2;
            } else {
                staffType = 1;
            }

            StaffPost staffPost = new StaffPost(staffType);

            Call<StaffResponse> call = apiService.allStaffResponse(staffPost);


            call.enqueue(new Callback<StaffResponse>() {
                @Override
                public void onResponse(Call<StaffResponse> call, Response<StaffResponse> response) {
                    try {
                        // Any exception in this block, including a null body on an unsuccessful
                        // response, is caught and printed, which leaves the teacher spinner empty.
                        List<AllStaff> allStaff = response.body().getAllStaff();
                        List<String> staffList = new ArrayList<String>();

                        int i = 0;
                        {
                            while (i < allStaff.size()) {
                                {
                                    databaseHelper.addStaff(allStaff.get(i).getStaffId(), allStaff.get(i).getStaffName());
                                    String name = allStaff.get(i).getStaffName();
                                    String staffid = allStaff.get(i).getStaffId();
                                    hashMapStaff.put(name, staffid);
                                    staffList.add(name);
                                }
                                i++;
                            }
                            java.util.Collections.sort(staffList);
                            ArrayAdapter<String> dataAdapterTeacher = new ArrayAdapter<String>(AddAssignamentActivity.this, R.layout.spinner_layout, staffList);
                            dataAdapterTeacher.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            searchableSpinnerTeacher.setAdapter(dataAdapterTeacher);
                            int position = 0;
                            if (teacherName != null) {
                                position = dataAdapterTeacher.getPosition(teacherName);
                            }
                            searchableSpinnerTeacher.setSelection(position);
                        }
                    } catch (Exception e) {
                        System.out.println("Result: " + e.getMessage());
                    }

                }


                @Override
                public void onFailure(Call<StaffResponse> call, Throwable t) {
                    Log.e("ContentValues", t.toString());

                }
            });


        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Fetches subjects for the current standard code and division. Entries named "Lunch Break" or
     * "Short Break", in any letter case, are left out of both the local table and the spinner. The
     * edit-text layout is swapped for the spinner layout only when the server list has at least
     * one entry.
     */
    private void setSubjectDropDown() {
        try {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            final SubjectPost subjectPost = new SubjectPost(standardName, divisionName);

            Call<AllSubjectResponse> call = apiService.allSubject(subjectPost);

            call.enqueue(new Callback<AllSubjectResponse>() {
                @Override
                public void onResponse(Call<AllSubjectResponse> call, Response<AllSubjectResponse> response) {

                    try {
                        List<AllSubject> allSubject = response.body().getAllSubject();
                        if (allSubject != null) {
                            if (allSubject.size() >= 1) {
                                List<String> subjectList = new ArrayList<String>();

                                int i = 0;
                                {
                                    while (i < allSubject.size()) {


                                        {
                                            // The break filter runs before storage, so the local
                                            // table never holds those two entries and later local
                                            // loads have no need to filter them.
                                            if (!allSubject.get(i).getSubjectName().equalsIgnoreCase("Lunch Break") && !allSubject.get(i).getSubjectName().equalsIgnoreCase("Short Break")) {
                                                databaseHelper.addSubjects(allSubject.get(i).getSubjectCode(), allSubject.get(i).getSubjectName(), standardName, divisionName);
                                                String subjectId = allSubject.get(i).getSubjectCode();
                                                // This local subjectName exists only inside this
                                                // block, so the lookup after the loop uses the
                                                // static subjectName from an earlier validation or
                                                // draft.
                                                String subjectName = allSubject.get(i).getSubjectName();
                                                hashMapSubject.put(subjectName, subjectId);
                                                subjectList.add(subjectName);
                                            }
                                        }
                                        i++;
                                    }

                                    PrefUtils.putString("all_subject", subjectList.toString());
                                    java.util.Collections.sort(subjectList);
                                    ArrayAdapter<String> dataAdapterSubject = new ArrayAdapter<String>(AddAssignamentActivity.this, R.layout.spinner_layout, subjectList);
                                    dataAdapterSubject.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    spinnerSubject.setAdapter(dataAdapterSubject);
                                    int position = 0;
                                    if (subjectName != null) {
                                        position = dataAdapterSubject.getPosition(subjectName);
                                    }
                                    spinnerSubject.setSelection(position);
                                    layoutSubjectEdittext.setVisibility(View.GONE);
                                    layoutSubjectSpinner.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    } catch (Exception e) {
                        System.out.println("Result: " + e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<AllSubjectResponse> call, Throwable t) {
                    Log.e("sd", t.toString());
                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
    }


    /**
     * Adds a document row. The name is the last path segment cut at its first ':', so a path
     * ending in "image:42" shows "image". An empty segment makes nextToken throw; the catch below
     * swallows it and no row is added.
     */
    private void setAllDocuments(Uri selectedFileURI) {
        try {

            File file = new File(selectedFileURI.getPath().toString());
            Log.d("", "File : " + file.getName());
            StringTokenizer st = new StringTokenizer(file.getName().toString(), ":");
            String fileName = st.nextToken().trim();


            if (linearLayoutFile.getChildCount() > 0) {
            }
            final View layout_upload_documents = getLayoutInflater().inflate(R.layout.layout_upload_documents_main, linearLayoutFile, false);
            TextView tvFileName = (TextView) layout_upload_documents.findViewById(R.id.tvFileName);
            tvFileName.setText(fileName);

            final ImageView img_delete = (ImageView) layout_upload_documents.findViewById(R.id.deleteDocument);
            final LinearLayout layoutEachDocument = (LinearLayout) layout_upload_documents.findViewById(R.id.layoutEachDocument);

            // The URI is appended only for a new form or an empty list; while a draft is being
            // restored its entries are already present.
            if (draft == null || arrayListDocuments.size() == 0) {
                arrayListDocuments.add(selectedFileURI.toString());
            }
            arrayListDocumentsName.add(fileName + Constant.DOCUMENT_SEPARATOR);


            linearLayoutFile.addView(layout_upload_documents);
            // The incremented id is stored as a tag on the row views. Deletion, however, finds the
            // row by its child index.
            DOCUMENT_ID++;


            layout_upload_documents.setTag(R.string.document_ID, DOCUMENT_ID);
            layoutEachDocument.setTag(R.string.document_ID, DOCUMENT_ID);
            img_delete.setTag(R.string.document_ID, DOCUMENT_ID);


            img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(AddAssignamentActivity.this);
                    // Setting Dialog Title
                    alertDialog.setTitle("Confirm Delete...");
                    // Setting Dialog Message
                    alertDialog.setMessage("Are you sure you want delete this?");
                    // Setting Icon to Dialog
                    alertDialog.setIcon(R.drawable.trash_alert);
                    // Setting Positive "Yes" Button
                    alertDialog.setPositiveButton("YES",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {

                                    // Both lists are removed at the row's child index, so list
                                    // order must match the order of rows in linearLayoutFile.
                                    // Removal happens before removeView because indexOfChild
                                    // returns -1 once the view is gone.
                                    arrayListDocuments.remove(linearLayoutFile.indexOfChild(layoutEachDocument));
                                    arrayListDocumentsName.remove(linearLayoutFile.indexOfChild(layoutEachDocument));
                                    linearLayoutFile.removeView(layoutEachDocument);

                                    // The container is hidden when it has no rows left;
                                    // onActivityResult shows it again when the next document is
                                    // picked.
                                    if (linearLayoutFile.getChildCount() <= 0) {
                                        linearLayoutFile.setVisibility(View.GONE);
                                    }


                                }
                            });
                    // Setting Negative "NO" Button
                    alertDialog.setNegativeButton("NO",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {

                                    dialog.cancel();
                                }
                            });
                    // Showing Alert Message
                    alertDialog.show();


                }
            });
        } catch (Exception e) {
            e.getStackTrace();
            e.getMessage();
        }
    }

    /**
     * Adds a thumbnail row for one image: shows it, records its URI, tags the views with the image
     * id and URI, and wires up the edit, delete and tap actions. A null URI makes toString throw;
     * the outer catch swallows that before the row is attached.
     */
    private void setUploadImages(Uri imageUri) {
        try {

            if (linearLayoutImages.getChildCount() > 0) {
            }
            final View layout_upload_images = getLayoutInflater().inflate(R.layout.layout_upload_image_main, linearLayoutImages, false);
            final ImageView img_events = (ImageView) layout_upload_images.findViewById(R.id.img_events);
            final ImageView img_delete = (ImageView) layout_upload_images.findViewById(R.id.img_delete_image);
            final RelativeLayout rel_layout = (RelativeLayout) layout_upload_images.findViewById(R.id.rel_layout);
            final Button btn_edit_image = (Button) layout_upload_images.findViewById(R.id.btn_edit_image);

            if (imageUri != null) {
                try {
                    img_events.setImageURI(imageUri);

                } catch (Exception e) {
                    e.getMessage();
                }
            }
            // Same rule as for documents: no append while a draft is being restored, because the
            // URI is already in the list.
            if (draft == null || arrayListImages.size() == 0) {
                arrayListImages.add(imageUri.toString());
            }

            linearLayoutImages.addView(layout_upload_images);
            IMAGE_ID++;

            layout_upload_images.setTag(R.string.image_ID, IMAGE_ID);
            rel_layout.setTag(R.string.image_ID, IMAGE_ID);
            img_events.setTag(R.string.image_ID, IMAGE_ID);
            // The URL tag, not the original argument, is what the crop actions read, and the crop
            // result overwrites that tag. Editing again therefore starts from the latest cropped
            // file.
            img_events.setTag(R.string.image_URL, imageUri.toString());
            img_delete.setTag(R.string.image_URL, imageUri.toString());

            btn_edit_image.setTag(R.string.image_ID, IMAGE_ID);
            btn_edit_image.setTag(R.string.image_URL, imageUri.toString());

            allUploadedImageView.add(img_events);
            btn_edit_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startCropImageActivity(Uri.parse(img_events.getTag(R.string.image_URL).toString()));

                }
            });
            img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(AddAssignamentActivity.this);
                    // Setting Dialog Title
                    alertDialog.setTitle("Confirm Delete...");
                    // Setting Dialog Message
                    alertDialog.setMessage("Are you sure you want delete this?");
                    // Setting Icon to Dialog
                    alertDialog.setIcon(R.drawable.trash_alert);
                    // Setting Positive "Yes" Button
                    alertDialog.setPositiveButton("YES",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {

                                    // Removal uses the row's child index before the view is
                                    // detached, keeping arrayListImages in step with the order of
                                    // rows in linearLayoutImages.
                                    arrayListImages.remove(linearLayoutImages.indexOfChild(rel_layout));
                                    linearLayoutImages.removeView(rel_layout);

                                    if (linearLayoutImages.getChildCount() <= 0) {
                                        linearLayoutImages.setVisibility(View.GONE);
                                    }

                                }
                            });
                    // Setting Negative "NO" Button
                    alertDialog.setNegativeButton("NO",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {

                                    dialog.cancel();
                                }
                            });
                    // Showing Alert Message
                    alertDialog.show();
                }
            });

            img_events.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Records which thumbnail was tapped so that onActivityResult can write
                        // the cropped URI back to the matching view and list entry.
                        cropPosition = Integer.parseInt(v.getTag(R.string.image_ID).toString());
                        startCropImageActivity(Uri.parse(v.getTag(R.string.image_URL).toString()));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.getStackTrace();
        }


    }

    /**
     * Copies the form into the static fields and returns true only when all nine values are
     * non-empty. A missing subject becomes "--", so the subject never fails the check. A null
     * teacher selection, or a name with no map entry, throws, and the outer catch returns false.
     * For example, a title "Essay" with a blank description returns false.
     */
    private Boolean isValidateAllFields() {
        try {
            eventTitle = assignmentName.getText().toString();
            teacherCode = hashMapStaff.get(searchableSpinnerTeacher.getSelectedItem().toString());
            if (standardName != null) {
                eventClassName = standardName;
            }
            if (divisionName != null) {
                standardDivisionName = divisionName;
            }

            try {
                // If no subject is selected, toString on null throws and the code becomes "". If
                // the selected name has no map entry, get returns null, the check below throws,
                // and the method returns false.
                subjectCode = hashMapSubject.get(spinnerSubject.getSelectedItem().toString());


            } catch (Exception e) {
                subjectCode = "";
            }
            if (subjectCode.equals("") || subjectCode.isEmpty()) {
                subjectCode = "--";
            }

            teacherName = searchableSpinnerTeacher.getSelectedItem().toString();

            try {
                subjectName = spinnerSubject.getSelectedItem().toString();
            } catch (Exception e) {
                subjectName = "";
            }
            if (subjectName.equals("") || subjectName.isEmpty()) {
                subjectName = "--";
            }

            eventDescription = assignmentDescription.getText().toString();
            eventEndDate = tvEndDate.getText().toString();
            if (eventTitle.isEmpty() || teacherCode.isEmpty() || teacherName.isEmpty() || subjectName.isEmpty() ||
                    eventStartDate.isEmpty() || eventEndDate.isEmpty() || eventClassName.isEmpty() || subjectCode.isEmpty() || eventDescription.isEmpty()) {

                validate = false;
            } else {
                validate = true;
            }
            return validate;
        } catch (Exception e) {
            e.getMessage();
            return false;
        }
    }

    /**
     * Shows a four-item chooser and matches the tapped item against the same string resources.
     * Documents are picked with ACTION_GET_CONTENT for any MIME type, gallery images through
     * ImagePicker limited to one, and photos through the camera. alertDailogSeclectImage is set
     * from builder.show() before any item can be tapped.
     */
    private void selectImage() {
        final CharSequence[] items = {getResources().getString(R.string.Choose_photo_from_Gallery), getResources().getString(R.string.Take_Photo), getResources().getString(R.string.Attach_documents), getResources().getString(R.string.cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(AddAssignamentActivity.this);
        builder.setTitle(getResources().getString(R.string.Seleting_Picture));
        builder.setCancelable(true);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals(getResources().getString(R.string.Attach_documents))) {
                    Intent intent = new Intent();
                    intent.setType("*/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(Intent.createChooser(intent, "Choose File to Upload.."), REQUEST_CODE_UPLOAD_FILE);

                } else if (items[item].equals(getResources().getString(R.string.Choose_photo_from_Gallery))) {
                    try {
                        ImagePicker.with(AddAssignamentActivity.this)
                                .setToolbarColor("#212121")
                                .setStatusBarColor("#000000")
                                .setToolbarTextColor("#FFFFFF")
                                .setToolbarIconColor("#FFFFFF")
                                .setProgressBarColor("#4CAF50")
                                .setBackgroundColor("#212121")
                                .setCameraOnly(false)
                                .setMultipleMode(true)
                                .setFolderMode(true)
                                .setShowCamera(true)
                                .setFolderTitle("Albums")
                                .setImageTitle("Galleries")
                                .setDoneTitle("Done")
                                .setLimitMessage("You have reached selection limit")
                                .setMaxSize(1)
                                .setSavePath("ImagePicker")
                                .setKeepScreenOn(true)
                                .start();

                    } catch (Exception e) {
                        e.getStackTrace();
                        e.getMessage();
                    }
                } else if (items[item].equals(getResources().getString(R.string.Take_Photo))) {
                    MarshMallowPermission marshMallowPermission = new MarshMallowPermission(AddAssignamentActivity.this);
                    // When a permission is missing it is requested and nothing else happens, so
                    // the user has to choose "take photo" again once the permission is granted.
                    if (!marshMallowPermission.checkPermissionForCamera()) {
                        marshMallowPermission.requestPermissionForCamera();
                    } else {
                        if (!marshMallowPermission.checkPermissionForExternalStorage()) {
                            marshMallowPermission.requestPermissionForExternalStorage();
                        }
                        if (!marshMallowPermission.checkPermissionForReadExternalStorage()) {
                            marshMallowPermission.requestPermissionForReadExternalStorage();
                        } else {
                            try {
                                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                                startActivityForResult(intent, REQUEST_CAMERA);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    alertDailogSeclectImage.dismiss();
                } else if (items[item].equals(getResources().getString(R.string.cancel))) {
                    alertDailogSeclectImage.dismiss();
                }
                alertDailogSeclectImage.cancel();
            }
        });
        alertDailogSeclectImage = builder.show();
    }

    /**
     * Handles each result by its request code. Gallery images arrive under the literal code 100 in
     * the "ImagePickerImages" extra. Documents go to setAllDocuments, camera results go to
     * onCaptureImageResult, and crop results replace the tapped thumbnail. The outer catch
     * swallows any exception, so a failed result leaves the form as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (requestCode == REQUEST_CODE_PICKER && resultCode == RESULT_OK && data != null) {
                if (isStoragePermissionGranted()) {

                }
            }
            if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
                ArrayList<com.nguyenhoanglam.imagepicker.model.Image> images = data.getParcelableArrayListExtra("ImagePickerImages");
                int l = images.size();
                for (int i = 0; i < l; i++) {
                    String path = Uri.fromFile(new File(images.get(i).getPath())).toString();
                    String filename = path.substring(path.lastIndexOf("/") + 1);

                    try {
                        // The decoded bitmap is not kept; if reading it throws IOException,
                        // saveBitmapToFile is skipped for that image.
                        MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.fromFile(new File(images.get(i).getPath())));
                        saveBitmapToFile(new File(images.get(i).getPath()), filename);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                System.out.println("images,," + images.size());
            }
            if (requestCode == REQUEST_CODE_UPLOAD_FILE && resultCode == RESULT_OK) {
                Uri selectedFileURI = data.getData();
                // Shown before the row is added, because deleting the last document hides this
                // container.
                linearLayoutFile.setVisibility(View.VISIBLE);
                setAllDocuments(selectedFileURI);
            }
            if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
                try {

                    onCaptureImageResult(data);
                } catch (Exception e) {
                    e.getStackTrace();
                }

            }
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {
                    try {
                        // cropPosition indexes both the view list and the URI list, so the
                        // thumbnail, its tag and the stored URI all move to the cropped file
                        // together.
                        allUploadedImageView.get(cropPosition).setImageURI(result.getUri());
                        allUploadedImageView.get(cropPosition).setTag(R.string.image_URL, result.getUri().toString());
                        arrayListImages.set(cropPosition, result.getUri().toString());
                        Uri imageUri = result.getUri();

                        String path = result.getUri().toString();
                        String filename = path.substring(path.lastIndexOf("/") + 1);
                        MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                        saveBitmapToFile(new File(path), filename);
                    } catch (Exception e) {
                        e.getStackTrace();
                    }


                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A toast is shown unless mCropImageUri is set and the first requested permission was
        // granted.
        if (mCropImageUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        } else {
            Toast.makeText(this, "Cancelling, required permissions are not granted", Toast.LENGTH_LONG).show();
        }
    }

    public boolean isStoragePermissionGranted() {
        // From API 23 a missing storage permission triggers a request with code 1 and returns
        // false; the user's answer arrives later in onRequestPermissionsResult.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            return true;
        }
    }

    /**
     * Reads the MediaStore DATA column from the first row the URI returns. It expects the query to
     * return a cursor with at least one row.
     */
    public static String getRealPathFromUri(Context ctx, Uri uri) {
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = ctx.getContentResolver().query(uri, filePathColumn, null, null, null);
        cursor.moveToFirst();

        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
        String filePath = cursor.getString(columnIndex);
        Log.e("", "filePath : " + filePath);
        cursor.close();

        return filePath;
    }

    /**
     * Without EXTRA_OUTPUT the camera returns only a small bitmap in the "data" extra. It is
     * written as a JPEG at quality 100 to the external storage root, named by the current
     * milliseconds, and then goes through saveBitmapToFile like a gallery image.
     */
    private void onCaptureImageResult(Intent data) {
        try {
            Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (thumbnail != null) {
                thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            } else {
                Toast.makeText(getApplicationContext(), "thumbnail issue", Toast.LENGTH_SHORT).show();
            }
            File destination = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
            FileOutputStream fo;
            try {
                destination.createNewFile();
                fo = new FileOutputStream(destination);
                fo.write(bytes.toByteArray());
                fo.close();
                destination.getPath();
                String filename = destination.getName();
                saveBitmapToFile(destination, filename);
                Uri.fromFile(destination);

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts the bitmap into MediaStore with the title "Title" and returns the URI string that
     * insertImage gives back, parsed into a Uri.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Runs only when external storage is mounted; otherwise no thumbnail is added. A file with the
     * same name already in the assignment folder is reused as it is. A new file is written as a
     * JPEG at quality 100 and registered with MediaStore, then shown through setUploadImages.
     */
    private void saveImage(Bitmap finalBitmap, String filename) {
        Boolean isSDPresent = android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
        if (isSDPresent) {
            String root = Environment.getExternalStorageDirectory().toString();
            File myDir = new File(root + "/SchoolApp/Media/Sent/AssignmentDocuments");
            if (!myDir.exists()) {
                myDir.mkdirs();
            }
            Random generator = new Random();
            int n = 10000;
            generator.nextInt(n);
            File file = new File(myDir, filename);
            if (!file.exists()) {
                try {
                    OutputStream fOut = null;
                    new File(root, "GE_" + System.currentTimeMillis() + ".jpg");
                    try {
                        fOut = new FileOutputStream(file);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                    try {
                        fOut.flush();
                        fOut.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
                    // The bucket id is the hash code of the lowercased full path.
                    values.put(MediaStore.Images.Media.BUCKET_ID, file.toString().toLowerCase(Locale.US).hashCode());
                    values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, file.getName().toLowerCase(Locale.US));
                    values.put("_data", file.getAbsolutePath());
                    ContentResolver cr = getContentResolver();
                    cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    setUploadImages(Uri.fromFile(file));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                setUploadImages(Uri.fromFile(file));
            }
        }
    }

    /**
     * Decodes bounds only first to learn the size, then doubles the sample scale while both halved
     * dimensions stay at 50 or more. For 4000×3000 the scale goes 1, 2, 4, 8, 16, 32 and stops
     * because 3000/32/2 is 46. The image then decodes at about 125×93 and goes to saveImage.
     * Returns the input file, or null if anything throws.
     */
    public File saveBitmapToFile(File file, String filename) {
        try {


            // BitmapFactory options to downsize the image
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            o.inSampleSize = 6;
            // factor of downsizing the image

            FileInputStream inputStream = new FileInputStream(file);
            BitmapFactory.decodeStream(inputStream, null, o);
            inputStream.close();

            // The new size we want to scale to
            final int REQUIRED_SIZE = 50;

            // Find the correct scale value. It should be the power of 2.
            int scale = 1;
            while (o.outWidth / scale / 2 >= REQUIRED_SIZE &&
                    o.outHeight / scale / 2 >= REQUIRED_SIZE) {
                scale *= 2;
            }

            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            inputStream = new FileInputStream(file);

            Bitmap selectedBitmap = BitmapFactory.decodeStream(inputStream, null, o2);
            inputStream.close();
            saveImage(selectedBitmap, filename);

        } catch (Exception e) {
            file = null;
        }
        return file;
    }


    private void startCropImageActivity(Uri imageUri) {
        try {
            // The cropper's result comes back to onActivityResult under
            // CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
            CropImage.activity(imageUri)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setMultiTouchEnabled(true)
                    .start(this);
        } catch (Exception e) {
            e.getStackTrace();
            e.getMessage();
        }
    }

    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // Day and month are read from the picker view and the year from the callback argument.
            // The month is zero-based, so one is added before DateUtil.FormatDate formats the
            // day/month/year string.
            tvEndDate.setText(DateUtil.FormatDate(view.getDayOfMonth() + "/" + (view.getMonth() + 1) + "/" + year));
        }
    };
}
