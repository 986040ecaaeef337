/*
 * Builds an ImageView that shows a bitmap of a view, sized and placed where that view appears
 * inside a container, corrected for the scroll of a third view. The view's bounds are mapped into
 * container coordinates through ViewMatrix.IMPL, and the view is drawn into a bitmap reduced by a
 * size factor. The ImageView is then measured and laid out at the rounded bounds. A detached view
 * is moved into the container's overlay for the drawing and then put back.
 */
package app.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Picture;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class ViewSnapshot {
    /**
     * The first two switches are fixed to true; only the Picture path depends on the device, being
     * used from API 28 on.
     */
    public static final boolean sReattachEnabled;
    public static final boolean sOverlayEnabled;
    public static final boolean sUsePictureRecording;

    static {
        int sdkInt = Build.VERSION.SDK_INT;
        sReattachEnabled = true;
        sOverlayEnabled = true;
        sUsePictureRecording = sdkInt >= 28;
    }
    
    public static android.view.View createSnapshot(ViewGroup container, android.view.View view, android.view.View scrollView) {
        
        Matrix matrix = new Matrix();
        // Starts from the negative scroll offset, so a scrollY of 30 shifts the drawing up by 30
        // px.
        matrix.setTranslate(-scrollView.getScrollX(), -scrollView.getScrollY());
        ViewMatrixImpl matrixImpl = ViewMatrix.IMPL;
        // Order matters: view-local coordinates are first taken to window-global ones and then
        // into the container's local space, so the matrix maps view pixels to container pixels.
        matrixImpl.transformMatrixToGlobal(view, matrix);
        matrixImpl.transformMatrixToLocal(container, matrix);
        RectF transformedBounds = new RectF(0, 0, view.getWidth(), view.getHeight());
        matrix.mapRect(transformedBounds);
        // The rounded edges are used only for the final measure and layout of the ImageView.
        int left = Math.round(transformedBounds.left);
        int top = Math.round(transformedBounds.top);
        int right = Math.round(transformedBounds.right);
        int bottom = Math.round(transformedBounds.bottom);
        
        ImageView imageView = new ImageView(view.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        
        Bitmap bitmap = null;
        
        // Three cases follow: an attached view is drawn directly, a detached view with an attached
        // container is drawn through the container's overlay, and a detached view with a detached
        // container is not drawn, leaving an empty ImageView.
        boolean needsReattach = sReattachEnabled && !view.isAttachedToWindow();
        boolean containerAttached = sReattachEnabled && container.isAttachedToWindow();
        boolean useOverlay = sOverlayEnabled && needsReattach;
        // A detached view can only be drawn through the overlay of an attached container
        if (!useOverlay || containerAttached) {
            ViewGroup originalParent;
            int originalIndex;
            if (useOverlay) {
                originalParent = (ViewGroup) view.getParent();
                // Parent and index are saved because adding the view to the overlay removes it
                // from that parent; they restore it to the same slot after drawing.
                originalIndex = originalParent.indexOfChild(view);
                
                container.getOverlay().add(view);
            } else {
                originalParent = null;
                originalIndex = 0;
            }
            
            // Render the snapshot
            
            int renderMultiplier;
            int snapshotWidth = Math.round(transformedBounds.width());
            int snapshotHeight = Math.round(transformedBounds.height());
            // A zero or negative width or height skips drawing and leaves bitmap null.
            if (snapshotWidth > 0 && snapshotHeight > 0) {
                float maxPixels = 1024f * 1024f;
                int pixels = snapshotWidth * snapshotHeight;
                // The same factor scales both sides, so the area shrinks by its square: 2048 by
                // 1024 is 2,097,152 pixels, which gives a multiplier of 0.5 and a 1024 by 512
                // bitmap; views under 1,048,576 pixels keep a factor of 1.
                float multiplier = Math.min(1f, maxPixels / pixels);
                renderMultiplier = Math.round(snapshotWidth * multiplier);
                int scaledSnapshotWidth = renderMultiplier;
                renderMultiplier = Math.round(snapshotHeight * multiplier);
                int scaledSnapshotHeight = renderMultiplier;
                
                // Translating before scaling puts the bounds' top-left at the bitmap origin in
                // unscaled units; the scale then shrinks the drawing to fit the smaller bitmap.
                matrix.postTranslate(-transformedBounds.left, -transformedBounds.top);
                matrix.postScale(multiplier, multiplier);
                
                if (sUsePictureRecording) {
                    // Draw the view into a Picture, then into a Bitmap, capping at 1MP
                    Picture snapshotPicture = new Picture();
                    Canvas pictureCanvas = snapshotPicture.beginRecording(scaledSnapshotWidth, scaledSnapshotHeight);
                    pictureCanvas.concat(matrix);
                    view.draw(pictureCanvas);
                    snapshotPicture.endRecording();
                    bitmap = Bitmap.createBitmap(snapshotPicture);
                } else {
                    // Draw the view into a Bitmap capping at 1MP
                    bitmap = Bitmap.createBitmap(scaledSnapshotWidth, scaledSnapshotHeight, Bitmap.Config.ARGB_8888);
                    Canvas snapshotCanvas = new Canvas(bitmap);
                    snapshotCanvas.concat(matrix);
                    view.draw(snapshotCanvas);
                }
            }
            if (useOverlay) {
                container.getOverlay().remove(view);
                originalParent.addView(view, originalIndex);
            }
        }
        
        if (bitmap != null) {
            // If we actually produced a Bitmap, set it as the new ImageView's image
            imageView.setImageBitmap(bitmap);
        }
        // The ImageView takes the full unscaled bounds, so CENTER_CROP enlarges a reduced bitmap
        // back to the view's on-screen size, and layout places it at the view's position in
        // container coordinates.
        imageView.measure(
                        View.MeasureSpec.makeMeasureSpec(right - left, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(bottom - top, View.MeasureSpec.EXACTLY));
        imageView.layout(left, top, right, bottom);

        return imageView;
    } 
}
