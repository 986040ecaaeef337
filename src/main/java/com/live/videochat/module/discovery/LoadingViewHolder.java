package com.live.videochat.module.discovery;

import android.view.View;
import android.widget.FrameLayout;

import ui.recycler.footer.BaseViewHolder;

public final class LoadingViewHolder extends BaseViewHolder<Object> {
    public LoadingViewHolder(View view) {
        super(view);
    }

    @Override
    public final void bind(int i, Object obj) {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, own height, set again on every
        // bind.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        this.itemView.setLayoutParams(layoutParams);
    }
}
