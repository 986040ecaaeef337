/*
 * Subclasses Glide's RequestBuilder so that each chained setter, listener and load overload
 * returns ImageRequestBuilder with the same TranscodeType, and calls chain without casts. Each
 * method forwards to the base and casts the raw result; this holds because the base returns this
 * builder or a clone of it, and a clone keeps the runtime class. ImageRequestManager.as creates
 * these builders, so the builders that its asBitmap, asDrawable, downloadOnly and load methods
 * return are of this type.
 */
package app.glide.okhttp;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.Priority;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;

/**
 * The unchecked suppression covers the casts to the raw ImageRequestBuilder type in every method
 * below.
 */
@SuppressWarnings({"deprecation", "unchecked"})
public class ImageRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    // Takes the same four arguments as RequestBuilder and passes them on unchanged;
    // ImageRequestManager.as calls it with its Glide, itself, the resource class and its context.
    public ImageRequestBuilder(com.bumptech.glide.Glide imageLoader, RequestManager manager, Class<TranscodeType> transcodeClass, Context context) {
        super(imageLoader, manager, transcodeClass, context);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (ImageRequestBuilder) super.diskCacheStrategy(strategy);
    }

    // With true, this load neither reads nor writes the memory cache; the disk cache still follows
    // diskCacheStrategy.
    @Override
    public ImageRequestBuilder<TranscodeType> skipMemoryCache(boolean skip) {
        return (ImageRequestBuilder) super.skipMemoryCache(skip);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> centerCrop() {
        return (ImageRequestBuilder) super.centerCrop();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> centerInside() {
        return (ImageRequestBuilder) super.centerInside();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> circleCrop() {
        return (ImageRequestBuilder) super.circleCrop();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> fitCenter() {
        return (ImageRequestBuilder) super.fitCenter();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> priority(Priority priority) {
        return (ImageRequestBuilder) super.priority(priority);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> error(int resourceId) {
        return (ImageRequestBuilder) super.error(resourceId);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> placeholder(Drawable drawable) {
        return (ImageRequestBuilder) super.placeholder(drawable);
    }


    // Clears the listeners set so far (listener replaces them), then adds this one.
    @Override
    public ImageRequestBuilder<TranscodeType> listener(com.bumptech.glide.request.RequestListener requestListener) {
        return (ImageRequestBuilder) super.listener(requestListener);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> clone() {
        return (ImageRequestBuilder) super.clone();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> placeholder(int resourceId) {
        return (ImageRequestBuilder) super.placeholder(resourceId);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> dontAnimate() {
        return (ImageRequestBuilder) super.dontAnimate();
    }

    // Sizes are in pixels.
    @Override
    public ImageRequestBuilder<TranscodeType> override(int overrideWidth, int overrideHeight) {
        return (ImageRequestBuilder) super.override(overrideWidth, overrideHeight);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> signature(com.bumptech.glide.load.Key signature) {
        return (ImageRequestBuilder) super.signature(signature);
    }

    @Override
    public <Y> ImageRequestBuilder<TranscodeType> set(Option<Y> option, Y value) {
        return (ImageRequestBuilder) super.set(option, value);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> decode(Class clazz) {
        return (ImageRequestBuilder) super.decode(clazz);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> format(com.bumptech.glide.load.DecodeFormat format) {
        return (ImageRequestBuilder) super.format(format);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> downsample(DownsampleStrategy strategy) {
        return (ImageRequestBuilder) super.downsample(strategy);
    }

    // All model setters store the model the same way, so every model type behaves the same.
    @Override
    public ImageRequestBuilder<TranscodeType> load(Uri uri) {
        return (ImageRequestBuilder) super.load(uri);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> load(File model) {
        return (ImageRequestBuilder) super.load(model);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> load(Object model) {
        return (ImageRequestBuilder) super.load(model);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> load(String model) {
        return (ImageRequestBuilder) super.load(model);
    }

    // Merges the given options into this builder; values set there override the builder's own.
    @Override
    public ImageRequestBuilder<TranscodeType> apply(com.bumptech.glide.request.BaseRequestOptions options) {
        return (ImageRequestBuilder) super.apply(options);
    }

    // Appends to the listeners already set.
    @Override
    public ImageRequestBuilder<TranscodeType> addListener(com.bumptech.glide.request.RequestListener requestListener) {
        return (ImageRequestBuilder) super.addListener(requestListener);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> load(Integer resourceId) {
        return (ImageRequestBuilder) super.load(resourceId);
    }

    // The bitmap transformation is required, as in GlideRequestOptions.transform.
    @Override
    public ImageRequestBuilder<TranscodeType> transform(com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (ImageRequestBuilder) super.transform(transformation);
    }
}
