package com.live.videochat.support.mvvm.bindingadapter;

import androidx.recyclerview.widget.RecyclerView;

/** Binding adapter that gives a RecyclerView its layout manager and item decoration. */
public final class RecyclerViewBindingAdapter {
    private RecyclerViewBindingAdapter() {
    }

    public static void setAdapter(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager,
            RecyclerView.ItemDecoration itemDecoration) {
        if (layoutManager != null) {
            recyclerView.setLayoutManager(layoutManager);
        }
        // A rebind must not stack a second decoration on the list.
        if (itemDecoration != null && recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(itemDecoration);
        }
    }
}
