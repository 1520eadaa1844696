/*
 * Shows a student's attendance as a list of months, each row giving the month name and total
 * percentage, with at most one row expanded at a time. Tapping a row's expand button collapses the
 * previously expanded row and records the new selection in selectedItem. It then calls
 * getAttendance to load that month's daily records for the stored roll number. When the network is
 * available the records come from the REST service and are written to the local database as JSON,
 * one entry per roll number and month; otherwise the cached JSON is read back.
 * setMonthwiseAttendance then fills the row's child layout with one line per day, showing seven
 * periods as P or A.
 */
package com.prisazo.stxaviers.Adapter;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisazo.stxaviers.R;
import com.prisazo.stxaviers.database.DatabaseHelper;
import com.prisazo.stxaviers.database.DatabaseManager;
import com.prisazo.stxaviers.model.Attendance;
import com.prisazo.stxaviers.model.AttendancePost;
import com.prisazo.stxaviers.model.CollegeAttendanceViewResponse;
import com.prisazo.stxaviers.model.Status;
import com.prisazo.stxaviers.model.Viewattendancecollege;
import com.prisazo.stxaviers.rest.ApiClient;
import com.prisazo.stxaviers.rest.ApiInterface;
import com.prisazo.stxaviers.utils.DateUtil;
import com.prisazo.stxaviers.utils.NetworkUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.cachapa.expandablelayout.ExpandableLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Rows map one-to-one onto the attendance list passed in; the RecyclerView reference is kept so
 * click and expansion handlers can find other rows' holders and scroll the list.
 */
public class CollegeViewAttendanceAdapter extends RecyclerView.Adapter<CollegeViewAttendanceAdapter.ViewHolder> {
    private Cursor cursorDraftAssignments;
    private Context mContext;
    private static final int UNSELECTED = -1;
    private RecyclerView recyclerView;
    /**
     * Adapter position of the one expanded row, or UNSELECTED (-1) when none; bind reads it to
     * restore expansion on recycled views and onClick updates it.
     */
    private int selectedItem = UNSELECTED;
    public static String ASSIGNMENTID = "assignmentid";
    /**
     * Matches a whole string of non-whitespace characters ending in a dot and jpg, png, gif or
     * bmp, with the extension case-insensitive.
     */
    private static final String IMAGE_PATTERN =
            "([^\\s]+(\\.(?i)(jpg|png|gif|bmp))$)";
    private String[] documents = {"ERG1A1.png", "document1.pdf"};
    private Pattern pattern;
    private Matcher matcher;
    private View itemView = null;

    DownloadManager downloadManager;

    /**
     * Overwritten for every day row in setMonthwiseAttendance, so after a render they refer to the
     * last row's views.
     */
    TextView tvChildDate, tvPeriod1, tvPeriod2, tvPeriod3, tvPeriod4, tvPeriod5, tvPeriod6, tvPeriod7;
    String[] allMonth;
    Calendar month, itemmonth;
    List<Attendance> attendance;
    private DatabaseHelper databaseHelper;
    String rollNo;

    /**
     * Initializes the shared DatabaseManager with one DatabaseHelper and keeps a second helper for
     * this adapter's own cache reads and writes; the image pattern is compiled once here for
     * validate.
     */
    public CollegeViewAttendanceAdapter(RecyclerView recyclerView, Context context, String[] allMonth, List<Attendance> attendance, String rollNo) {
        this.recyclerView = recyclerView;
        this.attendance = attendance;
        this.rollNo = rollNo;
        mContext = context;
        this.allMonth = allMonth;
        pattern = Pattern.compile(IMAGE_PATTERN);
        DatabaseManager.initializeInstance(new DatabaseHelper(mContext));
        databaseHelper = new DatabaseHelper(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The itemView field is replaced by each newly inflated row; each holder keeps its own
        // view references.
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_college_view_attendance, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // bind reads the holder's adapter position itself rather than using the position argument.
        holder.bind();
    }

    @Override
    public int getItemCount() {
        return attendance.size();
    }

    /**
     * Reuses the compiled pattern and overwrites the shared matcher field on each call; for
     * example "photo.JPG" matches, while "my photo.png" and "photo.pdf" do not.
     */
    public boolean validate(final String image) {
        matcher = pattern.matcher(image);
        return matcher.matches();
    }

    /**
     * m is the month number sent to the service and, as a string, the cache key together with the
     * roll number; for March getMonth gives 3 and the key is "3". The network call is
     * asynchronous, so this returns before the child layout is filled.
     */
    private void getAttendance(final LinearLayout linearLayout_childItems, final int m) {
        try {
            final Gson gson = new Gson();
            if (NetworkUtil.isNetworkAvailable(mContext)) {
                ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

                AttendancePost attendancePost = new AttendancePost(rollNo, String.valueOf(m));
                Call<CollegeAttendanceViewResponse> call = apiService.viewAttendanceCollege(attendancePost);

                call.enqueue(new Callback<CollegeAttendanceViewResponse>() {
                    @Override
                    public void onResponse(Call<CollegeAttendanceViewResponse> call, Response<CollegeAttendanceViewResponse> response) {
                        try {
                            // Existing day rows are cleared before parsing, so if the body or its
                            // list is null the exception is printed and the row is left empty.
                            linearLayout_childItems.removeAllViews();
                            List<Viewattendancecollege> listAttendance = response.body().getViewattendancecollege();
                            // Cache the month's attendance for offline viewing
                            Cursor cursorMonthWise = databaseHelper.selectAllOfflineMonthWise(rollNo, String.valueOf(m));
                            // Inserts on the first fetch for this roll number and month and
                            // updates afterwards, so the cache holds one JSON entry per pair,
                            // always from the latest response.
                            if (cursorMonthWise.getCount() < 1) {
                                databaseHelper.insertMonthWiseAtendance(rollNo, String.valueOf(m), gson.toJson(listAttendance));
                            } else {
                                databaseHelper.updateMonthwiseAttendance(rollNo, String.valueOf(m), gson.toJson(listAttendance));
                            }
                            cursorMonthWise.close();
                            setMonthwiseAttendance(linearLayout_childItems, listAttendance);
                        } catch (Exception e) {
                            System.out.println("Result: " + e.getMessage());
                        }
                    }

                    // A failed request only writes a log entry; the child layout keeps whatever it
                    // showed before.
                    @Override
                    public void onFailure(Call<CollegeAttendanceViewResponse> call, Throwable t) {
                        // Log error here since request failed
                        Log.e("ContentValues", t.toString());
                    }
                });
            } else {
                // The TypeToken captures the generic list type so Gson can rebuild
                // Viewattendancecollege objects from the cached JSON.
                Type type = new TypeToken<ArrayList<Viewattendancecollege>>() {
                }.getType();
                Cursor cursorMonthWise = databaseHelper.selectAllOfflineMonthWise(rollNo, String.valueOf(m));
                // With no cached entry nothing is cleared or drawn, so a row expanded offline for
                // an uncached month keeps its previous children.
                if (cursorMonthWise.getCount() >= 1) {
                    cursorMonthWise.moveToFirst();
                    List<Viewattendancecollege> listAttendance = gson.fromJson(cursorMonthWise.getString(cursorMonthWise.getColumnIndex("attendancestatus")), type);
                    linearLayout_childItems.removeAllViews();
                    setMonthwiseAttendance(linearLayout_childItems, listAttendance);
                }
            }
        } catch (Exception e) {
            // Exceptions here, including a missing column or a failed parse, are swallowed without
            // logging.
            e.getMessage();
        }
    }

    /**
     * Each day's status list must hold at least seven entries, where entry i carries period i+1. A
     * shorter list throws IndexOutOfBoundsException, which the callers catch, and days already
     * added stay in place.
     */
    private void setMonthwiseAttendance(LinearLayout linearLayout_childItems, List<Viewattendancecollege> listAttendance) {
        for (int i = 0; i < listAttendance.size(); i++) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            // Inflated with no parent, so the view is attached only through addView below.
            View inflatedLayout = inflater.inflate(R.layout.layout_expandable_child_college_viewattendance, null, false);
            tvPeriod1 = (TextView) inflatedLayout.findViewById(R.id.tv_period1);
            tvPeriod2 = (TextView) inflatedLayout.findViewById(R.id.tv_period2);
            tvPeriod3 = (TextView) inflatedLayout.findViewById(R.id.tv_period3);
            tvPeriod4 = (TextView) inflatedLayout.findViewById(R.id.tv_period4);
            tvPeriod5 = (TextView) inflatedLayout.findViewById(R.id.tv_period5);
            tvPeriod6 = (TextView) inflatedLayout.findViewById(R.id.tv_period6);
            tvPeriod7 = (TextView) inflatedLayout.findViewById(R.id.tv_period7);
            tvChildDate = (TextView) inflatedLayout.findViewById(R.id.tv_dateOfMonth);
            tvChildDate.setText(DateUtil.dateCollegeAttendance(listAttendance.get(i).getDate()));
            List<Status> listStatus = listAttendance.get(i).getStatus();
            System.out.println("list of status count: " + listStatus.size());

            long status1 = listStatus.get(0).getPeriod1();
            long status2 = listStatus.get(1).getPeriod2();
            long status3 = listStatus.get(2).getPeriod3();
            long status4 = listStatus.get(3).getPeriod4();
            long status5 = listStatus.get(4).getPeriod5();
            long status6 = listStatus.get(5).getPeriod6();
            long status7 = listStatus.get(6).getPeriod7();

            // Every period defaults to absent; only a status value of exactly 1 turns it into P
            // with the present background, so 0, 2 or any other value shows A on the layout's
            // default background.
            String status1Text = "A";
            String status2Text = "A";
            String status3Text = "A";
            String status4Text = "A";
            String status5Text = "A";
            String status6Text = "A";
            String status7Text = "A";

            if (status1 == 1) {
                status1Text = "P";
                tvPeriod1.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.background_present));
            }

            if (status2 == 1) {
                status2Text = "P";
                tvPeriod2.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.background_present));
            }

            if (status3 == 1) {
                status3Text = "P";
                tvPeriod3.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.background_present));
            }

            if (status4 == 1) {
                status4Text = "P";
                tvPeriod4.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.background_present));
            }

            if (status5 == 1) {
                status5Text = "P";
                tvPeriod5.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.background_present));
            }

            if (status6 == 1) {
                status6Text = "P";
                tvPeriod6.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.background_present));
            }

            if (status7 == 1) {
                status7Text = "P";
                tvPeriod7.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.background_present));
            }

            tvPeriod1.setText(status1Text);
            tvPeriod2.setText(status2Text);
            tvPeriod3.setText(status3Text);
            tvPeriod4.setText(status4Text);
            tvPeriod5.setText(status5Text);
            tvPeriod6.setText(status6Text);
            tvPeriod7.setText(status7Text);
            linearLayout_childItems.addView(inflatedLayout);
        }
    }

    /**
     * Maps an English month name to 1..12; any other string, including different case such as
     * "march", falls through to default and yields 1, while null throws from the switch.
     */
    private int getMonth(String month) {
        int m = 1;
        switch (month) {
            case "January":
                m = 1;
                break;
            case "February":
                m = 2;
                break;
            case "March":
                m = 3;
                break;
            case "April":
                m = 4;
                break;
            case "May":
                m = 5;
                break;
            case "June":
                m = 6;
                break;
            case "July":
                m = 7;
                break;
            case "August":
                m = 8;
                break;
            case "September":
                m = 9;
                break;
            case "October":
                m = 10;
                break;
            case "November":
                m = 11;
                break;
            case "December":
                m = 12;
                break;
            default:
                break;
        }
        return m;
    }

    /**
     * Holder for one month row; it acts as the click listener for its expand button and as the
     * progress listener for its expandable layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, ExpandableLayout.OnExpansionUpdateListener {
        private TextView tvAssignmentName;
        private TextView tvAssignmentDueDate;
        private TextView tvsubject;
        private TextView tvassigndate;
        private TextView tvteachername;
        private TextView tvDraft;
        private LinearLayout linearLayoutListview;
        private LinearLayout linearLayoutDocumnt;
        private ImageView imageViewDoc;
        private ImageView imgDownload;
        private LinearLayout file_layout;
        private TextView tvFileName;
        private TextView tvAssignmentDetails;
        private TextView tvClickToOpen;
        private LinearLayout viewAttendance;

        private ExpandableLayout expandableLayout;
        private LinearLayout linearChildLayout;
        private LinearLayout expandButton;
        private TextView tvParentMonth, tvParentPercentage;


        public ViewHolder(View itemView) {
            super(itemView);
            viewAttendance = itemView.findViewById(R.id.college_view_attendance_layout);
            expandableLayout = itemView.findViewById(R.id.expandable_layout);
            // The OvershootInterpolator lets the expansion briefly pass its final height before
            // settling.
            expandableLayout.setInterpolator(new OvershootInterpolator());
            expandableLayout.setOnExpansionUpdateListener(this);
            linearChildLayout = (LinearLayout) itemView.findViewById(R.id.linearLayoutChild);
            expandButton = (LinearLayout) itemView.findViewById(R.id.layout_expandButton);
            tvParentMonth = (TextView) itemView.findViewById(R.id.tv_parentMonth);
            tvParentPercentage = (TextView) itemView.findViewById(R.id.tv_parentPercentage);
            expandButton.setOnClickListener(this);


        }

        /**
         * Expanded state is set without animation, so a recycled holder jumps straight to the
         * state that matches selectedItem.
         */
        public void bind() {
            final int position = getAdapterPosition();
            final boolean isSelected = position == selectedItem;
            // The tag stores the position at bind time, and onClick reads it back to pick the
            // month.
            expandButton.setTag(position);
            try {
                expandButton.setSelected(isSelected);
                expandableLayout.setExpanded(isSelected, false);
                tvParentMonth.setText(attendance.get(position).getMonth().toString());
                double dbl = attendance.get(position).getTotalPercentage();
                // "%.0f" rounds to a whole number, so 87.5 becomes "88 %" and 87.4 becomes "87 %".
                tvParentPercentage.setText(String.format("%.0f", dbl) + " %");
            } catch (Exception e) {
                e.getMessage();
            }
            // Colors cycle every eight rows: odd positions are white and even positions take
            // list_item1 to list_item4 in turn, so position 10 gives 10 % 8 = 2 and list_item2.
            int color = position % 8;

            expandButton.setSelected(isSelected);
            expandableLayout.setExpanded(isSelected, false);
            switch (color) {
                case 0:
                    viewAttendance.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item1));
                    break;
                case 1:
                    viewAttendance.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    break;
                case 2:
                    viewAttendance.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item2));
                    break;
                case 3:
                    viewAttendance.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    break;
                case 4:
                    viewAttendance.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item3));
                    break;
                case 5:
                    viewAttendance.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    break;
                case 6:
                    viewAttendance.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item4));
                    break;
                case 7:
                    viewAttendance.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onClick(final View view) {
            // Returns null when nothing is selected (-1) or the selected row is off screen. In
            // that case only selectedItem changes, and bind collapses that row when it is shown
            // again.
            ViewHolder holder = (ViewHolder) recyclerView.findViewHolderForAdapterPosition(selectedItem);
            if (holder != null) {
                holder.expandButton.setSelected(false);
                holder.expandableLayout.collapse();
            }
            int position = getAdapterPosition();
            // Tapping the expanded row again just clears the selection, leaving it collapsed by
            // the step above.
            if (position == selectedItem) {
                selectedItem = UNSELECTED;
            } else {
                try {
                    expandButton.setSelected(true);
                    expandableLayout.expand();
                    selectedItem = position;
                    // The month name comes from the row at the tagged position; a row holding
                    // "April" gives m = 4, which getAttendance sends and uses as the cache key.
                    int m = getMonth(attendance.get(Integer.parseInt(view.getTag().toString())).getMonth());
                    month = Calendar.getInstance();
                    month.set(2018, m, 1);
                    itemmonth = (Calendar) month.clone();
                    // Children are reloaded each time a row expands, so reopening a month triggers
                    // a new request or cache read.
                    getAttendance(linearChildLayout, m);
                } catch (Exception e) {
                    e.getStackTrace();
                    e.getMessage();
                }
            }
        }

        @Override
        public void onExpansionUpdate(float expansionFraction, int state) {
            Log.d("ExpandableLayout", "State: " + state);
            // While the row opens, the list scrolls to its position so the expanding content comes
            // into view.
            if (state == ExpandableLayout.State.EXPANDING) {
                recyclerView.smoothScrollToPosition(getAdapterPosition());
            }
        }
    }
}
