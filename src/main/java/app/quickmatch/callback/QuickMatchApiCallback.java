/*
 * Handles the quick match response for QuickMatchActivity. It hides loading before anything else
 * and passes both the response and the activity to matchLayout.apply.
 */
package app.quickmatch.callback;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.quickmatch.QuickMatchActivity;

import java.util.Objects;

import app.databinding.QuickMatchBinding;

public final class QuickMatchApiCallback implements ApiCallback {
  public final QuickMatchActivity activity;

  @Override
  public final void onFail(String reason) {
    QuickMatchActivity quickMatchActivity = this.activity;
    quickMatchActivity.dismissLoading();
    // On failure, loading is hidden before the network status is shown.
    quickMatchActivity.showNetworkStatus();
  }

  @Override
  public final void onSuccess(Object result) {
    VCProto.MatchResponse value = (VCProto.MatchResponse) result;
    QuickMatchActivity quickMatchActivity = this.activity;
    quickMatchActivity.dismissLoading();
    ViewDataBinding viewDataBinding = quickMatchActivity.binding;
    if (viewDataBinding != null) {
      ((QuickMatchBinding) viewDataBinding).matchLayout.apply(value, quickMatchActivity);
    }
    Objects.requireNonNull(this.activity);
    if (value != null) {
      VCProto.AnchorInfo[] anchors = value.anchorInfo;
      // The response is kept only when it has at least one anchor and a status other than -1;
      // otherwise matchResponse keeps its earlier value.
      if (anchors != null && anchors.length > 0 && value.status != -1) {
        this.activity.matchResponse = value;
      }
    }
  }

  public QuickMatchApiCallback(QuickMatchActivity quickMatchActivity) {
    this.activity = quickMatchActivity;
  }
}
