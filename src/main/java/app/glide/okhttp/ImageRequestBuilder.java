package app.glide.okhttp;

import OooO0o.OooO0oO.OooO00o.OooOO0O_2;
import OooO0o.OooO0oO.OooO00o.OooOO0o_2;
import OooO0o.OooO0oO.OooO00o.OooOOOo.OooO0oo_2;
import OooO0o.OooO0oO.OooO00o.OooOOOo.OooOOOo.OooO0O0.OooOO0_2;
import OooO0o.OooO0oO.OooO00o.OooO_2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;

@SuppressWarnings({"deprecation", "unchecked"})
public class ImageRequestBuilder<TranscodeType> extends OooOO0O_2<TranscodeType> implements Cloneable {

    public ImageRequestBuilder(OooO0o.OooO0oO.OooO00o.OooO0o0_2 imageLoader, OooOO0o_2 manager, Class<TranscodeType> transcodeClass, Context context) {
        super(imageLoader, manager, transcodeClass, context);
    }

    @Override
    public OooO0o.OooO0oO.OooO00o.OooOo00.OooO00o ʻ(OooO0o.OooO0oO.OooO00o.OooOOOo.OooOOO.OooOO0O_2 override) {
        return (ImageRequestBuilder) super.ʻ(override);
    }

    @Override
    public OooO0o.OooO0oO.OooO00o.OooOo00.OooO00o ʼ(boolean isLocked) {
        return (ImageRequestBuilder) super.ʼ(isLocked);
    }

    @Override
    public OooO0o.OooO0oO.OooO00o.OooOo00.OooO00o ʿ() {
        return (ImageRequestBuilder) super.ʿ();
    }

    @Override
    public OooO0o.OooO0oO.OooO00o.OooOo00.OooO00o ˈ() {
        return (ImageRequestBuilder) super.ˈ();
    }

    @Override
    public OooO0o.OooO0oO.OooO00o.OooOo00.OooO00o ˉ() {
        return (ImageRequestBuilder) super.ˉ();
    }

    @Override
    public OooO0o.OooO0oO.OooO00o.OooOo00.OooO00o ˊ() {
        return (ImageRequestBuilder) super.ˊ();
    }

    @Override
    public OooO0o.OooO0oO.OooO00o.OooOo00.OooO00o ʻ(OooO_2 key) {
        return (ImageRequestBuilder) super.ʻ(key);
    }

    @Override
    public OooO0o.OooO0oO.OooO00o.OooOo00.OooO00o ʼ(int theme) {
        return (ImageRequestBuilder) super.ʼ(theme);
    }

    @Override
    public OooO0o.OooO0oO.OooO00o.OooOo00.OooO00o ʻ(Drawable theme) {
        return (ImageRequestBuilder) super.ʻ(theme);
    }


    // Sets ــ to null before passing the listener to ʻ. ʻ(requestListener) on its own leaves ــ as
    // it was.
    @Override
    public OooOO0O_2 ʼ(OooO0o.OooO0oO.OooO00o.OooOo00.OooO0o_2 requestListener) {
        ــ = null;
        ʻ(requestListener);
        return this;
    }

    @Override
    public ImageRequestBuilder<TranscodeType> clone() {
        return (ImageRequestBuilder) super.clone();
    }

    @Override
    public OooO0o.OooO0oO.OooO00o.OooOo00.OooO00o ʻ(int value) {
        return (ImageRequestBuilder) super.ʻ(value);
    }

    @Override
    public OooO0o.OooO0oO.OooO00o.OooOo00.OooO00o ʻ(boolean value) {
        return (ImageRequestBuilder) super.ʻ(value);
    }

    @Override
    public OooO0o.OooO0oO.OooO00o.OooOo00.OooO00o ʻ(int overrideWidth, int overrideHeight) {
        return (ImageRequestBuilder) super.ʻ(overrideWidth, overrideHeight);
    }

    @Override
    public OooO0o.OooO0oO.OooO00o.OooOo00.OooO00o ʻ(OooO0o.OooO0oO.OooO00o.OooOOOo.OooO0o_2 transformation) {
        return (ImageRequestBuilder) super.ʻ(transformation);
    }

    @Override
    public OooO0o.OooO0oO.OooO00o.OooOo00.OooO00o ʻ(OooO0oo_2 option, Object value) {
        return (ImageRequestBuilder) super.ʻ(option, value);
    }

    @Override
    public OooO0o.OooO0oO.OooO00o.OooOo00.OooO00o ʻ(Class clazz) {
        return (ImageRequestBuilder) super.ʻ(clazz);
    }

    @Override
    public OooO0o.OooO0oO.OooO00o.OooOo00.OooO00o ʻ(OooO0o.OooO0oO.OooO00o.OooOOOo.OooO0O0 option) {
        return (ImageRequestBuilder) super.ʻ(option);
    }

    @Override
    public OooO0o.OooO0oO.OooO00o.OooOo00.OooO00o ʻ(OooOO0_2 cacheControl) {
        return (ImageRequestBuilder) super.ʻ(cacheControl);
    }

    @Override
    public OooOO0O_2 ʻ(Uri uri) {
        // All four model setters store the model in ʾʾ and set ˉˉ without calling super. They must
        // stay identical so every model type behaves the same.
        ʾʾ = uri;
        ˉˉ = true;
        return this;
    }

    @Override
    public OooOO0O_2 ʻ(File model) {
        ʾʾ = model;
        ˉˉ = true;
        return this;
    }

    @Override
    public OooOO0O_2 ʻ(Object model) {
        ʾʾ = model;
        ˉˉ = true;
        return this;
    }

    @Override
    public OooOO0O_2 ʻ(String model) {
        ʾʾ = model;
        ˉˉ = true;
        return this;
    }

    @Override
    public OooOO0O_2 ʻ_2(OooO0o.OooO0oO.OooO00o.OooOo00.OooO00o transitionOptions) {
        return (ImageRequestBuilder) super.ʻ_2(transitionOptions);
    }

    @Override
    public OooO0o.OooO0oO.OooO00o.OooOo00.OooO00o ʻ(OooO0o.OooO0oO.OooO00o.OooOo00.OooO00o transitionOptions) {
        // Routes to super.ʻ_2, the same target as the ʻ_2 override above.
        return (ImageRequestBuilder) super.ʻ_2(transitionOptions);
    }

    @Override
    public OooOO0O_2 ʻ(OooO0o.OooO0oO.OooO00o.OooOo00.OooO0o_2 requestListener) {
        super.ʻ(requestListener);
        return this;
    }

    @Override
    public OooOO0O_2 ʻ(Integer resourceId) {
        // Unlike the other model setters, the Integer overload delegates to super.
        return (ImageRequestBuilder) super.ʻ(resourceId);
    }

    @Override
    public OooO0o.OooO0oO.OooO00o.OooOo00.OooO00o ʻ(OooO0o.OooO0oO.OooO00o.OooOOOo.OooOO0o_2 priority) {
        return (ImageRequestBuilder) ʻ(priority, true);
    }
}
