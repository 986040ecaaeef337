/*
 * Implements the ObservableScrollView scroll-change listener interface while holding a reference
 * to the UserDetailFragment it was created for.
 */
package com.live.videochat.module.mine;

import com.live.videochat.ui.widgets.ObservableScrollView;

/**
 * scroll listener
 */
public final class ScrollListener implements ObservableScrollView.OnScrollChangedListener {

    public final UserDetailFragment fragment;

    public ScrollListener(UserDetailFragment fragment) {
        this.fragment = fragment;
    }

}
