/*
 * Shows a school's assignments in an expandable RecyclerView list, with draft assignments from a
 * database cursor listed first and the assignment list after them. Each row shows one attachment:
 * tapping it opens the file from external storage if it is already there, or otherwise starts a
 * background download. When the download finishes, the adapter's callback refreshes every row. At
 * most one row is expanded at a time, tracked by the shared selectedItem index, and rows are
 * tinted in a repeating eight-row colour pattern.
 */
package com.prisazo.stxaviers.Adapter;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisazo.stxaviers.R;
import com.prisazo.stxaviers.activity.AddAssignmentPreviewActivity;
import com.prisazo.stxaviers.activity.ImageViewActivity;
import com.prisazo.stxaviers.asynctask.DownloadFileAsync;
import com.prisazo.stxaviers.model.Assignment;
import com.prisazo.stxaviers.utils.Constant;
import com.prisazo.stxaviers.utils.DateUtil;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Adapter that also receives download-finished callbacks from DownloadFileAsync, because it passes
 * itself as the listener when it starts a download.
 */
public class SimpleAdapter extends RecyclerView.Adapter<SimpleAdapter.ViewHolder> implements DownloadFileAsync.AsyncResponse {

    /**
     * Value selectedItem holds when no row is expanded; it never equals a real adapter position.
     */
    private static final int UNSELECTED = -1;
    /**
     * Matches a name with no whitespace that ends in .jpg, .png, .gif or .bmp in any letter case,
     * so "notes.PNG" matches but "notes.pdf" does not.
     */
    private static final String IMAGE_PATTERN =
            "([^\\s]+(\\.(?i)(jpg|png|gif|bmp))$)";

    /**
     * Needed to look up the currently expanded row's holder and to scroll while a row expands.
     */
    private RecyclerView recyclerView;
    private List<Assignment> assignments;
    private Context mContext;

    // index is used to animate only the selected row
    private int selectedItem = UNSELECTED;
    /**
     * Draft rows come from this cursor; it may be null, in which case the list holds only
     * assignments.
     */
    private Cursor cursorDraftAssignments = null;
    private String[] documents = {"ERG1A1.png", "sample1.pdf"};
    private Pattern pattern;
    private Matcher matcher;
    /**
     * Intent extra keys read by AddAssignmentPreviewActivity when a draft row is opened.
     */
    public static String ASSIGNMENTID = "assignmentid";
    public static String DIVISION = "division";
    /**
     * Holds the most recently inflated row view, which the download callback uses as the Snackbar
     * anchor.
     */
    private View itemView = null;
    /**
     * Cached number of draft rows, refreshed in getItemCount; bind uses it to shift positions into
     * the assignment list.
     */
    private int draftCount = 0;
    private String standardName;
    private String divisionName;

    DownloadManager downloadManager;

    /**
     * Either the assignment list or the cursor may be null; getItemCount and bind check the cursor
     * and getItemCount checks the list.
     */
    public SimpleAdapter(RecyclerView recyclerView, Context context, List<Assignment> assignments, Cursor cusorDraftAssignments, String standardName, String divisionName) {
        this.recyclerView = recyclerView;
        this.assignments = assignments;
        this.mContext = context;
        this.cursorDraftAssignments = cusorDraftAssignments;
        this.standardName = standardName;
        this.divisionName = divisionName;
    }

    @Override
    public SimpleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each new row is also stored in the adapter-wide itemView field, overwriting the previous
        // one.
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SimpleAdapter.ViewHolder holder, int position) {
        holder.bind();
    }

    @Override
    public int getItemCount() {
        // Recomputing the count here keeps draftCount current for bind, which runs after the
        // RecyclerView has asked for the count.
        if (cursorDraftAssignments != null) {
            draftCount = cursorDraftAssignments.getCount();
        }
        // Drafts come before assignments: with 3 drafts and 5 assignments the list has 8 rows, and
        // with a null list only the 3 draft rows remain.
        return (assignments != null ? assignments.size() + draftCount : draftCount);
    }

    /**
     * Holds one row's views and handles both the expand/collapse tap and the expansion animation
     * updates for that row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener,
            ExpandableLayout.OnExpansionUpdateListener {

        private LinearLayout expandButton;
        private LinearLayout childLayout;
        private ExpandableLayout expandableLayout;
        private TextView tvassigndate;
        private TextView tvDraft;
        private TextView tvAssignmentName;
        private TextView tvAssignmentDueDate;
        private TextView tvAssignmentDetails;
        private TextView tvsubject;

        private TextView tvteachername;
        private LinearLayout assignmentLayout;
        private LinearLayout linearLayoutDocumnt;
        private LinearLayout file_layout;
        private ImageView imageViewDoc;
        private TextView tvFileName;
        private ImageView imgDownload;
        private TextView tvClickToOpen;

        public ViewHolder(View itemView) {
            super(itemView);

            assignmentLayout = (LinearLayout) itemView.findViewById(R.id.assignment_layout);

            expandableLayout = (ExpandableLayout) itemView.findViewById(R.id.expandable_layout);
            expandableLayout.setInterpolator(new OvershootInterpolator());
            expandableLayout.setOnExpansionUpdateListener(this);
            childLayout = (LinearLayout) itemView.findViewById(R.id.linearLayoutChildItem);
            expandButton = (LinearLayout) itemView.findViewById(R.id.expand_button);
            tvAssignmentName = (TextView) itemView.findViewById(R.id.tv_assignmentName);
            tvAssignmentDueDate = (TextView) itemView.findViewById(R.id.tv_assignmentDueDate);
            expandButton.setOnClickListener(this);
            file_layout = (LinearLayout) itemView.findViewById(R.id.file_layout);

            tvsubject = (TextView) itemView.findViewById(R.id.tvsubject);
            tvDraft = (TextView) itemView.findViewById(R.id.tv_Draft);
            // Starts hidden; bind shows it only for rows filled from the draft cursor.
            tvDraft.setVisibility(View.GONE);
            tvteachername = (TextView) itemView.findViewById(R.id.tvteachername);
            tvassigndate = (TextView) itemView.findViewById(R.id.tvassigndate);
            tvAssignmentDetails = (TextView) itemView.findViewById(R.id.tvAssignmentDetails);

            linearLayoutDocumnt = (LinearLayout) itemView.findViewById(R.id.linearLayoutDocument);

        }

        /**
         * Fills the row from the cursor or from the assignment list depending on its position,
         * builds the attachment entry, then sets the expansion state and background colour.
         */
        public void bind() {
            int position = getAdapterPosition();
            // Expansion follows the adapter-wide selectedItem, so a recycled holder does not keep
            // another row's expanded state.
            boolean isSelected = (position == selectedItem);
            // "NULL" is the sentinel for no attachment; it stays unless a non-empty file name is
            // found below.
            String document = "NULL";
            try {
                // Positions 0 to count-1 are drafts; anything later falls through to the
                // assignment list.
                if (cursorDraftAssignments != null && cursorDraftAssignments.getCount() >= 1 && position < cursorDraftAssignments.getCount()) {
                    // The cursor is shared by all rows, so it must be moved to this row before any
                    // column is read.
                    cursorDraftAssignments.moveToPosition(position);
                    tvAssignmentName.setText(cursorDraftAssignments.getString(cursorDraftAssignments.getColumnIndex("assignmentname")));
                    tvAssignmentDueDate.setText(cursorDraftAssignments.getString(cursorDraftAssignments.getColumnIndex("enddate")));
                    tvDraft.setVisibility(View.VISIBLE);
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        tvAssignmentDetails.setText(Html.fromHtml(cursorDraftAssignments.getString(cursorDraftAssignments.getColumnIndex("details")), Html.FROM_HTML_MODE_COMPACT));
                    } else {
                        tvAssignmentDetails.setText(Html.fromHtml(cursorDraftAssignments.getString(cursorDraftAssignments.getColumnIndex("details"))));
                    }

                    tvassigndate.setText(cursorDraftAssignments.getString(cursorDraftAssignments.getColumnIndex("startdate")));
                    tvteachername.setText(cursorDraftAssignments.getString(cursorDraftAssignments.getColumnIndex("staffname")));
                    tvsubject.setText(cursorDraftAssignments.getString(cursorDraftAssignments.getColumnIndex("subjectname")));

                    String images = cursorDraftAssignments.getString(cursorDraftAssignments.getColumnIndex("attachedimagefiles"));
                    // The last non-empty piece wins, so for "a.png" followed by an empty piece
                    // followed by "b.png" the attachment becomes "b.png".
                    String[] splitImg = images.split(Constant.IMAGE_SEPARATOR);
                    for (int j = 0; j < splitImg.length; j++) {
                        if (!splitImg[j].equals(""))
                            document = splitImg[j];
                    }
                    // Document files are checked after images, so any non-empty document name
                    // replaces an image name found above.
                    images = cursorDraftAssignments.getString(cursorDraftAssignments.getColumnIndex("attacheddocfiles"));
                    splitImg = images.split(Constant.IMAGE_SEPARATOR);
                    for (int j = 0; j < splitImg.length; j++) {
                        if (!splitImg[j].equals(""))
                            document = splitImg[j];
                    }
                    // The draft id is kept on the view so the click handler can read it when it
                    // fires.
                    childLayout.setTag(cursorDraftAssignments.getString(cursorDraftAssignments.getColumnIndex("assignmentid")));
                    childLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(mContext, AddAssignmentPreviewActivity.class);
                            i.putExtra(ASSIGNMENTID, childLayout.getTag().toString());
                            i.putExtra(DIVISION, divisionName);
                            mContext.startActivity(i);
                        }
                    });
                } else {
                    // Converts a list position to an index into assignments: with 3 drafts,
                    // position 4 gives index 1.
                    int p = position - draftCount;
                    tvAssignmentName.setText(assignments.get(p).getAssignmentName());
                    tvAssignmentDueDate.setText(DateUtil.FormatDateGetrequest(assignments.get(p).getAssignmentEndDate()));
                    tvDraft.setVisibility(View.GONE);
                    // Clears any draft-opening listener left on a recycled holder that was showing
                    // a draft row.
                    childLayout.setOnClickListener(null);
                    tvsubject.setText(assignments.get(p).getAssignmentSubject());
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        tvAssignmentDetails.setText(Html.fromHtml(assignments.get(p).getAssignmentDetails(), Html.FROM_HTML_MODE_COMPACT));
                    } else {
                        tvAssignmentDetails.setText(Html.fromHtml(assignments.get(p).getAssignmentDetails()));
                    }

                    tvassigndate.setText(DateUtil.FormatDateGetData(assignments.get(p).getAssignmentStartDate()));
                    tvteachername.setText(assignments.get(p).getAssignmentStaff());
                    // The assignment's path is used as the attachment; bind only hides the
                    // attachment area when this equals "NULL".
                    document = assignments.get(p).getAssignmentPath();
                }
                if (document.equals("NULL")) {
                    file_layout.setVisibility(View.GONE);
                } else {
                    file_layout.setVisibility(View.VISIBLE);
                    // Recycled rows may still hold a previous attachment view, so the container is
                    // emptied before one is added.
                    linearLayoutDocumnt.removeAllViews();
                    String[] splitImageName = document.split("/");
                    linearLayoutDocumnt.setTag(R.string.assignemnt_ImageURL, "document");
                    // Only the last path segment is shown and used to find or download the file,
                    // so "docs/2/hw.pdf" becomes "hw.pdf".
                    String imagename = splitImageName[splitImageName.length - 1];


                    // The loop body runs once, so each row gets a single attachment entry.
                    for (int i = 0; i < 1; i++) {
                        LayoutInflater inflater = LayoutInflater.from(mContext);
                        View layoutDocument = inflater.inflate(R.layout.layout_show_documents, null, false);
                        tvFileName = (TextView) layoutDocument.findViewById(R.id.textViewDoc);
                        tvFileName.setText(imagename);
                        imgDownload = (ImageView) layoutDocument.findViewById(R.id.imgDownload);
                        tvClickToOpen = (TextView) layoutDocument.findViewById(R.id.tvClickToOpen);
                        // validate reads this adapter-wide pattern, so it depends on a row with an
                        // attachment having been bound first.
                        pattern = Pattern.compile(IMAGE_PATTERN);
                        // The name is stored on the view so the click handler can get it back from
                        // the tapped view.
                        layoutDocument.setTag(R.string.Key_FileName, imagename);
                        // The "click to open" label is shown for a file already on storage and the
                        // download icon is shown for a missing one.
                        if (checkFileInSDCard(imagename)) {
                            tvClickToOpen.setVisibility(View.VISIBLE);
                        } else {
                            imgDownload.setVisibility(View.VISIBLE);
                        }
                        linearLayoutDocumnt.addView(layoutDocument);
                        layoutDocument.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A file found under the app's assignment documents folder is
                                // opened in place; otherwise a download starts.
                                String fileName = v.getTag(R.string.Key_FileName).toString();
                                // if its downloaded open the file else download and wait to dowload
                                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "/SchoolApp/Media/AssignmentDocuments/" + fileName);
                                if (file.exists()) {
                                    // Image names go to ImageViewActivity; any other existing file
                                    // is offered to outside apps as a PDF through a chooser.
                                    if (validate(fileName)) {
                                        Intent i = new Intent(mContext, ImageViewActivity.class);
                                        i.putExtra("IMAGEURL", file.toString());
                                        mContext.startActivity(i);
                                    } else {
                                        File doc = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "/SchoolApp/Media/AssignmentDocuments/" + imagename);
                                        Intent answerIntent = new Intent(Intent.ACTION_VIEW);
                                        answerIntent.setDataAndType(Uri.fromFile(doc), "application/pdf");

                                        Intent intent = Intent.createChooser(answerIntent, "Open in...");
                                        mContext.startActivity(intent);
                                    }
                                } else {
                                    // tvClickToOpen and imgDownload are holder fields reassigned
                                    // on each inflation, so this updates the entry built most
                                    // recently for this holder.
                                    tvClickToOpen.setVisibility(View.VISIBLE);
                                    tvClickToOpen.setText("Downloading.");
                                    imgDownload.setVisibility(View.GONE);
                                    // Async Task for download
                                    DownloadFileAsync downloadFileAsync = new DownloadFileAsync(SimpleAdapter.this);
                                    String filePath = "https://ams.school.example/pdf/" + imagename;
                                    // Spaces are encoded as %20 for the URL, and the plain file
                                    // name is passed along with it.
                                    downloadFileAsync.execute(filePath.replaceAll(" ", "%20"), fileName);
                                }
                            }
                        });
                    }

                }
            } catch (Exception e) {
                e.getMessage();
            }

            expandButton.setSelected(isSelected);
            // Applied without animation so rebinding does not replay the expand or collapse.
            expandableLayout.setExpanded(isSelected, false);
            // Even positions cycle through four colours and odd positions are white: position 10
            // gives 10 % 8 = 2, so list_item2.
            switch (position % 8) {
                case 0:
                    assignmentLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item1));
                    break;
                case 2:
                    assignmentLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item2));
                    break;
                case 4:
                    assignmentLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item3));
                    break;
                case 6:
                    assignmentLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item4));
                    break;
                case 1:
                case 3:
                case 5:
                case 7:
                    assignmentLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    break;
            }
        }

        @Override
        public void onClick(View view) {
            // The previously expanded row is collapsed only if it is on screen; if it has scrolled
            // away, it is collapsed when it is next bound.
            ViewHolder holder = (ViewHolder) recyclerView.findViewHolderForAdapterPosition(selectedItem);
            if (holder != null) {
                holder.expandButton.setSelected(false);
                holder.expandableLayout.collapse();
            }
            int position = getAdapterPosition();
            // Tapping the expanded row collapses it and leaves nothing selected; tapping another
            // row expands that one. With selectedItem 2, tapping row 5 collapses 2 and sets
            // selectedItem to 5.
            if (position == selectedItem) {
                selectedItem = UNSELECTED;
            } else {
                expandButton.setSelected(true);
                expandableLayout.expand();
                selectedItem = position;
            }
        }

        @Override
        public void onExpansionUpdate(float expansionFraction, int state) {
            Log.d("ExpandableLayout", "State: " + state);
            // Scrolls only while opening, so the newly expanded row is brought into view.
            if (state == ExpandableLayout.State.EXPANDING) {
                recyclerView.smoothScrollToPosition(getAdapterPosition());
            }
        }
    }

    @Override
    public void AsyncTaskAddEventFinish(String response, String fileName) {

        try {
            // Shown on the last inflated row view, which can be any row currently attached.
            Snackbar.make(itemView, fileName + "Successfully file has been downloaded.", Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();
            // Rebinding every row makes bind run checkFileInSDCard again, so the finished file now
            // shows as ready to open.
            SimpleAdapter.this.notifyDataSetChanged();

        } catch (Exception e) {
            e.getMessage();
            e.getStackTrace();

        }
    }


    /**
     * Matches the whole name against IMAGE_PATTERN, so "scan.jpg" returns true and "scan.jpg.pdf"
     * returns false.
     */
    public boolean validate(final String image) {

        matcher = pattern.matcher(image);
        return matcher.matches();

    }

    /**
     * Looks up the name under the same external-storage folder that the click handler opens, so
     * both agree on whether a file is present.
     */
    private Boolean checkFileInSDCard(String filename) {
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "/SchoolApp/Media/AssignmentDocuments/" + filename);
        if (file.exists()) {
            return true;
        } else {
            return false;
        }

    }
}
