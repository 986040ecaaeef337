/*
 * Draws a set of filled vector paths, parsed from SVG path strings, with an optional fill color
 * for each path by index. setPathData parses the strings into unscaled source paths and sizes the
 * bounds to their union through updateBounds. A later setBounds with a different size rescales the
 * source paths into paths and measures again. draw paints the paths straight onto the canvas when
 * the paint is fully opaque, and otherwise renders them once into a cached bitmap that is drawn
 * with the paint's alpha. setPathData must come before setBounds for any rescaling to happen.
 */
package app.graphics.path;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

import java.util.ArrayList;
import java.util.List;

public class PathDrawable extends Drawable {

    public List<String> pathData;
    /**
     * sourcePaths keeps the parsed, unscaled paths; paths is what draw uses, and it is the same
     * list object until setBounds replaces it with scaled copies.
     */
    public List<Path> sourcePaths;
    public List<Path> paths;
    /**
     * Colors match paths by index; a path past the end of this list is drawn with whatever color
     * the paint last held.
     */
    public List<Integer> fillColors;

    /**
     * Reference size for scaling; zero means updateBounds copies in the next measured content
     * size.
     */
    public int sourceWidth;
    public int sourceHeight;
    public int contentWidth = 1;
    public int contentHeight = 1;
    /**
     * Top-left corner of the union of path bounds; draw shifts by minus this so content starting
     * at (5,3) lands on the bounds' left and top.
     */
    public int offsetX = 0;
    public int offsetY = 0;

    public Paint paint;
    public Bitmap cache;

    /**
     * Set when the cache bitmap is newly allocated and cleared once it has been redrawn.
     */
    public boolean dirty;

    public PathDrawable() {
        paint = new Paint();
        // Opaque default fill, used when no fill colors are set.
        paint.setColor(0xFF11BBFF);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    @Override
    public void draw(Canvas canvas) {
        final Rect bounds = getBounds();
        final int width = bounds.width();
        final int height = bounds.height();
        // Full alpha draws directly onto the target canvas; any lower alpha takes the offscreen
        // branch.
        if (paint.getAlpha() == 255) {
            canvas.save();
            canvas.translate(bounds.left - offsetX, bounds.top - offsetY);
            if (paths != null) {
                for (int i = 0; i < paths.size(); i++) {
                    if (fillColors != null && i < fillColors.size()) {
                        paint.setColor(fillColors.get(i));
                    }
                    canvas.drawPath(paths.get(i), paint);
                }
                // setColor replaces the paint's alpha with each fill color's alpha, so it is set
                // back to 255 to keep later draws on this branch.
                paint.setAlpha(255);
            }
            canvas.restore();
        } else {
            // Translucent drawing goes through an offscreen bitmap so overlapping paths blend once
            if (cache == null || !(width == cache.getWidth() && height == cache.getHeight())) {
                // Any change in bounds size, for example from 100x40 to 200x80, needs a new
                // bitmap, and that bitmap must be redrawn.
                cache = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                dirty = true;
            }
            if (dirty) {
                // Clears to transparent so pixels from an earlier render do not show through.
                cache.eraseColor(0);
                Canvas bufferCanvas = new Canvas(cache);
                // Only the path offset applies inside the bitmap; bounds.left and bounds.top are
                // added when the bitmap is drawn.
                bufferCanvas.translate(-offsetX, -offsetY);
                if (paths != null) {
                    final int alpha = paint.getAlpha();
                    for (int i = 0; i < paths.size(); i++) {
                        if (fillColors != null && i < fillColors.size()) {
                            paint.setColor(fillColors.get(i));
                        }
                        bufferCanvas.drawPath(paths.get(i), paint);
                    }
                    // Restores the alpha that the fill colors overwrote, because drawBitmap below
                    // uses it to fade the finished picture.
                    paint.setAlpha(alpha);
                }
                dirty = false;
            }
            canvas.drawBitmap(cache, bounds.left, bounds.top, paint);
        }
    }

    @Override
    public void setAlpha(int i) {
        paint.setAlpha(i);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Static, so every instance reuses the same scratch region; the unbounded region serves as a
     * clip wide enough never to cut a path.
     */
    public static final Region scratchRegion = new Region();
    public static final Region unboundedRegion = new Region(
            Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE);

    // Computes the union of all path bounds and sizes the drawable to it
    public void updateBounds() {
        Integer top = null;
        Integer left = null;
        Integer right = null;
        Integer bottom = null;
        if (paths != null) {
            for (Path path : paths) {
                // Region.setPath fills the region from the path within that clip, so getBounds
                // gives integer pixel bounds of the filled area.
                scratchRegion.setPath(path, unboundedRegion);
                Rect bounds = scratchRegion.getBounds();
                // The null start lets the first path set each edge; for example, bounds (2,3,10,8)
                // and (0,5,6,12) give left 0, top 3, right 10, bottom 12.
                top = Math.min(top == null ? bounds.top : top, bounds.top);
                left = Math.min(left == null ? bounds.left : left, bounds.left);
                right = Math.max(right == null ? bounds.right : right, bounds.right);
                bottom = Math.max(bottom == null ? bounds.bottom : bottom, bounds.bottom);
            }
        }
        // With no paths every edge stays null, so the offset and the content size all become 0. In
        // the example above the content is 10 - 0 = 10 wide and 12 - 3 = 9 high.
        offsetX = left == null ? 0 : left;
        offsetY = top == null ? 0 : top;
        contentWidth = right == null ? 0 : right - offsetX;
        contentHeight = bottom == null ? 0 : bottom - offsetY;
        // Only a zero source size is filled in; setPathData resets both sizes, so each new set of
        // data defines them anew.
        if (sourceWidth == 0) sourceWidth = contentWidth;
        if (sourceHeight == 0) sourceHeight = contentHeight;

        Rect bounds = getBounds();
        // Calls super directly so that the resize does not go back through this class's setBounds
        // and rescale again.
        super.setBounds(bounds.left, bounds.top, bounds.left + contentWidth, bounds.top + contentHeight);
    }

    @Override
    public void setBounds(Rect bounds) {
        setBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        final int width = right - left;
        final int height = bottom - top;
        // On a size change the source paths are rescaled instead of stretching the bounds
        if (sourcePaths != null && sourcePaths.size() > 0 && (width != contentWidth || height != contentHeight)) {
            // Scale factors are relative to the source size: a 24x24 source set to 48x36 is scaled
            // by 2 and 1.5.
            float scaleX = width * 1.0f / sourceWidth;
            float scaleY = height * 1.0f / sourceHeight;
            List<Path> sources = sourcePaths;
            Matrix scale = new Matrix();
            scale.setScale(scaleX, scaleY);
            List<Path> list = new ArrayList<>();
            for (Path path : sources) {
                Path transformed = new Path();
                // The source paths are left untouched and every resize starts from them, so
                // repeated resizes do not compound.
                path.transform(scale, transformed);
                list.add(transformed);
            }
            paths = list;
            // super.setBounds runs first so updateBounds reads the new left and top; updateBounds
            // then sets right and bottom from the scaled content, which can differ from the
            // requested size.
            super.setBounds(left, top, right, bottom);
            updateBounds();
        } else {
            super.setBounds(left, top, right, bottom);
        }
    }

    /**
     * Replaces all path data. The source sizes are reset so that updateBounds takes the new
     * content size as the reference, and paths shares the sourcePaths list, so drawing uses
     * unscaled paths until the size changes.
     */
    public void setPathData(String... data) {
        sourceHeight = 0;
        sourceWidth = 0;
        pathData = new ArrayList<>();
        sourcePaths = new ArrayList<>();
        paths = sourcePaths;
        for (String path : data) {
            pathData.add(path);
            sourcePaths.add(buildPathData(path));
        }
        updateBounds();
    }

    public void setFillColors(int... data) {
        fillColors = new ArrayList<>();
        for (int color : data) {
            fillColors.add(color);
        }
    }

    /**
     * Returns null when the parser yields no nodes; a failure while appending the nodes is
     * rethrown with the offending string in its message.
     */
    private static Path buildPathData(String data) {
        PathDataNode[] nodes = ImageBindingAdapter.parseSvgPathData(data);
        Path path = null;
        if (nodes != null) {
            path = new Path();
            try {
                PathDataNode.appendToPath(nodes, path);
            } catch (final RuntimeException e) {
                throw new RuntimeException("Error in parsing " + data, e);
            }
        }
        return path;
    }

}
