/*
 * Callback that passes a received list to the presenter's view through appendItems;
 * MainInfoConsumer uses it for the emoji material load.
 */
package app.live.videochat.chat.presenter;

import app.util.ValueCallback2;

import java.util.List;

public class ResultConsumer implements ValueCallback2 {
    public final VideoChatPresenter presenter;

    public ResultConsumer(VideoChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override // app.util.ValueCallback2
    public void onValue(Object value) {
        List result = (List) value;
        this.presenter.view.appendItems(result);
    }
}
