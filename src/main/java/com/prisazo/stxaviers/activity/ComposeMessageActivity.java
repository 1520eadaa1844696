/*
 * First step of composing a staff message. It rejects empty text, stamps the message with the
 * current date and time and the stored staff id, and passes it as a MessageComposePost extra to
 * ComposeMessageSelectionActivity. A static Handler lets later screens close this one by sending
 * message 0, and onDestroy clears it.
 */
package com.prisazo.stxaviers.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.prisazo.stxaviers.R;
import com.prisazo.stxaviers.model.MessageComposePost;
import com.prisazo.stxaviers.utils.PrefUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ComposeMessageActivity extends AppCompatActivity {
    /**
     * Null whenever this activity is not alive, so senders must check before use.
     */
    public static Handler h;
    private AppCompatEditText etMessage;
    private Button btnNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compose_message);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolBarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolBarTitle.setText("Compose Message");
        etMessage = (AppCompatEditText) findViewById(R.id.etComposeMessage);
        btnNext = (Button) findViewById(R.id.btnNext);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed first, so whitespace-only input is rejected as empty.
                String message = etMessage.getText().toString().trim();
                if (message.isEmpty()) {
                    Toast.makeText(ComposeMessageActivity.this, "Please enter message", Toast.LENGTH_SHORT).show();
                    return;
                }
                // One Date feeds both formats, so the date and time parts always come from the
                // same instant, even at 23:59:59.
                Date now = new Date();
                MessageComposePost messageComposePost = new MessageComposePost(message,
                        new SimpleDateFormat("yyyy-MM-dd").format(now),
                        new SimpleDateFormat("HH:mm:ss").format(now),
                        "",
                        PrefUtils.getString("staffid", ""));
                Intent i = new Intent(ComposeMessageActivity.this, ComposeMessageSelectionActivity.class);
                // putExtra compiles here only if MessageComposePost is Parcelable or Serializable.
                i.putExtra("person", messageComposePost);
                startActivity(i);
            }
        });

        // Created on the UI thread, so the no-argument Handler runs handleMessage on the main
        // looper.
        h = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:
                        finish();
                        break;
                    default:
                        break;
                }
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so later screens cannot reach a destroyed activity through the static field.
        h = null;
    }

    public void OnBackButtonPressed(View view) {
        finish();
    }
}
