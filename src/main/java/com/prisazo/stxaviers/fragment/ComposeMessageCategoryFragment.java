/*
 * Shows one tab of message categories as a vertical list. newInstance stores the tab item in the
 * arguments bundle, and onCreate reads it back, falling back to "All" when the key is missing.
 * onCreateView then tags the RecyclerView with it and builds a MessageCategoryListAdapter1 in
 * LAYOUT_TWO mode. The hosting activity must implement MessageSendListListener, because the cast
 * in onCreateView throws ClassCastException otherwise.
 */
package com.prisazo.stxaviers.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prisazo.stxaviers.Adapter.MessageCategoryListAdapter1;
import com.prisazo.stxaviers.R;
import com.prisazo.stxaviers.listener.MessageSendListListener;

public class ComposeMessageCategoryFragment extends Fragment {

    private static final String ARG_TAB = "tabitem";
    private String tabItem;

    public ComposeMessageCategoryFragment() {
    }

    /**
     * The value goes through arguments rather than a field, so it survives when the framework
     * recreates the fragment.
     */
    public static ComposeMessageCategoryFragment newInstance(String tabItem) {
        ComposeMessageCategoryFragment fragment = new ComposeMessageCategoryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TAB, tabItem);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // tabItem stays null when no arguments bundle was set at all, as with the bare
            // constructor.
            tabItem = getArguments().getString(ARG_TAB, "All");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_compose_message_category, container, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setTag(tabItem); // the activity refreshes the shown tab's list by its tab item
        MessageCategoryListAdapter1 adapter = new MessageCategoryListAdapter1(recyclerView, getActivity(),
                (MessageSendListListener) getActivity(), tabItem, MessageCategoryListAdapter1.LAYOUT_TWO);
        recyclerView.setAdapter(adapter);
        return view;
    }
}
