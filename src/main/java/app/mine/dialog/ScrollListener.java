/*
 * Scroll listener that the detail page attaches to its scroll view, holding that fragment.
 */
package app.mine.dialog;

import com.live.videochat.ui.widgets.ObservableScrollView;

public class ScrollListener implements ObservableScrollView.OnScrollChangedListener {
    public final UserDetailFragment parent;

    public ScrollListener(UserDetailFragment parent) {
        this.parent = parent;
    }
}
