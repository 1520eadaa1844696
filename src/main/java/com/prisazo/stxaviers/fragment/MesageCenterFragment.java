/*
 * Shows a staff member's messages in a RecyclerView, taking them from the server when the network
 * is up and from the copy cached in the local database when it is not. Each successful fetch is
 * serialized with Gson and stored against the "staffid" preference. The offline branch later
 * parses that same row back into Message objects. The fragment also wires controls that live in
 * the host activity's toolbar: a compose icon that opens ComposeMessageActivity, and a shared
 * search field whose text replaces the list with standards matched in the database.
 */
package com.prisazo.stxaviers.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisazo.stxaviers.Adapter.AllStandardAdapter;
import com.prisazo.stxaviers.Adapter.SingleStudentNoticeboardListViewAdapter;
import com.prisazo.stxaviers.R;
import com.prisazo.stxaviers.activity.ComposeMessageActivity;
import com.prisazo.stxaviers.database.DatabaseHelper;
import com.prisazo.stxaviers.database.DatabaseManager;
import com.prisazo.stxaviers.model.AllClas;
import com.prisazo.stxaviers.model.AllMessages;
import com.prisazo.stxaviers.model.Message;
import com.prisazo.stxaviers.rest.ApiClient;
import com.prisazo.stxaviers.rest.ApiInterface;
import com.prisazo.stxaviers.utils.NetworkUtil;
import com.prisazo.stxaviers.utils.PrefUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Everything is set up in onCreateView, so the host activity's toolbar must already be inflated
 * when this fragment's view is created.
 */
public class MesageCenterFragment extends Fragment {

    /**
     * Bundle key written by newInstance and read in onCreate. The value ends up in menuItem, which
     * is handed to AllStandardAdapter when a search builds a list.
     */
    private static final String ARG_POSITION = "categoryname";
    private ImageView composeNewMessage;
    private DatabaseHelper databaseHelper;
    /**
     * Public and static so other code can share one search field with this fragment. It must point
     * at a live EditText before onCreateView runs, because the TextWatcher is attached to it
     * there. If it does not, the outer catch skips the rest of the setup.
     */
    public static EditText toolBarEditTextSearch;
    RecyclerView recyclerView;
    AlertDialog.Builder alertDialog;
    private AllStandardAdapter standardAdapter;
    private String menuItem, getStudentClass;
    private TextView tvSearchResultNotFound;
    /**
     * Derived in onCreateView from the "stafftype" preference: 2 when it equals "college" in any
     * letter case, otherwise 1.
     */
    int staffType = 1;

    /**
     * Keeps the category name in the arguments bundle so it survives the framework re-creating the
     * fragment.
     */
    public static MesageCenterFragment newInstance(String categoryname) {
        MesageCenterFragment fragment = new MesageCenterFragment();
        Bundle args = new Bundle();
        args.putString(ARG_POSITION, categoryname);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // "Monday" is used only when arguments exist but lack the key. With no arguments at
            // all, menuItem stays null and reaches the adapter as null.
            menuItem = getArguments().getString(ARG_POSITION, "Monday");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_admin_message_list, container, false);

        try {
            recyclerView = (RecyclerView) view.findViewById(R.id.list);
            tvSearchResultNotFound = (TextView) view.findViewById(R.id.tvSearchResultNotFound);

            // The toolbar belongs to the activity, not to this fragment's layout. The activity
            // must therefore provide R.id.toolbar with title, compose and date children. The first
            // failed lookup ends this block, and the catch below ignores the error.
            Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
            TextView toolBarHeading = (TextView) toolbar.findViewById(R.id.toolbar_title);
            toolBarHeading.setVisibility(View.VISIBLE);
            composeNewMessage = (ImageView) toolbar.findViewById(R.id.toolbar_ComposeNewMessage);
            composeNewMessage.setVisibility(View.VISIBLE);

            // Registers one helper with the DatabaseManager singleton and keeps a second, separate
            // helper for this fragment's own queries.
            DatabaseManager.initializeInstance(new DatabaseHelper(getActivity()));
            databaseHelper = new DatabaseHelper(getActivity());

            View customView = toolbar.findViewById(R.id.toolbar_date);
            customView.setVisibility(View.GONE);

            // Hide the navigation bar
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } catch (Exception e) {
            e.getStackTrace();
        }

        composeNewMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Compose opens only when the network is available. An offline tap does nothing
                // and shows no message.
                if (NetworkUtil.isNetworkAvailable(getActivity())) {
                    Intent i = new Intent(getActivity(), ComposeMessageActivity.class);
                    startActivity(i);
                }
            }
        });

        final Context context = view.getContext();

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        try {
            String checkStaff = "";
            staffType = 0;
            // A missing preference defaults to "school", which makes staffType 1.
            checkStaff = PrefUtils.getString("stafftype", "school");
            if (checkStaff.equalsIgnoreCase("college")) {
                staffType = 2;
            } else {
                staffType = 1;
            }

            final Gson gson = new Gson();
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            // Online and offline are exclusive here. When online, the cached row is only written,
            // never read, so a failed request leaves the list without an adapter.
            if (NetworkUtil.isNetworkAvailable(getActivity())) {
                try {
                    if (NetworkUtil.isNetworkAvailable(getActivity())) {
                        ApiInterface apiService =
                                ApiClient.getClient().create(ApiInterface.class);
                        Call<AllMessages> call = apiService.getAllMessage();
                        // The callback runs after onCreateView has returned, so until the response
                        // arrives the list has no adapter.
                        call.enqueue(new Callback<AllMessages>() {
                            @Override
                            public void onResponse(Call<AllMessages> call, Response<AllMessages> response) {
                                try {
                                    // One cached row per staff id: the first save inserts it, and
                                    // later saves overwrite its JSON instead of adding another
                                    // row. The offline branch only reads the first row the cursor
                                    // returns.
                                    if (databaseHelper.selectAllComposedMessages(PrefUtils.getString("staffid", "")).getCount() < 1) {
                                        databaseHelper.insertComposeMessage(gson.toJson(response.body().getMessage()), PrefUtils.getString("staffid", ""));
                                    } else {
                                        databaseHelper.updateComposeMessage(gson.toJson(response.body().getMessage()), PrefUtils.getString("staffid", ""));
                                    }
                                    // The cast requires getMessage() to return an ArrayList at
                                    // runtime. Any exception here, including a null body, is
                                    // printed and leaves the list empty.
                                    SingleStudentNoticeboardListViewAdapter adapter = new SingleStudentNoticeboardListViewAdapter(getActivity(), (ArrayList<Message>) response.body().getMessage());
                                    recyclerView.setAdapter(adapter);
                                } catch (Exception e) {
                                    System.out.println("Result: " + e.getMessage());
                                }
                            }

                            @Override
                            public void onFailure(Call<AllMessages> call, Throwable t) {
                                // Log error here since request failed
                                Log.e("ContentValues", t.toString());
                            }
                        });
                    }
                } catch (Exception e) {
                    System.out.println("Result: " + e.getMessage());
                }
            } else {
                try {
                    // Reads the JSON stored in the "messages" column. The TypeToken supplies the
                    // generic ArrayList<Message> type that Gson cannot recover from a plain class
                    // object.
                    Cursor cursorComposeMessage = databaseHelper.selectAllComposedMessages(PrefUtils.getString("staffid", ""));
                    if (cursorComposeMessage.getCount() >= 1) {
                        cursorComposeMessage.moveToFirst();
                        Type type = new TypeToken<ArrayList<Message>>() {
                        }.getType();
                        List<Message> messages = gson.fromJson(cursorComposeMessage.getString(cursorComposeMessage.getColumnIndex("messages")), type);
                        SingleStudentNoticeboardListViewAdapter adapter = new SingleStudentNoticeboardListViewAdapter(getActivity(), (ArrayList<Message>) messages);
                        recyclerView.setAdapter(adapter);
                    } else {
                        // With no cached row the list is hidden, but tvSearchResultNotFound is
                        // left as the layout sets it.
                        recyclerView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }
            }

            // Searching replaces the message adapter with an adapter of standards. Clearing the
            // text does not bring the messages back.
            toolBarEditTextSearch.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Only non-empty text runs a query. Deleting back to empty leaves the last
                    // list, or the "No results found" state, unchanged.
                    if (s.length() >= 1) {
                        Cursor cursorAllStandard = databaseHelper.searchStandard(s);
                        if (s.length() == 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            tvSearchResultNotFound.setVisibility(View.GONE);
                        }
                        if (cursorAllStandard.getCount() >= 1) {
                            recyclerView.setVisibility(View.VISIBLE);
                            tvSearchResultNotFound.setVisibility(View.GONE);
                            List<AllClas> standardDetails = new ArrayList<>();
                            // Each cursor row becomes one AllClas, in cursor order. For example, a
                            // query matching 3 rows produces 3 list items.
                            for (int i = 0; i < cursorAllStandard.getCount(); i++) {
                                AllClas u = new AllClas();
                                cursorAllStandard.moveToPosition(i);
                                String getStandardId = cursorAllStandard.getString(cursorAllStandard.getColumnIndex("standardid"));
                                u.setStandardId(getStandardId);
                                String getStandardName = cursorAllStandard.getString(cursorAllStandard.getColumnIndex("standardname"));
                                u.setStandardName(getStandardName);
                                String getStandardDivison = cursorAllStandard.getString(cursorAllStandard.getColumnIndex("standardsection"));
                                u.setStandardDivisionName(getStandardDivison);
                                String getStandardColour = cursorAllStandard.getString(cursorAllStandard.getColumnIndex("standardcolour"));
                                u.setStandardColour(getStandardColour);
                                int getStandardCount = cursorAllStandard.getInt(cursorAllStandard.getColumnIndex("standardcount"));
                                u.setStudentCount(getStandardCount);
                                int getPresentCount = cursorAllStandard.getInt(cursorAllStandard.getColumnIndex("standardcount"));
                                u.setPresentCount(getPresentCount);
                                standardDetails.add(u);
                            }
                            // A new adapter is built on every text change, from the current
                            // matches and the category name in menuItem.
                            standardAdapter = new AllStandardAdapter(recyclerView, getActivity(), standardDetails, menuItem);
                            recyclerView.setAdapter(standardAdapter);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            tvSearchResultNotFound.setVisibility(View.VISIBLE);
                            tvSearchResultNotFound.setText("No results found");
                        }
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

        } catch (Exception e) {
            e.getMessage();
        }

        return view;
    }
}
