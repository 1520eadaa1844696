/*
 * Shows a list of exams as rows that expand, one at a time, to reveal a subject-by-subject
 * timetable. The adapter keeps the position of the one expanded row in selectedItem. bind reads it
 * to set each recycled row's expansion without animation, and onClick updates it while animating
 * the collapse of the old row and the expansion of the new one. Binding inflates one child row per
 * subject into the expandable area, colours rows by position and greys out exams whose end date
 * has passed. While a row expands, the list scrolls to keep it in view.
 */
package com.prisazo.stxaviers.Adapter;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisazo.stxaviers.R;
import com.prisazo.stxaviers.model.Assignment;
import com.prisazo.stxaviers.model.Exam;
import com.prisazo.stxaviers.model.ExamDetail;
import com.prisazo.stxaviers.utils.DateUtil;
import com.prisazo.stxaviers.utils.StringUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.cachapa.expandablelayout.ExpandableLayout;

public class ExamAdapter1 extends RecyclerView.Adapter<ExamAdapter1.ViewHolder> {
    /**
     * Marks that no row is expanded; selectedItem starts with this value.
     */
    private static final int UNSELECTED = -1;
    private static final String IMAGE_PATTERN = "([^\\s]+(\\.(?i)(jpg|png|gif|bmp))$)";
    public static String ASSIGNMENTID = "assignmentid";
    /**
     * Holders use this to find the holder of the previously expanded row and to scroll while a row
     * expands.
     */
    private RecyclerView recyclerView;
    public List<Exam> examDetails;
    private Context mContext;
    /**
     * Adapter position of the expanded row, shared by all holders, so at most one row is expanded
     * at a time.
     */
    private int selectedItem = UNSELECTED;
    private List<Assignment> assignments;
    private Cursor cursorDraftAssignments;
    private Pattern pattern;
    DownloadManager downloadManager;
    private Matcher matcher;
    private String[] documents = {"ERG1A1.png", "document1.pdf"};
    private View itemView = null;

    /**
     * Twelve entries, six colours listed twice, indexed by subject number in bind.
     */
    private int[] colorsSubject = {
            R.color.subject1_lavenderl,
            R.color.subject2_navajowhite,
            R.color.subject3_cornsilk,
            R.color.subject4_lightcyan,
            R.color.subject5,
            R.color.subject6_beige,
            R.color.subject1_lavenderl,
            R.color.subject2_navajowhite,
            R.color.subject3_cornsilk,
            R.color.subject4_lightcyan,
            R.color.subject5,
            R.color.subject6_beige
    };


    public ExamAdapter1(RecyclerView rv, Context context, List<Exam> examData) {
        recyclerView = rv;
        examDetails = examData;
        mContext = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_exam, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // All binding work happens in the holder, which reads its own adapter position.
        holder.bind();
    }

    @Override
    public int getItemCount() {
        return examDetails.size();
    }

    public boolean validate(final String image) {
        matcher = pattern.matcher(image);
        return matcher.matches();
    }

    private Boolean checkFileInSDCard(String filename) {
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "/SchoolApp/Media/AssignmentDocuments/" + filename);
        if (file.exists()) {
            return true;
        } else {
            return false;
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, ExpandableLayout.OnExpansionUpdateListener {

        private ExpandableLayout expandableLayout;
        private LinearLayout childLayout;
        private LinearLayout linearChildLayout;
        private LinearLayout examLayout;
        private LinearLayout layoutparent;
        private LinearLayout linearLayoutListview;
        private LinearLayout linearLayoutDocumnt;
        private ImageView imageViewDoc;
        private ImageView imgDownload;
        private LinearLayout expandButton;
        private LinearLayout file_layout;
        private TextView tvsubject;
        private TextView tvFileName;
        private TextView tv_exam_name;
        private TextView tv_exam_dates;
        private TextView tv_exam_total_marks;
        private TextView tv_exam_date;
        private TextView tv_exam_subject;
        private TextView tv_exam_start_time;
        private TextView tv_exam_max_marks;
        private TextView tv_exam_min_marks;
        private TextView tvteachername;
        private TextView tvassigndate;
        private TextView tvAssignmentName;
        private TextView tvAssignmentDetails;
        private TextView tvAssignmentDueDate;
        private TextView tvClickToOpen;
        private TextView tv_exam_end_time;
        private TextView tv_exam_duration;
        private TextView tvDraft;


        /**
         * Looks up only the exam header views; the per-subject views come from rows inflated in
         * bind, and the whole exam header is the click target for expanding and collapsing.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            examLayout = (LinearLayout) itemView.findViewById(R.id.exam_layout);
            expandableLayout = (ExpandableLayout) itemView.findViewById(R.id.expandable_layout);
            expandableLayout.setInterpolator(new OvershootInterpolator());
            expandableLayout.setOnExpansionUpdateListener(this);
            childLayout = (LinearLayout) itemView.findViewById(R.id.linearLayoutChildItem);
            linearChildLayout = (LinearLayout) itemView.findViewById(R.id.linearLayoutChild);
            layoutparent = (LinearLayout) itemView.findViewById(R.id.layout_parent);
            expandButton = (LinearLayout) itemView.findViewById(R.id.expand_button);
            tv_exam_name = (TextView) itemView.findViewById(R.id.tv_exam_name);
            tv_exam_dates = (TextView) itemView.findViewById(R.id.tv_exam_dates);
            tv_exam_total_marks = (TextView) itemView.findViewById(R.id.tv_exam_total_marks);
            examLayout.setOnClickListener(this);

        }

        public void bind() {
            int adapterPosition = getAdapterPosition();
            // Recycled holders take their expansion state from selectedItem, so a row scrolled
            // back into view matches the current selection.
            final boolean isSelected = adapterPosition == selectedItem;
            Date date = null;
            try {
                // Reads the end date as year-month-day, giving midnight at its start in the device
                // time zone; if parsing fails, the rest of the try block is skipped and date stays
                // null.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String strEndDate = examDetails.get(adapterPosition).getEndDate();
                date = sdf.parse(strEndDate);
                tv_exam_name.setText(StringUtil.ToTitleCase(examDetails.get(adapterPosition).getExamName()));
                tv_exam_dates.setText(DateUtil.dateExamTimeTable(examDetails.get(adapterPosition).getStartDate()) + " - " + DateUtil.dateExamTimeTable(examDetails.get(adapterPosition).getEndDate()));
                tv_exam_total_marks.setText("Total Marks : " + examDetails.get(adapterPosition).getMaxTotal());
                expandButton.setSelected(isSelected);
                // Passing false applies the state without animation, because this is a bind and
                // not a user click.
                expandableLayout.setExpanded(isSelected, false);
                List<ExamDetail> examSubjectsDetail = examDetails.get(adapterPosition).getExamDetails();
                // Clears the rows left from the exam this holder showed before, so they do not
                // pile up.
                linearChildLayout.removeAllViews();
                for (int i = 0; i < examSubjectsDetail.size(); i++) {
                    LayoutInflater inflator = LayoutInflater.from(mContext);
                    // Inflated with no parent, then added to the container by hand.
                    final View inflatedLayout = inflator.inflate(R.layout.layout_eapandable_listview_child_exam, null, false);
                    linearChildLayout.addView(inflatedLayout);
                    // These holder fields are reassigned on each pass, so after the loop they
                    // point to the last subject's row.
                    tv_exam_date = (TextView) inflatedLayout.findViewById(R.id.tv_exam_date);
                    tv_exam_subject = (TextView) inflatedLayout.findViewById(R.id.tv_exam_subject);
                    tv_exam_start_time = (TextView) inflatedLayout.findViewById(R.id.tv_exam_start_time);
                    tv_exam_max_marks = (TextView) inflatedLayout.findViewById(R.id.tv_exam_max_marks);
                    tv_exam_min_marks = (TextView) inflatedLayout.findViewById(R.id.tv_exam_min_marks);
                    tv_exam_date.setText(DateUtil.dateExamTimeTable(examSubjectsDetail.get(i).getExamDate()));
                    tv_exam_subject.setText(examSubjectsDetail.get(i).getSubjectName());
                    tv_exam_start_time.setText(examSubjectsDetail.get(i).getStartTime());
                    tv_exam_max_marks.setText(examSubjectsDetail.get(i).getMaxMarks() + " (Max)");
                    tv_exam_min_marks.setText(examSubjectsDetail.get(i).getMinMarks() + " (Min)");
                    // Each pass paints the whole container, so the last subject's colour is the
                    // one that stays: with three subjects it is colorsSubject[2]. An index past
                    // eleven throws, and the catch below absorbs it.
                    linearChildLayout.setBackgroundColor(ContextCompat.getColor(mContext, colorsSubject[i]));
                }
            } catch (Exception e) {
                // Exceptions such as an unparsable date are swallowed, and the expansion and
                // colouring below still run.
                e.getMessage();
            }
            // Repeated outside the try block so the expansion state is set even when that block
            // failed early.
            expandButton.setSelected(isSelected);
            expandableLayout.setExpanded(isSelected, false);
            // Even positions cycle through four colours and odd positions are white: position 10
            // gives 10 % 8 = 2, which is list_item2, and position 7 gives white.
            switch (adapterPosition % 8) {
                case 0:
                    examLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item1));
                    break;
                case 2:
                    examLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item2));
                    break;
                case 4:
                    examLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item3));
                    break;
                case 6:
                    examLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item4));
                    break;
                case 1:
                case 3:
                case 5:
                case 7:
                    examLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    break;
            }
            // Runs after the switch and overrides it. The row greys out once the current time
            // passes midnight at the start of the end date, which already happens during that day.
            if (date != null && System.currentTimeMillis() > date.getTime()) {
                examLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.listviewDivider));
            }

        }

        @Override
        public void onClick(View v) {
            // The old row's holder is null when that row is off screen; then only selectedItem
            // changes, and the next bind shows the row collapsed.
            ViewHolder holder = (ViewHolder) recyclerView.findViewHolderForAdapterPosition(selectedItem);
            if (holder != null) {
                holder.expandButton.setSelected(false);
                holder.expandableLayout.collapse();
            }
            int position = getAdapterPosition();
            // Clicking the expanded row collapses it above and clears the selection; any other
            // click expands this row and makes it the selection.
            if (position == selectedItem) {
                selectedItem = UNSELECTED;
            } else {
                expandButton.setSelected(true);
                expandableLayout.expand();
                selectedItem = position;
            }
        }


        /**
         * Called repeatedly as the expansion animates; while the row is expanding, the list
         * scrolls to it so the opened content comes into view.
         */
        @Override
        public void onExpansionUpdate(float expansionFraction, int state) {
            Log.d("ExpandableLayout", "State: " + state);
            if(state==ExpandableLayout.State.EXPANDING){
                recyclerView.smoothScrollToPosition(getAdapterPosition());
            }
        }
    }


}
