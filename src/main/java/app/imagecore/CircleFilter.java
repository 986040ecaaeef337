package app.imagecore;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/** Glide transform that crops an icon to a circle. */
public final class CircleFilter extends CircleCrop {
    public static final CircleFilter INSTANCE = new CircleFilter();
    public static final CircleFilter instance = INSTANCE;
}
