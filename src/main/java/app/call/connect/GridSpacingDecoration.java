/*
 * Gives every RecyclerView item horizontalSpace on its left and right and verticalSpace above it,
 * except the item at adapter position 0, which gets no top gap. The bottom offset is never set.
 */
package app.call.connect;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public int horizontalSpace = 0;
    public int verticalSpace = 0;

    public GridSpacingDecoration(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);

        outRect.left = horizontalSpace;
        outRect.right = horizontalSpace;

        if(pos == 0 ) {
            outRect.top = 0;
        } else {
            outRect.top = verticalSpace;
        }
    }
}
