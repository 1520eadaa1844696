/*
 * Supplies rows of student name and roll number for an AdapterView, reading both from two parallel
 * lists at the same position. getCount follows the name list, so the roll number list needs at
 * least as many entries. Row views are reused when the widget hands one back.
 */
package com.prisazo.stxaviers.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prisazo.stxaviers.R;

import java.util.ArrayList;

public class NavDrawerListAdapter extends BaseAdapter {
    private Context context;

    private int isMainCategory;
    ArrayList<String> studentName;
    ArrayList<String> rollNumber;
    public TextView txtTitle;
    public TextView txtRollNumber;

    public NavDrawerListAdapter(Context context, ArrayList<String>studentName, ArrayList<String>rollNumber, int isMainCategory){
        this.context = context;
        this.studentName= studentName;
        this.rollNumber = rollNumber;
        this.isMainCategory = isMainCategory;
    }

    @Override
    public int getCount() {
        return studentName.size();
    }

    @Override
    public Object getItem(int position) {
        return studentName.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled view is given; a reused view keeps its layout and just
        // gets new text.
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.layout_alertdailog_list_item, null);
        }


        // These public fields are overwritten on each call, so after binding they point at the
        // views of the most recent row.
        txtTitle = (TextView) convertView.findViewById(R.id.title);
        txtRollNumber = (TextView) convertView.findViewById(R.id.tvRollNo);

        txtTitle.setText(getItem(position).toString());
        txtRollNumber.setText(rollNumber.get(position));

        return convertView;
    }
}
