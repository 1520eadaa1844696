/*
 * Shows one row per student with roll number, identifier, first name, father's phone and a
 * present/absent mark, tinting the rows in a repeating colour cycle. Each bind stores the row's
 * position as a tag on the row and the phone number as a tag on the phone view, and the click
 * handlers read those tags back. Tapping the phone number opens the dialer. Tapping a row when the
 * menu item is "Attendance" opens a per-student attendance screen. A stored staff type chooses
 * between the college screen and the other one, and the standard and division given to the
 * constructor are passed along.
 */
package com.prisazo.stxaviers.Adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisazo.stxaviers.R;
import com.prisazo.stxaviers.activity.Admin_singleStudentAttendenceActivity;
import com.prisazo.stxaviers.activity.CollegeAttendenceActivity;
import com.prisazo.stxaviers.model.AllStudent;
import com.prisazo.stxaviers.utils.PrefUtils;

import java.util.ArrayList;
import java.util.List;

public class AllStudentListViewAdapter1 extends RecyclerView.Adapter<AllStudentListViewAdapter1.ViewHolder> {

    /**
     * Holds the same list object the caller passed in, not a copy, so adapter positions index
     * straight into the caller's data.
     */
    private List<AllStudent> allStudent = null;
    private Context mContext = null;
    static final String STUDENTID="studentID";
    private AlertDialog.Builder alertDialog;
    DialogInterface dialog;
    private Intent i;
    final ArrayList<LinearLayout> myAllLinearLayout = new ArrayList<LinearLayout>();
    /**
     * These are not shown in the rows. They are only forwarded as extras to the attendance
     * screens.
     */
    private String standardName,divisionName;
    /**
     * Decides whether a row tap does anything; only the exact, case-sensitive value "Attendance"
     * enables navigation.
     */
    private String menuItem;

    public AllStudentListViewAdapter1(Context context, List<AllStudent> data,String MenuItem,String standardName,
                                      String divisionName) {
        allStudent = data;
        mContext = context;
        this.menuItem=MenuItem;
        this.standardName=standardName;
        this.divisionName=divisionName;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching (false) because the RecyclerView adds the row itself once the
        // holder is returned.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_single_student,
                parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        try {

            // Selects one of eight background slots from the position. For example, position 10
            // gives 10 % 8 = 2.
            int i = (position) % 8;
            // Keeps the bound model on the holder so later steps in this bind read from one
            // object.
            holder.studentDetails = allStudent.get(position);
            try {
                holder.textView_parentName.setText(holder.studentDetails.getStudentFirstName());
            } catch (Exception e) {
                holder.textView_parentName.setText(holder.studentDetails.getStudentFirstName());
                e.getStackTrace();
            }
            // Only the value 1 counts as present and shows a green "P". Any other value, including
            // 0 or an unexpected number, shows a red "A".
            if (holder.studentDetails.getStudentAttendance() == 1) {
                holder.textView_attendenceStatus.setText("P");
                holder.textView_attendenceStatus.setTextColor(mContext.getResources().getColor(R.color.backgroundColorGreen));
            } else {
                holder.textView_attendenceStatus.setText("A");
                holder.textView_attendenceStatus.setTextColor(mContext.getResources().getColor(R.color.red));
            }
            // The serial-number view receives the roll number, and the roll-number view below
            // receives the student identifier.
            holder.textView_serialNumber.setText(String.valueOf(holder.studentDetails.getStudentRollNumber()));
            holder.textView_studentRollNo.setText(holder.studentDetails.getStudentUid());
            holder.textViewPhoneNumber.setText(String.valueOf(holder.studentDetails.getStudentFatherPhone()));
            // Stores the raw phone value as a tag so the click handler can dial it without
            // re-reading the list.
            holder.textViewPhoneNumber.setTag(R.string.KEY_PHONE, holder.studentDetails.getStudentFatherPhone());
            holder.textViewPhoneNumber.setTag(R.string.KEY_PHONE, holder.studentDetails.getStudentFatherPhone());
            // The row's position is kept as a tag because the row click listener parses it back to
            // index the list.
            holder.linearLayout_parentItems.setTag(position);

            // Even slots get one of four tint colours and odd slots are white. Position 10 (slot
            // 2) gets list_item2, and position 13 (slot 5) gets white.
            switch (i) {
                case 0:
                    holder.linearLayout_parentItems.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item1));
                    break;
                case 1:
                    holder.linearLayout_parentItems.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    break;
                case 2:
                    holder.linearLayout_parentItems.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item2));
                    break;
                case 3:
                    holder.linearLayout_parentItems.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    break;
                case 4:
                    holder.linearLayout_parentItems.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item3));
                    break;
                case 5:
                    holder.linearLayout_parentItems.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    break;
                case 6:
                    holder.linearLayout_parentItems.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item4));
                    break;
                case 7:
                    holder.linearLayout_parentItems.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    break;
            }

            /*Make A phone call from here*/
            holder.textViewPhoneNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Row clicks are switched off while the dial intent is launched and
                        // switched on again afterwards. ACTION_DIAL only opens the dialer with
                        // "tel:" plus the number filled in; it does not place the call.
                        holder.linearLayout_parentItems.setClickable(false);
                        String phone = holder.textViewPhoneNumber.getTag(R.string.KEY_PHONE).toString();
                        Uri number = Uri.parse("tel:" + phone);
                        Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
                        mContext.startActivity(callIntent);
                        holder.linearLayout_parentItems.setClickable(true);
                    } catch (Exception e) {
                    }
                }
            });

            // Registering a listener makes the status view clickable, so a tap on it is taken by
            // the status view and does not reach the row's click handler.
            holder.textView_attendenceStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            holder.linearLayout_parentItems.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if(menuItem.equals("Attendance")) {
                        // Reads the stored staff type, defaulting to "school", and compares it
                        // ignoring case. "College" or "college" opens the college screen; any
                        // other value opens the admin single-student screen.
                        if(PrefUtils.getString("stafftype","school").equalsIgnoreCase("college"))
                        {
                            Intent i = new Intent(mContext, CollegeAttendenceActivity.class);
                            i.putExtra("standard",standardName);
                            i.putExtra("division",divisionName);
                            // The tag set during bind is turned back into a position. Tapping the
                            // row bound at position 4 sends the name and identifier of the fifth
                            // student in the list.
                            i.putExtra("studentName", allStudent.get(Integer.parseInt(view.getTag().toString())).getStudentFirstName());
                            i.putExtra("studentid", allStudent.get(Integer.parseInt(view.getTag().toString())).getStudentUid());
                            mContext.startActivity(i);
                        }
                        else {
                            Intent i = new Intent(mContext, Admin_singleStudentAttendenceActivity.class);
                            i.putExtra("standard",standardName);
                            i.putExtra("division",divisionName);
                            i.putExtra("studentName", allStudent.get(Integer.parseInt(view.getTag().toString())).getStudentFirstName());
                            i.putExtra("studentid", allStudent.get(Integer.parseInt(view.getTag().toString())).getStudentUid());
                            mContext.startActivity(i);
                        }
                    }
                }
            });
        }catch (Exception e){
            // Any exception thrown while binding ends up here and is printed. The row then keeps
            // whatever was set before the failure.
            e.getStackTrace();
            System.out.println("error:"+e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the current list, so changes to it show only after the
        // RecyclerView rebinds.
        return allStudent.size();
    }

    /**
     * Looks each child view up once per inflated row, so binds can reuse them without searching
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView textView_serialNumber;
        private TextView textView_parentName;
        private TextView textView_studentRollNo;
        private TextView textViewPhoneNumber;
        private LinearLayout linearLayout_parentItems;
        private LinearLayout linearLayout_childItems;
        private TextView textView_attendenceStatus;
        AllStudent studentDetails;
        private Context context;
        public ViewHolder(View itemView) {
            super(itemView);

            context = itemView.getContext();

            textView_serialNumber = (TextView) itemView.findViewById(R.id.tv_serialNumber);
            textView_parentName = (TextView) itemView.findViewById(R.id.tv_parentName);
            textView_studentRollNo = (TextView) itemView.findViewById(R.id.tv_rollNumber);
            textView_attendenceStatus = (TextView) itemView.findViewById(R.id.tvAttendence);
            linearLayout_childItems = (LinearLayout) itemView.findViewById(R.id.ll_child_items);
            textViewPhoneNumber = (TextView)itemView.findViewById(R.id.tv_parentPhonenumber);
            linearLayout_parentItems = (LinearLayout) itemView.findViewById(R.id.linearLayoutListview);
            // The child container is hidden for every row, so only the summary line is ever shown.
            linearLayout_childItems.setVisibility(View.GONE);

        }

    }

    /**
     * The held list is emptied before being replaced. Because it is the object originally passed
     * in, the caller's list is emptied too.
     */
    public void resetData(List<AllStudent> allStudentDetails){
        allStudent.clear();
        allStudent = allStudentDetails;
    }
}
