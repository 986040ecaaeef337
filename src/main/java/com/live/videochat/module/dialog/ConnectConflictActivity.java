/*
 * Blocking screen shown on a connection conflict, opened through start from any Context. Back
 * presses are swallowed, so the only way on is the button, which opens LoginActivity with the tag
 * "connection_conflict".
 */
package com.live.videochat.module.dialog;

import app.databinding2.RechargeDialogBinding;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;
import com.live.videochat.module.login.LoginActivity;

public class ConnectConflictActivity extends VideoChatActivity<RechargeDialogBinding> {
    
    public static void start(Context context) {
        Intent intent = new Intent(context, ConnectConflictActivity.class);
        context.startActivity(intent);
    }

    /**
     * Leaving this empty keeps the back key from dismissing the screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_connection_conflict;
    }

    @Override
    public void initViews2() {
        binding.tvRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击重新登陆
                LoginActivity.start(v.getContext(),"connection_conflict");
            }
        });
    }
}
