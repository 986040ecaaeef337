/*
 * Follow-up dialog after the user declines to rate. One choice only closes it; the other opens a
 * chat with the help service tagged "rating". Both choices log an analytics event and finish
 * without a transition animation. Back presses are ignored, so the two buttons are the way out.
 */
package com.live.videochat.module.dialog;

import android.view.View;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;
import com.live.videochat.module.chat.MessageChatActivity;

import app.analytics3.Analytics;
import app.chat.data.ServiceConfig;
import app.databinding.TwoTextBinding;

public class RateSuggestionActivity extends VideoChatActivity<TwoTextBinding> {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onBackPressed() {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_rate_suggestion;
    }

    @Override
    public final void init() {
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Analytics.trackEvent("event_rating_dialog_click_later");
                RateSuggestionActivity.this.finish();
                RateSuggestionActivity.this.overridePendingTransition(0, 0);
            }
        });
        binding.subtitleText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The chat screen is started before this activity finishes, using the XMPP help
                // service address from the shared config.
                MessageChatActivity.startChatWithRoot(RateSuggestionActivity.this, ServiceConfig.shared.getXmppHelpService(), "rating", null);
                Analytics.trackEvent("event_rating_dialog_click_ok");
                RateSuggestionActivity.this.finish();
                RateSuggestionActivity.this.overridePendingTransition(0, 0);
            }
        });
    }
}
