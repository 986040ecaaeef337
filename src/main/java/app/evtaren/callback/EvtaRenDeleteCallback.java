/*
 * Publishes the result of a cloud album delete request to EvtaRenViewModel.deleteResult: the
 * response on success and null on failure, so null marks a failed delete.
 */
package app.evtaren.callback;

import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;

// 删除云相册照片的回调
public final class EvtaRenDeleteCallback implements ApiCallback {
  public final EvtaRenViewModel viewModel;

  @Override
  public final void onFail(String reason) {
    // setValue, unlike postValue, must be called on the main thread.
    this.viewModel.deleteResult.setValue(null);
  }

  @Override
  public final void onSuccess(Object result) {
    VCProto.EvtaRenDeleteResponse response = (VCProto.EvtaRenDeleteResponse) result;
    this.viewModel.deleteResult.setValue(response);
  }

  public EvtaRenDeleteCallback(EvtaRenViewModel evtaRenViewModel) {
    this.viewModel = evtaRenViewModel;
  }
}
