/*
 * Describes one region for a HollowLayout as a rectangle and a radius value, both fixed at
 * construction.
 */
package com.live.videochat.module.mine;

import android.graphics.RectF;

import com.live.videochat.ui.widgets.HollowLayout;

public final class HollowTarget implements HollowLayout.HollowArea {

    public final RectF rect;
    public final float radius;

    public HollowTarget(RectF rect, float radius) {
        this.rect = rect;
        this.radius = radius;
    }
}
