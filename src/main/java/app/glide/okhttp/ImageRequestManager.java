/*
 * Makes Glide's RequestManager hand out ImageRequestBuilder and keeps its default options as
 * GlideRequestOptions. Builders are made in one place, the as override. The asBitmap, asDrawable
 * and downloadOnly overrides, and every load overload through asDrawable, get their builder from
 * it, which is why their casts hold.
 */
package app.glide.okhttp;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class ImageRequestManager extends RequestManager {

    /**
     * Takes the same arguments as RequestManager; as() reads the glide and context fields that the
     * base sets from them.
     */
    public ImageRequestManager(com.bumptech.glide.Glide loader, Lifecycle lifecycle,
            com.bumptech.glide.manager.RequestManagerTreeNode requestManagerTreeNode, Context context) {
        super(loader, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    public <ResourceType> ImageRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        return new ImageRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public ImageRequestBuilder<android.graphics.Bitmap> asBitmap() {
        return (ImageRequestBuilder) super.asBitmap();
    }

    @Override
    public ImageRequestBuilder<android.graphics.drawable.Drawable> asDrawable() {
        return (ImageRequestBuilder) super.asDrawable();
    }

    @Override
    public ImageRequestBuilder<File> downloadOnly() {
        // A File builder with the download-only options (RequestManager's own downloadOnly).
        return (ImageRequestBuilder) super.downloadOnly();
    }

    @Override
    protected void setRequestOptions(com.bumptech.glide.request.RequestOptions requestOptions) {
        // A GlideRequestOptions passes through as is. Any other kind, for example a plain
        // RequestOptions with centerCrop, is applied onto a new GlideRequestOptions that then
        // carries centerCrop, so the base always receives a GlideRequestOptions.
        if (requestOptions instanceof GlideRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new GlideRequestOptions().apply(requestOptions));
        }
    }

    @Override
    public ImageRequestBuilder<android.graphics.drawable.Drawable> load(String string) {
        // Each model overload starts from the asDrawable() builder.
        return (ImageRequestBuilder) asDrawable().load(string);
    }

    @Override
    public ImageRequestBuilder<android.graphics.drawable.Drawable> load(Uri uri) {
        return (ImageRequestBuilder) asDrawable().load(uri);
    }

    @Override
    public ImageRequestBuilder<android.graphics.drawable.Drawable> load(File file) {
        return (ImageRequestBuilder) asDrawable().load(file);
    }

    @Override
    public ImageRequestBuilder<android.graphics.drawable.Drawable> load(Integer resourceId) {
        return (ImageRequestBuilder) asDrawable().load(resourceId);
    }

    @Override
    public ImageRequestBuilder<android.graphics.drawable.Drawable> load(Object model) {
        return (ImageRequestBuilder) asDrawable().load(model);
    }
}
