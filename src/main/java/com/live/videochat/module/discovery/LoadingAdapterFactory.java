/*
 * Builds the loading row, a OneLoadingLayout wrapped in a LoadingViewHolder. matches always
 * returns false, so this factory never claims a normal data item.
 */
package com.live.videochat.module.discovery;

import android.view.ViewGroup;

import ui.recycler.footer.BaseViewHolder;
import ui.recycler.footer.ViewTypeFactory;

import com.live.videochat.ui.widgets.onerecycler.OneLoadingLayout;

public final class LoadingAdapterFactory implements ViewTypeFactory {

    @Override
    public final BaseViewHolder createHolder(ViewGroup root) {
        return new LoadingViewHolder(new OneLoadingLayout(root.getContext()));
    }

    @Override
    public final boolean matches(int position, Object item) {
        return false;
    }
}
