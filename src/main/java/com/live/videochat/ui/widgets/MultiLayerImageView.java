/*
 * An image view that keeps an ordered, mutable list of Layer objects alongside its normal image.
 * Each method that changes the list calls postInvalidate, which may be called from any thread, to
 * schedule a redraw. onLayout keeps canvasBounds equal to the view's size. onDraw draws the base
 * image through super before setting a draw filter that adds anti-aliasing and bitmap filtering.
 */
package com.live.videochat.ui.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Property;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.List;

public class MultiLayerImageView extends AppCompatImageView {
    private List<Layer> layerList;
    /**
     * The filter clears no paint flags and sets ANTI_ALIAS and FILTER_BITMAP for everything drawn
     * after it is installed on a canvas.
     */
    private DrawFilter mDrawFilter = new PaintFlagsDrawFilter(0,Paint.ANTI_ALIAS_FLAG |
            Paint.FILTER_BITMAP_FLAG);

    /**
     * 添加图层
     */
    public void addLayer(Layer layer) {
        // The layer is appended, so it comes last in list order; the same object may be added more
        // than once.
        layerList.add(layer);
        postInvalidate();
    }

    public void addLayer(int index, Layer layer) {
        // index must be between 0 and getLayerCount() inclusive, or ArrayList throws
        // IndexOutOfBoundsException.
        layerList.add(index, layer);
        postInvalidate();
    }

    public void addLayers(List<? extends Layer> layers) {
        layerList.addAll(layers);
        postInvalidate();
    }

    /**
     * 获取当前图片
     */
    public Bitmap getBitmap() {
        // Only a BitmapDrawable yields a bitmap; any other drawable, or none at all, gives null.
        Drawable d = getDrawable();
        if (d instanceof BitmapDrawable) {
            return ((BitmapDrawable) d).getBitmap();
        }
        return null;
    }

    public List<Layer> getAllLayers() {
        // Returns the live list, not a copy, so changes made through it skip the postInvalidate
        // that the add and remove methods issue.
        return layerList;
    }

    public int getLayerCount() {
        return layerList.size();
    }

    public Layer getLayerAt(int index) {
        // Out-of-range indexes return null instead of throwing, unlike removeLayer(int).
        if (index >= 0 && index < getLayerCount()) {
            return layerList.get(index);
        }
        return null;
    }

    private Rect canvasBounds;

    public MultiLayerImageView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Every constructor calls init; without it, layerList and canvasBounds would stay null.
     */
    private void init(Context context) {
        layerList = new ArrayList<>();
        canvasBounds = new Rect(0,0,0,0);
    }

    public MultiLayerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MultiLayerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The filter is set after super.onDraw, so it applies to what is drawn afterwards on this
        // canvas, not to the base image.
        canvas.setDrawFilter(mDrawFilter);
        ColorFilter colorFilter = getColorFilter();
        for (Layer layer : layerList) {
            canvas.save();
            if (colorFilter != null) {
                throw null;
            } else {
                throw null;
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The bounds start at the origin and use the view's own width and height, ignoring its
        // position in the parent.
        canvasBounds.set(0,0,this.getWidth(),this.getHeight());
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // Passing the bitmap already shown returns early, so the drawable is not replaced. A null
        // bitmap is always passed on to the superclass.
        if (bm != null && bm == getBitmap()) {
            return;
        }
        super.setImageBitmap(bm);
    }

    public void removeLayer(Layer layer) {
        // Removes the first entry that matches by equals. An absent layer leaves the list
        // unchanged but still triggers a redraw.
        layerList.remove(layer);
        postInvalidate();
    }

    public void removeLayer(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to getLayerCount() - 1.
        layerList.remove(index);
        postInvalidate();
    }

    public void removeAllLayers() {
        // An already empty list skips the redraw.
        if (layerList.size() > 0) {
            layerList.clear();
            postInvalidate();
        }
    }

    /**
     * Holds per-layer rotation, scale and alpha values. The static block builds Property objects
     * named after these fields; the scaleX, scaleY and rotation ones read and write the fields
     * directly.
     */
    public static abstract class Layer {
        public float rotation;
        public float scaleX;
        public float scaleY;
        public float alpha;

        static {
            new Property<Layer, Float>(Float.class, "alpha") {
                @Override
                public Float get(Layer layer) {
                    return layer.alpha;
                }

                @Override
                public void set(Layer layer, Float value) {
                    // Alpha is clamped to [0, 1].
                    layer.alpha = Math.min(Math.max(0.0F, value), 1.0F);
                    throw null;
                }
            };
            new Property<Layer, Float>(Float.class, "translationX") {
                @Override
                public Float get(Layer layer) {
                    throw null;
                }

                @Override
                public void set(Layer layer, Float value) {
                    throw null;
                }
            };
            new Property<Layer, Float>(Float.class, "translationY") {
                @Override
                public Float get(Layer layer) {
                    throw null;
                }

                @Override
                public void set(Layer layer, Float value) {
                    throw null;
                }
            };
            new Property<Layer, Float>(Float.class, "scaleX") {
                @Override
                public Float get(Layer layer) {
                    return layer.scaleX;
                }

                @Override
                public void set(Layer layer, Float value) {
                    layer.scaleX = value;
                }
            };
            new Property<Layer, Float>(Float.class, "scaleY") {
                @Override
                public Float get(Layer layer) {
                    return layer.scaleY;
                }

                @Override
                public void set(Layer layer, Float value) {
                    layer.scaleY = value;
                }
            };
            new Property<Layer, Float>(Float.class, "rotation") {
                @Override
                public Float get(Layer layer) {
                    return layer.rotation;
                }

                @Override
                public void set(Layer layer, Float value) {
                    layer.rotation = value;
                }
            };
        }
    }

}
