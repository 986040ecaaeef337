/*
 * Reports the outcome of the batch add request sent by EvtaRenViewModel.addEvtaRenFiles through
 * addResult, posting -1 on failure and 0 on success; postValue may be called from any thread.
 */
package app.evtaren.callback;

import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;

// 批量添加云相册的回调（成功/失败）
public final class EvtaRenAddCallback implements ApiCallback {
  public final EvtaRenViewModel viewModel;

  @Override
  public final void onFail(String reason) {
    this.viewModel.addResult.postValue(-1);
  }

  @Override
  public final void onSuccess(Object result) {
    VCProto.EvtaRenAddResponse response = (VCProto.EvtaRenAddResponse) result;
    this.viewModel.addResult.postValue(0);
  }

  public EvtaRenAddCallback(EvtaRenViewModel evtaRenViewModel) {
    this.viewModel = evtaRenViewModel;
  }
}
