/*
 * Lists the timetable periods of one weekday. newInstance puts the day in the arguments, and
 * onCreate reads it back, defaulting to "Monday" when the key is absent. onCreateView looks that
 * day up in the static TimeTableActivity.timetableWeek map and feeds the periods to
 * MyItemRecyclerViewAdapter1. The map must be filled before the view is built, and a day with no
 * entry shows an empty list.
 */
package com.prisazo.stxaviers.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prisazo.stxaviers.Adapter.MyItemRecyclerViewAdapter1;
import com.prisazo.stxaviers.R;
import com.prisazo.stxaviers.activity.TimeTableActivity;
import com.prisazo.stxaviers.model.TimeTablePeriod;

import java.util.ArrayList;
import java.util.List;

public class ItemFragment extends Fragment {

    private static final String ARG_DAY = "day";
    private String day;
    private OnListFragmentInteractionListener mListener;

    public ItemFragment() {
    }

    public static ItemFragment newInstance(String day) {
        ItemFragment fragment = new ItemFragment();
        Bundle args = new Bundle();
        args.putString(ARG_DAY, day);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            day = getArguments().getString(ARG_DAY, "Monday");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_list, container, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.list);
        Context context = view.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        List<TimeTablePeriod> periods = TimeTableActivity.timetableWeek.get(day);
        // A day missing from the map yields null, and the empty list keeps null away from the
        // adapter.
        if (periods == null) {
            periods = new ArrayList<>();
        }
        recyclerView.setAdapter(new MyItemRecyclerViewAdapter1(periods, mListener, context));
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView, so mListener is set by then. It stays null when the
        // host does not implement the interface, and the adapter then receives null.
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        }
    }

    /**
     * Declares no methods and only marks a host that is handed to the adapter.
     */
    public interface OnListFragmentInteractionListener {
    }
}
