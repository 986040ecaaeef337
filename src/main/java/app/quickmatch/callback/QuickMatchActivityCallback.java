/*
 * Handles the quick match response for QuickMatchActivity. On success it passes the response to
 * the binding's matchLayout when a binding exists. It keeps the response as matchResponse only
 * when it lists at least one anchor and its status is not -1, then hides the loading view. On
 * failure it shows the network status and hides loading.
 */
package app.quickmatch.callback;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.quickmatch.QuickMatchActivity;

import java.util.Objects;

import app.databinding.QuickMatchBinding;

// 快速匹配请求结果的回调
public final class QuickMatchActivityCallback implements ApiCallback {
  public final QuickMatchActivity activity;

  @Override
  public final void onFail(String reason) {
    this.activity.showNetworkStatus();
    this.activity.dismissLoading();
  }

  @Override
  public final void onSuccess(Object result) {
    VCProto.MatchResponse value = (VCProto.MatchResponse) result;
    ViewDataBinding viewDataBinding = this.activity.binding;
    if (viewDataBinding != null) {
      ((QuickMatchBinding) viewDataBinding).matchLayout.apply(value);
    }
    Objects.requireNonNull(this.activity);
    if (value != null) {
      VCProto.AnchorInfo[] anchorInfos = value.anchorInfo;
      if (anchorInfos != null && anchorInfos.length > 0 && value.status != -1) {
        this.activity.matchResponse = value;
      }
    }
    this.activity.dismissLoading();
  }

  public QuickMatchActivityCallback(QuickMatchActivity quickMatchActivity) {
    this.activity = quickMatchActivity;
  }
}
