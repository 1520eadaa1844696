/*
 * Lists circulars as rows that expand to show their HTML details and at most one attached file,
 * and only one row is expanded at a time. Bind fills a row from the circulars list and adds a file
 * entry when the path is not "NULL". Tapping that entry opens the local copy, as an image or a
 * PDF, when it exists under the app's external storage folder; otherwise it starts
 * DownloadFileAsync. When a download finishes, the adapter gets a callback that shows a snackbar
 * and rebinds all rows, so the entry switches from the download icon to "click to open".
 * selectedItem holds the expanded row and is shared by bind and the expand-button handler.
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
import com.prisazo.stxaviers.activity.ImageViewActivity;
import com.prisazo.stxaviers.asynctask.DownloadFileAsync;
import com.prisazo.stxaviers.model.Circular;
import com.prisazo.stxaviers.utils.DateUtil;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.cachapa.expandablelayout.ExpandableLayout;

@SuppressWarnings("NullableProblems")
public class CircularAdapter extends RecyclerView.Adapter<CircularAdapter.ViewHolder> implements DownloadFileAsync.AsyncResponse {

    //================================================================================
    // Constants
    //================================================================================

    private static final int UNSELECTED = -1;
    /**
     * Accepts a name with no spaces ending in .jpg, .png, .gif or .bmp in any letter case.
     * "notes.PNG" matches, while "notes.pdf" and "my notes.jpg" do not.
     */
    private static final String IMAGE_PATTERN = "([^\\s]+(\\.(?i)(jpg|png|gif|bmp))$)";
    public static String ASSIGNMENTID = "assignmentid";
    public static String DIVISION = "division";
    //================================================================================
    // Member Variables
    //================================================================================
    DownloadManager downloadManager;
    /**
     * Position of the single expanded row, or UNSELECTED (-1) when every row is collapsed.
     */
    private int selectedItem = UNSELECTED;
    private RecyclerView recyclerView;
    private List<Circular> circulars;
    private Context mContext;
    private Cursor cursorDraftAssignments = null;
    private String[] documents = {"ERG1A1.png", "document1.pdf"};
    private View itemView = null;
    private int draftCount = 0;
    /**
     * These are compiled and set while binding, and validate reuses them for the tapped file name.
     */
    private Pattern pattern;
    private Matcher matcher;
    private String standardName,divisionName;

    //================================================================================
    // Constructors
    //================================================================================
    public CircularAdapter(RecyclerView recyclerView, Context mContext, List<Circular> circulars,String standardName,
                           String divisionName) {
        this.recyclerView = recyclerView;
        this.circulars = circulars;
        this.mContext = mContext;
        this.standardName = standardName;
        this.divisionName = divisionName;
    }
    //================================================================================
    // Bindable Methods
    //================================================================================

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Keeps the most recently inflated row, which serves as the anchor view for the
        // download-finished snackbar.
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_circular_recycler_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // All binding lives in the holder, which reads its own adapter position.
        holder.bind();
    }

    @Override
    public int getItemCount() {
        return circulars.size();
    }

    /**
     * Runs when a DownloadFileAsync started by a file tap finishes. Only the file name is used;
     * the first argument is ignored.
     */
    @Override
    public void AsyncTaskAddEventFinish(String updatParticipant, final String fileName) {
        try {
            Snackbar.make(itemView, fileName + "Successfully file has been downloaded.", Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();
            // Rebinding every row repeats the on-disk check, so the finished file now shows "click
            // to open" instead of the download icon.
            notifyDataSetChanged();
        } catch (Exception e) {
            e.getMessage();
            e.getStackTrace();
        }
    }

    /**
     * Depends on pattern having been set by an earlier bind of a row that has a file. Returns true
     * only for image names as described at IMAGE_PATTERN.
     */
    public boolean validate(final String image) {
        matcher = pattern.matcher(image);
        return matcher.matches();
    }

    /**
     * Check whether the file is present or not
     */
    private Boolean checkFileInSDCard(String filename) {
        Boolean isFileExist = false;
        // Looks for the file under the external storage root in
        // SchoolApp/Media/AssignmentDocuments. The same folder is used both when opening a file
        // and when checking it during bind.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(),
                "/SchoolApp/Media/AssignmentDocuments/" + filename);
        if (file.exists()) {
            isFileExist = true;
        } else {
            isFileExist = false;
        }
        return isFileExist;
    }

    // View Holder Object
    public class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, ExpandableLayout.OnExpansionUpdateListener {
        private LinearLayout assignmentLayout;
        private ExpandableLayout expandableLayout;
        private LinearLayout childLayout;
        private LinearLayout expandButton;
        private TextView tvAssignmentName;
        private TextView tvAssignmentDueDate;
        private LinearLayout file_layout;
        private ImageView imageViewDoc;
        private TextView tvDraft;
        private TextView tvsubject;
        private TextView tvteachername;
        private TextView tvassigndate;
        private TextView tvAssignmentDetails;
        private LinearLayout linearLayoutDocumnt;
        private TextView tvFileName;
        private ImageView imgDownload;
        private TextView tvClickToOpen;


        public ViewHolder(final View itemView) {
            super(itemView);

            assignmentLayout = (LinearLayout) itemView.findViewById(R.id.assignment_layout);
            expandableLayout = (ExpandableLayout) itemView.findViewById(R.id.expandable_layout);
            // The overshoot interpolator makes the expand and collapse animation pass its end
            // point slightly before it settles.
            expandableLayout.setInterpolator(new OvershootInterpolator());
            expandableLayout.setOnExpansionUpdateListener(this);
            childLayout = (LinearLayout) itemView.findViewById(R.id.linearLayoutChildItem);
            expandButton = (LinearLayout) itemView.findViewById(R.id.expand_button);
            tvAssignmentName = (TextView) itemView.findViewById(R.id.tv_assignmentName);
            tvAssignmentDueDate = (TextView) itemView.findViewById(R.id.tv_assignmentDueDate);
            // Only the expand button toggles expansion; taps elsewhere on the summary do nothing.
            expandButton.setOnClickListener(this);

            file_layout = (LinearLayout) itemView.findViewById(R.id.file_layout);

            tvsubject = (TextView) itemView.findViewById(R.id.tvsubject);
            tvteachername = (TextView) itemView.findViewById(R.id.tvteachername);
            tvassigndate = (TextView) itemView.findViewById(R.id.tvassigndate);
            tvAssignmentDetails = (TextView) itemView.findViewById(R.id.tvAssignmentDetails);
            linearLayoutDocumnt = (LinearLayout) itemView.findViewById(R.id.linearLayoutDocument);

        }

        public void bind() {
            int adapterPosition = getAdapterPosition();
            // Works out expansion from the shared selectedItem rather than from view state,
            // because a recycled holder may still show another row's expansion.
            boolean isSelected = adapterPosition == selectedItem;
            try {
                int arrayIndex = adapterPosition;
                tvAssignmentName.setText((circulars.get(arrayIndex).getCircularName()));
                // The start date is shown in the due-date view after being reformatted by
                // DateUtil.
                tvAssignmentDueDate.setText((DateUtil.FormatDateGetrequest(circulars.get(arrayIndex).getCircularStartDate())));

                // Android N and later need an explicit HTML mode; older versions only have the
                // single-argument fromHtml.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    tvAssignmentDetails.setText(Html.fromHtml(circulars.get(arrayIndex).getCircularDetails(),
                            Html.FROM_HTML_MODE_COMPACT));
                else {
                    //noinspection deprecation
                    tvAssignmentDetails.setText(Html.fromHtml(circulars.get(arrayIndex).getCircularDetails()));
                }
                // The assign-date and teacher-name views are always hidden for circulars.
                tvassigndate.setVisibility(View.GONE);
                tvteachername.setVisibility(View.GONE);
                String document = circulars.get(arrayIndex).getCircularPath();
                // The literal text "NULL" as the path means the circular has no attachment, so the
                // whole file area is hidden.
                if (document.equals("NULL")) {
                    file_layout.setVisibility(View.GONE);
                } else {
                    file_layout.setVisibility(View.VISIBLE);
                    // Clears any file entry left from a previous bind of this recycled holder, so
                    // a row never shows two entries.
                    linearLayoutDocumnt.removeAllViews();
                    /*Split the Image Name*/
                    String[] splitImageName = document.split("/");
                    linearLayoutDocumnt.setTag(R.string.assignemnt_ImageURL, "document");
                    // Uses the last segment of the path as the file name. For example,
                    // "files/circulars/notice.pdf" becomes "notice.pdf".
                    final String imagename = splitImageName[splitImageName.length - 1];

                    // The loop body runs exactly once, adding a single file entry.
                    for (int i = 0; i < 1; i++) {
                        View layoutDocument = LayoutInflater.
                                from(mContext).inflate(R.layout.layout_show_documents, null, false);

                        tvFileName = (TextView) layoutDocument.findViewById(R.id.textViewDoc);
                        tvFileName.setText(imagename);

                        imgDownload = (ImageView) layoutDocument.findViewById(R.id.imgDownload);
                        tvClickToOpen = (TextView) layoutDocument.findViewById(R.id.tvClickToOpen);

                        pattern = Pattern.compile(IMAGE_PATTERN);
                        // The file name is stored on the entry view because the click listener
                        // reads it back from the view it receives.
                        layoutDocument.setTag(R.string.Key_FileName, imagename);
                        // A file already on disk shows "click to open"; otherwise the download
                        // icon is shown.
                        if (checkFileInSDCard(imagename)) {
                            tvClickToOpen.setVisibility(View.VISIBLE);
                        } else {
                            imgDownload.setVisibility(View.VISIBLE);
                        }

                        linearLayoutDocumnt.addView(layoutDocument);

                        layoutDocument.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                final String fileName = v.getTag(R.string.Key_FileName).toString();

                                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(),
                                        "/SchoolApp/Media/AssignmentDocuments/" + fileName);
                                if (file.exists()) {

                                    // Image names go to the in-app image viewer with the absolute
                                    // path. Every other name is handed to an external app as a
                                    // PDF.
                                    if (validate(fileName)) {
                                        Intent i = new Intent(mContext, ImageViewActivity.class);
                                        i.putExtra("IMAGEURL", file.toString());
                                        mContext.startActivity(i);
                                    } else {
                                        /*Open the document as a PDF*/
                                        Environment.getExternalStorageDirectory().getAbsolutePath().toString();
                                        File doc = new File(Environment.getExternalStorageDirectory().getAbsolutePath(),
                                                "/SchoolApp/Media/AssignmentDocuments/" + imagename);
                                        Intent target = new Intent(Intent.ACTION_VIEW);
                                        target.setDataAndType(Uri.fromFile(doc), "application/pdf");
                                        // The chooser lets the user pick which installed app opens
                                        // the PDF.
                                        Intent chooser = Intent.createChooser(target, "Open in...");
                                        mContext.startActivity(chooser);
                                    }
                                } else {
                                    // Before the download starts, the download icon is swapped for
                                    // a "Downloading." label, so the same view later becomes
                                    // "click to open" after the rebind.
                                    tvClickToOpen.setVisibility(View.VISIBLE);
                                    tvClickToOpen.setText("Downloading.");
                                    imgDownload.setVisibility(View.GONE);
                                    DownloadFileAsync downloadFileAsync = new DownloadFileAsync(CircularAdapter.this);
                                    String filePath = "http://docs.example/pdf/" + imagename;
                                    // Spaces in the URL are encoded as %20, so "my notice.pdf" is
                                    // requested as "my%20notice.pdf" and saved under the unencoded
                                    // file name.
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
            // Sets the expansion state without animation so that rebinding or scrolling does not
            // replay the animation.
            expandableLayout.setExpanded(isSelected, false);
            // Uses the same eight-slot tint cycle as the student list; position 9 gives slot 1,
            // which is white.
            int i = (getAdapterPosition()) % 8;
            switch (i) {
                case 0:
                    assignmentLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item1));
                    break;
                case 1:
                    assignmentLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    break;
                case 2:
                    assignmentLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item2));
                    break;
                case 3:
                    assignmentLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    break;
                case 4:
                    assignmentLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item3));
                    break;
                case 5:
                    assignmentLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    break;
                case 6:
                    assignmentLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item4));
                    break;
                case 7:
                    assignmentLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    break;
            }
        }

        @Override
        public void onClick(final View view) {
            // First collapses the currently expanded row if it is on screen. If it has scrolled
            // off, its state is corrected the next time it is bound, because bind reads
            // selectedItem.
            ViewHolder holder = (ViewHolder) recyclerView.findViewHolderForAdapterPosition(selectedItem);
            if (holder != null) {
                holder.expandButton.setSelected(false);
                holder.expandableLayout.collapse();
            }

            // Tapping the expanded row collapses it (handled above) and clears the selection.
            // Otherwise this row expands and is remembered. For example, with row 2 expanded,
            // tapping row 5 collapses 2 and expands 5.
            int position = getAdapterPosition();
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
            // While a row is expanding, the list scrolls to that row so the newly shown details
            // stay in view.
            if (state == ExpandableLayout.State.EXPANDING) {
                recyclerView.smoothScrollToPosition(getAdapterPosition());
            }
        }
    }
}
