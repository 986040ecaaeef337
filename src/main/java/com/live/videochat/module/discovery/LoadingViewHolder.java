/*
 * View holder for the loading row; it ignores its data and only sets its own size.
 */
package com.live.videochat.module.discovery;

import android.view.View;
import android.widget.FrameLayout;

import ui.recycler.footer.BaseViewHolder;

public final class LoadingViewHolder extends BaseViewHolder<Object> {
    public LoadingViewHolder(View view) {
        super(view);
    }

    @Override
    public final void bind(int position, Object data) {
        // Full width, own height, set again on every bind.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // A view built in code, as the loading factory builds it, has no layout params of its own;
        // these make it span the full row width.
        this.itemView.setLayoutParams(layoutParams);
    }
}
