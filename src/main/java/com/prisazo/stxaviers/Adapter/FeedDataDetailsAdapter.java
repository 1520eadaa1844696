/*
 * Shows a list of feedback entries as rows that expand one at a time to reveal the description,
 * the send date and, when present, the response with its date. selectedItem holds the adapter
 * position of the expanded row, or UNSELECTED. bind reads it to set each row's expanded state, and
 * a click on a row header collapses the previously expanded row before toggling the clicked one.
 * Row headers use four tints on even positions and white on odd ones, and a row that starts
 * expanding asks the RecyclerView to scroll to it.
 */
package com.prisazo.stxaviers.Adapter;

import android.content.Context;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisazo.stxaviers.R;
import com.prisazo.stxaviers.model.Feedback;
import com.prisazo.stxaviers.utils.DateUtil;
import com.prisazo.stxaviers.utils.StringUtil;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;

import net.cachapa.expandablelayout.ExpandableLayout;

public class FeedDataDetailsAdapter extends RecyclerView.Adapter<FeedDataDetailsAdapter.ViewHolder> {

    public List<Feedback> mFeedDataDetails;
    /**
     * Marks that no row is expanded; no adapter position equals -1, so bind treats every row as
     * collapsed.
     */
    private static final int UNSELECTED = -1;
    private Matcher matcher;
    private Context mContext;
    /**
     * The list's own RecyclerView, needed to find the holder of the previously expanded row and to
     * scroll to a row as it expands.
     */
    private RecyclerView recyclerView;
    private int selectedItem = UNSELECTED;
    private View itemView = null;

    private int[] colorsSubject = {R.color.subject1_lavenderl, R.color.subject2_navajowhite, R.color.subject3_cornsilk, R.color.subject4_lightcyan,
            R.color.subject5, R.color.subject6_beige, R.color.subject1_lavenderl, R.color.subject2_navajowhite, R.color.subject3_cornsilk, R.color.subject4_lightcyan,
            R.color.subject5, R.color.subject6_beige};


    public FeedDataDetailsAdapter(RecyclerView subtopicRecyclerView, Context context, List<Feedback> feedData) {
        recyclerView = subtopicRecyclerView;
        mFeedDataDetails = feedData;
        mContext = context;
    }

    @Override
    public FeedDataDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_item_feeddata_details, parent, false);
        return new FeedDataDetailsAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FeedDataDetailsAdapter.ViewHolder holder, final int position) {
        holder.bind();
    }


    @Override
    public int getItemCount() {
        return mFeedDataDetails.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, ExpandableLayout.OnExpansionUpdateListener {

        private ExpandableLayout expandableLayout;
        private TextView tv_feeddata_title;
        private LinearLayout expandButton;
        private LinearLayout linearLayoutListview;
        private LinearLayout examLayout;
        private LinearLayout childLayout;
        private LinearLayout linearChildLayout;
        private LinearLayout layoutparent;

        public ViewHolder(View itemView) {
            super(itemView);
            examLayout = (LinearLayout) itemView.findViewById(R.id.exam_layout);
            expandableLayout = (ExpandableLayout) itemView.findViewById(R.id.expandable_layout);
            expandableLayout.setInterpolator(new OvershootInterpolator());
            // This holder receives the layout's expansion updates so it can scroll its own row
            // into view, as onExpansionUpdate does.
            expandableLayout.setOnExpansionUpdateListener(this);
            childLayout = (LinearLayout) itemView.findViewById(R.id.linearLayoutChildItem);
            linearChildLayout = (LinearLayout) itemView.findViewById(R.id.linearLayoutChild);
            layoutparent = (LinearLayout) itemView.findViewById(R.id.layout_parent);
            expandButton = (LinearLayout) itemView.findViewById(R.id.expand_button);
            tv_feeddata_title = (TextView) itemView.findViewById(R.id.tv_feedback_title);
            examLayout.setOnClickListener(this);
        }

        public void bind() {
            // Reads the holder's current adapter position rather than the position argument passed
            // to onBindViewHolder.
            int position = getAdapterPosition();
            boolean isSelected = position == selectedItem;
            try {
                tv_feeddata_title.setText(StringUtil.ToTitleCase(mFeedDataDetails.get(position).getFeedbackSubject()));
                expandButton.setSelected(isSelected);
                // The second argument false applies the state without animation, so a rebound row
                // appears already open or closed.
                expandableLayout.setExpanded(isSelected, false);
                // The child layout is inflated anew on each bind and replaces whatever the
                // previous row left in linearChildLayout, so no child views carry over between
                // recycled rows.
                final View inflatedLayout = LayoutInflater.from(mContext).inflate(R.layout.layout_expandable_listview_child_feedback, null, false);
                linearChildLayout.removeAllViews();
                linearChildLayout.addView(inflatedLayout);
                LinearLayout linearLayoutFeedbackResponse = (LinearLayout) inflatedLayout.findViewById(R.id.linearLayoutFeedbackResponse);
                TextView tv_feedback_description = (TextView) inflatedLayout.findViewById(R.id.tv_feedback_description);
                TextView feedbackresponseDate = (TextView) inflatedLayout.findViewById(R.id.feedbackresponseDate);
                TextView feedbacksendDate = (TextView) inflatedLayout.findViewById(R.id.feedbacksendDate);
                TextView tv_feedback_response_description = (TextView) inflatedLayout.findViewById(R.id.tv_feedback_response_description);

                tv_feedback_description.setText(mFeedDataDetails.get(position).getFeedbackDescription());
                feedbacksendDate.setText(DateUtil.FormatDateGetData(mFeedDataDetails.get(position).getFeedbackDate()));
                // A null response hides the whole response block; any non-null value, even empty
                // text, shows it along with its date.
                if (mFeedDataDetails.get(position).getFeedbackResponse() == null) {
                    linearLayoutFeedbackResponse.setVisibility(View.GONE);
                } else {
                    linearLayoutFeedbackResponse.setVisibility(View.VISIBLE);
                    tv_feedback_response_description.setText(mFeedDataDetails.get(position).getFeedbackResponse());
                    feedbackresponseDate.setText(DateUtil.FormatDateGetData(mFeedDataDetails.get(position).getFeedbackResponseDate()));
                }

                linearChildLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.textColorLightGrey));
            } catch (Exception ex) {
                ex.getMessage();
            }
            // Repeated after the try block so the expanded state is applied even when filling the
            // content failed.
            expandButton.setSelected(isSelected);
            expandableLayout.setExpanded(isSelected, false);
            // Only the position modulo 8 selects the tint: position 10 gives 2 and so list_item2,
            // while any odd position stays white.
            int colorValue = position % 8;
            examLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            switch (colorValue) {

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
        }


        @Override
        public void onClick(View v) {
            // findViewHolderForAdapterPosition returns null for UNSELECTED or when the expanded
            // row is off screen; such a row picks up its collapsed state when it is next bound,
            // since selectedItem changes below.
            ViewHolder holder = (ViewHolder) recyclerView.findViewHolderForAdapterPosition(selectedItem);
            if (holder != null) {
                holder.expandButton.setSelected(false);
                holder.expandableLayout.collapse();
            }

            // Clicking the already expanded row collapses it through the step above and clears the
            // selection; clicking another row expands it and records its position.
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
            // Scrolling only on EXPANDING lets a newly opened row near the bottom move into view
            // while it grows.
            if (state == ExpandableLayout.State.EXPANDING) {
                recyclerView.smoothScrollToPosition(getAdapterPosition());
            }
        }
    }


    /**
     * Reports whether the named file exists under SchoolApp/Media/AssignmentDocuments in external
     * storage.
     */
    private Boolean checkFileInSDCard(String fileName) {
        File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "/SchoolApp/Media/AssignmentDocuments/" + fileName);
        if (folder.exists()) {
            return true;
        } else {
            return false;
        }
    }
}
