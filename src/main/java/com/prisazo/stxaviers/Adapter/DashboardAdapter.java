/*
 * Feeds a RecyclerView dashboard whose first row is a profile header and whose other rows are menu
 * items. getItemViewType tags position 0 as type 1 and every other position as type 2,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it. Item rows look
 * up a Dashboard_item through the titles list, shifted back by one for the header, while the
 * header reads the logged-in user's details from PrefUtils. getItemCount adds one to the map size
 * for the header, and resetData swaps both collections and redraws the list.
 */
package com.prisazo.stxaviers.Adapter;

import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisazo.stxaviers.R;
import com.prisazo.stxaviers.model.Dashboard_item;
import com.prisazo.stxaviers.utils.PrefUtils;
import com.prisazo.stxaviers.utils.StringUtil;
import com.pkmmte.view.CircularImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

public class DashboardAdapter extends RecyclerView.Adapter {

    ArrayList<String> titles = new ArrayList<>();
    int[] icon = null;
    int[] counter = null;
    private Context mContext;
    /**
     * Keyed by the entries of titles; it stays null when the adapter is built with the array
     * constructor, and resetData checks for that.
     */
    private HashMap<String, Dashboard_item> dashboard_items;

    public DashboardAdapter(Context context, ArrayList<String> titles, int[] icon, int[] counter) {
        this.titles = titles;
        mContext = context;
        this.icon = icon;
        this.counter = counter;
    }

    /**
     * The order of titles decides the order of item rows, and each title must be a key of
     * dashboard_items for its row to bind.
     */
    public DashboardAdapter(Context context, HashMap<String, Dashboard_item> dashboard_items, ArrayList<String> titles) {
        mContext = context;
        this.dashboard_items = dashboard_items;
        this.titles = titles;
    }

    /**
     * Returns 1 for the header at position 0 and 2 for every other row; onCreateViewHolder
     * branches on exactly these values.
     */
    @Override
    public int getItemViewType(int position) {
        return (position == 0) ? 1 : 2;
    }


    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v;
        RecyclerView.ViewHolder holder;
        // Type 1 gets the profile layout and holder; any other type gets an item holder.
        if (viewType == 1) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_item_dashboard_profile, parent, false);
            holder = new ViewHolderDashBoardItemProfile(v);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_dashboard, parent, false);
            holder = new ViewHolderDashBoardItem(v);
        }
        return holder;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderDashBoardItem, int position) {
        // Any exception during binding, such as a title with no entry in the map, is caught and
        // printed with the position, and the holder keeps whatever it showed before.
        try {
            if (holderDashBoardItem instanceof ViewHolderDashBoardItem) {
                // Removes the header offset so the position indexes titles: adapter position 1
                // reads titles.get(0), and position 5 reads titles.get(4).
                position--;
                final ViewHolderDashBoardItem holder = (ViewHolderDashBoardItem) holderDashBoardItem;
                // The count badge shows only for a non-null, non-zero count; a zero or null count
                // hides it with GONE so it takes no space.
                if (dashboard_items.get(titles.get(position)).getDashboardCount() != null && dashboard_items.get(titles.get(position)).getDashboardCount() != 0) {
                    holder.dashBoardItemCount.setVisibility(View.VISIBLE);
                    holder.dashBoardItemCount.setText(dashboard_items.get(titles.get(position)).getDashboardCount().toString());
                    // setBackground exists only from Jelly Bean (API 16), so older devices use the
                    // deprecated setBackgroundDrawable.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        holder.dashBoardItemCount.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.background_dashboardcount));
                    } else {
                        holder.dashBoardItemCount.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_dashboardcount));

                    }
                } else {
                    holder.dashBoardItemCount.setVisibility(View.GONE);
                }
                holder.dashBoardItemTitle.setText(dashboard_items.get(titles.get(position)).getDashboardTitle());
                // Picasso loads the item's icon asynchronously into the recycled ImageView.
                Picasso.with(mContext).load(dashboard_items.get(titles.get(position)).getDashboardIcon()).into(holder.dashBoardIcon);

            } else if (holderDashBoardItem instanceof ViewHolderDashBoardItemProfile) {
                final ViewHolderDashBoardItemProfile holder = (ViewHolderDashBoardItemProfile) holderDashBoardItem;
                // A missing logintype defaults to student, so the student branch runs until a
                // different value is saved.
                if (PrefUtils.getString("logintype", "student").equals("student")) {
                    holder.classlayout.setVisibility(View.VISIBLE);
                    // Both branches reuse the same label views and relabel them for students or
                    // staff.
                    holder.tv_studentdivision_layout.setText("Roll No");
                    holder.tv_studentuid.setText(PrefUtils.getString("satffphone", "Null"));
                    holder.tv_studentuid_layout.setText("UID");
                    // Any "../" in the stored photo id is removed before the id is appended to the
                    // fixed profile upload path; an empty id falls back to a text badge.
                    String photoId = PrefUtils.getString("student_PhotoId", "").replace("../", "");
                    if (!photoId.equals("")) {
                        holder.tvProfileName.setVisibility(View.GONE);
                        holder.imgProfilePic.setVisibility(View.VISIBLE);
                        String IMG_URL = "http://school-portal.example/upload_image/profile/" + photoId;
                        // The default profile drawable shows while the image loads and replaces it
                        // if the load fails.
                        Picasso.with(mContext).load(IMG_URL).placeholder(R.drawable.default_profile).error(R.drawable.default_profile).into(holder.imgProfilePic);
                    } else {
                        holder.tvProfileName.setVisibility(View.VISIBLE);
                        holder.imgProfilePic.setVisibility(View.GONE);
                        // With no photo, the round image is hidden and a text badge built by
                        // StringUtil.textProfile from the name is shown instead.
                        holder.tvProfileName.setText(StringUtil.textProfile(PrefUtils.getString("student_Name", "")));
                        holder.tvProfileName.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.rounded_background_textview));
                    }
                    holder.tv_studentname.setText(StringUtil.ToTitleCase(PrefUtils.getString("student_Name", "")));
                    // The UID field ends up showing the STUDENTUID preference, or the text Null
                    // when it is unset.
                    holder.tv_studentuid.setText(PrefUtils.getString("STUDENTUID", "Null"));
                    // Codes 11 to 15 map to class names, so a stored 13 shows as LKG; any other
                    // value, such as 7, is shown unchanged, followed by the division.
                    String standard = PrefUtils.getString("student_Standard", "Null");
                    if (standard.equals("13")) {
                        standard = "LKG";
                    } else if (standard.equals("14")) {
                        standard = "UKG";
                    } else if (standard.equals("15")) {
                        standard = "MONT";
                    } else if (standard.equals("11")) {
                        standard = "IPUC";
                    } else if (standard.equals("12")) {
                        standard = "IIPUC";
                    }
                    holder.tv_studentstandard.setText(standard + " " + PrefUtils.getString("student_Division", "Null"));
                    holder.tv_studentrollnumber.setText(PrefUtils.getString("student_rollNumber", "Null"));
                } else {
                    // INVISIBLE rather than GONE hides the class row but keeps its space, so the
                    // header keeps the same height for staff.
                    holder.classlayout.setVisibility(View.INVISIBLE);
                    // For staff the student views are reused: the name, the staff ID in the
                    // roll-number view and the phone in the UID view.
                    holder.tv_studentname.setText(PrefUtils.getString("satffname", "Null"));
                    holder.tv_studentrollnumber.setText(PrefUtils.getString("staffid", "Null"));
                    holder.tv_studentdivision_layout.setText("Staff ID");
                    holder.tv_studentuid.setText(PrefUtils.getString("satffphone", "Null"));
                    holder.tv_studentuid_layout.setText("Phone");
                    String photoId = PrefUtils.getString("satffphotoid", "").replace("../", "");
                    if (!photoId.equals("")) {
                        holder.tvProfileName.setVisibility(View.GONE);
                        holder.imgProfilePic.setVisibility(View.VISIBLE);
                        String IMG_URL = "http://school-portal.example/upload_image/profile/" + photoId;
                        Picasso.with(mContext).load(IMG_URL).placeholder(R.drawable.default_profile).error(R.drawable.default_profile).into(holder.imgProfilePic);
                    } else {
                        holder.tvProfileName.setVisibility(View.VISIBLE);
                        holder.imgProfilePic.setVisibility(View.GONE);
                        holder.tvProfileName.setText(StringUtil.textProfile(PrefUtils.getString("satffname", "")));
                        holder.tvProfileName.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.rounded_background_textview));
                    }
                }
            }
        }catch (Exception e){
            e.getStackTrace();
            e.getMessage();
            System.out.println("DashBoard Adapter error: "+position+"  "+e.getMessage());
        }
    }

    /**
     * Takes an index into titles, not an adapter position, since no header offset is applied:
     * title index 0 is the item shown at adapter position 1.
     */
    public String getTitle(int position) {
        return dashboard_items.get(titles.get(position)).getDashboardTitle();
    }

    /**
     * One more than the map size to make room for the header, so an empty map still shows the
     * header row.
     */
    @Override
    public int getItemCount() {
        return dashboard_items.size() + 1;
    }

    /**
     * Replaces both collections and redraws the whole list, but only when the adapter already
     * holds a map; an adapter built with the array constructor ignores the call.
     */
    public void resetData(HashMap<String, Dashboard_item> dashboard_items, ArrayList<String> titles) {
        if (this.dashboard_items != null) {
            this.dashboard_items = dashboard_items;
            this.titles = titles;
            notifyDataSetChanged();
        }
    }

    // inner class to hold a reference to each item of RecyclerView
    public class ViewHolderDashBoardItem extends RecyclerView.ViewHolder {

        public ImageView dashBoardIcon;
        public TextView dashBoardItemTitle;
        public TextView dashBoardItemCount;

        /**
         * Looks up the row's views once per holder, so binding does not search the layout again.
         */
        public ViewHolderDashBoardItem(View itemLayoutView) {
            super(itemLayoutView);
            dashBoardIcon = (ImageView) itemLayoutView.findViewById(R.id.dashBoardIcon);
            dashBoardItemTitle = (TextView) itemLayoutView.findViewById(R.id.dashBoardItemTitle);
            dashBoardItemCount = (TextView) itemLayoutView.findViewById(R.id.dashBoardItemCount);
        }
    }

    /**
     * Holds the header's views; the same views serve both student and staff profiles, with their
     * labels set during binding.
     */
    public class ViewHolderDashBoardItemProfile extends RecyclerView.ViewHolder {
        public CircularImageView imgProfilePic;
        public TextView tvProfileName;
        public TextView tv_studentname;
        public TextView tv_studentuid;
        public TextView tv_studentuid_layout;
        public TextView tv_studentdivision_layout;
        public TextView tv_studentstandard;
        public TextView tv_studentrollnumber;
        public LinearLayout classlayout;

        public ViewHolderDashBoardItemProfile(View itemView) {
            super(itemView);
            imgProfilePic = (CircularImageView) itemView.findViewById(R.id.student_photo_id);
            tvProfileName = (TextView) itemView.findViewById(R.id.student_photo_name);
            tv_studentname = (TextView) itemView.findViewById(R.id.tv_studentname);
            tv_studentuid = (TextView) itemView.findViewById(R.id.tv_studentuid);
            tv_studentuid_layout = (TextView) itemView.findViewById(R.id.tv_studentuid_layout);
            tv_studentdivision_layout = (TextView) itemView.findViewById(R.id.tv_studentdivision_layout);
            tv_studentstandard = (TextView) itemView.findViewById(R.id.tv_studentstandard);
            tv_studentrollnumber = (TextView) itemView.findViewById(R.id.tv_studentrollnumber);
            classlayout = (LinearLayout) itemView.findViewById(R.id.classlayout);
        }
    }

}
