/*
 * Disposable handed to the tab-stream observer; disposing it runs no cleanup of its own.
 */
package app.match.ui;

import io.reactivex.android.MainThreadDisposable;

public class MainInfoCallback extends MainThreadDisposable {
    public MainInfoCallback(HotAnchorFragment hotAnchorFragment) {
    }

    @Override
    protected void onDispose() {
    }
}
