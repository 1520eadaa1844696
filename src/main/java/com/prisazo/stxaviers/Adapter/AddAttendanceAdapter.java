/*
 * Binds a list of AttendanceStatus records to RecyclerView rows, each showing a student's name,
 * serial number, roll text and a present/absent switch. The adapter keeps a position-keyed map of
 * 1/0 flags. The map is seeded from each record's status string at construction and rewritten when
 * a row's expand button is tapped or a row is removed. Each rewrite rebuilds a comma-separated
 * "roll-flag" summary and passes it, with the map, to the TotalListener. Present and absent
 * counters are static fields on one of two activities, picked by the "stafftype" preference; the
 * adapter adjusts them and calls that activity's setFooter.
 */
package com.prisazo.stxaviers.Adapter;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisazo.stxaviers.R;
import com.prisazo.stxaviers.activity.AddAttendanceActivity;
import com.prisazo.stxaviers.activity.AddCollegeAttendanceActivity;
import com.prisazo.stxaviers.listener.TotalListener;
import com.prisazo.stxaviers.model.AttendanceStatus;
import com.prisazo.stxaviers.utils.PrefUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddAttendanceAdapter
        extends RecyclerView.Adapter<AddAttendanceAdapter.ViewHolder> {

    public static String ASSIGNMENTID = "assignmentid";

    private Cursor cursorDraftAssignments;
    /**
     * Position whose expand button bind marks as selected; -1 matches no adapter position.
     */
    private int selectedItem = UNSELECTED;
    /**
     * Each ViewHolder built appends its switch and status text to these lists, so they get one
     * entry per holder created.
     */
    final ArrayList<SwitchCompat> myAllSwitchButton = new ArrayList<>();
    final ArrayList<TextView> myAllAttendanceStatus = new ArrayList<>();
    private View itemView = null;
    DownloadManager downloadManager;
    /**
     * Filter mode: null shows every row, otherwise bind compares it with "present", "absent" or
     * "all".
     */
    private String filterStudent = null;
    /**
     * Maps adapter position to 1 (present) or 0 (absent); keys must run contiguously from 0
     * because showAttendanceStatus walks 0..size-1 and removeAt shifts entries down.
     */
    private HashMap<Integer, Integer> listAttendanceStatus = new HashMap<Integer, Integer>();
    private static final String IMAGE_PATTERN =
            "([^\\s]+(\\.(?i)(jpg|png|gif|bmp))$)";


    private Pattern pattern;
    private Matcher matcher;
    private RecyclerView recyclerView;
    public List<AttendanceStatus> attendanceStatus;
    private Context mContext;
    private static final int UNSELECTED = -1;
    private TotalListener mAttendanceListener;

    /**
     * The list is held by reference, so removeAt changes the caller's list too.
     */
    public AddAttendanceAdapter(
            RecyclerView recyclerView, Context context, List<AttendanceStatus> allStudent,
            String menuItem, TotalListener mListener) {
        this.recyclerView = recyclerView;
        this.attendanceStatus = allStudent;
        this.mContext = context;
        this.mAttendanceListener = mListener;

        // filterStudent is still null here, so construction always seeds the flags and adjusts the
        // counters; they come out right only if presentStudent starts at the full count, e.g. 30
        // students with 4 absent records move present 30→26 and absent 0→4.
        if (filterStudent == null) {
            initCheckStates();

        }

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored in an adapter field that each new holder overwrites; code inside ViewHolder uses
        // the inherited itemView instead.
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_item_addattendance, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // bind reads getAdapterPosition itself, so the position argument is not passed on.
        holder.bind();
    }


    @Override
    public int getItemCount() {
        return attendanceStatus.size();
    }

    public String getStudentName(int i) {

        return attendanceStatus.get(i).getAttendanceStudentName();

    }

    /**
     * Derived from the position alone, so index 0 gives 1; it ignores the record's roll text shown
     * in bind.
     */
    public int getRollNumber(int i) {

        return i + 1;
    }

    private void initCheckStates() {
        for (int i = 0; i < attendanceStatus.size(); i++) {
            // Any status string other than "1", including "0" or an empty string, counts as
            // absent.
            if (attendanceStatus.get(i).getAttendanceStatus().equals("1")) {
                listAttendanceStatus.put(i, 1);
                // "stafftype" defaults to "school"; only a case-insensitive "college" routes to
                // AddCollegeAttendanceActivity.
                if (PrefUtils.getString("stafftype", "school").equalsIgnoreCase("college")) {
                    AddCollegeAttendanceActivity.setFooter();
                } else {
                    AddAttendanceActivity.setFooter();
                }

            } else {
                listAttendanceStatus.put(i, 0);
                if (PrefUtils.getString("stafftype", "school").equalsIgnoreCase("college")) {
                    AddCollegeAttendanceActivity.presentStudent--;
                    AddCollegeAttendanceActivity.absentStudent++;
                    AddCollegeAttendanceActivity.setFooter();

                } else {
                    AddAttendanceActivity.presentStudent--;
                    AddAttendanceActivity.absentStudent++;
                    AddAttendanceActivity.setFooter();
                }


            }
        }

        // Sends the full starting summary to the listener once every position is seeded.
        showAttendanceStatus();
    }


    /**
     * Builds "roll-flag" pairs in position order and strips the trailing comma, e.g. rolls "12"
     * and "15" with flags 1 and 0 give "12-1,15-0". An empty map appends nothing, so the listener
     * gets null with the map. Both collections are indexed by the same position, so their sizes
     * must match.
     */
    private void showAttendanceStatus() {
        final StringBuffer attendance_status = new StringBuffer();
        for (int i = 0; i < listAttendanceStatus.size(); i++) {
            String rollnum = attendanceStatus.get(i).getAttendanceStudent();

            attendance_status.append(rollnum + "-" + String.valueOf(listAttendanceStatus.get(i)) + ",");
        }

        if (attendance_status.length() >= 1)
            mAttendanceListener.onTotalChanged(attendance_status.deleteCharAt(attendance_status.lastIndexOf(",")).toString(), listAttendanceStatus);
        else
            mAttendanceListener.onTotalChanged(null, listAttendanceStatus);
    }

    /**
     * Only stores the mode and rebinds every row; bind does the hiding.
     */
    public void filterList(String filter) {
        filterStudent = filter;
        notifyDataSetChanged();
    }

    /**
     * Shifts each flag after the removed position down one slot, then drops the now-duplicate last
     * key. Example: flags {0:1,1:0,2:1}, removing 1 leaves a list of size 2, the loop copies key 2
     * into 1, and key 2 is removed, giving {0:1,1:1}. Any exception, such as from an out-of-range
     * position, is caught and discarded.
     */
    public void removeAt(int position) {
        try {
            attendanceStatus.remove(position);
            for (int i = position; i < attendanceStatus.size(); i++) {
                listAttendanceStatus.put(i, listAttendanceStatus.get(i + 1));
            }
            listAttendanceStatus.remove(attendanceStatus.size());
            showAttendanceStatus();

            notifyItemRemoved(position);
            // Rebinds from the removed position to the end, since serial numbers come from
            // position+1.
            notifyItemRangeChanged(position, attendanceStatus.size());
        } catch (Exception e) {
            e.getMessage();
        }
    }


    /**
     * Only the expand button gets a click listener here, so tapping it toggles presence and the
     * switch just shows the state code sets.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private LinearLayout expandButton;
        private TextView textView_parentName;
        private TextView textViewSerialNumber;
        private TextView textView_studentRollNo;
        private TextView textView_attendanceStatus;
        private LinearLayout examLayout;
        private SwitchCompat switchCompat;
        private LinearLayout linearLayoutListview;
        private LinearLayout linearChildLayout; private CardView cardViewAttendanceLayout;
        public ViewHolder(View itemView) {
            super(itemView);

             examLayout = (LinearLayout) itemView.findViewById(R.id.exam_layout);
            cardViewAttendanceLayout = (CardView)itemView.findViewById(R.id.attendanceLayout);
            expandButton = (LinearLayout)itemView.findViewById(R.id.expand_button);
            textView_parentName = (TextView) itemView.findViewById(R.id.tv_parentName);
            textView_studentRollNo = (TextView) itemView.findViewById(R.id.tv_rollNumber);
            textViewSerialNumber = (TextView) itemView.findViewById(R.id.tv_serialNumber);
            textView_attendanceStatus = (TextView) itemView.findViewById(R.id.attendanceStatus);
            switchCompat = (SwitchCompat) itemView.findViewById(R.id.switchButton);
            myAllSwitchButton.add(switchCompat);myAllAttendanceStatus.add(textView_attendanceStatus);
            expandButton.setOnClickListener(this);




        }


        /**
         * Any exception raised while binding is caught and ignored, leaving the row's views as
         * they were.
         */
        public void bind() {

            try {

                boolean isSelected = false;
                final int position = getAdapterPosition();
                if (position == selectedItem) {
                    isSelected = true;
                }

                final AttendanceStatus studentAttendanceStatus = attendanceStatus.get(position);

                textView_parentName.setText(studentAttendanceStatus.getAttendanceStudentName());
                textViewSerialNumber.setText(String.valueOf(position + 1));
                textView_studentRollNo.setText(studentAttendanceStatus.getAttendanceStudent());


                // Only a stored 1 takes the present branch; any other stored value shows the row
                // as absent.
                if (listAttendanceStatus.get(position) == 1) {
                     switchCompat.setChecked(true);
                     textView_attendanceStatus.setText("Present");
                     examLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item2));
                    if (filterStudent != null) {

                        if (filterStudent.equals("present") || filterStudent.equals("all")) {
                            setVisibility(true);

                        }

                        if (filterStudent.equals("absent")) {
                            // A filtered-out row collapses its inner layout to zero size so it
                            // takes no space in the list.
                            examLayout.setVisibility(View.GONE);
                            examLayout.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                        }


                    } else {

                        examLayout.setVisibility(View.VISIBLE);
                    }
                    // Every bind of a present row resends the whole summary, so the listener is
                    // also called as rows are rebound.
                    showAttendanceStatus();
                }


                else {
                    try {
                        textView_attendanceStatus.setText("Absent");
                        examLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item1));
                        switchCompat.setChecked(false);
                        if (filterStudent != null) {
                            if (filterStudent.equals("present")) {
                                examLayout.setVisibility(View.GONE);
                                examLayout.setLayoutParams(new RecyclerView.LayoutParams(0, 0));

                            } else if (filterStudent.equals("absent") || filterStudent.equals("all")) {
                                // Resets the holder's own row params to full width and wrapped
                                // height.
                                setVisibility(true);

                            }


                        } else examLayout.setVisibility(View.VISIBLE);

                    } catch (Exception e) {
                        e.getMessage();
                    }


                }

                // Set the state of the handle
                expandButton.setSelected(isSelected);

            } catch (Exception e) {
                e.getMessage();
            }

        }

        /**
         * itemView here is the holder's inherited row view; its params must be
         * RecyclerView.LayoutParams, which inflating against the RecyclerView parent supplies.
         */
        public void setVisibility(boolean isVisible)
        {
            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if(isVisible){
                param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                param.width = ViewGroup.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            }
            else{
                itemView.setVisibility(View.GONE);
                // Shrinking to 0x0 as well as GONE keeps the hidden row from leaving a gap.
                param.height = 0;
                param.width=0;
            }
            itemView.setLayoutParams(param);

        }

        /**
         * Flips presence for the tapped row, moves one student between the counters and updates
         * the map before resending the summary, e.g. present 26/absent 4 and a tap on a present
         * row give 25/5 with flag 0.
         */
        @Override public void onClick(View view) {

            try {
                int position =getAdapterPosition();
                // Returns null when no holder is laid out for that position; the resulting
                // exception is discarded by the catch below.
                ViewHolder viewHolder = (AddAttendanceAdapter.ViewHolder) recyclerView.findViewHolderForAdapterPosition(position);

                if(viewHolder.switchCompat.isChecked()){
                    viewHolder.switchCompat.setChecked(false);
                    viewHolder.textView_attendanceStatus.setText("Absent");
                    examLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item1));


                    if(PrefUtils.getString("stafftype","school").equalsIgnoreCase("college")){
                        AddCollegeAttendanceActivity.presentStudent--;
                        AddCollegeAttendanceActivity.absentStudent++;
                        AddCollegeAttendanceActivity.setFooter();


                    }else{
                        AddAttendanceActivity.presentStudent--;
                        AddAttendanceActivity.absentStudent++;
                        AddAttendanceActivity.setFooter(); }


                    // Written after the counters change, so the summary sent at the end reflects
                    // the tap.
                    listAttendanceStatus.put(position,0);
                }

                else{
                    listAttendanceStatus.put(position,1);

                    viewHolder.switchCompat.setChecked(true);
                    viewHolder.textView_attendanceStatus.setText("Present");
                    examLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item2));

                    if(PrefUtils.getString("stafftype","school").equalsIgnoreCase("college")){
                        AddCollegeAttendanceActivity.presentStudent++;
                        AddCollegeAttendanceActivity.absentStudent--;
                        AddCollegeAttendanceActivity.setFooter();


                    }else{
                        AddAttendanceActivity.presentStudent++;
                        AddAttendanceActivity.absentStudent--;

                        AddAttendanceActivity.setFooter(); }


                }

                showAttendanceStatus();
            } catch (Exception e) {
                e.getMessage();
            }

        }
    }

}
