/*
 * Callback that forwards a received list to the presenter's view through setMaterials;
 * MainInfoConsumer uses it for the sticker material load.
 */
package app.live.videochat.chat.presenter;

import app.util.ValueCallback2;

import java.util.List;

public class ParamMap implements ValueCallback2 {
    public final VideoChatPresenter presenter;

    public ParamMap(VideoChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override // app.util.ValueCallback2
    public void onValue(Object value) {
        List result = (List) value;
        this.presenter.view.setMaterials(result);
    }
}
