/*
 * Binds one RecyclerView row per circular, showing its name and formatted start date on an
 * eight-step striped background. Each row has a child panel that repeats the name and shows the
 * full details. Tapping a row toggles its own panel and hides every other panel in a list that
 * each ViewHolder joins when it is created, so at most one of those panels is open. All child text
 * is set during binding, so a tap only switches visibility.
 */
package com.prisazo.stxaviers.Adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisazo.stxaviers.R;
import com.prisazo.stxaviers.model.AllStudent;
import com.prisazo.stxaviers.model.Circular;
import com.prisazo.stxaviers.utils.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SingleStudentCircularNewListViewAdapter extends RecyclerView.Adapter<SingleStudentCircularNewListViewAdapter.ViewHolder> {

    private List<Circular> allCircular = null;
    private Context mContext = null;
    /**
     * Maps from position to child panel and to expand icon. They are filled during binding only
     * while they hold fewer entries than there are circulars, and a repeated position overwrites
     * its own key.
     */
    final HashMap<Integer, LinearLayout> allChildLayout = new HashMap<>();
    final HashMap<Integer, ImageView> allExpandImageView = new HashMap<>();
    /**
     * Holds the child panels of all ViewHolders created so far, one per holder, added in the
     * constructor; the click handler walks it to keep only one panel open.
     */
    final ArrayList<LinearLayout> myAllLinearLayout = new ArrayList<>();
    private int row_index = -1;

    /**
     * The list of circulars drives every row and the item count.
     */
    public SingleStudentCircularNewListViewAdapter(Context context, List<Circular> allCircular){
        this.allCircular = allCircular;
        this.mContext = context;
    }
    /** ************************************************
     *  FUNCTION: Creating a view holder
     * **************************************************/
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_single_student_circular, parent, false);
        return new ViewHolder(view);
    }

    /** ************************************************
     *  FUNCTION: Binding a view
     * **************************************************/
    public void onBindViewHolder(final ViewHolder holder, int position) {

        try
        {

            holder.textView_parentMonth.setText(allCircular.get(position).getCircularName());
            holder.textView_parentCircularDate.setText(DateUtil.FormatDateGetData(allCircular.get(position).getCircularStartDate()));
            // The child panel's texts are filled here, so expanding a row needs no further
            // loading.
            holder.tvcircular.setText(allCircular.get(position).getCircularName());
            holder.tvcirculardetails.setText(allCircular.get(position).getCircularDetails());




            // Same stripe cycle as the row position: even positions rotate through four tints and
            // odd ones are white, so position 13 gives 13 % 8 = 5 and white.
            int value= position%8;
            switch (value)
            {
                case 0:
                    holder.linearLayout_parentItems.setBackgroundColor(ContextCompat.getColor(mContext,R.color.list_item1));
                    break;
                case 1:
                    holder.linearLayout_parentItems.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
                    break;
                case 2:
                    holder.linearLayout_parentItems.setBackgroundColor(ContextCompat.getColor(mContext,R.color.list_item2));
                    break;
                case 3:
                    holder.linearLayout_parentItems.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
                    break;
                case 4:
                    holder.linearLayout_parentItems.setBackgroundColor(ContextCompat.getColor(mContext,R.color.list_item3));
                    break;
                case 5:
                    holder.linearLayout_parentItems.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
                    break;
                case 6:
                    holder.linearLayout_parentItems.setBackgroundColor(ContextCompat.getColor(mContext,R.color.list_item4));
                    break;
                case 7:
                    holder.linearLayout_parentItems.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
                    break;
            }




            if(allChildLayout.size() < allCircular.size()){
                allChildLayout.put(position,holder.linearLayout_childItems);
                allExpandImageView.put(position,holder.imagExpand);
            }

            // Both layouts carry the adapter position as a tag, which the click handler reads back
            // from the parent.
            holder.linearLayout_childItems.setTag(position);

            holder.linearLayout_parentItems.setTag(position);
            holder.linearLayout_parentItems.setOnClickListener(new View.OnClickListener() {

                // toggle the tapped row and collapse the others
                @Override
                public void onClick(View view) {

                    // Records the tapped position from the parent's tag.
                    row_index = Integer.parseInt(view.getTag().toString());

                    // The tapped row's panel flips between visible and gone, and every other known
                    // panel is hidden, so tapping an open row leaves all of them closed.
                    for (int i = 0; i < myAllLinearLayout.size(); i++) {

                        if(myAllLinearLayout.get(i) == holder.linearLayout_childItems)
                        {
                            if(myAllLinearLayout.get(i).getVisibility()== LinearLayout.VISIBLE)
                            {

                                holder.linearLayout_childItems.setVisibility(LinearLayout.GONE);

                            }else{
                                holder.linearLayout_childItems.setVisibility(LinearLayout.VISIBLE);

                            }
                        }
                        else
                        {
                            myAllLinearLayout.get(i).setVisibility(LinearLayout.GONE);
                        }
                    }
                }
            });
        }
        catch (Exception e)
        {
            // Binding errors are printed, and the row stays as far as it had been bound.
            e.getStackTrace();
            System.out.println("error:"+e.getMessage());
        }
    }


    @Override
    public int getItemCount() {
        // One row per circular.
        return allCircular.size();
    }

    // ViewHolder class
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvcircular;
        private TextView tvcirculardetails;
        AllStudent studentDetails;
        private Context context;

        private TextView textView_inTime;
        private TextView textView_Date;
        private TextView textView_OutTime;
        private TextView textView_parentMonth;
        private TextView textView_parentCircularDate;
        private LinearLayout linearLayout_childItems;
        private LinearLayout linearLayout_parentItems;
        private ImageView imagExpand;



        /**
         * Finds the row's views and starts with the child panel hidden. The loop runs once,
         * inflating the circular detail layout into that panel; its two text views are kept for
         * binding, and the panel is added to the adapter's shared list.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            textView_parentMonth    =   (TextView) itemView.findViewById(R.id.tv_parentMonth);
            textView_parentCircularDate  = (TextView) itemView.findViewById(R.id.circular_date);
            linearLayout_childItems =   (LinearLayout) itemView.findViewById(R.id.ll_child_items);
            linearLayout_parentItems    =   (LinearLayout) itemView.findViewById(R.id.layout_parent);
            imagExpand    =   (ImageView) itemView.findViewById(R.id.imgexpand);

            linearLayout_childItems.setVisibility(LinearLayout.GONE);

            final int intMaxNoOfChild   =   1;

            for (int indexView = 0; indexView < intMaxNoOfChild; indexView++)
            {
                View inflatedLayout=  LayoutInflater.from(context).inflate(R.layout.layout_student_child_circular,null, false);
                tvcircular = (TextView) inflatedLayout.findViewById(R.id.tvcircular);
                tvcirculardetails = (TextView) inflatedLayout.findViewById(R.id.tvcirculardetails);

                linearLayout_childItems.addView(inflatedLayout);
                myAllLinearLayout.add(linearLayout_childItems);
            }
        }

    }
}
