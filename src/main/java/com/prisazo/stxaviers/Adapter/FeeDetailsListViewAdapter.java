/*
 * Builds the rows of a fee list in which paid records come first and due records follow, and each
 * row shows either its paid panel or its due panel. The constructor counts a list only when its
 * first entry's type field is not the text "null" in any case. getItemCount applies the same test
 * to sum the two lists, so onBindViewHolder can split positions at feePaidSize. Each bind formats
 * amounts with a "Rs. " prefix and dates through DateUtil, and writes "-" for paid fields that
 * hold the text "null".
 */
package com.prisazo.stxaviers.Adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisazo.stxaviers.R;
import com.prisazo.stxaviers.model.AllStudent;
import com.prisazo.stxaviers.model.FeesDue;
import com.prisazo.stxaviers.model.FeesPaid;
import com.prisazo.stxaviers.utils.DateUtil;
import com.prisazo.stxaviers.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FeeDetailsListViewAdapter extends RecyclerView.Adapter<FeeDetailsListViewAdapter.ViewHolder> {

    String[] allMonth = null;
    List<FeesDue> feeDue;
    List<FeesPaid> feePaid;
    private Context mContext = null;
    final HashMap<Integer, LinearLayout> allChildLayout = new HashMap<>();
    final HashMap<Integer, ImageView> allExpandImageView = new HashMap<>();
    private int row_index = -1;
    final ArrayList<LinearLayout> myAllLinearLayout = new ArrayList<>();
    private int feeDueSize = 0;
    private int feePaidSize = 0;


    /**
     * feesDueModelList and feesPaidModelList may be null; a null list adds nothing to the row
     * count.
     */
    public FeeDetailsListViewAdapter(Context context, List<FeesDue> feesDueModelList, List<FeesPaid> feesPaidModelList) {
        allMonth = allMonth;
        mContext = context;
        feeDue = feesDueModelList;
        feePaid = feesPaidModelList;
        // A list whose first entry has the type "null" is treated as holding no records at all, so
        // its size stays 0 and it gets no rows.
        if (feePaid != null && !feePaid.get(0).getFeesType().equalsIgnoreCase("null"))
            feePaidSize = feePaid.size();

        if (feeDue != null && !feeDue.get(0).getDueType().equalsIgnoreCase("null"))
            feeDueSize = feeDue.size();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_fee_details, parent, false);
        return new FeeDetailsListViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Set fee details (Paid)

        if (position < feePaidSize) {
            if (feePaid != null && !feePaid.get(position).getFeesType().equalsIgnoreCase("null")) {
                // Both panels are set on every bind because a recycled holder may still show the
                // other panel from its previous row.
                holder.feepaidlayout.setVisibility(View.VISIBLE);
                holder.feeduelayout.setVisibility(View.GONE);

                holder.tvadmissionfee.setText(feePaid.get(position).getFeesType());
                holder.tvFeeDate.setText(DateUtil.FormatDateGetData(feePaid.get(position).getPaidOn()));
                holder.tvreceiptno.setText(feePaid.get(position).getReceiptNumber());
                holder.tvfeeamount.setText("Rs. " + feePaid.get(position).getPaidAmount());
                // The mode "dd" in any case is shown as "DD", while every other mode goes through
                // ToTitleCase, so "cash" would appear in title case.
                if (feePaid.get(position).getPaymentMode().equalsIgnoreCase("dd"))
                    holder.tvpaymentmode.setText(feePaid.get(position).getPaymentMode().toUpperCase());
                else
                    holder.tvpaymentmode.setText(StringUtil.ToTitleCase(feePaid.get(position).getPaymentMode()));
                // equalsIgnoreCase makes "NUll" match "null" however the text is cased, and such
                // an entry shows "-" in place of the number.
                if (feePaid.get(position).getInstrumentNumber().equalsIgnoreCase("NUll"))
                    holder.tvinstrumentationnumber.setText("-");
                else
                    holder.tvinstrumentationnumber.setText(feePaid.get(position).getInstrumentNumber());

                if (feePaid.get(position).getDrawnFrom().equalsIgnoreCase("NUll"))
                    holder.tvmoneydrawnbank.setText("-");
                else
                    holder.tvmoneydrawnbank.setText(feePaid.get(position).getDrawnFrom());

                holder.tvinstrumentationdate.setText(DateUtil.FormatDateGetData(feePaid.get(position).getInstrumentDate()));

            }
            // Set fee details (Due)
        } else {
            // Shifts the position past the paid rows; position 3 with feePaidSize 3 reads due
            // entry 0.
            int newPosition = position - feePaidSize;
            // feePaidSize stays 0 when the paid list is skipped, so in that case the due entries
            // start at position 0.
            if (newPosition < feeDueSize && feeDue != null && !feeDue.get(newPosition).getDueType().equalsIgnoreCase("null")) {
                holder.feeduelayout.setVisibility(View.VISIBLE);
                holder.feepaidlayout.setVisibility(View.GONE);
                holder.tvfeetypeduedetails.setText(feeDue.get(newPosition).getDueType());
                holder.tvFeeamountduedetails.setText("Rs. " + feeDue.get(newPosition).getDueAmount());
                holder.tvFeedueDate.setText(DateUtil.FormatDateGetData(feeDue.get(newPosition).getDueDate()));

            }
        }
    }

    @Override
    public int getItemCount() {
        // Repeats the constructor's first-entry tests on the current lists, so the count matches
        // the split used in onBindViewHolder only while the lists keep the sizes they had at
        // construction.
        int size = 0;
        if (feePaid != null && !feePaid.get(0).getFeesType().equalsIgnoreCase("null")) {
            size = feePaid.size();
        }
        if (feeDue != null && !feeDue.get(0).getDueType().equalsIgnoreCase("null")) {
            size += feeDue.size();
        }


        return size;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private Context context;
        // parent item
        private TextView tvNotification;
        private TextView tvDate;
        private CardView linearLayout_parentItems;
        AllStudent studentDetails;
        private LinearLayout feepaidlayout;
        private LinearLayout feeduelayout;
        private TextView tvadmissionfee;
        private TextView tvFeeDate;
        private TextView tvreceiptno;
        private TextView tvfeeamount;
        private TextView tvpaymentmode;
        private TextView tvinstrumentationnumber;
        private TextView tvinstrumentationdate;
        private TextView tvmoneydrawnbank;

        //Due details
        private TextView tvfeetypeduedetails;
        private TextView tvFeeamountduedetails;
        private TextView tvFeedueDate;

        // nested child items
        private TextView textView_parentPercentage;
        private TextView tv_parentworkingDays;
        private TextView textView_inTime;
        private TextView textView_Date;
        private TextView textView_OutTime;
        private ImageView imagExpand;


        /**
         * Looks up each child view once per inflated row, so binding only sets text and visibility
         * on the cached references.
         */
        public ViewHolder(View itemView) {
            super(itemView);


            context = itemView.getContext();
            tvNotification = (TextView) itemView.findViewById(R.id.tvNotification);
            tvDate = (TextView) itemView.findViewById(R.id.tvDate);
            linearLayout_parentItems = (CardView) itemView.findViewById(R.id.layout_parent);

            feepaidlayout = (LinearLayout) itemView.findViewById(R.id.feepaidlayout);
            feeduelayout = (LinearLayout) itemView.findViewById(R.id.feeduelayout);
            tvadmissionfee = (TextView) itemView.findViewById(R.id.tvadmissionfee);
            tvFeeDate = (TextView) itemView.findViewById(R.id.tvFeeDate);
            tvreceiptno = (TextView) itemView.findViewById(R.id.tvreceiptno);
            tvfeeamount = (TextView) itemView.findViewById(R.id.tvfeeamountdetails);
            tvpaymentmode = (TextView) itemView.findViewById(R.id.tvpaymentmode);
            tvinstrumentationnumber = (TextView) itemView.findViewById(R.id.tvinstrumentationnumber);
            tvinstrumentationdate = (TextView) itemView.findViewById(R.id.tvinstrumentationdate);
            tvmoneydrawnbank = (TextView) itemView.findViewById(R.id.tvmoneydrawnbank);

            tvfeetypeduedetails = (TextView) itemView.findViewById(R.id.tvfeetypeduedetails);
            tvFeeamountduedetails = (TextView) itemView.findViewById(R.id.tvFeeamountduedetails);
            tvFeedueDate = (TextView) itemView.findViewById(R.id.tvFeedueDate);

        }
    }
}
