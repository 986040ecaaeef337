/*
 * Replaces the presenter's beauty list with a list emitted by a stream, then reapplies the
 * selected beauty.
 */
package app.live.videochat.chat.presenter;

import io.reactivex.functions.Consumer;

import java.util.List;

public class AnalyticsLogger implements Consumer {
    public final VideoChatPresenter presenter;

    public AnalyticsLogger(VideoChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object value) throws Exception {
        List beauties = (List) value;
        // A null or empty emission leaves beautyList and the current selection untouched, so the
        // list is never wiped to nothing.
        if (beauties != null && beauties.size() > 0) {
            VideoChatPresenter videoChatPresenter = this.presenter;
            videoChatPresenter.beautyList.clear();
            videoChatPresenter.beautyList.addAll(beauties);
            // Called only after the refill, so it sees the new entries.
            videoChatPresenter.applySelectedBeauty();
        }
    }
}
