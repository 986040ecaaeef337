package com.live.videochat.module.violation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.live.videochat.india.R;

/**
 * Shows an official violation notice (extras liveId, sid, jid, body); closing the notice closes
 * the screen.
 */
public class ViolationActivity extends AppCompatActivity {
    public String liveId;
    public String sid;
    public String jid;
    public String body;

    public static void start(Context context, String liveId, String sid, String jid, String body) {
        Intent intent = new Intent(context, ViolationActivity.class);
        intent.putExtra("liveId", liveId);
        intent.putExtra("sid", sid);
        intent.putExtra("jid", jid);
        intent.putExtra("body", body);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_violation);
        Intent intent = getIntent();
        liveId = intent.getStringExtra("liveId");
        sid = intent.getStringExtra("sid");
        jid = intent.getStringExtra("jid");
        body = intent.getStringExtra("body");
        new AlertDialog.Builder(this)
                .setMessage(body)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> finish())
                .show();
    }
}
