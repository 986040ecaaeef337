/*
 * Click handler that opens BillingActivity from the stored activity, passing the string
 * "Learn_more".
 */
package app.format;

import android.app.Activity;
import android.view.View;

import com.live.videochat.module.billing.vip.BillingActivity;

public final class LearnMoreListener implements View.OnClickListener {
    public final Activity activity;

    public LearnMoreListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BillingActivity.launch(activity, "Learn_more");
    }
}
