package com.live.videochat.module.dialog;

import app.databinding2.TwoTextBaseBinding;
import app.analytics3.EventTracker;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;
import com.live.videochat.utility.UIHelper;

public class Rate5starActivity extends VideoChatActivity<TwoTextBaseBinding> {
    public static final int DEFAULT_VALUE = 0;

    public static void startRate5star(VideoChatActivity videoChatActivity) {
        videoChatActivity.startActivity(new Intent(videoChatActivity,Rate5starActivity.class));
        // Called right after startActivity so that 0,0 suppresses the enter animation.
        videoChatActivity.overridePendingTransition(0,0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_rate_five_star;
    }

    /**
     * Left empty so the back key cannot close the prompt; only the two texts can.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void initViews2() {
        EventTracker.logSingleEvent("event_rating_5stars_dialog_show");



        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.logSingleEvent("event_rating_5stars_dialog_click_next_time");
                finish();
                // Must follow finish() to suppress the exit animation.
                overridePendingTransition(0,0);

            }
        });

        binding.subtitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs before finish(), while this activity is still alive to start the store
                // screen.
                UIHelper.goToGpPlayStore(Rate5starActivity.this, Uri.parse("market://details?id=com.live.videochat.india"));
                EventTracker.logSingleEvent("event_rating_5stars_dialog_click_5stars");

                finish();
                overridePendingTransition(0,0);

            }
        });

    }
}
