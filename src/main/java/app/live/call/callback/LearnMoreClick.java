/*
 * Click handler that opens BillingActivity from the stored activity with the source tag
 * "Learn_more".
 */
package app.live.call.callback;

import android.app.Activity;
import android.view.View;

import com.live.videochat.module.billing.vip.BillingActivity;

public final class LearnMoreClick implements android.view.View.OnClickListener {
    public final Activity activity;

    public LearnMoreClick(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BillingActivity.start(activity, "Learn_more");
    }
}
