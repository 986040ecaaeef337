/*
 * Handles the say-hi button on the greet screen: logs the click and sends a greeting to every
 * AnchorPayload in the adapter on the io scheduler. It then opens the home screen and finishes the
 * activity.
 */
package app.greet;

import io.reactivex.Observable;

import app.analytics3.EventTracker;
import adapter.ItemAdapter;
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
        EventTracker.logSingleEvent("event_user_say_hi_click");

        ItemAdapter adapter = activity.adapter;
        if (adapter != null) {
            Observable.fromIterable((java.util.List<Object>) adapter.items).filter(new GreetItemPredicate()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(new GreetSendConsumer());
        }

        // The launch does not wait for the sends; the starting intent's pre_bundle extra is
        // forwarded, or null when the activity has no intent.
        HomeActivity.launchHomeWithBundle(activity, activity.getIntent() == null ? null : activity.getIntent().getBundleExtra("pre_bundle"));
        activity.finish();
    }
}
