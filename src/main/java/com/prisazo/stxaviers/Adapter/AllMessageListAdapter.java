/*
 * Shows a list of Message records, each with its text, an optional type label and a date label.
 * The date label reads Today, Yesterday or a formatted date, followed by the time. While binding,
 * the text is searched for the current filter string, and the first match is drawn bold and red.
 * Each row's info icon carries its position as a tag; tapping it splits the message's recipients
 * and passes them to sentToInfo, which opens a dialog listing them. resetData swaps the list and
 * filter together, and the dialog field links sentToInfo to its Cancel handler.
 */
package com.prisazo.stxaviers.Adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.prisazo.stxaviers.R;
import com.prisazo.stxaviers.model.AllStudent;
import com.prisazo.stxaviers.model.Message;
import com.prisazo.stxaviers.utils.DateUtil;
import com.prisazo.stxaviers.utils.StringUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class AllMessageListAdapter extends RecyclerView.Adapter<AllMessageListAdapter.ViewHolder> {
    /**
     * Current rows; replaced wholesale by resetData and read by index in both binding and the info
     * click handler.
     */
    private List<Message> messages;
    String[] allMonth = null;
    private Context mContext = null;
    final HashMap<Integer, LinearLayout> allChildLayout = new HashMap<>();
    final HashMap<Integer, ImageView> allExpandImageView = new HashMap<>();
    private int row_index = -1;
    final ArrayList<LinearLayout> myAllLinearLayout = new ArrayList<>();
    /**
     * Search text highlighted in onBindViewHolder; changed only through resetData.
     */
    String filter = "";
    String messageDay ="";
    /**
     * Dialog from the most recent sentToInfo call, kept so its Cancel handler can dismiss it.
     */
    DialogInterface dialog;
    public AllMessageListAdapter(Context context, List<Message> message) {
        this.allMonth=allMonth;
        this.messages = message;
        mContext = context;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_all_message_list, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        try {

             // Today's and yesterday's timestamps are built as "yyyy-MM-dd HH:mm:ss" strings, so
             // they pass through the same DateUtil date extraction as the message date and can be
             // compared as strings.
             String targetTime = "";
             String outputDateStr="";
            String outputDateStr2="";
            try {

                DateFormat inputFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss a");
                DateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                // Current date and time in the fixed input pattern, parsed back with it.
                String date1 = inputFormat.format(new Date());

                // If this parse fails, the catch leaves both reference strings empty, and they are
                // still passed to DateUtil below.
                Date date = inputFormat.parse(date1);
                outputDateStr = outputFormat.format(date);



                Date yesterday = yesterday();
                outputDateStr2 = outputFormat.format(yesterday);

            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Types "0" and "1" hide the label; any other value is shown title-cased through
            // StringUtil. A null type throws, and the outer catch skips the rest of this row's
            // binding.
            if(messages.get(position).getMessageType().equalsIgnoreCase("0") || messages.get(position).getMessageType().equalsIgnoreCase("1"))
            {
                holder.tvType.setVisibility(View.GONE);
                holder.tvType.setText("");
            }
            else {
                holder.tvType.setVisibility(View.VISIBLE);
                holder.tvType.setText(StringUtil.ToTitleCase(messages.get(position).getMessageType()));
            }

            holder.tvInfo.setVisibility(View.VISIBLE);
            // The position is stored as a tag because the click listener reads it from the view at
            // click time, not from this bind call.
            holder.tvInfo.setTag(position);

            // The time part stays empty when DateUtil returns an empty string for the message
            // date.
            if (!DateUtil.FormatDateGetTimeMessage(messages.get(position).getMessageDate()).equals(""))
                targetTime = DateUtil.FormatDateGetTimeMessage(messages.get(position).getMessageDate());

            String day;
            // Only the date portions are compared. A match with today's date gives Today, a match
            // with yesterday's gives Yesterday, and anything else uses the formatted date itself
            // as the label.
            if(DateUtil.FormatDateGetDataMessage(messages.get(position).getMessageDate()).equalsIgnoreCase(DateUtil.FormatDateGetDataMessage(outputDateStr))) {
                    holder.tvDate.setText("Today");
                    day = "Today ";
                }
                else if(DateUtil.FormatDateGetDataMessage(messages.get(position).getMessageDate()).equalsIgnoreCase(DateUtil.FormatDateGetDataMessage(outputDateStr2))){
                    holder.tvDate.setText("yesterday");
                    day = "Yesterday ";
                }
                else {
                    day = DateUtil.FormatDateGetDataMessage(messages.get(position).getMessageDate()) + " ";
                }
            // Replaces the text set inside the branches above, so the label always ends with the
            // time part, which may be empty.
            holder.tvDate.setText(day + targetTime);
            holder.tvNotification.setText(messages.get(position).getMessageDetails());

            String itemValue = messages.get(position).getMessageDetails();

            // Highlight the first match of the search filter in the message text.
            int startPos = itemValue.toLowerCase(Locale.US).indexOf(filter.toLowerCase(Locale.US));
                // Worked example: filter "exam" in "Exam on Monday" gives startPos 0 and endPos 4,
                // so "Exam" is styled. Lowercasing both strings with Locale.US makes the search
                // ignore case, while the span is applied to the original text.
                int endPos = startPos + filter.length();
                if (startPos != -1) {
                    Spannable spannable = new SpannableString(itemValue);
                    // The single empty state set matches every view state, so the span colour is
                    // red regardless of state.
                    ColorStateList redColor = new ColorStateList(new int[][]{new int[]{}}, new int[]{Color.RED});
                    TextAppearanceSpan highlightSpan = new TextAppearanceSpan(null, Typeface.BOLD, -1, redColor, null);
                    spannable.setSpan(highlightSpan, startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.tvNotification.setText(spannable);
                } else {
                    holder.tvNotification.setText(itemValue);
                }
            holder.tvInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> arrSentTo;
                    // Reads the tag set at bind time; this local hides the outer position
                    // parameter.
                    int position = (int) v.getTag();
                    String messageTo = messages.get(position).getMessageTo();
                    arrSentTo=new ArrayList<>();

                    if(messageTo != null) {
                        try {
                            // Recipients come as one comma-separated string, so "a,b" becomes two
                            // entries and a value without commas becomes a single entry.
                            if (messageTo.contains(",")) {
                                arrSentTo = new ArrayList<>(Arrays.asList(messageTo.split(",")));
                            } else {
                                arrSentTo.add(messageTo);
                            }
                        }

                            catch (Exception e) {
                            e.getStackTrace();
                        }

                        sentToInfo(arrSentTo);

                    }
                    else {
                        // A null recipient field is listed as All Student.
                        arrSentTo.add("All Student");
                        sentToInfo(arrSentTo);
                    }
                }
            });
        } catch (Exception e) {
            e.getStackTrace();
            System.out.println("error:"+e.getMessage());
        }
    }



    /**
     * Same clock time one day earlier; only its date part matters for the Yesterday comparison.
     */
    private Date yesterday() {
        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        return cal.getTime();
    }

    @Override
    public int getItemCount() {
        //Returns the total count of items in the list
        return messages.size();
    }


    /**
     * Empties the previous list object, switches to the new one and stores the filter used for
     * highlighting. No change notification is sent here, so the RecyclerView redraws only when
     * notified elsewhere.
     */
    public void resetData(List<Message> listMessage, String serachText){

        this.messages.clear();
        this.messages=listMessage;
        this.filter = serachText;

    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        private TextView tvNotification;
        private TextView textView_Date;
        private TextView tvDate;
        private TextView tvType;
        private ImageView tvInfo;
        private TextView textView_OutTime;
        private TextView textView_inTime;
        private TextView textView_parentPercentage;
        private TextView tv_parentworkingDays;
        AllStudent studentDetails;
        private ImageView imagExpand;
        private LinearLayout linearLayout_parentItems;
        private Context context;
        public ViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            tvNotification =(TextView) itemView.findViewById(R.id.tvNotification);
            tvDate = (TextView) itemView.findViewById(R.id.tvDate);
            tvType = (TextView) itemView.findViewById(R.id.tvType);
            tvInfo = (ImageView) itemView.findViewById(R.id.imgInfo);
            linearLayout_parentItems = (LinearLayout) itemView.findViewById(R.id.layout_parent);
            // Both start visible; onBindViewHolder hides tvType again for types "0" and "1".
            tvInfo.setVisibility(View.VISIBLE);
            tvType.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Builds and shows a dialog titled Sent to that lists the given recipients through
     * MessageCenterSentToListAdapter. mContext must be able to host a dialog, such as an Activity.
     */
    public void sentToInfo(ArrayList<String> arrayList)
    {
        try {

            AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
            View convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_alertdailog_subcategories, null, false);
            alertDialog.setView(convertView);
            TextView txtMainCategory = (TextView) convertView.findViewById(R.id.mainCategoryName);
            TextView txtCancelAlertDailog = (TextView) convertView.findViewById(R.id.cancel_alert_dailog);
            txtMainCategory.setText("Sent to");
            txtCancelAlertDailog.setText("Cancel");
            ListView lv = (ListView) convertView.findViewById(R.id.list_slidermenu);
            MessageCenterSentToListAdapter adapter=new MessageCenterSentToListAdapter(mContext, arrayList, 1);
            lv.setAdapter(adapter);
            txtCancelAlertDailog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog.dismiss();

                }
            });
            // show() returns the dialog, which is stored in the shared field so the Cancel
            // listener above can dismiss it; a later call replaces the stored dialog.
            dialog = alertDialog.show();
        }
         catch (Exception e) {
            e.getMessage();
            e.getStackTrace();
        }

    }
}
