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
  public final void onFail(String str) {
    QuickMatchActivity quickMatchActivity = this.activity;
    int i = QuickMatchActivity.NO_FLAGS;
    // On failure the network status is shown before loading is dismissed.
    quickMatchActivity.showNetworkStatus();
    this.activity.dismissLoading();
  }

  @Override
  public final void onSuccess(Object obj) {
    // Unlike QuickMatchApiCallback, loading is dismissed only after the layout update and the
    // store, and apply receives only the response.
    VCProto.MatchResponse value = (VCProto.MatchResponse) obj;
    QuickMatchActivity quickMatchActivity = this.activity;
    int i = QuickMatchActivity.NO_FLAGS;
    ViewDataBinding viewDataBinding = quickMatchActivity.binding;
    if (viewDataBinding != null) {
      ((QuickMatchBinding) viewDataBinding).matchLayout.apply(value);
    }
    Objects.requireNonNull(this.activity);
    if (value != null) {
      VCProto.AnchorInfo[] anchorInfoArr = value.anchorInfo;
      // Stores only a response with a non-empty anchor list and a status other than -1.
      if (anchorInfoArr != null && anchorInfoArr.length > 0 && value.status != -1) {
        this.activity.matchResponse = value;
      }
    }
    this.activity.dismissLoading();
  }

  public QuickMatchActivityCallback(QuickMatchActivity quickMatchActivity) {
    this.activity = quickMatchActivity;
  }
}
