/*
 * First step of the rating prompt: shows a two-choice dialog, logs a show event tagged with the
 * caller's source, and hands off to RateSuggestionActivity or Rate5starActivity. Each choice
 * starts the next screen and finishes this one, with transition animations turned off on both
 * sides, so the switch looks like one dialog changing its content.
 */
package com.live.videochat.module.dialog;

import android.app.Activity;

import android.content.Intent;
import android.view.View;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;

import java.util.Map;

import app.analytics3.Analytics;
import app.databinding.DualTextBinding;
import params.EventParams;

public class RateEnjoyActivity extends VideoChatActivity<DualTextBinding> {
    public static final int DEFAULT_VALUE = 0;

    /** Opens the prompt without a transition, as RateManager.tryShowRate does. */
    public static void startRateEnjoy(Activity activity, String source) {
        Intent intent = new Intent(activity, RateEnjoyActivity.class);
        intent.putExtra("source", source);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_rate_enjoy;
    }

    /**
     * Back presses are ignored, so the user must pick one of the two choices to leave.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void init() {
        String source = getIntent().getStringExtra("source");
        Map<String, String> map;
        // The same params object is filled through the EventParams cast and then sent; source is
        // null when the activity was started without the "source" extra.
        Map eventParams = map = Analytics.newEventParams();
        ((EventParams) map).put("source", source);
        Analytics.sendEvent("event_rating_dialog_show", eventParams);
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                RateEnjoyActivity activity = RateEnjoyActivity.this;
                int i = RateSuggestionActivity.DEFAULT_VALUE;
                activity.startActivity(new Intent(activity, RateSuggestionActivity.class));
                activity.overridePendingTransition(0, 0);
                Analytics.trackEvent("event_rating_dialog_click_not_really");
                // finish comes after startActivity, so the next dialog is already launched when
                // this one closes; overridePendingTransition after finish suppresses the closing
                // animation.
                RateEnjoyActivity.this.finish();
                RateEnjoyActivity.this.overridePendingTransition(0, 0);
            }
        });
        binding.subtitleText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                RateEnjoyActivity activity = RateEnjoyActivity.this;
                int i = Rate5starActivity.DEFAULT_VALUE;
                activity.startActivity(new Intent(activity, Rate5starActivity.class));
                activity.overridePendingTransition(0, 0);
                RateEnjoyActivity.this.finish();
                RateEnjoyActivity.this.overridePendingTransition(0, 0);
            }
        });
    }
}
