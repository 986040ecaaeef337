package app.live.videochat.chat.presenter;

import OooOO0.OooO0O0.Oooo000.OooO0o_2;

import java.util.List;

public class AnalyticsLogger implements OooO0o_2 {
    public final VideoChatPresenter presenter;

    public AnalyticsLogger(VideoChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override // OooOO0.OooO0O0.Oooo000.OooO0o_2
    public void accept(Object value) throws Exception {
        List beauties = (List) value;
        // A null or empty list leaves the current beauty list and selection untouched.
        if (beauties != null && beauties.size() > 0) {
            VideoChatPresenter videoChatPresenter = this.presenter;
            videoChatPresenter.beautyList.clear();
            videoChatPresenter.beautyList.addAll(beauties);
            // This runs after the replacement, so it sees only the new entries.
            videoChatPresenter.applySelectedBeauty();
        }
    }
}
