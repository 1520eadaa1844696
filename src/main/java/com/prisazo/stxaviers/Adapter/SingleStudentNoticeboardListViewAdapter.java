/*
 * Lists student messages in a RecyclerView and owns the ViewHolder and static bind routine that
 * MessageCenterStaffAdapter also uses. bind hides or shows a type label and labels the date
 * "Today" or "Yesterday" by comparing formatted day strings. It also highlights the first
 * occurrence of the current search text in bold red. resetData swaps in a filtered list and stores
 * the search text that later binds highlight.
 */
package com.prisazo.stxaviers.Adapter;

import android.content.Context;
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
import android.widget.TextView;

import com.prisazo.stxaviers.R;
import com.prisazo.stxaviers.model.Message;
import com.prisazo.stxaviers.utils.DateUtil;
import com.prisazo.stxaviers.utils.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class SingleStudentNoticeboardListViewAdapter extends RecyclerView.Adapter<SingleStudentNoticeboardListViewAdapter.ViewHolder> {
    /**
     * Replaced by a new filtered list on each resetData call.
     */
    private ArrayList<Message> messages;
    private Context mContext;
    /**
     * An empty filter means rows are shown without any highlight.
     */
    private String filter = "";

    public SingleStudentNoticeboardListViewAdapter(Context context, ArrayList<Message> messages) {
        this.mContext = context;
        this.messages = messages;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_all_message_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Message message = messages.get(position);
        bind(holder, message.getMessageType(), message.getMessageDate(), message.getMessageDetails(), filter);
    }

    /** One message row: type, "Today"/"Yesterday"/date and time, the text with the search match highlighted. */
    static void bind(ViewHolder holder, String messageType, String messageDate, String itemValue, String filter) {
        try {
            // Types null, "0" and "1" hide the label; any other type is shown title-cased.
            if (messageType == null || messageType.equals("0") || messageType.equals("1")) {
                holder.tvType.setVisibility(View.GONE);
            } else {
                holder.tvType.setVisibility(View.VISIBLE);
                holder.tvType.setText(StringUtil.ToTitleCase(messageType));
            }

            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Calendar calendar = Calendar.getInstance();
            // Today and yesterday are first formatted as yyyy-MM-dd HH:mm:ss and then passed
            // through the same DateUtil formatter as the message date, so the three day strings
            // are compared in the same form.
            String today = DateUtil.FormatDateGetDataMessage(format.format(calendar.getTime()));
            // Subtracting a day crosses month and year boundaries, so on 1 January yesterday
            // becomes 31 December of the previous year.
            calendar.add(Calendar.DATE, -1);
            String yesterday = DateUtil.FormatDateGetDataMessage(format.format(calendar.getTime()));
            String messageDay = DateUtil.FormatDateGetDataMessage(messageDate);
            String day;
            if (messageDay.equalsIgnoreCase(today)) {
                day = "Today ";
            } else if (messageDay.equalsIgnoreCase(yesterday)) {
                day = "Yesterday ";
            } else {
                day = messageDay + " ";
            }
            holder.tvDate.setText(day + DateUtil.FormatDateGetTimeMessage(messageDate));

            // Finds only the first match, in the details text alone. A search that matched only
            // the date in resetData therefore gives -1 here and plain text. Example: details "Exam
            // Today" with filter "today" gives startPos 5 and a span covering 5 to 10.
            int startPos = filter.equals("") ? -1 : itemValue.toLowerCase(Locale.US).indexOf(filter.toLowerCase(Locale.US));
            if (startPos != -1) {
                Spannable spannable = new SpannableString(itemValue);
                // A single empty state set applies red in every view state.
                ColorStateList redColor = new ColorStateList(new int[][]{new int[]{}}, new int[]{Color.RED});
                TextAppearanceSpan highlightSpan = new TextAppearanceSpan(null, Typeface.BOLD, -1, redColor, null);
                spannable.setSpan(highlightSpan, startPos, startPos + filter.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvNotification.setText(spannable);
            } else {
                holder.tvNotification.setText(itemValue);
            }
        } catch (Exception e) {
            // A failure anywhere above stops the bind at that step and is only printed, so the
            // rest of a recycled row keeps what it showed before.
            e.getStackTrace();
            System.out.println("error:" + e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Same filtering as the staff adapter: case-insensitive over details plus date, keeping
     * searchText for highlighting.
     */
    public void resetData(ArrayList<Message> listMessage, String searchText) {
        ArrayList<Message> filtered = new ArrayList<>();
        for (int i = 0; i < listMessage.size(); i++) {
            String text = listMessage.get(i).getMessageDetails() + " " + listMessage.get(i).getMessageDate();
            if (text.toLowerCase(Locale.US).contains(searchText.toLowerCase(Locale.US))) {
                filtered.add(listMessage.get(i));
            }
        }
        this.messages = filtered;
        this.filter = searchText;
        notifyDataSetChanged();
    }

    /**
     * Shared by both message adapters, which inflate the same row layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvNotification;
        private TextView tvDate;
        private TextView tvType;
        private ImageView imgInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            tvNotification = (TextView) itemView.findViewById(R.id.tvNotification);
            tvDate = (TextView) itemView.findViewById(R.id.tvDate);
            tvType = (TextView) itemView.findViewById(R.id.tvType);
            imgInfo = (ImageView) itemView.findViewById(R.id.imgInfo);
            // The info icon is hidden in every row built by this holder.
            imgInfo.setVisibility(View.GONE);
        }
    }
}
