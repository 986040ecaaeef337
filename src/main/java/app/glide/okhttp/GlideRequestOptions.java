/*
 * Subclasses Glide's RequestOptions so that chained setters keep the GlideRequestOptions type, and
 * a chain like centerCrop().placeholder(id) needs no casts. Each override calls the base method
 * and casts the result; the cast holds because the base returns this object or a clone of it, and
 * a clone keeps the runtime class.
 */
package app.glide.okhttp;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import android.graphics.drawable.Drawable;

/**
 * ImageRequestManager.setRequestOptions turns any other RequestOptions into an instance of this
 * class by applying it to a new one.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {

    /**
     * Returns an unlocked copy, the way to change options after lock.
     */
    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    /**
     * After lock, setters that change the options throw IllegalStateException unless autoClone was
     * set; clone first to change locked options.
     */
    @Override
    public GlideRequestOptions lock() {
        return (GlideRequestOptions) super.lock();
    }

    @Override
    public GlideRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideRequestOptions skipMemoryCache(boolean skip) {
        return (GlideRequestOptions) super.skipMemoryCache(skip);
    }

    @Override
    public GlideRequestOptions dontAnimate() {
        return (GlideRequestOptions) super.dontAnimate();
    }

    @Override
    public GlideRequestOptions centerCrop() {
        return (GlideRequestOptions) super.centerCrop();
    }

    @Override
    public GlideRequestOptions centerInside() {
        return (GlideRequestOptions) super.centerInside();
    }

    @Override
    public GlideRequestOptions circleCrop() {
        return (GlideRequestOptions) super.circleCrop();
    }

    @Override
    public GlideRequestOptions fitCenter() {
        return (GlideRequestOptions) super.fitCenter();
    }

    @Override
    public GlideRequestOptions priority(Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    public GlideRequestOptions error(int resourceId) {
        return (GlideRequestOptions) super.error(resourceId);
    }

    @Override
    public GlideRequestOptions placeholder(Drawable drawable) {
        return (GlideRequestOptions) super.placeholder(drawable);
    }

    @Override
    public GlideRequestOptions placeholder(int resourceId) {
        return (GlideRequestOptions) super.placeholder(resourceId);
    }

    @Override
    public GlideRequestOptions onlyRetrieveFromCache(boolean value) {
        return (GlideRequestOptions) super.onlyRetrieveFromCache(value);
    }

    /**
     * Sets the width and height, in pixels, that the image loads at instead of the target's size.
     */
    @Override
    public GlideRequestOptions override(int overrideWidth, int overrideHeight) {
        return (GlideRequestOptions) super.override(overrideWidth, overrideHeight);
    }

    @Override
    public GlideRequestOptions signature(com.bumptech.glide.load.Key signature) {
        return (GlideRequestOptions) super.signature(signature);
    }

    /**
     * Stores a value for one Option, read by the loaders and decoders that know that Option.
     */
    @Override
    public GlideRequestOptions set(Option option, Object value) {
        return (GlideRequestOptions) super.set(option, value);
    }

    /**
     * Sets the resource class the load decodes to.
     */
    @Override
    public GlideRequestOptions decode(Class clazz) {
        return (GlideRequestOptions) super.decode(clazz);
    }

    @Override
    public GlideRequestOptions format(com.bumptech.glide.load.DecodeFormat format) {
        return (GlideRequestOptions) super.format(format);
    }

    @Override
    public GlideRequestOptions downsample(DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.downsample(strategy);
    }

    /**
     * Declared to return GlideRequestOptions, as the others.
     */
    public GlideRequestOptions apply(com.bumptech.glide.request.BaseRequestOptions<?> options) {
        // Merges options: values set on the argument override this object's own, and values the
        // argument leaves unset stay as they are.
        return (GlideRequestOptions) super.apply(options);
    }

    @Override
    public GlideRequestOptions transform(Transformation<android.graphics.Bitmap> transformation) {
        // The transformation is required (Glide passes isRequired = true).
        return (GlideRequestOptions) super.transform(transformation);
    }
}
