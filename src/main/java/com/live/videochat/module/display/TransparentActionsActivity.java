/*
 * Transparent activity that runs the action named by the "Actions" intent extra. A missing or zero
 * type finishes at once. Type 1 shows an evaluation dialog for the "target_jid" in the "extra"
 * bundle and finishes when the dialog is dismissed.
 */
package com.live.videochat.module.display;

import app.databinding2.BaseViewBinding;
import app.match.EvaluateDialog;

import android.os.Bundle;
import android.text.TextUtils;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;

public class TransparentActionsActivity extends VideoChatActivity<BaseViewBinding> {
    public static int actionType = 1;
    private boolean evaluateDialogShown;

    @Override
    public void onStart() {
        super.onStart();

        int type = getIntent().getIntExtra("Actions", 0);
        if (type == 0) {
            finish();
            return;
        }

        if (type == 1) {
            // Keeps a return to the foreground from showing a second dialog over the first.
            if (evaluateDialogShown) {
                return;
            }
            Bundle bundle = getIntent().getBundleExtra("extra");
            String targetJid = bundle.getString("target_jid");
            bundle.getString("url");
            String source_type = bundle.getString("source_type");
            // Without a target there is nothing to rate, so the activity closes.
            if (!TextUtils.isEmpty(targetJid)) {
                EvaluateDialog evaluateDialog = new EvaluateDialog(this);
                evaluateDialog.targetJid = targetJid;
                evaluateDialog.videoType = source_type;
                // Closing the dialog also ends this activity, so nothing is left on screen behind
                // it.
                evaluateDialog.dismissListener = dialog -> {
                    finish();
                };
                evaluateDialog.show();
                evaluateDialogShown = true;
            } else {
                finish();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_transparent_actions;
    }

    @Override
    public void initViews2() {

    }
}
