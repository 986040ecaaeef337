/*
 * Decoration for a linear list that puts a gap on the leading side of every item except the first,
 * on the left or on the right under RTL, plus topSpacing above those same items.
 */
package app.ui.dialog2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DeviceUtils;

public class LinearSpacingDecoration extends RecyclerView.ItemDecoration {
    public int spacing = 0;
    public int topSpacing = 0;

    public LinearSpacingDecoration(int spacing, int topSpacing) {
        this.spacing = spacing;
        this.topSpacing = topSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        // Position 0 gets neither the leading gap nor topSpacing, so the list starts flush with
        // its edge.
        if (DeviceUtils.isRtl()) {
            if (position == 0) {
                outRect.right = 0;
            } else {
                outRect.right = this.spacing;
                outRect.top = this.topSpacing;
            }
        } else {
            if (position == 0) {
                outRect.left = 0;
            } else {
                outRect.left = this.spacing;
                outRect.top = this.topSpacing;
            }
        }
    }
}
