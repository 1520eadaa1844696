/*
 * Shows the staff member's message list. On open it fetches messages from the server when a
 * network is available, stores each one in the local database, deletes stored rows whose ids the
 * server did not return, and then fills the RecyclerView from the database through setAdapter.
 * When there is no network, when the request fails, or when response handling throws, setAdapter
 * still runs, so the screen falls back to whatever is stored locally. A TextWatcher on the search
 * field re-queries the database on every keystroke and hands the filtered list and query text to
 * the adapter. The staff id read from preferences is shared by the fetch, the search and
 * setAdapter.
 */
package com.prisazo.stxaviers.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisazo.stxaviers.Adapter.MessageCenterStaffAdapter;
import com.prisazo.stxaviers.R;
import com.prisazo.stxaviers.database.DatabaseHelper;
import com.prisazo.stxaviers.database.DatabaseManager;
import com.prisazo.stxaviers.model.Message;
import com.prisazo.stxaviers.model.MessageCenterStaffPost;
import com.prisazo.stxaviers.model.MessageResponse;
import com.prisazo.stxaviers.model.Messagestaff;
import com.prisazo.stxaviers.rest.ApiClient;
import com.prisazo.stxaviers.rest.ApiInterface;
import com.prisazo.stxaviers.utils.NetworkUtil;
import com.prisazo.stxaviers.utils.PrefUtils;
import com.pkmmte.view.CircularImageView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class MessageCenterActivitystaff extends AppCompatActivity {


    DatabaseHelper databaseHelper;
    private RecyclerView recyclerView;
    private MessageCenterStaffAdapter adapter;
    public static EditText toolBarEditTextSearch;
    private CircularImageView toolbarProfile;
    ImageView composeMessage;
    TextView tvblank,toolbarStudentPhotoName;
    /**
     * Read from the "staffid" preference in onCreate. setAdapter overwrites an empty value with
     * another preference, so later searches also use that replacement.
     */
    private String staffid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_board);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolBarHeading = (TextView) toolbar.findViewById(R.id.toolbar_title);

        // The toolbar's own search icon and field are hidden; the box that is actually listened to
        // is the layout's editTextSearch, found further down.
        toolbar.findViewById(R.id.toolbar_serach).setVisibility(View.GONE);
        toolbar.findViewById(R.id.toolbar_editTextSearch).setVisibility(View.GONE);
        composeMessage=(ImageView)toolbar.findViewById(R.id.toolbar_ComposeNewMessage);
        PrefUtils.getString("satffdes","").trim();

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        tvblank=(TextView)findViewById(R.id.tvblank);
        toolBarEditTextSearch = (EditText) findViewById(R.id.editTextSearch);
        composeMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(MessageCenterActivitystaff.this,ComposeMessageActivity.class);
                startActivity(i);
            }
        });

        // Registers one helper with DatabaseManager, then keeps a separate DatabaseHelper in
        // databaseHelper, which every query in this activity goes through.
        DatabaseManager.initializeInstance(new DatabaseHelper(this));
        databaseHelper = new DatabaseHelper(this);
        toolbarProfile = (CircularImageView) toolbar.findViewById(R.id.toolbar_student_photo_id);
        toolbarProfile.setVisibility(View.GONE);
        toolbarStudentPhotoName = (TextView) toolbar.findViewById(R.id.toolbar_student_photo_name);
        toolBarHeading.setText("Message Centre");
        try
        {
             staffid = PrefUtils.getString("staffid", "");
            // The layout manager is attached before any adapter, because setAdapter can run early,
            // either on the offline path or from the callback.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);

            if (NetworkUtil.isNetworkAvailable(this)) {
                ApiInterface apiService =
                        ApiClient.getClient().create(ApiInterface.class);

                // The request body carries the staff id and a fixed second argument.
                MessageCenterStaffPost messageCenterStaffPost = new MessageCenterStaffPost(staffid,"2018-06-08");
                Call<MessageResponse> call = apiService.staffMessage(messageCenterStaffPost);
                // enqueue sends the request asynchronously. Retrofit on Android delivers these
                // callbacks on the main thread, so they can update views directly.
                call.enqueue(new retrofit2.Callback<MessageResponse>() {
                    @Override
                    public void onResponse(Call<MessageResponse> call, Response<MessageResponse> response) {
                        try {
                            // An empty list skips both the inserts and the pruning, so stored
                            // messages stay and are shown unchanged. A null body throws here and
                            // lands in the catch below, which also shows stored data.
                            if (response.body().getMessage().size() >= 1) {
                                // Server ids are collected as Long so that contains can match the
                                // values read with getLong from the cursor.
                                ArrayList<Long> messageIds = new ArrayList<>();
                                for (int i = 0; i < response.body().getMessage().size(); i++) {
                                    Message messageItem = response.body().getMessage().get(i);
                                    messageIds.add(Long.valueOf(messageItem.getMessageNo()));
                                    // Each message is stored with the staff id and the "stafftype"
                                    // preference, which defaults to "school".
                                    databaseHelper.insertMessagestaff(messageItem, staffid, PrefUtils.getString("stafftype", "school"));

                                }
                                // Remove locally stored messages that the server no longer returns
                                Cursor cursorMessageIds = databaseHelper.selectMessagesIds();
                                // Example: the server returns ids 5 and 7 and the table holds 5, 6
                                // and 7, so only 6 fails the contains test and is deleted.
                                for (int i = 0; i < cursorMessageIds.getCount(); i++) {
                                    cursorMessageIds.moveToPosition(i);
                                    if (!messageIds.contains(cursorMessageIds.getLong(cursorMessageIds.getColumnIndex("message_id")))) {
                                        databaseHelper.deleteMessageID(cursorMessageIds.getString(cursorMessageIds.getColumnIndex("message_id")));
                                    }

                                }

                                cursorMessageIds.close();
                                // The list is read back from the database after inserting and
                                // pruning, so it shows the merged state rather than the raw
                                // response.
                                setAdapter();
                            } else {
                                setAdapter();
                            }

                        } catch (Exception exception) {
                            // Any exception thrown in the loop still ends in setAdapter, so cached
                            // messages are displayed.
                            System.out.println("Result: " + exception.getMessage());
                            setAdapter();
                        }

                    }

                    @Override
                    public void onFailure(Call<MessageResponse> call, Throwable t) {
                        // Log error here since request failed
                        Log.e("ContentValues", t.toString());
                        setAdapter();
                    }
                });

            } else {
                // With no network, only locally stored rows are displayed.
                setAdapter();
            }

        } catch (Exception exception) {
            // An exception thrown during setup skips both the fetch and setAdapter, leaving the
            // list without an adapter.
            System.out.println("Result: " + exception.getMessage());
        }


        try {
            toolBarEditTextSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // The query runs on every change, including when the text becomes empty; which
                    // rows an empty query matches is decided by getMessagesstaff.
                    Cursor cursorMessages = databaseHelper.getMessagesstaff(s,staffid);
                    // Clearing the text restores the list's visibility, but the count check below
                    // can still show the empty message if nothing matches.
                    if (s.length() == 0) {
                        tvblank.setVisibility(View.GONE);
                        tvblank.setText("No results found");
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    ArrayList<Messagestaff> listMessage = new ArrayList<>();
                    if (cursorMessages.getCount() >= 1) {
                        tvblank.setVisibility(View.GONE);
                        tvblank.setText("No results found");
                        recyclerView.setVisibility(View.VISIBLE);

                        for (int i = 0; i < cursorMessages.getCount(); i++) {
                            cursorMessages.moveToPosition(i);

                            Messagestaff message = new Messagestaff(
                                    cursorMessages.getString(cursorMessages.getColumnIndex("message_id")),
                                    cursorMessages.getString(cursorMessages.getColumnIndex("message_description")),
                                    cursorMessages.getString(cursorMessages.getColumnIndex("message_date")));
                            listMessage.add(message);

                        }
                        // The adapter is still null if setAdapter found no rows or has not run
                        // yet, for example while the network response is pending; in that case it
                        // is created here from the search results.
                        if (adapter == null) {
                            adapter = new MessageCenterStaffAdapter(MessageCenterActivitystaff.this, listMessage);
                            recyclerView.setAdapter(adapter);
                        }
                        // resetData gets both the matching list and the query text, and
                        // notifyDataSetChanged then redraws.
                        adapter.resetData(listMessage, s.toString());
                        adapter.notifyDataSetChanged();
                    } else {
                        tvblank.setVisibility(View.VISIBLE);
                        tvblank.setText("No results found");
                        recyclerView.setVisibility(View.GONE);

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
    }

    private void switchSibling(String userId) {

        ProfileActivity.loadSiblingProfile(userId);
        startActivity(getIntent());
        finish();
    }


    /**
     * Rebuilds the list from selectMessagesstaff for the current staff id and creates a new
     * adapter each time, replacing any adapter set by the search listener. With no rows it shows
     * the no-messages text and hides the RecyclerView; only the search listener makes them visible
     * again.
     */
    private void setAdapter() {
        ArrayList<Messagestaff> listMessage = new ArrayList<>();
        // An empty staff id is replaced by the "student_Standard" preference, defaulting to
        // "Null", and the replacement stays in the field.
        if(staffid.equals(""))
        {
            staffid=PrefUtils.getString("student_Standard","Null");
        }
        Cursor cursorMessage = databaseHelper.selectMessagesstaff(staffid);
        if (cursorMessage.getCount() >= 1) {
            for (int i = 0; i < cursorMessage.getCount(); i++) {
                cursorMessage.moveToPosition(i);

                Messagestaff messagestaff = new Messagestaff(
                        cursorMessage.getString(cursorMessage.getColumnIndex("message_id")),
                        cursorMessage.getString(cursorMessage.getColumnIndex("message_description")),
                        cursorMessage.getString(cursorMessage.getColumnIndex("message_date")));

                listMessage.add(messagestaff);

            }
            adapter = new MessageCenterStaffAdapter(this, listMessage);
            recyclerView.setAdapter(adapter);
        }
        else
        {
            tvblank.setVisibility(View.VISIBLE);
            tvblank.setText("No message available.");
            recyclerView.setVisibility(View.GONE);
        }
    }


    /**
     * Closes the screen. Its public signature with a View argument lets it serve as a layout click
     * handler.
     */
    public void OnBackButtonPressed(View v) {
        finish();
    }
}
