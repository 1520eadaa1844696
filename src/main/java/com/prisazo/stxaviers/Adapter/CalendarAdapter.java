/*
 * Turns one month of attendance records into cells for a grid view, seven per week. Blank cells
 * come before day 1 and after the last day. The constructor parses each record's date and keeps
 * only records in the requested month and the calendar's year, storing each status by day of
 * month. getItem and getView map a cell position back to a day with the same offset, and getView
 * colors the cell by that day's status.
 */
package com.prisazo.stxaviers.Adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prisazo.stxaviers.R;
import com.prisazo.stxaviers.model.Viewattendance;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

public class CalendarAdapter extends BaseAdapter {
    private Context mContext;
    private int firstDayOffset;
    private int daysInMonth;
    private int cellCount;
    private HashMap<Integer, String> dayStatus = new HashMap<>();

    public CalendarAdapter(Context context, GregorianCalendar monthCalendar, List<Viewattendance> attendance, int month, int weeks) {
        this.mContext = context;
        // Moves the caller's calendar to day 1, which changes the passed object, so DAY_OF_WEEK
        // gives the weekday the month starts on.
        monthCalendar.set(Calendar.DAY_OF_MONTH, 1);
        // Number of blank cells before day 1: 0 when the month starts on Sunday, 6 when it starts
        // on Saturday.
        firstDayOffset = monthCalendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        daysInMonth = monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Rounds up to whole weeks and never goes below the requested weeks. Example: a month
        // starting on Saturday (offset 6) with 31 days needs (6+31+6)/7 = 6 rows, so with weeks =
        // 5 the grid has 42 cells.
        cellCount = Math.max(weeks, (firstDayOffset + daysInMonth + 6) / 7) * 7;

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar date = Calendar.getInstance();
        for (int i = 0; i < attendance.size(); i++) {
            try {
                date.setTime(format.parse(attendance.get(i).getDate()));
                // The month argument is 1-based while Calendar.MONTH is 0-based, hence the +1.
                if (date.get(Calendar.MONTH) + 1 == month && date.get(Calendar.YEAR) == monthCalendar.get(Calendar.YEAR)) {
                    // Several records for the same day overwrite each other, so the last one in
                    // the list wins.
                    dayStatus.put(date.get(Calendar.DAY_OF_MONTH), attendance.get(i).getStatus());
                }
            } catch (Exception e) {
                // A record whose date fails to parse is skipped without being reported.
                e.getMessage();
            }
        }
    }

    @Override
    public int getCount() {
        return cellCount;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for padding cells and for days with no record.
        return dayStatus.get(position - firstDayOffset + 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.calendar_item, parent, false);
        }
        TextView dayView = (TextView) convertView.findViewById(R.id.calendar_date);
        // Example: with offset 3, position 0 gives day -2, which is a blank cell, and position 3
        // gives day 1.
        int day = position - firstDayOffset + 1;
        if (day < 1 || day > daysInMonth) {
            dayView.setText("");
            dayView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            return convertView;
        }
        dayView.setText(String.valueOf(day));
        String status = dayStatus.get(day);
        // Status "1" is shown green and "0" red; any other value, or no record, is shown white.
        if ("1".equals(status)) {
            dayView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.backgroundColorGreen));
        } else if ("0".equals(status)) {
            dayView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.red));
        } else {
            dayView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        }
        return convertView;
    }
}
