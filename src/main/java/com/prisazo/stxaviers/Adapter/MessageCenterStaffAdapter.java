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
import com.prisazo.stxaviers.model.Messagestaff;
import com.prisazo.stxaviers.utils.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class MessageCenterStaffAdapter extends RecyclerView.Adapter<MessageCenterStaffAdapter.ViewHolder> {
    private ArrayList<Messagestaff> messages;
    private Context mContext;
    private String filter = "";

    public MessageCenterStaffAdapter(Context context, ArrayList<Messagestaff> messages) {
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
        try {
            Messagestaff message = messages.get(position);

            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Calendar calendar = Calendar.getInstance();
            String today = DateUtil.FormatDateGetDataMessage(format.format(calendar.getTime()));
            calendar.add(Calendar.DATE, -1);
            String yesterday = DateUtil.FormatDateGetDataMessage(format.format(calendar.getTime()));
            String messageDay = DateUtil.FormatDateGetDataMessage(message.getMessageDate());
            String day;
            if (messageDay.equalsIgnoreCase(today)) {
                day = "Today ";
            } else if (messageDay.equalsIgnoreCase(yesterday)) {
                day = "Yesterday ";
            } else {
                day = messageDay + " ";
            }
            holder.tvDate.setText(day + DateUtil.FormatDateGetTimeMessage(message.getMessageDate()));

            String itemValue = message.getMessageDetails();
            int startPos = filter.equals("") ? -1 : itemValue.toLowerCase(Locale.US).indexOf(filter.toLowerCase(Locale.US));
            if (startPos != -1) {
                Spannable spannable = new SpannableString(itemValue);
                ColorStateList redColor = new ColorStateList(new int[][]{new int[]{}}, new int[]{Color.RED});
                TextAppearanceSpan highlightSpan = new TextAppearanceSpan(null, Typeface.BOLD, -1, redColor, null);
                spannable.setSpan(highlightSpan, startPos, startPos + filter.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvNotification.setText(spannable);
            } else {
                holder.tvNotification.setText(itemValue);
            }
        } catch (Exception e) {
            e.getStackTrace();
            System.out.println("error:" + e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public void resetData(ArrayList<Messagestaff> listMessage, String searchText) {
        ArrayList<Messagestaff> filtered = new ArrayList<>();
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

    public class ViewHolder extends RecyclerView.ViewHolder {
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
            tvType.setVisibility(View.GONE);
            imgInfo.setVisibility(View.GONE);
        }
    }
}
