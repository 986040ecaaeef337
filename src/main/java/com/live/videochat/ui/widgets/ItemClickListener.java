package com.live.videochat.ui.widgets;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Arrays;
import java.util.List;

/**
 * Each tap builds a fresh menu from getItemArrayRes for the tapped item.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final AlbumViewBase albumView;
    public final ViewDataBinding binding;

    public ItemClickListener(AlbumViewBase albumViewBase, ViewDataBinding viewDataBinding) {
        this.albumView = albumViewBase;
        this.binding = viewDataBinding;
    }

    @Override
    public void onClick(View view) {
        List asList = Arrays.asList(this.albumView.getResources().getStringArray(this.albumView.getItemArrayRes()));
        BottomDialog bottomDialog = new BottomDialog(this.albumView.getContext(), asList, new ItemMenuListener(this, asList, view));
        // If deleting the last item is not allowed and only one remains, hide delete and
        // set-cover. The child count check avoids indexing past a shorter menu.
        if (!this.albumView.isEnableDeleteAll() && this.albumView.mSubBindings.size() == 1 && bottomDialog.binding.tagLayout.getChildCount() >= 3) {
            bottomDialog.binding.tagLayout.getChildAt(1).setVisibility(8);
            bottomDialog.binding.tagLayout.getChildAt(2).setVisibility(8);
        }
        bottomDialog.show();
    }
}
