/*
 * Shows one row per standard-and-division record and opens a different screen from each row,
 * depending on the menu label passed in. Each row shows a background colour, a class-number image,
 * a section image and a count. Each row has two tappable areas, an "add" area and a "view" area.
 * Each click listener reads the row's position from its view tag and looks the record up in the
 * shared list. Every listener reuses the single Intent field `i`, builds it with extras for the
 * chosen label, then starts the activity from the stored context.
 */
package com.prisazo.stxaviers.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisazo.stxaviers.R;
import com.prisazo.stxaviers.activity.AddAssignamentActivity;
import com.prisazo.stxaviers.activity.AddAttendanceActivity;
import com.prisazo.stxaviers.activity.AllStudentDetailActivity;
import com.prisazo.stxaviers.activity.AssignmentActivity;
import com.prisazo.stxaviers.activity.CircularActivity;
import com.prisazo.stxaviers.activity.ExamActivity;
import com.prisazo.stxaviers.activity.MessageCenterActivity;
import com.prisazo.stxaviers.activity.TimeTableActivity;
import com.prisazo.stxaviers.fragment.ItemFragment;
import com.prisazo.stxaviers.model.Admin_All_Standard;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdminRecyclerViewAdapter extends RecyclerView.Adapter<AdminRecyclerViewAdapter.ViewHolder> {


    /**
     * Holds the records by reference. List indexes match adapter positions, and each click looks
     * its record up by the position stored in the view tag.
     */
    private final List<Admin_All_Standard> admin_all_standards;
    private Context mContext;
    /**
     * Picks the branch in both click switches. The labels are compared as exact strings, so "Time
     * Table" matches but "TimeTable" falls through. A label that no case names does nothing on
     * click.
     */
    private String menuItem;
    /**
     * One Intent field shared by every listener. It is overwritten on each click before use, so it
     * carries no state between clicks.
     */
    private Intent i;

    /**
     * Extra key used only by the "Assignments" branch of the add area. Every other branch uses the
     * literal key "standard" for the same standard name.
     */
    public static String STANDARDNAME = "standardname";

    /**
     * Keeps only the list. The listener argument is not stored, and `mContext` and `menuItem` stay
     * unset.
     */
    public AdminRecyclerViewAdapter(List<Admin_All_Standard> items, ItemFragment.OnListFragmentInteractionListener listener) {
        admin_all_standards = items;
    }

    /**
     * The constructor that sets the context used for Picasso and `startActivity`, and the label
     * that drives the click switches.
     */
    public AdminRecyclerViewAdapter(List<Admin_All_Standard> items, Context mContext, String menuItem) {
        admin_all_standards = items;
        this.mContext = mContext;
        this.menuItem = menuItem;
    }

    /**
     * Inflates with attachToRoot false, because RecyclerView attaches the row itself. The parent
     * is passed only so the layout params resolve.
     */
    @Override
    public AdminRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_admin_student, parent, false);
        return new AdminRecyclerViewAdapter.ViewHolder(view);

    }

    /**
     * Runs for every visible row, fresh or recycled. It sets the colour, the tags, both listeners
     * and the two images. Each of the three try blocks fails on its own, so one bad field does not
     * stop the rest of the row from binding.
     */
    @Override
    public void onBindViewHolder(final AdminRecyclerViewAdapter.ViewHolder holder, final int position) {

        // `Color.parseColor` accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on other text. The catch logs the raw value and moves on. In
        // that case the row keeps whatever background it last had.
        try {
            holder.mLayoutStandard.setBackgroundColor(Color.parseColor(admin_all_standards.get(position).getStandardColour()));
        }catch (Exception e){
            System.out.println("Color......." + admin_all_standards.get(position).getStandardColour());
            e.getStackTrace();
        }

        // The tag carries the adapter position for the click listeners
        holder.mLayoutAddUser.setTag(position);
        // Rewritten on every bind, so a recycled row's tag always holds the position from its
        // latest bind. The listeners turn it back to an int with `toString()` and `parseInt`, for
        // example tag 3 gives "3", which gives list index 3.
        holder.mLayoutViewUser.setTag(position);

        // The add area reacts only to "Attendance" and "Assignments". With any other label the tap
        // does nothing.
        holder.mLayoutAddUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                switch (menuItem){

                    // Passes the category, standard name, division name and standard id. The
                    // receiving screen can then tell which class the attendance is for.
                    case "Attendance":
                        i = new Intent(mContext,AddAttendanceActivity.class);
                        System.out.println("Response student details1....."+ "position.." + Integer.parseInt(v.getTag().toString()));
                        i.putExtra("categoryname",menuItem);
                        i.putExtra("standard",admin_all_standards.get(Integer.parseInt(v.getTag().toString())).getStandardName());
                        i.putExtra("division",admin_all_standards.get(Integer.parseInt(v.getTag().toString())).getStandardDivisionName());
                        i.putExtra("standardid",admin_all_standards.get(Integer.parseInt(v.getTag().toString())).getStandardId());
                        mContext.startActivity(i);

                        break;
                    // Sends only the category and the standard name, under the `STANDARDNAME` key.
                    // It sends no division or id.
                    case "Assignments":
                        i = new Intent(mContext,AddAssignamentActivity.class);
                        i.putExtra("categoryname",menuItem);
                        i.putExtra(STANDARDNAME,admin_all_standards.get(Integer.parseInt(v.getTag().toString())).getStandardName());
                        mContext.startActivity(i);

                        break;
                }


            }
        });
        // The view area covers more labels than the add area. Several labels lead to the same
        // activity, told apart only by the "categoryname" extra.
        holder.mLayoutViewUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                switch (menuItem){
                    // Opens the student list with only the category. No standard, division or id
                    // is attached here, unlike the "Attendance" and "Report Card" branches to the
                    // same activity.
                    case "All Student":
                        i = new Intent(mContext,AllStudentDetailActivity.class);
                        i.putExtra("categoryname",menuItem);
                        mContext.startActivity(i);

                        break;

                    case "Attendance":
                        i = new Intent(mContext,AllStudentDetailActivity.class);
                        i.putExtra("standard",admin_all_standards.get(Integer.parseInt(v.getTag().toString())).getStandardName());
                        i.putExtra("division",admin_all_standards.get(Integer.parseInt(v.getTag().toString())).getStandardDivisionName());
                        i.putExtra("standardid",admin_all_standards.get(Integer.parseInt(v.getTag().toString())).getStandardId());
                        i.putExtra("categoryname",menuItem);
                        mContext.startActivity(i);

                        break;

                    // Sends standard, division and id but no "categoryname". This differs from the
                    // "Time Table", "Exams" and "Assignments" branches.
                    case "Circular":
                        i = new Intent(mContext,CircularActivity.class);
                        i.putExtra("standard",admin_all_standards.get(Integer.parseInt(v.getTag().toString())).getStandardName());
                        i.putExtra("division",admin_all_standards.get(Integer.parseInt(v.getTag().toString())).getStandardDivisionName());
                        i.putExtra("standardid",admin_all_standards.get(Integer.parseInt(v.getTag().toString())).getStandardId());
                        mContext.startActivity(i);
                        break;

                    case "Time Table":
                        i = new Intent(mContext,TimeTableActivity.class);
                        i.putExtra("standard",admin_all_standards.get(Integer.parseInt(v.getTag().toString())).getStandardName());
                        i.putExtra("division",admin_all_standards.get(Integer.parseInt(v.getTag().toString())).getStandardDivisionName());
                        i.putExtra("standardid",admin_all_standards.get(Integer.parseInt(v.getTag().toString())).getStandardId());
                        i.putExtra("categoryname",menuItem);
                        mContext.startActivity(i);
                        break;

                    case "Exams":
                        i = new Intent(mContext,ExamActivity.class);
                        i.putExtra("standard",admin_all_standards.get(Integer.parseInt(v.getTag().toString())).getStandardName());
                        i.putExtra("division",admin_all_standards.get(Integer.parseInt(v.getTag().toString())).getStandardDivisionName());
                        i.putExtra("standardid",admin_all_standards.get(Integer.parseInt(v.getTag().toString())).getStandardId());
                        i.putExtra("categoryname",menuItem);
                        mContext.startActivity(i);
                        break;

                    case "Assignments":
                        i = new Intent(mContext,AssignmentActivity.class);
                        i.putExtra("standard",admin_all_standards.get(Integer.parseInt(v.getTag().toString())).getStandardName());
                        i.putExtra("division",admin_all_standards.get(Integer.parseInt(v.getTag().toString())).getStandardDivisionName());
                        i.putExtra("standardid",admin_all_standards.get(Integer.parseInt(v.getTag().toString())).getStandardId());
                        i.putExtra("categoryname",menuItem);
                        mContext.startActivity(i);
                        break;

                    // Opens the message screen with no extras, so the tapped row does not affect
                    // what is shown.
                    case "Notification":
                        i = new Intent(mContext, MessageCenterActivity.class);
                        mContext.startActivity(i);

                        break;
                   // Same target and same four extras as the "Attendance" view branch. Only the
                   // "categoryname" value ("Report Card") tells the two apart.
                   case "Report Card":
                        i = new Intent(mContext,AllStudentDetailActivity.class);
                        i.putExtra("standard",admin_all_standards.get(Integer.parseInt(v.getTag().toString())).getStandardName());
                        i.putExtra("division",admin_all_standards.get(Integer.parseInt(v.getTag().toString())).getStandardDivisionName());
                        i.putExtra("standardid",admin_all_standards.get(Integer.parseInt(v.getTag().toString())).getStandardId());
                        i.putExtra("categoryname",menuItem);
                        mContext.startActivity(i);

                        break;
                }


        }
        });

        // Maps the names "1" through "12" to their class-number drawables. Any other name matches
        // no case, so a recycled row keeps its old image. A null name makes the string switch
        // throw NullPointerException, which the catch handles, skipping the count below.
        try {
            String standardName = admin_all_standards.get(position).getStandardName();
            switch (standardName) {
                case "1":
                    Picasso.with(mContext).load(R.drawable.standard1).error(R.drawable.standard1).into(holder.mIdStandard_name);
                    break;

                case "2":
                    Picasso.with(mContext).load(R.drawable.standard2).error(R.drawable.standard2).into(holder.mIdStandard_name);
                    break;

                case "3":
                    Picasso.with(mContext).load(R.drawable.standard3).error(R.drawable.standard4).into(holder.mIdStandard_name);
                    break;

                case "4":
                    Picasso.with(mContext).load(R.drawable.standard4).error(R.drawable.standard5).into(holder.mIdStandard_name);

                    break;

                case "5":
                    Picasso.with(mContext).load(R.drawable.standard5).error(R.drawable.standard6).into(holder.mIdStandard_name);
                    break;

                case "6":
                    Picasso.with(mContext).load(R.drawable.standard6).error(R.drawable.standard7).into(holder.mIdStandard_name);
                    break;

                case "7":
                    Picasso.with(mContext).load(R.drawable.standard7).error(R.drawable.standard8).into(holder.mIdStandard_name);
                    break;

                case "8":
                    Picasso.with(mContext).load(R.drawable.standard8).error(R.drawable.standard9).into(holder.mIdStandard_name);
                    break;

                case "9":
                    Picasso.with(mContext).load(R.drawable.standard9).error(R.drawable.standard10).into(holder.mIdStandard_name);
                    break;

                case "10":
                    Picasso.with(mContext).load(R.drawable.standard10).error(R.drawable.standard11).into(holder.mIdStandard_name);
                    break;

                case "11":
                    Picasso.with(mContext).load(R.drawable.standard11).error(R.drawable.standard12).into(holder.mIdStandard_name);
                    break;

                case "12":
                    Picasso.with(mContext).load(R.drawable.standard12).error(R.drawable.standard1).into(holder.mIdStandard_name);
                    break;



            }
            // Runs only if the switch above did not throw. A null count also throws here and is
            // caught.
            holder.mIdstandard_count.setText(admin_all_standards.get(position).getStandardCount().toString());
        } catch (Exception e) {

            e.getStackTrace();
            System.out.println("error: " + e.getMessage());
        }

        // Maps divisions "A" through "F" to their section drawables. Other letters leave the image
        // as it was, and a null division throws into the catch.
        try {
            String standardDivisionName = admin_all_standards.get(position).getStandardDivisionName();
            switch (standardDivisionName) {
                case "A":
                    Picasso.with(mContext).load(R.drawable.section_a).error(R.drawable.section_a).into(holder.mIdStandard_division_name);
                    break;

                case "B":
                    Picasso.with(mContext).load(R.drawable.section_b).error(R.drawable.section_b).into(holder.mIdStandard_division_name);
                    break;

                case "C":
                    Picasso.with(mContext).load(R.drawable.section_c).error(R.drawable.section_c).into(holder.mIdStandard_division_name);
                    break;

                case "D":
                    Picasso.with(mContext).load(R.drawable.section_d).error(R.drawable.section_d).into(holder.mIdStandard_division_name);
                    break;

                case "E":
                    Picasso.with(mContext).load(R.drawable.section_e).error(R.drawable.section_e).into(holder.mIdStandard_division_name);
                    break;

                case "F":
                    Picasso.with(mContext).load(R.drawable.section_f).error(R.drawable.section_f).into(holder.mIdStandard_division_name);
                    break;


            }
            // Sets the same count again. If the standard-name block threw before reaching its
            // `setText`, for example on a null name, the count still appears as long as the
            // division name is not null.
            holder.mIdstandard_count.setText(admin_all_standards.get(position).getStandardCount().toString());
        } catch (Exception e) {

            e.getStackTrace();
            System.out.println("error: " + e.getMessage());
        }

    }

    /**
     * Drives how many rows RecyclerView asks to bind. It reads the shared list live, so a caller
     * that changes the list must notify the adapter.
     */
    @Override
    public int getItemCount() {
        return admin_all_standards.size();
    }

    /**
     * Direct list access with no bounds check. A position outside 0 to size-1 throws
     * IndexOutOfBoundsException.
     */
    public Admin_All_Standard getItem(int position){
        return admin_all_standards.get(position);
    }

    /**
     * Caches the row's views once per inflated layout, so binding does no repeated `findViewById`
     * lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView mIdStandard_name;
        public final ImageView mIdStandard_division_name;
        public final TextView mIdstandard_count;
        public final LinearLayout mLayoutAddUser;
        public final LinearLayout mLayoutViewUser;
        public final LinearLayout mLayoutStandard;

        /**
         * Each cast must match the view type in the row layout. For example, `standard_colour`
         * must be a LinearLayout, or construction fails with ClassCastException.
         */
        public ViewHolder(View view) {
            super(view);
            mIdstandard_count = (TextView) view.findViewById(R.id.number_count);
            mIdStandard_name = (ImageView) view.findViewById(R.id.standard_name);
            mIdStandard_division_name = (ImageView) view.findViewById(R.id.section_name);
            mLayoutStandard = (LinearLayout)view.findViewById(R.id.standard_colour);
            mLayoutAddUser = (LinearLayout)view.findViewById(R.id.linearLayoutAddUser);
            mLayoutViewUser = (LinearLayout)view.findViewById(R.id.linearLayoutViewUser);
        }
    }


}
