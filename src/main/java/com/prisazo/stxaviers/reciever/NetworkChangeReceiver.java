/*
 * Replays attendance saved while offline, once a broadcast arrives and the network is available.
 * onReceive reads every row of the offline attendance status query, builds an AddAttendancePost
 * for each row and enqueues it on the school or college endpoint chosen by the stafftype
 * preference. markSent supplies each request's callback, which sets that row's status to
 * Constant.ONLINE when the server answers with message "1". Requests and their results run
 * asynchronously after onReceive returns.
 */
package com.prisazo.stxaviers.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.util.Log;

import com.prisazo.stxaviers.database.DatabaseHelper;
import com.prisazo.stxaviers.database.DatabaseManager;
import com.prisazo.stxaviers.model.AddAttendancePost;
import com.prisazo.stxaviers.model.AddAttendanceResponse;
import com.prisazo.stxaviers.rest.ApiClient;
import com.prisazo.stxaviers.rest.ApiInterface;
import com.prisazo.stxaviers.utils.Constant;
import com.prisazo.stxaviers.utils.MainApplication;
import com.prisazo.stxaviers.utils.NetworkUtil;
import com.prisazo.stxaviers.utils.PrefUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.apache.http.HttpEntity;
import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NetworkChangeReceiver extends BroadcastReceiver {

    HttpEntity resEntity;
    String response_str = null;
    public LinkedHashMap<Integer, String> hashMap = null;
    public LinkedHashMap<Integer, JSONArray> serverResponseHashmap = null;
    public ArrayList<String> nullImagePathList = null;
    Cursor cursorOfflineEvents;
    private int cursorPosition = 0;

    @Override
    public void onReceive(final Context context, final Intent intent) {

        // DatabaseManager gets its own helper instance here, while the query and the status
        // updates below go through the separate helper db.
        DatabaseManager.initializeInstance(new DatabaseHelper(MainApplication.getContext()));

        DatabaseHelper db = new DatabaseHelper(MainApplication.getContext());

        // When no network is available the broadcast is ignored and the stored rows stay as they
        // are.
        if (NetworkUtil.isNetworkAvailable(MainApplication.getContext())) {
            Cursor cursorOfflineStatus = db.selectAllOfflineAttendanceStatus();

            for (int i = 0; i < cursorOfflineStatus.getCount(); i++) {
                cursorOfflineStatus.moveToPosition(i);

                String standardname = cursorOfflineStatus.getString(cursorOfflineStatus.getColumnIndex("attendacestandardname"));
                String divisionname = cursorOfflineStatus.getString(cursorOfflineStatus.getColumnIndex("attendacestandarddivisionname"));
                String attendacedate = cursorOfflineStatus.getString(cursorOfflineStatus.getColumnIndex("attendacedate"));
                String attendacestandardid = cursorOfflineStatus.getString(cursorOfflineStatus.getColumnIndex("attendacestandardid"));
                int period = cursorOfflineStatus.getInt(cursorOfflineStatus.getColumnIndex("period"));
                String attendacestatus = cursorOfflineStatus.getString(cursorOfflineStatus.getColumnIndex("attendacestatus"));

                // Stafftype defaults to school when unset; only the college branch sends the
                // period and uses addAttendanceResponseCollege.
                if (PrefUtils.getString("stafftype", "school").equalsIgnoreCase("college")) {
                    AddAttendancePost attendancePost = new AddAttendancePost(PrefUtils.getString("staffid", ""), period, standardname, divisionname, attendacedate, attendacestatus);

                    System.out.println("student attendance  info offline........." +
                            PrefUtils.getString("staffid", "") + " " +
                            standardname + " " +
                            divisionname + " " +
                            attendacedate + " " +
                            attendacestatus);


                    ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
                    // enqueue returns at once, so each row's request runs on its own and the
                    // responses may arrive in any order.
                    apiService.addAttendanceResponseCollege(attendancePost).enqueue(markSent(db, attendacedate, standardname, divisionname));

                } else {

                    AddAttendancePost attendancePost = new AddAttendancePost(PrefUtils.getString("staffid", ""), standardname, divisionname, attendacedate, attendacestatus);

                    ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
                    apiService.addAttendanceResponse(attendancePost).enqueue(markSent(db, attendacedate, standardname, divisionname));
                }
            }
            // Closing here is fine with requests still pending, because every value the callbacks
            // need was copied into strings before the loop moved to the next row.
            cursorOfflineStatus.close();

        }
    }

    /**
     * Builds the callback for one uploaded row, keyed by date, standard and division; period is
     * not part of the key passed to updateStatusAttendanceStatus.
     */
    private Callback<AddAttendanceResponse> markSent(final DatabaseHelper db, final String date, final String standard, final String division) {
        return new Callback<AddAttendanceResponse>() {
            @Override
            public void onResponse(Call<AddAttendanceResponse> call, Response<AddAttendanceResponse> response) {
                // An HTTP success alone is not enough: the body's message must equal "1",
                // otherwise the row keeps its current status.
                if (response.isSuccessful() && response.body().getMessage().equals("1")) {
                    db.updateStatusAttendanceStatus(date, standard, division, Constant.ONLINE);
                }
            }

            @Override
            public void onFailure(Call<AddAttendanceResponse> call, Throwable t) {
                // Failures are only logged, and the row's status is not changed.
                Log.e("ContentValues", t.toString());
            }
        };
    }
}
