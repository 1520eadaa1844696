/*
 * Shows rows built from AllStudent records. Each row has a name and a roll number, plus a
 * collapsible child panel with phone, email, a view button and an active switch. Every ViewHolder
 * registers its child panel and expand icon in two parallel lists, and a tap on any row walks
 * those lists to toggle that row and collapse the rest. Row colours cycle by position. The phone
 * opens the dialer, the email opens a chooser for sending mail, and the view button starts
 * FullViewAdminStaffActivity with the roll number.
 */
package com.prisazo.stxaviers.Adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.prisazo.stxaviers.R;
import com.prisazo.stxaviers.activity.FullViewAdminStaffActivity;
import com.prisazo.stxaviers.model.AllStudent;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class AllStaffListViewAdapter extends RecyclerView.Adapter<AllStaffListViewAdapter.ViewHolder> {
    private List<AllStudent> allStudent = null;
    private Context mContext = null;
    /**
     * Intent extra key under which the roll number is passed to FullViewAdminStaffActivity.
     */
    static final String STUDENTID = "studentID";
    /**
     * Parallel to myAllImageView: index i in both refers to the same ViewHolder, because the
     * constructor appends to both at once. Both grow with each created holder and are not pruned
     * in this class.
     */
    final ArrayList<LinearLayout> myAllLinearLayout = new ArrayList<>();
    final ArrayList<ImageView> myAllImageView = new ArrayList<>();


    public AllStaffListViewAdapter(Context context, List<AllStudent> allStudent) {
        this.allStudent = allStudent;
        mContext = context;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_eapandable_listview_parent_staff, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        try {

            // Eight-step colour cycle: even positions use list_item1 to list_item4 in turn and odd
            // positions use white, so position 10 gives 2 and list_item2.
            int pos = position % 8;

            holder.studentDetails = allStudent.get(position);

            holder.textView_parentName.setText(holder.studentDetails.getStudentFirstName());

            // Roll number and phone are converted with toString, so a null value throws, and the
            // catch skips the rest of this row's binding, including its click listeners.
            holder.textView_studentRollNo.setText(holder.studentDetails.getStudentRollNumber().toString());
            holder.textView_phone.setText(holder.studentDetails.getStudentPhone().toString());
            // The phone is also kept as a keyed tag, so the click handler reads the stored value
            // instead of the displayed text; setTag(int, Object) needs a resource id as key, which
            // R.string.KEY_PHONE supplies.
            holder.textView_phone.setTag(R.string.KEY_PHONE,holder.studentDetails.getStudentPhone());

            switch (pos) {
                case 0:
                    holder.linearLayout_parentItems.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item1));
                    break;
                case 1:
                case 3:
                case 5:
                case 7:
                    holder.linearLayout_parentItems.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    break;
                case 2:
                    holder.linearLayout_parentItems.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item2));
                    break;
                case 4:
                    holder.linearLayout_parentItems.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item3));
                    break;
                case 6:
                    holder.linearLayout_parentItems.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item4));
                    break;
            }

            // Status is parsed as an integer: 1 turns the switch on, any other number turns it
            // off, and a null or non-numeric value throws NumberFormatException into the catch
            // below.
            if (Integer.parseInt(holder.studentDetails.getStudentStatus()) == 1) {
                holder.switch_active_inactive.setChecked(true);
            } else {
                holder.switch_active_inactive.setChecked(false);
            }
            // The roll number rides on the button as its tag, for the extra sent by the view
            // click.
            holder.btnView.setTag(holder.studentDetails.getStudentRollNumber());
            holder.linearLayout_childItems.setTag(position);
            holder.linearLayout_parentItems.setTag(position);
            holder.linearLayout_parentItems.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggle the clicked row and collapse every other expanded row.
                    for (int i = 0; i < myAllLinearLayout.size(); i++) {
                        // Reference comparison finds this holder's own panel among all registered
                        // ones. That panel flips between shown and hidden, with its icon swapped
                        // to match, while every other visible panel is hidden and gets the expand
                        // icon.
                        if (myAllLinearLayout.get(i) == holder.linearLayout_childItems) {
                            if (myAllLinearLayout.get(i).getVisibility() == View.VISIBLE) {
                                // icon_expand marks a closed panel and icon_collapse an open one;
                                // each load names the same drawable as its error fallback.
                                Picasso.with(mContext).load(R.drawable.icon_expand)
                                        .error(R.drawable.icon_expand)
                                        .into(myAllImageView.get(i));
                                myAllLinearLayout.get(i).setVisibility(View.GONE);
                            } else {
                                Picasso.with(mContext).load(R.drawable.icon_collapse)
                                        .error(R.drawable.icon_collapse)
                                        .into(myAllImageView.get(i));
                                myAllLinearLayout.get(i).setVisibility(View.VISIBLE);
                            }
                            System.out.println("Position clicked1111......." + i);
                        } else {
                            if (myAllLinearLayout.get(i).getVisibility() == View.VISIBLE) {

                                myAllLinearLayout.get(i).setVisibility(View.GONE);

                                Picasso.with(mContext).load(R.drawable.icon_expand).error(R.drawable.icon_expand)
                                        .into(myAllImageView.get(i));
                            }
                        }
                    }
                }
            });
            holder.textView_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    String number=holder.textView_phone.getTag(R.string.KEY_PHONE).toString();

                    // ACTION_DIAL opens the dialer prefilled with the tel: URI without placing the
                    // call, so no call permission is involved.
                    Uri uri =  Uri.parse("tel:" + number);

                    Intent callIntent = new Intent(Intent.ACTION_DIAL, uri);
                    mContext.startActivity(callIntent);
                }
            });


            holder.textView_email.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    // Reads the address from a KEY_EMAIL tag on the clicked view; the subject and
                    // body are fixed text.
                    String email=v.getTag(R.string.KEY_EMAIL).toString();
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
                    i.putExtra(Intent.EXTRA_SUBJECT, "subject of email");
                    i.putExtra(Intent.EXTRA_TEXT, "body of email");
                    try {
                        // The chooser lets the user pick a mail app; if no activity can handle it,
                        // a toast is shown instead.
                        mContext.startActivity(Intent.createChooser(i, "Send mail..."));
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(mContext, "There are no email clients.", Toast.LENGTH_SHORT).show();
                    }

                }
            });

            holder.btnView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent i=new Intent(mContext, FullViewAdminStaffActivity.class);
                    // The roll number tag set at bind time is sent under the STUDENTID key.
                    i.putExtra(STUDENTID, v.getTag().toString());
                    mContext.startActivity(i);


                }
            });

            holder.switch_active_inactive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                }
            });
        } catch (Exception e) {
            e.getStackTrace();
            System.out.println("error:"+e.getMessage());
        }

    }

    @Override
    public int getItemCount() {
        //Returns the total count of items in the list
        return allStudent.size();
    }

    /**
     * Holds one inflated row; its child panel is built once per holder in the constructor and
     * reused across binds.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        AllStudent studentDetails;
        private Switch switch_active_inactive;
        private LinearLayout linearLayout_parentItems;
        private LinearLayout linearLayout_childItems;
        private Context context;
        private TextView textView_parentName;
        private TextView textView_studentRollNo;
        private Button btnView;
        private TextView textView_phone;
        private TextView textView_emergencyNumber;
        private TextView textView_email;
        private ImageView imagExpand;

        public ViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();

            textView_parentName =(TextView) itemView.findViewById(R.id.tv_parentName);
            textView_studentRollNo=(TextView) itemView.findViewById(R.id.tv_rollNumber);
            linearLayout_childItems = (LinearLayout) itemView.findViewById(R.id.ll_child_items);
            linearLayout_parentItems = (LinearLayout) itemView.findViewById(R.id.linearLayoutListview);
            imagExpand = (ImageView) itemView.findViewById(R.id.imgexpand);
            // Panels start hidden; only the row click set up in onBindViewHolder shows them.
            linearLayout_childItems.setVisibility(View.GONE);
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            // The child layout is inflated without a parent and then added to ll_child_items, so
            // its views are looked up in that inflated view rather than in itemView.
            View view = layoutInflater.inflate(R.layout.layout_staff_child, null, false);
            btnView = (Button) view.findViewById(R.id.btnView);
            textView_phone = (TextView) view.findViewById(R.id.tvPhone);
            textView_emergencyNumber = (TextView) view.findViewById(R.id.tvPhone);
            textView_email = (TextView) view.findViewById(R.id.tvMail);
            switch_active_inactive=(Switch) view.findViewById(R.id.switch_active_inactive);
            linearLayout_childItems.addView(view);
            // Registering here, once per holder, keeps the two lists the same length with matching
            // indices.
            myAllImageView.add(imagExpand);
            myAllLinearLayout.add(linearLayout_childItems);
        }
    }
}
