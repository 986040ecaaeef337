package app.chat.core.ui.guide.hollow;

import android.view.View;

/**
 * One step of a hollow guide: the view to point at and the id of its placeholder in the
 * HollowLayout, where the placeholder goes (marginTop, marginStart, filled in by
 * ImageBindingAdapter.positionTooltip) and the hole to cut around it. Shape 1 is a circle of
 * radius around the centre, shape 2 a placeholder sized as a fraction of the screen width, any
 * other shape the view's rectangle with squared-off corners where the corner flags are set.
 */
public class GuideStep {

    public final int viewId;
    public final View view;
    public int marginTop;
    public int marginStart;
    public int shape;
    public int radius;
    public boolean corner0;
    public boolean corner1;
    public boolean corner2;
    public boolean corner3;

    public GuideStep(int viewId, View view) {
        this.viewId = viewId;
        this.view = view;
    }
}
