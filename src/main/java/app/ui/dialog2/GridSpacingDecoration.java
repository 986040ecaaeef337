/*
 * Spacing decoration for a fixed-span grid: it splits the horizontal spacing across the columns
 * and sets vertical gaps by row, mirroring left and right when DeviceUtils.isRtl() is true. With
 * includeEdge the outer edges also get spacing; without it only the gaps between cells do.
 */
package app.ui.dialog2;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DeviceUtils;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public int spanCount;
    public int spacing;
    public int verticalSpacing;
    public boolean includeEdge;

    public GridSpacingDecoration(int spanCount, int spacing, int verticalSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.verticalSpacing = verticalSpacing;
        this.includeEdge = includeEdge;
    }

    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.verticalSpacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The column is derived from the adapter position alone, so full-span or uneven items are
        // not taken into account.
        int position_column = position % this.spanCount;
        if (this.includeEdge) {
            if (DeviceUtils.isRtl()) {
                // With edges each cell gets spacing·(span+1)/span in total; for 3 spans and a
                // spacing of 30, columns 0, 1 and 2 get left/right of 30/10, 20/20 and 10/30.
                outRect.right = this.spacing
                        - position_column * this.spacing / this.spanCount;
                outRect.left = (position_column + 1) * this.spacing / this.spanCount;
            } else {
                outRect.left = this.spacing
                        - position_column * this.spacing / this.spanCount;
                outRect.right = (position_column + 1) * this.spacing / this.spanCount;
            }

            // Only the first row gets top spacing; every row gets bottom spacing, so all vertical
            // gaps, outer ones included, equal verticalSpacing.
            if (position < this.spanCount) {
                outRect.top = this.verticalSpacing;
            }

            outRect.bottom = this.verticalSpacing;
        } else {
            if (DeviceUtils.isRtl()) {
                // Without edges each cell gets spacing·(span−1)/span; for 3 spans and a spacing of
                // 30, columns 0, 1 and 2 get leading/trailing of 0/20, 10/10 and 20/0.
                outRect.right = position_column * this.spacing
                        / this.spanCount;
                outRect.left = this.spacing - (position_column + 1) * this.spacing
                        / this.spanCount;
            } else {
                outRect.left = position_column * this.spacing
                        / this.spanCount;
                outRect.right = this.spacing - (position_column + 1) * this.spacing
                        / this.spanCount;
            }

            // Every row except the first gets top spacing, so there is no gap above the grid or
            // below it.
            if (position >= this.spanCount) {
                outRect.top = this.verticalSpacing;
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    }
}
