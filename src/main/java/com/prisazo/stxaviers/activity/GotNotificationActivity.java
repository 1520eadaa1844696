/*
 * Shows the activity_got_notification layout and does nothing else.
 */
package com.prisazo.stxaviers.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.prisazo.stxaviers.R;

public class GotNotificationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_got_notification);
    }
}
