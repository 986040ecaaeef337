/*
 * Click listener that opens BillingActivity with the source "vip_gift" and then dismisses the
 * given dialog.
 */
package app.dialog.feedback;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.live.videochat.module.billing.vip.BillingActivity;

public final class VipGiftClickListener implements View.OnClickListener {

  public final Dialog dialog;
  public final Context context;

  public VipGiftClickListener(Context context, final Dialog dialog) {
    this.context = context;
    this.dialog = dialog;
  }

  @Override public void onClick(View v) {
    // The billing screen starts from the stored context before the dialog is dismissed.
    BillingActivity.start(context, "vip_gift");
    dialog.dismiss();
  }

}
