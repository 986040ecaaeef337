package app.evtaren.callback;

import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;

// 删除云相册照片的回调
public final class EvtaRenDeleteCallback implements ApiCallback {
  public final EvtaRenViewModel viewModel;

  @Override
  public final void onFail(String str) {
    // Failure sends null, so observers of deleteResult must treat null as a failed delete.
    this.viewModel.deleteResult.setValue(null);
  }

  @Override
  public final void onSuccess(Object obj) {
    VCProto.EvtaRenDeleteResponse value = (VCProto.EvtaRenDeleteResponse) obj;
    // Success forwards the response itself.
    this.viewModel.deleteResult.setValue(value);
  }

  public EvtaRenDeleteCallback(EvtaRenViewModel evtaRenViewModel) {
    this.viewModel = evtaRenViewModel;
  }
}
