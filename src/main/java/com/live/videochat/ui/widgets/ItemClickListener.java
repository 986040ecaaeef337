/*
 * A click listener built in one of two modes: the album constructor leaves dialog null, the dialog
 * constructor leaves albumView and binding null, and onClick picks its path by checking dialog. In
 * album mode it builds a BottomDialog from the album's item array and hands the chosen row to an
 * ItemMenuListener bound to this listener and the tapped view.
 */
package com.live.videochat.ui.widgets;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Arrays;
import java.util.List;

/**
 * Two uses: on an album item, each tap builds a fresh menu from getItemArrayRes for the tapped
 * item; on a text row of a BottomDialog (OnClick of TextView), a tap reports the row's position.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final AlbumViewBase albumView;
    public final ViewDataBinding binding;

    public final BottomDialog dialog;
    public final int position;

    public ItemClickListener(AlbumViewBase albumViewBase, ViewDataBinding viewDataBinding) {
        this.albumView = albumViewBase;
        this.binding = viewDataBinding;
        this.dialog = null;
        // -1 is never read, since onClick uses position only when dialog is set.
        this.position = -1;
    }

    public ItemClickListener(BottomDialog dialog, int position) {
        this.albumView = null;
        this.binding = null;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (dialog != null) {
            if (dialog.listener != null) {
                dialog.listener.onItemClick(position);
            }
            // The row is reported first, then the dialog is closed if it is still showing.
            if (dialog.dialog != null && dialog.dialog.isShowing()) {
                dialog.dialog.dismiss();
            }
            return;
        }
        // Row order matters: ItemMenuListener maps rows 0, 1 and 2 to view, delete and set cover.
        List asList = Arrays.asList(this.albumView.getResources().getStringArray(this.albumView.getItemArrayRes()));
        BottomDialog bottomDialog = new BottomDialog(this.albumView.getContext(), asList, new ItemMenuListener(this, asList, view));
        // With delete-all off and one item left, rows 1 and 2 are hidden so only view remains; the
        // child count check keeps getChildAt within range for shorter menus.
        if (!this.albumView.isEnableDeleteAll() && this.albumView.mSubBindings.size() == 1 && bottomDialog.binding.tagLayout.getChildCount() >= 3) {
            bottomDialog.binding.tagLayout.getChildAt(1).setVisibility(View.GONE);
            bottomDialog.binding.tagLayout.getChildAt(2).setVisibility(View.GONE);
        }
        bottomDialog.show();
    }
}
