/*
 * Binds one RecyclerView row per monthly attendance summary: month name, whole-number percentage
 * and present/total count. Tapping a row expands its child panel, which holds a calendar grid, and
 * hides every other panel in a list that each ViewHolder joins when it is created. Expanding turns
 * the month name into a month of the current year and works out how many week rows it spans.
 * getAttendance then loads that month's day records from the API and caches them as JSON per roll
 * number and month, or reads that cache when offline. The click handler sets the shared month
 * field, which the async callback clones later.
 */
package com.prisazo.stxaviers.Adapter;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisazo.stxaviers.R;
import com.prisazo.stxaviers.database.DatabaseHelper;
import com.prisazo.stxaviers.database.DatabaseManager;
import com.prisazo.stxaviers.model.AllStudent;
import com.prisazo.stxaviers.model.Attendance;
import com.prisazo.stxaviers.model.AttendanceDetails;
import com.prisazo.stxaviers.model.AttendancePost;
import com.prisazo.stxaviers.model.Viewattendance;
import com.prisazo.stxaviers.rest.ApiClient;
import com.prisazo.stxaviers.rest.ApiInterface;
import com.prisazo.stxaviers.utils.NetworkUtil;
import com.prisazo.stxaviers.utils.PrefUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SingleStudentAttendenceListViewAdapter1 extends RecyclerView.Adapter<SingleStudentAttendenceListViewAdapter1.ViewHolder> {
    /**
     * month holds the first day of the most recently expanded month. It is set in the click
     * handler and cloned later in getAttendance, including inside the async network callback, so
     * the callback sees whichever row was expanded last when it runs; itemmonth receives a copy on
     * each expansion.
     */
    Calendar month, itemmonth;
    List<Attendance> attendance;
    private Context mContext = null;
    private ArrayList<Integer> openedTabPosition = new ArrayList<Integer>();
    /**
     * Holds the child panels of every ViewHolder created so far, added once per holder in its
     * constructor. Its length follows the number of holders made, not the number of items, and the
     * click handler walks it to collapse all panels but the tapped one.
     */
    final ArrayList<LinearLayout> myAllLinearLayout = new ArrayList<>();
    /**
     * Position of the last tapped row, parsed from the clicked view's tag.
     */
    private int row_index = -1;
    private String rollNo;

    /**
     * Keeps the summaries and the roll number used for every request and cache key. It registers a
     * DatabaseHelper with DatabaseManager and keeps a separate DatabaseHelper for the cache reads
     * and writes in getAttendance.
     */
    public SingleStudentAttendenceListViewAdapter1(Context context, String[] allMonth, List<Attendance> attendance, String rollNo) {
        this.mContext = context;
        this.attendance = attendance;
        this.rollNo = rollNo;
        DatabaseManager.initializeInstance(new DatabaseHelper(mContext));
        databaseHelper = new DatabaseHelper(mContext);
    }

    /**
     * ************************************************
     * FUNCTION: Creating a view holder
     * **************************************************
     */
    public SingleStudentAttendenceListViewAdapter1.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row inflates the single-student attendance layout; the ViewHolder constructor then
        // attaches a calendar grid to its child panel.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_single_student_attendence, parent, false);
        return new SingleStudentAttendenceListViewAdapter1.ViewHolder(view);
    }

    /**
     * ************************************************
     * FUNCTION: Binding a view
     * **************************************************
     */
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        try {

            // Rows are striped in a cycle of eight. Even positions rotate through four tint
            // colours and odd positions are white, so position 10 gives 10 % 8 = 2 and list_item2.
            int value = position % 8;
            holder.textView_parentMonth.setText(attendance.get(position).getMonth());
            // The cast to int drops any fractional part, so 87.9 shows as 87%.
            holder.textView_parentPercentage.setText(String.valueOf((int) attendance.get(position).getTotalPercentage()) + "%");
            holder.textView_parentPresentdays.setText(attendance.get(position).getTotalPresent()+"/"+attendance.get(position).getTotalCount());


            switch (value) {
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

            // Holders are recycled, so the panel is hidden again on every bind; otherwise a panel
            // expanded for an earlier row would appear open under a different month. Both layouts
            // are tagged with the adapter position so the click handler can look up the row's
            // summary.
            holder.linearLayout_childItems.setTag(position);
            holder.linearLayout_childItems.setVisibility(LinearLayout.GONE);
            holder.linearLayout_parentItems.setTag(position);
            holder.linearLayout_parentItems.setOnClickListener(new View.OnClickListener() {
                            // toggle the tapped row and collapse the others
                            @RequiresApi(api = Build.VERSION_CODES.O)
                            @Override
                            public void onClick(View view) {
                                row_index = Integer.parseInt(view.getTag().toString());

                                // Walks every known panel. The tapped row's panel is toggled and
                                // every other one is hidden, so at most one panel in the list
                                // stays open.
                                for (int i = 0; i < myAllLinearLayout.size(); i++) {
                                    if (myAllLinearLayout.get(i) == holder.linearLayout_childItems) {
                                        // An open panel closes at once. A closed one is not made
                                        // visible here; that happens only after getAttendance has
                                        // data for it.
                                        if (myAllLinearLayout.get(i).getVisibility() == LinearLayout.VISIBLE) {
                                            holder.linearLayout_childItems.setVisibility(LinearLayout.GONE);
                                        } else {
                                            // getMonth turns the row's month name into a 0-based
                                            // Calendar month. The year is always the current one,
                                            // so a row for March is laid out as March of this
                                            // year.
                                            int m = getMonth(attendance.get(Integer.parseInt(view.getTag().toString())).getMonth());
                                            month = Calendar.getInstance();
                                            Calendar c = Calendar.getInstance();
                                            int year = c.get(Calendar.YEAR);
                                            month.set(year, m, 1);
                                            // mweek stays 0 if the calendar work below throws
                                            // before it is set to 5. It stays 5 if the date
                                            // parsing throws afterwards, because the exception is
                                            // swallowed.
                                            int mweek = 0;
                                            try{
                                                Calendar cal = Calendar.getInstance();
                                                cal.set(Calendar.YEAR, year);
                                                cal.set(Calendar.MONTH, m);
                                                cal.set(Calendar.DAY_OF_MONTH, 1);
                                                // ndays is the length of the month, for example 28
                                                // or 29 for February depending on the year.
                                                int ndays = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
                                                // Five week rows is the default; the checks below
                                                // add a sixth when the month spills into one.
                                                mweek = 5;
                                                System.out.println("no weeks..."+ndays+" "+mweek);
                                                // Builds the 1st of the month as day/month/year text
                                                // with a 1-based, unpadded month. For m = 2 that is
                                                // 01/3/ followed by the year, which the dd/MM/yyyy
                                                // pattern still parses.
                                                String input_date="01/"+(m+1)+"/"+year;
                                                SimpleDateFormat format1=new SimpleDateFormat("dd/MM/yyyy");
                                                Date dt1=format1.parse(input_date);
                                                // The 1st is formatted as its weekday name and that
                                                // name is parsed back with the same pattern. c1
                                                // therefore carries the 1st's weekday as a Calendar
                                                // DAY_OF_WEEK value, where Sunday is 1, Friday is 6
                                                // and Saturday is 7.
                                                DateFormat format2=new SimpleDateFormat("EEEE");
                                                String finalDay=format2.format(dt1);
                                                Calendar c1 = Calendar.getInstance();
                                                c1.setTime(format2.parse(finalDay));
                                                int dayOfWeek = c1.get(Calendar.DAY_OF_WEEK);
                                                System.out.println("no weeks..."+ndays+" "+mweek+" "+dayOfWeek);
                                                // With weeks running Sunday to Saturday, a month
                                                // starting on a Saturday needs a sixth row once it
                                                // has 30 days: days 1, 2-8, 9-15, 16-22, 23-29 and
                                                // 30 each fall in a separate row. A month starting
                                                // on a Friday needs one only at 31 days: 1-2, 3-9,
                                                // 10-16, 17-23, 24-30 and 31.
                                                if(dayOfWeek == 7 && ndays >= 30){
                                                   mweek++;
                                                }else if(dayOfWeek == 6 && ndays >= 31){
                                                    mweek++;
                                                }
                                            }   catch (Exception e){}
                                            itemmonth = (Calendar) month.clone();
                                            // Passes the 1-based month and the row count. The
                                            // panel becomes visible only inside getAttendance,
                                            // once data is available.
                                            getAttendance(holder.linearLayout_childItems, holder.gridview, m + 1, mweek);
                                        }
                                    } else {
                                        myAllLinearLayout.get(i).setVisibility(LinearLayout.GONE);
                                    }
                                }
                            }
                        }
            );

        } catch (
                Exception
                        e) {
            // Any error while binding is printed, and the row stays as far as it had been bound.
            e.getStackTrace();
            System.out.println("error:" + e.getMessage());
        }
    }


    @Override
    public int getItemCount() {
        // One row per monthly summary in the list passed to the constructor.
        return attendance.size();
    }

    /**
     * Loads the day records for month m (1-based) and shows them in gridview. Online, it posts the
     * roll number and a two-digit month to viewAttendance asynchronously; offline, it reads the
     * cached JSON for the same roll number and month. In both paths the panel is made visible only
     * after a CalendarAdapter has been set, so without data the panel stays hidden.
     */
    private void getAttendance(final LinearLayout linearLayout_childItems, final GridView gridview, final int m, final int maximumNumberOfWeek) {

            Gson gson = new Gson();

            try {
                if (NetworkUtil.isNetworkAvailable(mContext)) {
                    ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
                    // The request takes a zero-padded month, so 3 becomes "03" while 11 stays
                    // "11". The cache below is keyed by the unpadded value "3".
                    String paddedMonth = String.valueOf(m);
                    if (paddedMonth.length() == 1){
                        paddedMonth = "0"+paddedMonth;
                    }

                    AttendancePost attendancePost = new AttendancePost(rollNo, paddedMonth);

                    Call<AttendanceDetails> call = apiService.viewAttendance(attendancePost);
                    call.enqueue(new Callback<AttendanceDetails>() {
                        @Override
                        public void onResponse(Call<AttendanceDetails> call, Response<AttendanceDetails> response) {

                            try {
                                // Records are sorted with the model's date comparator before they
                                // are cached and drawn, so the offline path later reads them
                                // already in date order.
                                List<Viewattendance> viewattendances = response.body().getViewattendance();
                                Collections.sort(viewattendances, Viewattendance.COMPARE_BY_DATE);

                                // Upserts the cache, keyed by roll number and unpadded month: a
                                // month with no stored row is inserted, and an existing row is
                                // overwritten with the latest response.
                                Cursor cursorMonthWise = databaseHelper.selectAllOfflineMonthWise(rollNo, String.valueOf(m));
                                if (cursorMonthWise.getCount() < 1) {
                                    databaseHelper.insertMonthWiseAtendance(rollNo, String.valueOf(m), gson.toJson(viewattendances));
                                } else {
                                    databaseHelper.updateMonthwiseAttendance(rollNo, String.valueOf(m), gson.toJson(viewattendances));
                                }
                                cursorMonthWise.close();

                                // The grid gets its own copy of the month calendar, taken from
                                // whatever the shared month field holds when this callback runs.
                                CalendarAdapter adapter = new CalendarAdapter(mContext, (GregorianCalendar) month.clone(), viewattendances, m, maximumNumberOfWeek);
                                gridview.setAdapter(adapter);
                                linearLayout_childItems.setVisibility(LinearLayout.VISIBLE);
                            } catch (Exception e) {

                                // A missing body or a cache error ends up here, and the panel then
                                // stays hidden.
                                System.out.println("Result: " + e.getMessage());

                            }


                        }


                        @Override
                        public void onFailure(Call<AttendanceDetails> call, Throwable t) {
                            // Network failures are only logged, leaving the panel hidden.
                            Log.e("ContentValues", t.toString());

                        }
                    });
                } else {

                    // Gson needs a TypeToken to rebuild the generic list from the JSON stored in
                    // the attendancestatus column.
                    java.lang.reflect.Type type = new com.google.gson.reflect.TypeToken<ArrayList<Viewattendance>>() {
                    }.getType();
                    Cursor cursorMonthWise = databaseHelper.selectAllOfflineMonthWise(rollNo, String.valueOf(m));
                    // With no cached row for this roll number and month, nothing is drawn and the
                    // panel stays hidden.
                    if (cursorMonthWise.getCount() >= 1) {
                        cursorMonthWise.moveToFirst();
                        List<Viewattendance> listAttendance = gson.fromJson(cursorMonthWise.getString(cursorMonthWise.getColumnIndex("attendancestatus")), type);
                        CalendarAdapter adapter = new CalendarAdapter(mContext, (GregorianCalendar) month.clone(), listAttendance, m, maximumNumberOfWeek);
                        gridview.setAdapter(adapter);
                        linearLayout_childItems.setVisibility(LinearLayout.VISIBLE);


                    }

                }
            } catch (Exception e) {
                // Exceptions from either path are swallowed without logging.
                e.getMessage();
            }

    }

    /**
     * Maps an English full month name, matched exactly and case-sensitively, to a 0-based Calendar
     * month. Any other string falls through the switch and returns the default of 1.
     */
    private int getMonth(String month){
            int m = 1;
            switch(month){
                case "January":
                    m = 0;
                    break;
                case "February":
                    m = 1;
                    break;
                case "March":
                    m = 2;
                    break;
                case "April":
                    m = 3;
                    break;
                case "May":
                    m = 4;
                    break;
                case "June":
                    m = 5;
                    break;
                case "July":
                    m = 6;
                    break;
                case "August":
                    m = 7;
                    break;
                case "September":
                    m = 8;
                    break;
                case "October":
                    m = 9;
                    break;
                case "November":
                    m = 10;
                    break;
                case "December":
                    m = 11;
                    break;
            }
            return m;
    }

    // ViewHolder class
    public class ViewHolder extends RecyclerView.ViewHolder {
        AllStudent studentDetails;
        private Context context;
        private TextView textView_inTime;
        private TextView textView_Date;
        private TextView textView_OutTime;
        private TextView textView_parentMonth;
        private TextView textView_parentPercentage;
        private TextView textView_parentPresentdays;
        private LinearLayout linearLayout_childItems;
        private LinearLayout linearLayout_parentItems;
        private GridView gridview;

        /**
         * Finds the row's views and starts with the child panel hidden. The loop runs once,
         * inflating the calendar layout into that panel; the grid is kept for getAttendance, and
         * the panel is appended to the adapter's shared list used to collapse other rows.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            textView_parentMonth = (TextView) itemView.findViewById(R.id.tv_parentMonth);
            textView_parentPercentage = (TextView) itemView.findViewById(R.id.tv_parentPercentage);
            linearLayout_childItems = (LinearLayout) itemView.findViewById(R.id.ll_child_items);
            linearLayout_parentItems = (LinearLayout) itemView.findViewById(R.id.layout_parent);
            textView_parentPresentdays = (TextView) itemView.findViewById(R.id.tv_parentworkingDays);

            linearLayout_childItems.setVisibility(LinearLayout.GONE);
            int intMaxNoOfChild = 1;
            for (int indexView = 0; indexView < intMaxNoOfChild; indexView++) {
                View inflatedLayout = LayoutInflater.from(context).inflate(R.layout.calender, null, false);

                gridview = (GridView) inflatedLayout.findViewById(R.id.gridview);
                linearLayout_childItems.addView(inflatedLayout);
                myAllLinearLayout.add(linearLayout_childItems);
            }
        }

    }
    /**
     * Created in the constructor and used for every cache lookup and write in getAttendance.
     */
    private DatabaseHelper databaseHelper;
}
