/*
 * Message list for the current student, backed by the local database. When a network is available,
 * it requests messages newer than the latest stored date, inserts each returned message locally,
 * then rebuilds the list from the database. Offline, on an empty reply or on any failure, it still
 * shows what is stored. standardName and divisionName are shared state: they are filled from
 * preferences only when the launching intent has extras, and both the request and the search query
 * read them. A search field re-queries the database on every keystroke.
 */
package com.prisazo.stxaviers.activity;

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
import android.widget.TextView;

import com.prisazo.stxaviers.Adapter.SingleStudentNoticeboardListViewAdapter;
import com.prisazo.stxaviers.R;
import com.prisazo.stxaviers.database.DatabaseHelper;
import com.prisazo.stxaviers.database.DatabaseManager;
import com.prisazo.stxaviers.model.Message;
import com.prisazo.stxaviers.model.MessageCenterPost;
import com.prisazo.stxaviers.model.MessageResponse;
import com.prisazo.stxaviers.rest.ApiClient;
import com.prisazo.stxaviers.rest.ApiInterface;
import com.prisazo.stxaviers.utils.DateUtil;
import com.prisazo.stxaviers.utils.NetworkUtil;
import com.prisazo.stxaviers.utils.PrefUtils;
import com.pkmmte.view.CircularImageView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessageCenterActivity extends AppCompatActivity {
    /**
     * Read from preferences only when the intent carries extras, and left null otherwise. Null
     * values are then passed on to the request and to the search query.
     */
    private String standardName;
    private String divisionName;
    private String messageId;
    private RecyclerView recyclerView;
    TextView tvblank;
    DatabaseHelper databaseHelper;
    private EditText toolBarEditTextSearch;
    /**
     * Created either by setAdapter or lazily by the search watcher. Later searches reuse whichever
     * instance exists.
     */
    private SingleStudentNoticeboardListViewAdapter adapter;
    private CircularImageView toolbarProfile;
    TextView toolbarStudentPhotoName;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_board);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolBarHeading = ((TextView) toolbar.findViewById(R.id.toolbar_title));
        // The toolbar's own search controls are hidden. The field that is searched is
        // editTextSearch from the activity layout.
        toolbar.findViewById(R.id.toolbar_serach).setVisibility(View.GONE);
        toolbar.findViewById(R.id.toolbar_editTextSearch).setVisibility(View.GONE);


        this.recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        tvblank = (TextView) findViewById(R.id.tvblank);
        toolBarEditTextSearch = (EditText) findViewById(R.id.editTextSearch);
        DatabaseManager.initializeInstance(new DatabaseHelper(MessageCenterActivity.this));
        databaseHelper = new DatabaseHelper(this);

        toolbarProfile = (CircularImageView) toolbar.findViewById(R.id.toolbar_student_photo_id);
        toolbarProfile.setVisibility(View.GONE);
        toolbarStudentPhotoName = (TextView) toolbar.findViewById(R.id.toolbar_student_photo_name);
        toolbarStudentPhotoName.setVisibility(View.GONE);
        // Hands the hidden profile photo and name views to ProfileActivity's shared toolbar
        // helper.
        ProfileActivity.setToolBarSiblingProfile(this, toolbarProfile, toolbarStudentPhotoName);

        try {
            if (getIntent().getExtras() != null) {
                // The "Null" text is the default when the preference is missing, so the request
                // gets that string rather than null.
                this.standardName = PrefUtils.getString("student_Standard", "Null");
                this.divisionName = PrefUtils.getString("student_Division", "Null");
                toolBarHeading.setText("Message Centre");
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);
            if (NetworkUtil.isNetworkAvailable(this)) {
                ApiInterface service = ApiClient.getClient().create(ApiInterface.class);
                String date;
                // Start from the most recent stored message; fall back to a fixed date when none is stored
                try {
                    // Takes the first row's message_date for this student's uid and reformats it
                    // as the request start date. With no rows, moveToFirst fails and getString
                    // throws, which lands in the catch and uses the fixed date.
                    Cursor cursorRecentDate = databaseHelper.selectRecentMessagesDate(PrefUtils.getString("STUDENTUID", ""));
                    cursorRecentDate.moveToFirst();
                    date = DateUtil.FormatDateMessageStartDate(cursorRecentDate.getString(cursorRecentDate.getColumnIndex("message_date")));
                    cursorRecentDate.close();
                } catch (Exception e) {
                    date = "2018-06-03";
                }
                MessageCenterPost post = new MessageCenterPost(this.standardName, this.divisionName, date, PrefUtils.getString("STUDENTUID", ""));
                service.message(post).enqueue(new Callback<MessageResponse>() {
                    public void onResponse(Call<MessageResponse> call, Response<MessageResponse> response) {
                        try {
                            // An empty message list skips the inserts and just shows the stored
                            // messages. A null body throws here and the catch does the same.
                            if (response.body().getMessage().size() < 1) {
                                MessageCenterActivity.this.setAdapter();
                                return;
                            }
                            ArrayList<Long> msgIds = new ArrayList<>();
                            for (int j = 0; j < response.body().getMessage().size(); j++) {
                                Message message = response.body().getMessage().get(j);
                                msgIds.add(Long.valueOf(message.getMessageNo()));
                                // Each message is stored with the current standard, division and
                                // student uid.
                                MessageCenterActivity.this.databaseHelper.insertMessage(message, MessageCenterActivity.this.standardName, MessageCenterActivity.this.divisionName, PrefUtils.getString("STUDENTUID", ""));
                            }
                            // The list is built from the database after the inserts, so it shows
                            // older stored messages together with the new ones.
                            MessageCenterActivity.this.setAdapter();
                        } catch (Exception e) {
                            System.out.println("Result: " + e.getMessage());
                            MessageCenterActivity.this.setAdapter();
                        }
                    }

                    public void onFailure(Call<MessageResponse> call, Throwable t) {
                        Log.e("ContentValues", t.toString());
                        MessageCenterActivity.this.setAdapter();
                    }
                });
            } else {
                // Offline: only locally stored messages are shown.
                setAdapter();
            }
        } catch (Exception e) {
            System.out.println("Result: " + e.getMessage());
        }
        try {
            toolBarEditTextSearch.addTextChangedListener(new TextWatcher() {
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Filters by the typed text plus standard and division, whereas setAdapter
                    // filters by the student uid instead.
                    Cursor allMessage = MessageCenterActivity.this.databaseHelper.getMessages(charSequence, MessageCenterActivity.this.standardName, MessageCenterActivity.this.divisionName);
                    // Clearing the text makes the list visible again. The code still falls through
                    // to the count check below.
                    if (charSequence.length() == 0) {
                        MessageCenterActivity.this.tvblank.setVisibility(View.GONE);
                        MessageCenterActivity.this.tvblank.setText("No results found");
                        MessageCenterActivity.this.recyclerView.setVisibility(View.VISIBLE);
                    }
                    ArrayList<Message> listMessage = new ArrayList<>();
                    // With no matches, "No results found" is shown and the list is hidden. The
                    // adapter keeps its previous data.
                    if (allMessage.getCount() < 1) {
                        MessageCenterActivity.this.tvblank.setVisibility(View.VISIBLE);
                        MessageCenterActivity.this.tvblank.setText("No results found");
                        MessageCenterActivity.this.recyclerView.setVisibility(View.GONE);
                        return;
                    }
                    MessageCenterActivity.this.tvblank.setVisibility(View.GONE);
                    MessageCenterActivity.this.tvblank.setText("No results found");
                    MessageCenterActivity.this.recyclerView.setVisibility(View.VISIBLE);
                    for (int j = 0; j < allMessage.getCount(); j++) {
                        allMessage.moveToPosition(j);
                        // message_id is read as a string and parsed with Long.valueOf, so the
                        // column must hold a numeric value.
                        listMessage.add(new Message(Long.valueOf(allMessage.getString(allMessage.getColumnIndex("message_id"))), allMessage.getString(allMessage.getColumnIndex("message_description")), allMessage.getString(allMessage.getColumnIndex("message_date"))));
                    }
                    // The adapter is null here when setAdapter found no stored messages at load
                    // time.
                    if (MessageCenterActivity.this.adapter == null) {
                        MessageCenterActivity.this.adapter = new SingleStudentNoticeboardListViewAdapter(MessageCenterActivity.this, listMessage);
                        MessageCenterActivity.this.recyclerView.setAdapter(MessageCenterActivity.this.adapter);
                    }
                    // The filtered list and the query text are both passed to the adapter before
                    // the refresh.
                    MessageCenterActivity.this.adapter.resetData(listMessage, charSequence.toString());
                    MessageCenterActivity.this.adapter.notifyDataSetChanged();
                }

                public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
                }

                public void afterTextChanged(Editable editable) {
                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
    }

    private void setAdapter() {
        // Rows are selected by the student uid from preferences, and standard and division play no
        // part here.
        Cursor allMessage = this.databaseHelper.selectMessages(PrefUtils.getString("STUDENTUID", ""));
        ArrayList<Message> listMessage = new ArrayList<>();
        // Builds and attaches a new adapter only when at least one row exists. With none, it shows
        // "No message available." and hides the list.
        if (allMessage.getCount() >= 1) {
            for (int j = 0; j < allMessage.getCount(); j++) {
                allMessage.moveToPosition(j);
                listMessage.add(new Message(Long.valueOf(allMessage.getString(allMessage.getColumnIndex("message_id"))), allMessage.getString(allMessage.getColumnIndex("message_description")), allMessage.getString(allMessage.getColumnIndex("message_date"))));
            }
            this.adapter = new SingleStudentNoticeboardListViewAdapter(this, listMessage);
            this.recyclerView.setAdapter(this.adapter);
            return;
        }
        this.tvblank.setVisibility(View.VISIBLE);
        this.tvblank.setText("No message available.");
        this.recyclerView.setVisibility(View.GONE);
    }

    /**
     * Public with a View parameter, the signature Android needs for an XML onClick handler. It
     * closes the screen.
     */
    public void OnBackButtonPressed(View view) {
        finish();
    }
}
