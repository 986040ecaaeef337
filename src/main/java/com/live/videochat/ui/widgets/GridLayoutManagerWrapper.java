/*
 * A GridLayoutManager whose prefetch and child-layout passes catch the listed runtime exceptions,
 * print their stack traces and return normally instead of passing them up to RecyclerView.
 */
package com.live.videochat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridLayoutManagerWrapper extends GridLayoutManager {
    public GridLayoutManagerWrapper( final Context context , final AttributeSet attrs , final int defStyleAttr , final int defStyleRes ) {
        super( context , attrs , defStyleAttr , defStyleRes );
    }

    @Override
    public void collectAdjacentPrefetchPositions( final int dx , final int dy , final RecyclerView.State state , final RecyclerView.LayoutManager.LayoutPrefetchRegistry layoutPrefetchRegistry ) {
        // An IllegalArgumentException here only skips collecting prefetch positions for this
        // scroll step.
        try {
            super.collectAdjacentPrefetchPositions( dx , dy , state , layoutPrefetchRegistry );
        } catch (final IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLayoutChildren( final RecyclerView.Recycler recycler , final RecyclerView.State state ) {
        try {
            // When one of these exceptions is caught, the rest of this layout pass is skipped and
            // the method returns normally.
            super.onLayoutChildren( recycler , state );
        } catch (final IndexOutOfBoundsException | IllegalStateException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public GridLayoutManagerWrapper( final Context context , final int spanCount ) {
        super( context , spanCount );
    }
}
