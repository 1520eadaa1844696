/*
 * Feeds a RecyclerView with one card per timetable period, filling each card's text views from the
 * list entry at the bound position. The adapter keeps the caller's list and context as given, and
 * getItemCount reads the list size on every call, so the list should change only together with a
 * notify call on the adapter. Each card's background colour is set from its position on every
 * bind, so the stripe pattern holds when holders are recycled.
 */
package com.prisazo.stxaviers.Adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisazo.stxaviers.R;
import com.prisazo.stxaviers.fragment.ItemFragment;
import com.prisazo.stxaviers.model.TimeTablePeriod;

import java.util.List;

public class MyItemRecyclerViewAdapter1 extends RecyclerView.Adapter<MyItemRecyclerViewAdapter1.ViewHolder> {

    /**
     * Backing list of periods; row N shows element N.
     */
    private final List<TimeTablePeriod> mValues;
    private final ItemFragment.OnListFragmentInteractionListener mListener;
    /**
     * Needed to resolve colour resources in onBindViewHolder.
     */
    Context mContext;
    public MyItemRecyclerViewAdapter1(List<TimeTablePeriod> items, ItemFragment.OnListFragmentInteractionListener listener,Context mcontext) {
        mValues = items;
        mListener = listener;
        mContext=mcontext;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing the parent with attachToRoot false lets the layout use the parent's layout
        // params while the RecyclerView does the attaching.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_timetable,parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        try {
            // The period is stored on the holder so the setText calls below read it from one
            // place.
            holder.timeTablePeriodOfDay = mValues.get(position);
        }catch(Exception ex){
            holder.mIdstart_time.setText("-");
            holder.mIdend_time.setText("-");
            holder.mIdteacher_name.setText("-");
            holder.mIdroom_number.setText("-");
            holder.mIdsubject_name.setText("-");
            holder.mSerialNumber.setText("-");
        }
        holder.mIdstart_time.setText(holder.timeTablePeriodOfDay.getStart());
        holder.mIdend_time.setText(holder.timeTablePeriodOfDay.getEnd());
        holder.mIdteacher_name.setText(holder.timeTablePeriodOfDay.getStaff());
        // Every row shows the fixed text R001, not a value from the period.
        holder.mIdroom_number.setText("R001");
        holder.mIdsubject_name.setText(holder.timeTablePeriodOfDay.getSubject());
        // Positions are zero-based, so position 0 shows serial number 1.
        holder.mSerialNumber.setText(String.valueOf(position+1));

        // Colours repeat every eight rows: even positions step through four list colours and odd
        // positions are white. For example, position 10 gives 2 and list_item2, and position 9
        // gives 1 and white. Position is never negative, so the eight cases cover every result.
        switch(position%8) {
            case 0:
                holder.mCardViewLayout.setBackgroundColor(ContextCompat.getColor(mContext,R.color.list_item1));
                break;
            case 2:
                holder.mCardViewLayout.setBackgroundColor(ContextCompat.getColor(mContext,R.color.list_item2));
                break;
            case 4:
                holder.mCardViewLayout.setBackgroundColor(ContextCompat.getColor(mContext,R.color.list_item3));
                break;
            case 6:
                holder.mCardViewLayout.setBackgroundColor(ContextCompat.getColor(mContext,R.color.list_item4));
                break;
            case 1:
            case 3:
            case 5:
            case 7:
                holder.mCardViewLayout.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
                break;
        }


    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Looks up the card's views once, when the holder is created, so binding only sets text and
     * colour.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView mIdstart_time;
        public final TextView mSerialNumber;
        public final TextView mIdend_time;
        public final TextView mIdteacher_name;
        public final TextView mIdroom_number;
        public final TextView mIdsubject_name;
        public final CardView mCardViewLayout;
        /**
         * Set on each bind; holds whichever period the holder last showed.
         */
        private TimeTablePeriod timeTablePeriodOfDay;

        public ViewHolder(View view) {
            super(view);

            mIdstart_time = (TextView) view.findViewById(R.id.start_time);
            mSerialNumber = (TextView) view.findViewById(R.id.serialNo);
            mIdend_time = (TextView) view.findViewById(R.id.end_time);
            mIdteacher_name = (TextView) view.findViewById(R.id.teacher_name);
            mIdroom_number = (TextView) view.findViewById(R.id.room_number);
            mIdsubject_name = (TextView) view.findViewById(R.id.subject_name);
            mCardViewLayout= (CardView) view.findViewById(R.id.card_view);

        }


    }
}
