/*
 * Binds a list of Admin_All_Standard records to RecyclerView rows. Each record's standard name and
 * division name become fixed drawable images, and its count is shown as text. onCreateViewHolder
 * inflates the row and makes sure Picasso has a Context. onBindViewHolder maps the record's
 * strings to images, while getItemCount and getItem read the same backing list. The list is held
 * by reference, so changes to it appear only after the RecyclerView is notified.
 */
package com.prisazo.stxaviers.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisazo.stxaviers.R;
import com.prisazo.stxaviers.fragment.ItemFragment;
import com.prisazo.stxaviers.model.Admin_All_Standard;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * {@link RecyclerView.Adapter} that shows each standard and its division as images together with its count.
 */
public class AdminStaffRecyclerViewAdapter extends RecyclerView.Adapter<AdminStaffRecyclerViewAdapter.ViewHolder> {

    /**
     * Backing list shared by reference with the caller; its size drives getItemCount, and adapter
     * positions index straight into it.
     */
    private final List<Admin_All_Standard> admin_all_standards;
    /**
     * Context handed to Picasso; set by the second constructor, otherwise taken from the parent
     * view the first time a row is created.
     */
    private Context mContext ;

    /**
     * Leaves mContext null; onCreateViewHolder fills it from the RecyclerView's context, and the
     * framework creates a holder before binding it.
     */
    public AdminStaffRecyclerViewAdapter(List<Admin_All_Standard> items, ItemFragment.OnListFragmentInteractionListener listener) {
        admin_all_standards = items;
    }


    public AdminStaffRecyclerViewAdapter(List<Admin_All_Standard> items, Context context ) {
        admin_all_standards = items;
        mContext= context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Fallback for the listener constructor (or a null context), so the Picasso calls in
        // onBindViewHolder have a context to work with.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_admin_staff, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {


        holder.mLayoutViewUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
            }
        });
        try
        {
            // The image is picked by exact string match: "1" through "12" load standard1 to
            // standard12, so "7" loads standard7. Any other value matches no case and leaves the
            // ImageView showing whatever a recycled row last held.
            String standard_name = admin_all_standards.get(position).getStandardName();

            // Switching on a null String throws NullPointerException, which the catch below logs,
            // so a record without a standard name also skips the count line in this block.
            switch (standard_name) {
                case "1":
                    Picasso.with(mContext).load(R.drawable.standard1)
                            .error(R.drawable.standard1)
                            .into(holder.mIdStandard_name);
                    break;
                case "2":
                    Picasso.with(mContext).load(R.drawable.standard2)
                            .error(R.drawable.standard2)
                            .into(holder.mIdStandard_name);
                    break;
                case "3":
                    Picasso.with(mContext).load(R.drawable.standard3)
                            .error(R.drawable.standard3)
                            .into(holder.mIdStandard_name);
                    break;
                case "4":
                    Picasso.with(mContext).load(R.drawable.standard4)
                            .error(R.drawable.standard4)
                            .into(holder.mIdStandard_name);
                    break;
                case "5":
                    Picasso.with(mContext).load(R.drawable.standard5)
                            .error(R.drawable.standard5)
                            .into(holder.mIdStandard_name);
                    break;
                case "6":
                    Picasso.with(mContext).load(R.drawable.standard6)
                            .error(R.drawable.standard6)
                            .into(holder.mIdStandard_name);
                    break;
                case "7":
                    Picasso.with(mContext).load(R.drawable.standard7)
                            .error(R.drawable.standard7)
                            .into(holder.mIdStandard_name);
                    break;
                case "8":
                    Picasso.with(mContext).load(R.drawable.standard8)
                            .error(R.drawable.standard8)
                            .into(holder.mIdStandard_name);
                    break;
                case "9":
                    Picasso.with(mContext).load(R.drawable.standard9)
                            .error(R.drawable.standard9)
                            .into(holder.mIdStandard_name);
                    break;
                case "10":
                    Picasso.with(mContext).load(R.drawable.standard10)
                            .error(R.drawable.standard10)
                            .into(holder.mIdStandard_name);
                    break;
                case "11":
                    Picasso.with(mContext).load(R.drawable.standard11)
                            .error(R.drawable.standard11)
                            .into(holder.mIdStandard_name);
                    break;
                case "12":
                    Picasso.with(mContext).load(R.drawable.standard12)
                            .error(R.drawable.standard12)
                            .into(holder.mIdStandard_name);
                    break;

            }

            // A null count throws here; the catch prints the message and the row keeps its
            // previous count text until the second block sets it.
            holder.mIdstandard_count.setText(admin_all_standards.get(position).getStandardCount().toString());


        }

        catch (Exception e)
        {
            e.getStackTrace();

            System.out.println("error: "+e.getMessage());

        }


        // A separate try block, so a failure while mapping the standard does not stop the division
        // image from being loaded.
        try
        {
            // "A" through "F" map to section_a to section_f; any other value, such as "G", leaves
            // the division image unchanged. A null name throws into the catch below.
            String section_name = admin_all_standards.get(position).getStandardDivisionName();
            switch (section_name) {
                case "A":
                    Picasso.with(mContext).load(R.drawable.section_a)
                            .error(R.drawable.section_a)
                            .into(holder.mIdStandard_division_name);
                    break;
                case "B":
                    Picasso.with(mContext).load(R.drawable.section_b)
                            .error(R.drawable.section_b)
                            .into(holder.mIdStandard_division_name);
                    break;
                case "C":
                    Picasso.with(mContext).load(R.drawable.section_c)
                            .error(R.drawable.section_c)
                            .into(holder.mIdStandard_division_name);
                    break;
                case "D":
                    Picasso.with(mContext).load(R.drawable.section_d)
                            .error(R.drawable.section_d)
                            .into(holder.mIdStandard_division_name);
                    break;
                case "E":
                    Picasso.with(mContext).load(R.drawable.section_e)
                            .error(R.drawable.section_e)
                            .into(holder.mIdStandard_division_name);
                    break;
                case "F":
                    Picasso.with(mContext).load(R.drawable.section_f)
                            .error(R.drawable.section_f)
                            .into(holder.mIdStandard_division_name);
                    break;
            }

            // Sets the count again, so it still appears when the first block failed before
            // reaching its own setText, for example on a null standard name.
            holder.mIdstandard_count.setText(admin_all_standards.get(position).getStandardCount().toString());


        }

        catch (Exception e)
        {
            e.getStackTrace();

            System.out.println("error: "+e.getMessage());

        }


    }

    @Override
    public int getItemCount() {
        return admin_all_standards.size();
    }


    /**
     * Holds the views looked up once per inflated row, so binding does not repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView mIdstandard_count;
        public final ImageView mIdStandard_name;
        public final ImageView mIdStandard_division_name;
        public final LinearLayout mLayoutStandard;
        public final LinearLayout mLayoutAddUser;
        public final LinearLayout mLayoutViewUser;

        public ViewHolder(View view) {
            super(view);
            // These ids must exist in fragment_admin_staff; a missing one leaves its field null
            // and makes the matching setText or Picasso call throw into the catch blocks.
            mIdstandard_count = (TextView) view.findViewById(R.id.number_count);
            mIdStandard_name = (ImageView) view.findViewById(R.id.standard_name);
            mIdStandard_division_name = (ImageView) view.findViewById(R.id.section_name);

            mLayoutStandard= (LinearLayout) view.findViewById(R.id.standard_colour);

            mLayoutAddUser = (LinearLayout)view.findViewById(R.id.linearLayoutAddUser);
            mLayoutViewUser= (LinearLayout)view.findViewById(R.id.linearLayoutViewUser);
        }
    }

    /**
     * Direct index into the backing list; a position outside 0 to size-1 throws
     * IndexOutOfBoundsException.
     */
    public Admin_All_Standard getItem(int position) {
        return admin_all_standards.get(position);
    }
}
