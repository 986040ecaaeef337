/*
 * Static helpers for reactions: a fixed reaction list, conversion of a drawable into a bitmap
 * drawable of a given size, and linear mapping of a value from one range onto another.
 */
package app.reaction;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import com.live.videochat.india.R;

import java.util.ArrayList;
import java.util.List;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

public final class ReactionUtils {
    /**
     * Builds a new list on each call in the order heart, star, thumb, which differs from the
     * enum's declaration order.
     */
    public static List<ReactionItem> getReactions(){
        List<ReactionItem> reactions = new ArrayList<>();
        reactions.add(new ReactionItem(R.drawable.heart_on, R.drawable.heart_off,ReactionType.Heart));
        reactions.add(new ReactionItem(R.drawable.star_on, R.drawable.star_off,ReactionType.Star));
        reactions.add(new ReactionItem(R.drawable.thumb_on, R.drawable.thumb_off,ReactionType.Thumb));
        return reactions;
    }
    public static Drawable scaleDrawable(Context context, Drawable drawable,int width,int height) {
        Bitmap bitmap;

        // Bitmap drawables reuse their existing bitmap, which the scaling step below stretches to
        // width by height.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            bitmap = bitmapDrawable.getBitmap();
        } else if (drawable instanceof VectorDrawableCompat) {
            VectorDrawableCompat customDrawable = (VectorDrawableCompat) drawable;
            // Vector drawables are rendered straight onto a width by height canvas, so the later
            // scaling keeps that size.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            customDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            customDrawable.draw(canvas);
        } else if (drawable instanceof VectorDrawable) {
            VectorDrawable vectorDrawable = (VectorDrawable) drawable;
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            vectorDrawable.draw(canvas);
        } else {
            // Any other drawable type, such as a shape or colour drawable, is rejected.
            throw new IllegalArgumentException("Unsupported drawable type");
        }

        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        Resources resources = context.getResources();
        return new BitmapDrawable(resources, scaledBitmap);
    }

    /**
     * Linear interpolation without clamping: mapping 5 from 0..10 onto 100..200 gives 100 * 0.5 +
     * 100 = 150, and 15 gives 250; equal input bounds divide by zero.
     */
    public static double mapRange(double value, double inRangeMin, double inRangeMax, double outRangeMin, double outRangeMax) {
        return (outRangeMax - outRangeMin) * ((value - inRangeMin) / (inRangeMax - inRangeMin)) + outRangeMin ;
    }

}
