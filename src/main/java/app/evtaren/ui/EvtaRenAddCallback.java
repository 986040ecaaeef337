/*
 * Turns the album-add reply into a status code on the view model's addResult: -1 on failure, 0 on
 * success. postValue lets the callback run on any thread.
 */
package app.evtaren.ui;

import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;

public class EvtaRenAddCallback implements ApiCallback {
  public final EvtaRenViewModel owner;

  public EvtaRenAddCallback(EvtaRenViewModel owner) {
    this.owner = owner;
  }

  @Override public void onFail(String msg) {
    owner.addResult.postValue(-1);
  }

  @Override public void onSuccess(Object object) {
    VCProto.EvtaRenAddResponse response = (VCProto.EvtaRenAddResponse) object;

    owner.addResult.postValue(0);
  }
}
