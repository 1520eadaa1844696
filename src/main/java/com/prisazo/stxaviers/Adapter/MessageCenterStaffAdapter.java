/*
 * Lists staff messages in a RecyclerView. It reuses the row holder and the static bind routine of
 * SingleStudentNoticeboardListViewAdapter, so staff rows are laid out and highlighted like notice
 * rows. resetData swaps in the messages matching a search text and keeps that text, so each later
 * bind highlights it.
 */
package com.prisazo.stxaviers.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prisazo.stxaviers.R;
import com.prisazo.stxaviers.model.Messagestaff;

import java.util.ArrayList;
import java.util.Locale;

public class MessageCenterStaffAdapter extends RecyclerView.Adapter<SingleStudentNoticeboardListViewAdapter.ViewHolder> {
    private ArrayList<Messagestaff> messages;
    private Context mContext;
    private String filter = "";

    public MessageCenterStaffAdapter(Context context, ArrayList<Messagestaff> messages) {
        this.mContext = context;
        this.messages = messages;
    }

    @Override
    public SingleStudentNoticeboardListViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_all_message_list, parent, false);
        return new SingleStudentNoticeboardListViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SingleStudentNoticeboardListViewAdapter.ViewHolder holder, int position) {
        Messagestaff message = messages.get(position);
        // A null type makes bind hide the type label for every staff row.
        SingleStudentNoticeboardListViewAdapter.bind(holder, null, message.getMessageDate(), message.getMessageDetails(), filter);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Matches case-insensitively against the details followed by a space and the date, and an
     * empty searchText matches every message. The passed list is left untouched; the adapter
     * switches to a new filtered list.
     */
    public void resetData(ArrayList<Messagestaff> listMessage, String searchText) {
        ArrayList<Messagestaff> filtered = new ArrayList<>();
        for (int i = 0; i < listMessage.size(); i++) {
            String text = listMessage.get(i).getMessageDetails() + " " + listMessage.get(i).getMessageDate();
            // Lowercasing with Locale.US keeps the match independent of the device language's case
            // rules.
            if (text.toLowerCase(Locale.US).contains(searchText.toLowerCase(Locale.US))) {
                filtered.add(listMessage.get(i));
            }
        }
        this.messages = filtered;
        this.filter = searchText;
        // The whole list is replaced, so every row is rebound.
        notifyDataSetChanged();
    }
}
