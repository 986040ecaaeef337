package app.util;

import OooO0o.OooO0oO.OooO00o.OooOo00.OooOO0.OooO0oO_2;
import OooO0o.OooO0oO.OooO00o.OooOo00.OooOO0O.OooO0O0;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class DrawableBackgroundTarget extends OooO0oO_2 {
    public final View view;

    public DrawableBackgroundTarget(final View view) {
        this.view = view;
    }

    @Override
    public void ʻ(Object resource, OooO0O0 transition) {
        // The resource must be a Drawable; the transition is ignored and the drawable is applied
        // at once.
        view.setBackground((Drawable) resource);
    }
}
