/*
 * Shows one tab of message-recipient categories as checkbox rows and keeps their selection state
 * in the shared ComposeMessageSelectionActivity.hashmapsentCategories map, keyed by tab name. The
 * "student" tab, and any adapter built with LAYOUT_ONE, uses ViewHolderB: expandable rows whose
 * child checkboxes mark single students. Every other type uses ViewHolderA: flat rows. Checkbox
 * clicks change the map, not the views, so redrawing always reads the current state back from the
 * map. Unticking an entry also clears the matching row of the "All" tab, and ticking a row in the
 * "All" tab selects every entry of the tab that the row names.
 */
package com.prisazo.stxaviers.Adapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisazo.stxaviers.R;
import com.prisazo.stxaviers.activity.ComposeMessageSelectionActivity;
import com.prisazo.stxaviers.listener.MessageSendListListener;
import com.prisazo.stxaviers.listener.TotalListener;
import com.prisazo.stxaviers.model.AllClas;
import com.prisazo.stxaviers.model.StudentInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.cachapa.expandablelayout.ExpandableLayout;

public class MessageCategoryListAdapter1 extends RecyclerView.Adapter {

    private List<AllClas> allStandard;
    /**
     * Sentinel value for selectedItem, meaning that no ViewHolderB row is expanded.
     */
    private static final int UNSELECTED = -1;
    private RecyclerView recyclerView;
    /**
     * Adapter position of the one expanded ViewHolderB row. It lives on the adapter so that every
     * holder sees it, and opening one row can collapse the row opened before it.
     */
    private int selectedItem = UNSELECTED;
    private Context mContext;
    private Cursor cursorDraftAssignments;
    private MessageSendListListener messageSendListListener;
    final ArrayList<SwitchCompat> myAllSwitchButton = new ArrayList<SwitchCompat>();
    public static String ASSIGNMENTID = "assignmentid";
    CheckBox checkBoxAll;
    /**
     * Each ViewHolderB bind appends its parent checkbox here, so one recycled view can appear
     * several times.
     */
    final ArrayList<CheckBox> studentClassParentList = new ArrayList<>();
    HashMap<Integer, Integer> listAttendanceStatus = new HashMap<>();
    Intent i = null;
    public Boolean selectedPosition = false;
    int type;
    private String tabItem;
    private String menuItem ;
    private Pattern pattern;

    private Matcher matcher;
    private TotalListener mAttendanceListener;

    /**
     * LAYOUT_ONE selects the expandable ViewHolderB. onCreateViewHolder turns any other value,
     * including LAYOUT_TWO, into a flat ViewHolderA.
     */
    public static final int LAYOUT_ONE = 1;
    public static final int LAYOUT_TWO = 2;

    /**
     * The tab name "student", in any letter case, forces LAYOUT_ONE whatever viewType is passed.
     * Any other tab keeps viewType; for example "Staff" with 2 gives ViewHolderA rows.
     */
    public MessageCategoryListAdapter1(RecyclerView recyclerView, Context mContext, MessageSendListListener messageSendListListener, String item, int viewType) {
        this.recyclerView = recyclerView;
        this.mContext = mContext;
        tabItem = item;
        this.messageSendListListener = messageSendListListener;
        if (item.equalsIgnoreCase("student")) {
            type = LAYOUT_ONE;
        } else {
            type = viewType;
        }
    }

    /**
     * The type is fixed when the adapter is built, so every row of one adapter uses the same
     * holder class.
     */
    @Override
    public int getItemViewType(int position) {
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        System.out.println("tabitemcvds...."+tabItem);
        // Layout choice must stay in step with the holder class, because each holder looks up view
        // ids that only its own layout provides.
        if (viewType == LAYOUT_ONE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_message_selection_categories, parent, false);
            holder = new ViewHolderB(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_categorylist_item, parent, false);
            holder = new ViewHolderA(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by the holder's class rather than by viewType, and each bind() reads its
        // own adapter position.
        if (holder instanceof ViewHolderB) {
            ((ViewHolderB) holder).bind();
        } else if (holder instanceof ViewHolderA) {
            ((ViewHolderA) holder).bind();
        }
    }

    @Override
    public int getItemCount() {
        // Both branches give the same result: the length of this tab's list in the shared map at
        // the moment the RecyclerView asks.
        int messageSendCount;
        if (type == LAYOUT_ONE)
            messageSendCount = ComposeMessageSelectionActivity.hashmapsentCategories.get(tabItem).size();
        else
            messageSendCount = ComposeMessageSelectionActivity.hashmapsentCategories.get(tabItem).size();
        return messageSendCount;
    }


    /**
     * Flat category row holding one checkbox, with the class label shown only on the Student tab.
     */
    public class ViewHolderA extends RecyclerView.ViewHolder {

        public final TextView mTvCategoryName;
        public final CheckBox mCheckBoxCategory;
        public final LinearLayout mLayoutMessageCategoryListItem;
        public final TextView mTvClassName;
        public LinearLayout mChildLayout;
        public LinearLayout mChildListLayout;
        public TextView mChildCategoryName;
        public CheckBox mChildCheckBoxCategory;
        public ExpandableLayout mExpandableLayout = null;

        public ViewHolderA(View itemView) {
            super(itemView);
            mTvCategoryName = (TextView) itemView.findViewById(R.id.tv_CategoryName);
            mCheckBoxCategory = (CheckBox) itemView.findViewById(R.id.checkbox_category);
            mLayoutMessageCategoryListItem = (LinearLayout) itemView.findViewById(R.id.message_category_list_item_layout);
            mTvClassName = (TextView) itemView.findViewById(R.id.tv_Classname);
        }

        public void bind() {

            try {
                // The position indexes this tab's list in the shared map, so list order there is
                // row order here.
                int position = getAdapterPosition();

                mTvCategoryName.setText(ComposeMessageSelectionActivity.hashmapsentCategories.get(tabItem).get(position).getName());
                mCheckBoxCategory.setChecked(ComposeMessageSelectionActivity.hashmapsentCategories.get(tabItem).get(position).getSelected());
                // Only the visibility depends on the tab. The label text below is set for every
                // tab.
                if (tabItem.equalsIgnoreCase("Student")) {
                    mTvClassName.setVisibility(View.VISIBLE);
                } else {
                    mTvClassName.setVisibility(View.GONE);
                }

                // For example, standard 5 gives the text "Class 5".
                mTvClassName.setText("Class " + ComposeMessageSelectionActivity.hashmapsentCategories.get(tabItem).get(position).getStandard());
                mCheckBoxCategory.setTag(R.string.Key_MessageCategoryItem, mTvCategoryName.getText());
                mCheckBoxCategory.setTag(R.string.Key_MessageCategoryStatus, mCheckBoxCategory.isChecked());
                // The plain tag holds the bound position, which the click listener reads back.
                // Rebinding a recycled view rewrites it, so a click acts on the entry the row
                // shows now.
                mCheckBoxCategory.setTag(position);

                mCheckBoxCategory.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Integer pos = (Integer) mCheckBoxCategory.getTag();
                        // The toggle follows the selected flag in the model, not the checkbox's
                        // own checked state.
                        if (ComposeMessageSelectionActivity.hashmapsentCategories.get(tabItem).get(pos).getSelected()) {
                            ComposeMessageSelectionActivity.hashmapsentCategories.get(tabItem).get(pos).setSelected(false);
                            // The "All" list is matched to tabs by index: Staff clears entry 0,
                            // Student clears entry 1 and Class clears entry 2. Reordering that
                            // list would clear the wrong entry.
                            if (tabItem.equalsIgnoreCase("Staff")) {
                                if (ComposeMessageSelectionActivity.hashmapsentCategories.get("All").get(0).getSelected()) {
                                    ComposeMessageSelectionActivity.hashmapsentCategories.get("All").get(0).setSelected(false);
                                }
                            }
                            if (tabItem.equalsIgnoreCase("Student")) {
                                if (ComposeMessageSelectionActivity.hashmapsentCategories.get("All").get(1).getSelected()) {
                                    ComposeMessageSelectionActivity.hashmapsentCategories.get("All").get(1).setSelected(false);
                                }
                            }
                            if (tabItem.equalsIgnoreCase("Class")) {
                                if (ComposeMessageSelectionActivity.hashmapsentCategories.get("All").get(2).getSelected()) {
                                    ComposeMessageSelectionActivity.hashmapsentCategories.get("All").get(2).setSelected(false);
                                }
                            }
                            // Unticking a row in the "All" tab deselects every entry in the tab
                            // whose map key equals that row's name, then redraws.
                            if (tabItem.equalsIgnoreCase("All")) {
                                setSelectDeselectAll(ComposeMessageSelectionActivity.hashmapsentCategories.get(tabItem).get(pos).getName(), false);
                            }
                        } else {
                            // Ticking never sets the "All" entry back on. Only a tick inside the
                            // "All" tab spreads to a whole tab.
                            ComposeMessageSelectionActivity.hashmapsentCategories.get(tabItem).get(pos).setSelected(true);
                            if (tabItem.equalsIgnoreCase("All")) {
                                setSelectDeselectAll(ComposeMessageSelectionActivity.hashmapsentCategories.get(tabItem).get(pos).getName(), true);
                            }
                        }

                    }
                });


                mLayoutMessageCategoryListItem.setTag(R.string.Key_MessageCategoryItem, mTvCategoryName.getText());
                mLayoutMessageCategoryListItem.setTag(R.string.Key_tabitem, tabItem);
                mLayoutMessageCategoryListItem.setTag(position);
                mLayoutMessageCategoryListItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A row click only reacts in the "All" tab, where it switches the activity
                        // to tab position + 1; for example, row 0 opens tab 1.
                        if (mLayoutMessageCategoryListItem.getTag(R.string.Key_tabitem).toString().equalsIgnoreCase("All")) {
                            ComposeMessageSelectionActivity.setTabPosition(Integer.parseInt(mLayoutMessageCategoryListItem.getTag().toString()) + 1);
                        }
                    }
                });

            } catch (Exception ex) {
                ex.getMessage();
                ex.getStackTrace();

            }


        }

        /**
         * The string "true", in any letter case, sets selectedPosition to false; any other string
         * sets it to true. Either way every row is then redrawn.
         */
        private void OnClickSelectAll(String isSelectedAll) {
            if (isSelectedAll.equalsIgnoreCase("true")) {
                selectedPosition = false;
            } else {
                selectedPosition = true;
            }
            recyclerView.getAdapter().notifyDataSetChanged();

        }
    }

    /**
     * Parent row that expands to list the students under one entry. It handles its own row clicks
     * to expand and collapse, and reacts to expansion progress.
     */
    public class ViewHolderB extends RecyclerView.ViewHolder implements View.OnClickListener, ExpandableLayout.OnExpansionUpdateListener {

        public final TextView mTvCategoryName;
        public final CheckBox mCheckBoxCategory;
        public final LinearLayout mLayoutMessageCategoryListItem;
        public final TextView mTvClassName;
        public LinearLayout mChildLayout;
        public LinearLayout mChildListLayout;
        public TextView mChildCategoryName;
        public ExpandableLayout mExpandableLayout = null;


        public ViewHolderB(View itemView) {
            super(itemView);
            mTvCategoryName = (TextView) itemView.findViewById(R.id.tv_CategoryName);
            mCheckBoxCategory = (CheckBox) itemView.findViewById(R.id.checkbox_category);
            mLayoutMessageCategoryListItem = (LinearLayout) itemView.findViewById(R.id.message_category_list_item_layout);
            mExpandableLayout = (ExpandableLayout) itemView.findViewById(R.id.expandable_layout);
            // The overshoot interpolator animates expand and collapse. The update listener lets
            // the list scroll once a row starts opening.
            mExpandableLayout.setInterpolator(new OvershootInterpolator());
            mExpandableLayout.setOnExpansionUpdateListener(this);
            mTvClassName = (TextView) itemView.findViewById(R.id.tv_Classname);
            mChildLayout = (LinearLayout) itemView.findViewById(R.id.linearLayoutChild);
        }

        public void bind() {

            try {
                int position = getAdapterPosition();
                // After binding, only the row that matches selectedItem is expanded.
                boolean isSelected = position == selectedItem;
                mTvCategoryName.setText(ComposeMessageSelectionActivity.hashmapsentCategories.get(tabItem).get(position).getName());
                mCheckBoxCategory.setChecked(ComposeMessageSelectionActivity.hashmapsentCategories.get(tabItem).get(position).getSelected());
                mTvClassName.setVisibility(View.GONE);

                mCheckBoxCategory.setTag(R.string.Key_MessageCategoryItem, mTvCategoryName.getText());
                mCheckBoxCategory.setTag(R.string.Key_MessageCategoryStatus, mCheckBoxCategory.isChecked());
                mCheckBoxCategory.setTag(position);
                studentClassParentList.add(mCheckBoxCategory);

                mCheckBoxCategory.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Position is read back from the tag so that a recycled view acts on the
                        // entry it now shows.
                        Integer pos = (Integer) mCheckBoxCategory.getTag();
                        if (ComposeMessageSelectionActivity.hashmapsentCategories.get(tabItem).get(pos).getSelected()) {
                            ComposeMessageSelectionActivity.hashmapsentCategories.get(tabItem).get(pos).setSelected(false);
                            if (tabItem.equalsIgnoreCase("Student")) {
                                if (ComposeMessageSelectionActivity.hashmapsentCategories.get("All").get(1).getSelected()) {
                                    ComposeMessageSelectionActivity.hashmapsentCategories.get("All").get(1).setSelected(false);
                                }
                            }
                            // Unticking a parent unticks all of its students in the model. The
                            // child views are then rebuilt so their boxes match.
                            List<StudentInfo> childItem = ComposeMessageSelectionActivity.hashmapsentCategories.get(tabItem).get(position).getStudentDetails();
                            for (int i = 0; i < childItem.size(); i++) {
                                childItem.get(i).setSelected(false);
                            }
                            mChildLayout.removeAllViews();
                            childItem(position);

                        } else {
                            ComposeMessageSelectionActivity.hashmapsentCategories.get(tabItem).get(pos).setSelected(true);
                            // A tick here only spreads to a whole tab when this adapter shows the
                            // "All" tab.
                            if (tabItem.equalsIgnoreCase("All")) {
                                setSelectDeselectAll(ComposeMessageSelectionActivity.hashmapsentCategories.get(tabItem).get(pos).getName(), true);
                            }

                            // Ticking a parent marks all of its students as selected.
                            List<StudentInfo> childItem = ComposeMessageSelectionActivity.hashmapsentCategories.get(tabItem).get(position).getStudentDetails();
                            for (int i = 0; i < childItem.size(); i++) {
                                childItem.get(i).setSelected(true);
                            }
                            mChildLayout.removeAllViews();
                            childItem(position);

                        }

                    }
                });
                // Setting the state without animation makes a recycled view take its row's state
                // at once, instead of animating from the row it showed before.
                mExpandableLayout.setExpanded(isSelected, false);
                // Child rows are cleared on each bind. They are built again only by childItem,
                // which runs from a row click or a parent-checkbox toggle.
                mChildLayout.removeAllViews();
                mLayoutMessageCategoryListItem.setId(position);
                mLayoutMessageCategoryListItem.setOnClickListener(this);

            } catch (Exception ex) {
                ex.getMessage();
                ex.getStackTrace();

            }


        }

        /**
         * When a row starts expanding, the list scrolls to it so the opened children come into
         * view.
         */
        @Override
        public void onExpansionUpdate(float expansionFraction, int state) {
            Log.d("ExpandableLayout", "State: " + state);
            if (state == ExpandableLayout.State.EXPANDING) {
                recyclerView.smoothScrollToPosition(getAdapterPosition());
            }
        }

        /**
         * Collapses the row that was open before, if its holder is on screen. Clicking that same
         * row again leaves it closed. Otherwise the clicked row builds its children and opens. For
         * example: with selectedItem 2, clicking row 5 closes 2, opens 5 and sets selectedItem to
         * 5; clicking row 5 again closes it and sets -1.
         */
        @Override
        public void onClick(View v) {
            try {

                // The holder is null when the row at selectedItem is not attached to the list, and
                // then there is nothing on screen to collapse.
                RecyclerView.ViewHolder holder = ((RecyclerView) itemView.getParent()).findViewHolderForAdapterPosition(selectedItem);
                if (holder != null) {
                    ((ViewHolderB) holder).mExpandableLayout.collapse();
                }
                int position = getAdapterPosition();
                if (position == selectedItem) {
                    selectedItem = UNSELECTED;
                } else {
                    childItem(position);
                    mExpandableLayout.expand();
                    selectedItem = position;
                }
            } catch (Exception ex) {
                ex.getStackTrace();
                ex.getMessage();
            }
        }

        /**
         * Same mapping as in ViewHolderA: "true" clears selectedPosition, any other string sets
         * it, then all rows redraw.
         */
        private void OnClickSelectAll(String isSelectedAll) {
            if (isSelectedAll.equalsIgnoreCase("true")) {
                selectedPosition = false;
            } else {
                selectedPosition = true;
            }
            recyclerView.getAdapter().notifyDataSetChanged();

        }

        /**
         * Rebuilds one child row, made of a name and a checkbox, for each student of the entry at
         * this position. Tags on each checkbox record the student index, the tab and the parent
         * position, so its listener can find the model entry.
         */
        private void childItem(int position) {
            try {
                mChildLayout.removeAllViews();
                final List<StudentInfo> childItem = ComposeMessageSelectionActivity.hashmapsentCategories.get(tabItem).get(position).getStudentDetails();
                for (int i = 0; i < childItem.size(); i++) {

                    // Each child is inflated without a parent and then added to mChildLayout,
                    // which holds it.
                    View inflatedLayout = LayoutInflater.from(mContext)
                            .inflate(R.layout.layout_expandable_studentmessagecategory_child_exam, null, false);
                    mChildLayout.addView(inflatedLayout);

                    mChildCategoryName = (TextView) inflatedLayout.findViewById(R.id.child_tv_CategoryName);
                    final CheckBox mChildCheckBoxCategory = (CheckBox) inflatedLayout.findViewById(R.id.child_checkbox_category);

                    mChildCategoryName.setText(childItem.get(i).getName());

                    // A selected parent forces every child to be ticked and selected in the model.
                    // Otherwise each child shows its own stored flag.
                    if (ComposeMessageSelectionActivity.hashmapsentCategories.get(tabItem).get(position).getSelected()) {
                        mChildCheckBoxCategory.setChecked(true);
                        ComposeMessageSelectionActivity.hashmapsentCategories.get(tabItem).get(position).getStudentDetails().get(i).setSelected(true);

                    } else {
                        mChildCheckBoxCategory.setChecked(childItem.get(i).getSelected());
                        ComposeMessageSelectionActivity.hashmapsentCategories.get(tabItem).get(position).getStudentDetails().get(i).setSelected(childItem.get(i).getSelected());
                    }

                    mChildCheckBoxCategory.setTag(R.string.Key_ChildItemPosition, i);
                    mChildCheckBoxCategory.setTag(R.string.Key_ParentItem, tabItem);
                    mChildCheckBoxCategory.setTag(R.string.Key_ParentItemPosition, position);
                    mChildCheckBoxCategory.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Integer pos = (Integer) mChildCheckBoxCategory.getTag(R.string.Key_ChildItemPosition);
                            Integer parentPosition = (Integer) mChildCheckBoxCategory.getTag(R.string.Key_ParentItemPosition);
                            String parentTabItem = (String) mChildCheckBoxCategory.getTag(R.string.Key_ParentItem);

                            // childItem is the same list the map holds, so this reads the state
                            // the click is about to change.
                            if (childItem.get(pos).getSelected()) {
                                try {
                                    // Unticking one student also unticks its parent in the model
                                    // and on screen, because the parent no longer covers every
                                    // student. On the Student tab it also clears "All" entry 1.
                                    ComposeMessageSelectionActivity.hashmapsentCategories.get(parentTabItem).get(parentPosition).getStudentDetails().get(pos).setSelected(false);
                                    if (parentTabItem.equalsIgnoreCase("Student")) {
                                        if (ComposeMessageSelectionActivity.hashmapsentCategories.get("All").get(1).getSelected()) {
                                            ComposeMessageSelectionActivity.hashmapsentCategories.get("All").get(1).setSelected(false);
                                        }
                                    }
                                    ComposeMessageSelectionActivity.hashmapsentCategories.get(parentTabItem).get(parentPosition).setSelected(false);
                                    mCheckBoxCategory.setChecked(false);
                                } catch (Exception e) {
                                    System.out.println("error while clicking on item..." + e.getMessage());
                                }
                            } else {
                                try {
                                    // Ticking a student never ticks the parent back on, even when
                                    // every student of that parent is now selected.
                                    ComposeMessageSelectionActivity.hashmapsentCategories.get(parentTabItem).get(parentPosition).getStudentDetails().get(pos).setSelected(true);
                                } catch (Exception e) {
                                    System.out.println("error while clicking on item... true" + e.getMessage());
                                }
                            }
                        }
                    });
                }
            } catch (Exception e) {
                System.out.println("error in child item...." + e.getMessage());
            }
        }

    }

    /**
     * Stores the list in allStandard. The row count and binding read the shared activity map
     * instead.
     */
    public void resetData(List<AllClas> list) {
        allStandard = list;
    }

    /**
     * item is a tab key in the shared map. Every entry of that tab gets the flag b, for example
     * every entry under "Staff" when the "Staff" row of "All" is ticked. Students inside each
     * entry are not changed here; a selected parent forces them on when childItem next runs.
     */
    private void setSelectDeselectAll(String item, Boolean b) {
        for (int i = 0; i < ComposeMessageSelectionActivity.hashmapsentCategories.get(item).size(); i++) {
            ComposeMessageSelectionActivity.hashmapsentCategories.get(item).get(i).setSelected(b);
        }
        recyclerView.getAdapter().notifyDataSetChanged();

    }

    /**
     * Redraws every row of the given list from the shared map, for use after its contents have
     * changed somewhere else.
     */
    public static void refreshTabItem(RecyclerView recyclerView) {
        recyclerView.getAdapter().notifyDataSetChanged();

    }

}
