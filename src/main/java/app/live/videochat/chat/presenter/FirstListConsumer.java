/*
 * Callback that hands a received list to the presenter's view through setItems; MainInfoConsumer
 * wires it to the prop category load.
 */
package app.live.videochat.chat.presenter;

import app.util.ValueCallback2;

import java.util.List;

public class FirstListConsumer implements ValueCallback2 {
    public final VideoChatPresenter presenter;

    public FirstListConsumer(VideoChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override // app.util.ValueCallback2
    public void onValue(Object value) {
        // The value must be a List; null passes through to setItems unchanged.
        List items = (List) value;
        this.presenter.view.setItems(items);
    }
}
