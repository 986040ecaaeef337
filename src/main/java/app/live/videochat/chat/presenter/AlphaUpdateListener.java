/*
 * Handles the outcome of a signaling call for the presenter; whichever way the call ends, the
 * presenter's sending flag is cleared.
 */
package app.live.videochat.chat.presenter;

import app.live.call.callback.AppUtils;
import app.rtc.signaling.Callback;

public class AlphaUpdateListener implements Callback {
    public final VideoChatPresenter presenter;

    public AlphaUpdateListener(VideoChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override // app.rtc.signaling.Callback
    public void onFailure(Exception e) {
        this.presenter.sending.set(false);
    }

    @Override // app.rtc.signaling.Callback
    public void onSuccess(Object value) {
        Boolean mirror = (Boolean) value;
        // The success value must be a Boolean. The mirror change and the flag reset run later on
        // the main thread, through MirrorUpdateTask.
        AppUtils.postOnMainThread(new MirrorUpdateTask(this, mirror));
    }
}
