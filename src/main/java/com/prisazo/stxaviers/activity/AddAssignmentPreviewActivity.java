/*
 * Shows a read-only preview of an assignment whose fields live in static fields of
 * AddAssignamentActivity. From it the user can submit the assignment to the server or save it as a
 * local draft, and, when the screen was opened for a stored draft, edit or delete it. With an
 * "assignmentid" extra it first loads that draft row into the statics and sets ISUPDATE to 1, then
 * renders them. Submitting uploads attachments through UploadImageAsyncTask when there are any,
 * splits the returned paths into image and document strings, and posts everything with Retrofit.
 * Submitting and saving both close the editor through AddAssignamentActivity.h before finishing.
 */
package com.prisazo.stxaviers.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prisazo.stxaviers.R;
import com.prisazo.stxaviers.asynctask.UploadImageAsyncTask;
import com.prisazo.stxaviers.database.DatabaseHelper;
import com.prisazo.stxaviers.database.DatabaseManager;
import com.prisazo.stxaviers.model.AddAssignmentPost;
import com.prisazo.stxaviers.model.AddAssignmentResponse;
import com.prisazo.stxaviers.rest.ApiClient;
import com.prisazo.stxaviers.rest.ApiInterface;
import com.prisazo.stxaviers.utils.Constant;
import com.prisazo.stxaviers.utils.DateUtil;
import com.prisazo.stxaviers.utils.NetworkUtil;

import java.io.File;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddAssignmentPreviewActivity extends AppCompatActivity implements UploadImageAsyncTask.AsyncResponseUploadImage {
    private DatabaseHelper databaseHelper;
    private ProgressDialog loading;
    /**
     * Non-null only when the screen was opened for a stored draft. It decides whether edit and
     * delete are shown and whether back clears ISUPDATE.
     */
    private String draftId = null;
    private TextView tvClass, tvAssignmentName, tvSubject, tvTeacher, tvStartDate, tvEndDate, tvDescription;
    private LinearLayout layoutImages, layoutDocuments;
    private CheckBox checkboxNotifySMS;
    private Button btnSubmit, btnSaveDraft, btnEdit, btnDelete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_assignment_preview);
        DatabaseManager.initializeInstance(new DatabaseHelper(this));
        databaseHelper = new DatabaseHelper(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolBarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolBarTitle.setText("Assignment preview");

        tvClass = (TextView) findViewById(R.id.tvClass);
        tvAssignmentName = (TextView) findViewById(R.id.tvAssignmentName);
        tvSubject = (TextView) findViewById(R.id.tvSubject);
        tvTeacher = (TextView) findViewById(R.id.tvTeacher);
        tvStartDate = (TextView) findViewById(R.id.tvStartDate);
        tvEndDate = (TextView) findViewById(R.id.tvEndDate);
        tvDescription = (TextView) findViewById(R.id.tvDescription);
        layoutImages = (LinearLayout) findViewById(R.id.layoutImages);
        layoutDocuments = (LinearLayout) findViewById(R.id.layoutDocuments);
        checkboxNotifySMS = (CheckBox) findViewById(R.id.checkboxNotifySMS);
        btnSubmit = (Button) findViewById(R.id.btnSubmit);
        btnSaveDraft = (Button) findViewById(R.id.btnSaveDraft);
        btnEdit = (Button) findViewById(R.id.btnEdit);
        btnDelete = (Button) findViewById(R.id.btnDelete);

        // A draft id in the extras switches the screen into draft mode.
        if (getIntent().getExtras() != null && getIntent().getExtras().getString("assignmentid") != null) {
            draftId = getIntent().getExtras().getString("assignmentid");
            loadDraft(draftId);
            btnEdit.setVisibility(View.VISIBLE);
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            btnEdit.setVisibility(View.GONE);
            btnDelete.setVisibility(View.GONE);
        }
        // Runs after loadDraft so a loaded draft replaces whatever the editor left in the statics.
        showPreview();

        checkboxNotifySMS.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes straight to the shared static, so a later submit or save picks up the
                // change without rereading the checkbox.
                AddAssignamentActivity.notifySMSAssignment = isChecked ? 1 : 0;
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitAssignment();
            }
        });
        btnSaveDraft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveDraft();
            }
        });
        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the editor with activity=draft while the loaded values stay in the shared
                // static fields, then closes the preview.
                Intent i = new Intent(AddAssignmentPreviewActivity.this, AddAssignamentActivity.class);
                i.putExtra("activity", "draft");
                startActivity(i);
                finish();
            }
        });
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(AddAssignmentPreviewActivity.this);
                alertDialog.setTitle("Confirm Delete...");
                alertDialog.setMessage("Are you sure you want delete this?");
                alertDialog.setIcon(R.drawable.trash_alert);
                alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Removes the row and clears ISUPDATE, so a later save from the editor
                        // inserts a new draft rather than updating the deleted one.
                        databaseHelper.deleteAssignmentID(draftId);
                        AddAssignamentActivity.ISUPDATE = 0;
                        finish();
                    }
                });
                alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                alertDialog.show();
            }
        });
    }

    /**
     * If no row matches, the statics keep their previous values. Integer.parseInt throws for a
     * non-numeric id. arrayListDocumentsName is cleared here and not refilled.
     */
    private void loadDraft(String assignmentId) {
        Cursor cursorDraft = databaseHelper.selectAssignmentDraft(assignmentId);
        if (cursorDraft.moveToFirst()) {
            AddAssignamentActivity.assignmentID = Integer.parseInt(assignmentId);
            AddAssignamentActivity.ISUPDATE = 1;
            AddAssignamentActivity.eventClassName = cursorDraft.getString(cursorDraft.getColumnIndex("standard"));
            AddAssignamentActivity.standardDivisionName = cursorDraft.getString(cursorDraft.getColumnIndex("division"));
            AddAssignamentActivity.eventTitle = cursorDraft.getString(cursorDraft.getColumnIndex("assignmentname"));
            AddAssignamentActivity.eventDescription = cursorDraft.getString(cursorDraft.getColumnIndex("details"));
            AddAssignamentActivity.eventStartDate = cursorDraft.getString(cursorDraft.getColumnIndex("startdate"));
            AddAssignamentActivity.eventEndDate = cursorDraft.getString(cursorDraft.getColumnIndex("enddate"));
            AddAssignamentActivity.subjectCode = cursorDraft.getString(cursorDraft.getColumnIndex("subject"));
            AddAssignamentActivity.subjectName = cursorDraft.getString(cursorDraft.getColumnIndex("subjectname"));
            AddAssignamentActivity.teacherCode = cursorDraft.getString(cursorDraft.getColumnIndex("teacher"));
            AddAssignamentActivity.teacherName = cursorDraft.getString(cursorDraft.getColumnIndex("staffname"));
            AddAssignamentActivity.notifySMSAssignment = cursorDraft.getInt(cursorDraft.getColumnIndex("notifysms"));
            AddAssignamentActivity.arrayListImages.clear();
            AddAssignamentActivity.arrayListDocuments.clear();
            AddAssignamentActivity.arrayListDocumentsName.clear();
            // String.split treats the separator as a regular expression. An empty column yields a
            // single empty string, which the check below drops, so the list stays empty.
            String[] images = cursorDraft.getString(cursorDraft.getColumnIndex("attachedimagefiles")).split(Constant.IMAGE_SEPARATOR);
            for (int i = 0; i < images.length; i++) {
                if (!images[i].equals(""))
                    AddAssignamentActivity.arrayListImages.add(images[i]);
            }
            String[] documents = cursorDraft.getString(cursorDraft.getColumnIndex("attacheddocfiles")).split(Constant.IMAGE_SEPARATOR);
            for (int i = 0; i < documents.length; i++) {
                if (!documents[i].equals(""))
                    AddAssignamentActivity.arrayListDocuments.add(documents[i]);
            }
        }
        cursorDraft.close();
    }

    private void showPreview() {
        tvClass.setText(AddAssignamentActivity.eventClassName + " " + AddAssignamentActivity.standardDivisionName);
        tvAssignmentName.setText(AddAssignamentActivity.eventTitle);
        tvSubject.setText(AddAssignamentActivity.subjectName);
        tvTeacher.setText(AddAssignamentActivity.teacherName);
        tvStartDate.setText(AddAssignamentActivity.eventStartDate);
        tvEndDate.setText(AddAssignamentActivity.eventEndDate);
        tvDescription.setText(AddAssignamentActivity.eventDescription);
        checkboxNotifySMS.setChecked(AddAssignamentActivity.notifySMSAssignment == 1);

        // Old views are removed first so a repeated render does not duplicate thumbnails.
        layoutImages.removeAllViews();
        for (int i = 0; i < AddAssignamentActivity.arrayListImages.size(); i++) {
            ImageView imageView = new ImageView(this);
            // Layout params are in pixels, so thumbnails are 200 by 200 pixels on every screen
            // density.
            imageView.setLayoutParams(new LinearLayout.LayoutParams(200, 200));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageURI(Uri.parse(AddAssignamentActivity.arrayListImages.get(i)));
            layoutImages.addView(imageView);
        }
        // Hides the section when there are no images; the same is done for documents below.
        layoutImages.setVisibility(layoutImages.getChildCount() > 0 ? View.VISIBLE : View.GONE);

        layoutDocuments.removeAllViews();
        for (int i = 0; i < AddAssignamentActivity.arrayListDocuments.size(); i++) {
            TextView tvFileName = new TextView(this);
            // Only the last path segment of each document URI is shown as its name.
            tvFileName.setText(new File(Uri.parse(AddAssignamentActivity.arrayListDocuments.get(i)).getPath()).getName());
            layoutDocuments.addView(tvFileName);
        }
        layoutDocuments.setVisibility(layoutDocuments.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    private void submitAssignment() {
        // Checked before the progress dialog appears, so an offline tap shows only the toast.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            Toast.makeText(this, "Please connect internet", Toast.LENGTH_SHORT).show();
            return;
        }
        loading = new ProgressDialog(AddAssignmentPreviewActivity.this);
        loading.setTitle("Adding Assignment");
        loading.setMessage("Please wait...");
        loading.show();
        // The dialog cannot be dismissed, so the user stays on the screen until the upload or post
        // ends.
        loading.setCancelable(false);
        loading.setCanceledOnTouchOutside(false);
        // The upload runs when there is at least one image or document; with none, the assignment
        // is posted without attachment paths.
        if (AddAssignamentActivity.arrayListImages.size() + AddAssignamentActivity.arrayListDocuments.size() > 0) {
            UploadImageAsyncTask uploadImageAsyncTask = new UploadImageAsyncTask(new ArrayList<String>(AddAssignamentActivity.arrayListImages), this);
            uploadImageAsyncTask.execute(ApiClient.UPLOADIMAGE_URL);
        } else {
            addAssignment(null, null);
        }
    }

    @Override
    public void AsyncTaskUploadImageFinish(String[] response) {
        // Entry 0 of the response is skipped, and entries from 1 on must cover every image and
        // then every document. Example: 2 images and 1 document need at least 4 entries; [1] and
        // [2] become image paths and [3] a document path.
        if (response == null || response.length - 1 < AddAssignamentActivity.arrayListImages.size() + AddAssignamentActivity.arrayListDocuments.size()) {
            loading.dismiss();
            Toast.makeText(this, "Upload failed", Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<String> images = new ArrayList<>();
        ArrayList<String> documents = new ArrayList<>();
        for (int i = 1; i < response.length; i++) {
            if (i <= AddAssignamentActivity.arrayListImages.size()) {
                images.add(response[i].trim());
            } else {
                documents.add(response[i].trim());
            }
        }
        // Null rather than an empty string is sent when there are no files of a kind.
        addAssignment(images.size() > 0 ? TextUtils.join(Constant.IMAGE_SEPARATOR, images) : null,
                documents.size() > 0 ? TextUtils.join(Constant.IMAGE_SEPARATOR, documents) : null);
    }

    private void addAssignment(String path, String documents) {
        try {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            // Unlike saveDraft, the id is 0, the dates go through DateUtil.PostDate, and the flag
            // before notifySMS is 1 rather than 0.
            AddAssignmentPost addAssignmentPost = new AddAssignmentPost(0,
                    AddAssignamentActivity.eventClassName,
                    AddAssignamentActivity.standardDivisionName,
                    AddAssignamentActivity.eventTitle,
                    AddAssignamentActivity.teacherCode,
                    AddAssignamentActivity.subjectCode,
                    AddAssignamentActivity.teacherName,
                    AddAssignamentActivity.subjectName,
                    AddAssignamentActivity.eventDescription,
                    DateUtil.PostDate(AddAssignamentActivity.eventStartDate),
                    DateUtil.PostDate(AddAssignamentActivity.eventEndDate),
                    path, documents, 1, AddAssignamentActivity.notifySMSAssignment);
            Call<AddAssignmentResponse> call = apiService.addAssignmentResponse(addAssignmentPost);
            call.enqueue(new Callback<AddAssignmentResponse>() {
                @Override
                public void onResponse(Call<AddAssignmentResponse> call, Response<AddAssignmentResponse> response) {
                    loading.dismiss();
                    try {
                        // Only a body message of "1" counts as success. The draft row is then
                        // deleted by assignmentID when the screen came from a draft or the editor
                        // was updating one.
                        if (response.body() != null && response.body().getMessage().equals("1")) {
                            if (draftId != null || AddAssignamentActivity.ISUPDATE == 1) {
                                databaseHelper.deleteAssignmentID(String.valueOf(AddAssignamentActivity.assignmentID));
                            }
                            AddAssignamentActivity.ISUPDATE = 0;
                            Toast.makeText(AddAssignmentPreviewActivity.this, "Successfully added", Toast.LENGTH_SHORT).show();
                            closeEditor();
                        } else {
                            Toast.makeText(AddAssignmentPreviewActivity.this, "Server error", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // The dialog is already dismissed, so an exception here only prints and
                        // leaves the user on the screen.
                        System.out.println("Result: " + e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<AddAssignmentResponse> call, Throwable t) {
                    loading.dismiss();
                    Log.e("ContentValues", t.toString());
                    Toast.makeText(AddAssignmentPreviewActivity.this, "Server error", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // Failure while building the request only dismisses the dialog; no message is shown.
            loading.dismiss();
            e.getMessage();
        }
    }

    private void saveDraft() {
        // Drafts keep the raw display dates and the full joined attachment lists, which are an
        // empty string when there are none, and use flag 0.
        AddAssignmentPost draftPost = new AddAssignmentPost(AddAssignamentActivity.assignmentID,
                AddAssignamentActivity.eventClassName,
                AddAssignamentActivity.standardDivisionName,
                AddAssignamentActivity.eventTitle,
                AddAssignamentActivity.teacherCode,
                AddAssignamentActivity.subjectCode,
                AddAssignamentActivity.teacherName,
                AddAssignamentActivity.subjectName,
                AddAssignamentActivity.eventDescription,
                AddAssignamentActivity.eventStartDate,
                AddAssignamentActivity.eventEndDate,
                TextUtils.join(Constant.IMAGE_SEPARATOR, AddAssignamentActivity.arrayListImages),
                TextUtils.join(Constant.IMAGE_SEPARATOR, AddAssignamentActivity.arrayListDocuments),
                0, AddAssignamentActivity.notifySMSAssignment);
        long result;
        // ISUPDATE 1 updates the existing draft row, otherwise a new row is inserted. A result of
        // -1 keeps the screen open and leaves ISUPDATE unchanged.
        if (AddAssignamentActivity.ISUPDATE == 1) {
            result = databaseHelper.updateAssignmentTodraft(draftPost);
        } else {
            result = databaseHelper.addAssignmentTodraft(draftPost);
        }
        if (result == -1) {
            Toast.makeText(this, "Could not save draft", Toast.LENGTH_SHORT).show();
            return;
        }
        // Reset so the next editor session starts as a new assignment.
        AddAssignamentActivity.ISUPDATE = 0;
        Toast.makeText(this, "Saved as draft", Toast.LENGTH_SHORT).show();
        closeEditor();
    }

    /**
     * Sends 0 to the editor's handler when it is still alive so it finishes as well, then closes
     * this screen.
     */
    private void closeEditor() {
        if (AddAssignamentActivity.h != null) {
            AddAssignamentActivity.h.sendEmptyMessage(0);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Leaving a draft preview clears ISUPDATE. Leaving a preview opened from the editor keeps
        // it, so the editor resumes in the same mode.
        if (draftId != null) {
            AddAssignamentActivity.ISUPDATE = 0;
        }
        super.onBackPressed();
    }

    /**
     * Click target for the toolbar back button.
     */
    public void OnBackButtonPressed(View view) {
        onBackPressed();
    }
}
