package app.greet;

import OooOO0.OooO0O0.OooOOOo_2;

import app.analytics.events.EventTracker;
import app.core.base.ui.list.multitype.adapter.MultiTypeAdapter;

import android.view.View;

import com.live.videochat.module.greet.GreetActivity;
import com.live.videochat.module.home.HomeActivity;

public class SayHiClickListener implements View.OnClickListener {
    public final GreetActivity activity;

    public SayHiClickListener(GreetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Logged first, so the click counts even when the adapter is null.
        EventTracker.logSingleEvent("event_user_say_hi_click");

        MultiTypeAdapter adapter = activity.adapter;
        if (adapter != null) {
            // Only AnchorPayload rows are passed on to GreetSendConsumer.
            OooOOOo_2.ʻ(adapter.items).ʻ(new GreetItemPredicate()).ʼ(OooOO0.OooO0O0.Oooo0o0.OooO00o.ʽ)
                    .ʻ(new GreetSendConsumer());
        }

        // Passes on the intent's pre_bundle, or null when there is no intent, then closes this
        // screen.
        HomeActivity.launchHomeWithBundle(activity, activity.getIntent() == null ? null : activity.getIntent().getBundleExtra("pre_bundle"));
        activity.finish();
    }
}
