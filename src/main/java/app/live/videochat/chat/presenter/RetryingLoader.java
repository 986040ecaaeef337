/*
 * Presenter subclass that defers gift message handling when the view reports the gift's prop as a
 * feature. In that case the base handling runs inside the view's runWith callback instead of
 * immediately.
 */
package app.live.videochat.chat.presenter;

import android.content.Context;

import app.chat.message.model2.GiftChatMessage;
import app.ui.binder.CallActionsInterface;
import app.util.ValueCallback2;

public class RetryingLoader extends VideoChatPresenter {

    public RetryingLoader(Context context, CallActionsInterface callActionsInterface) {
        super(context, callActionsInterface);
    }

    @Override // app.live.videochat.chat.presenter.VideoChatPresenter
    public void handleGiftMessage(GiftChatMessage message) {
        if (this.view.hasFeature(message.propId)) {
            this.view.runWith(new ValueCallback2() {
                @Override // app.util.ValueCallback2
                public void onValue(Object value) {
                    // The callback value is ignored; it only marks when to continue.
                    Void ignored = (Void) value;
                    // The qualified super call reaches the base handleGiftMessage, not this
                    // override, so it does not recurse.
                    RetryingLoader.super.handleGiftMessage(message);
                }
            });
        } else {
            super.handleGiftMessage(message);
        }
    }
}
