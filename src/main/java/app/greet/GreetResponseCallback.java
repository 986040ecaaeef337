/*
 * Handles the reply to the auto-greet request for the greet screen. Both outcomes do nothing when
 * no state was given. Otherwise the state is cast to GreetResponseState, which supplies the
 * activity and the start time used to log the elapsed milliseconds.
 */
package app.greet;

import app.analytics3.EventTracker;
import adapter.ItemAdapter;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;

public final class GreetResponseCallback implements ApiCallback {
    public final GreetCallback state;

    public GreetResponseCallback(GreetCallback state) {
        this.state = state;
    }

    @Override
    public void onSuccess(Object o) {
        VCProto.UserAutoGreetResponse responseItem = (VCProto.UserAutoGreetResponse) o;
        if (state != null) {
            GreetResponseState state = (GreetResponseState) this.state;
            EventTracker.logSplashAutoGreetResult(true, System.currentTimeMillis() - state.startTime, "none", "", "greet");
            // The list is replaced only when the status is 1 and at least one message to an anchor
            // came back; the loading view is hidden in every case.
            if (responseItem != null && responseItem.status == 1) {
                if (responseItem.msgToAnchor != null && responseItem.msgToAnchor.length > 0) {
                    ItemAdapter adapter = state.activity.adapter;
                    if (adapter != null) {
                        adapter.setItems(state.activity.buildGreetItems(responseItem));
                    }
                }
            }
            state.activity.hideLoading();
        }
    }

    @Override
    public void onFail(String error) {

        if (state != null) {
            GreetResponseState state = (GreetResponseState) this.state;

            state.activity.hideLoading();

            EventTracker.logSplashAutoGreetResult(false, System.currentTimeMillis() - state.startTime, "none", error, "greet");
        }
    }
}
