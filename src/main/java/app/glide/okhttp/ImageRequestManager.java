package app.glide.okhttp;

import OooO0o.OooO0oO.OooO00o.OooOO0O_2;
import OooO0o.OooO0oO.OooO00o.OooOO0o_2;
import OooO0o.OooO0oO.OooO00o.OooOOo0.OooO0oO_2;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class ImageRequestManager extends OooOO0o_2 {

    public ImageRequestManager(OooO0o.OooO0oO.OooO00o.OooO0o0_2 loader, OooO0oO_2 lifecycle,
            OooO0o.OooO0oO.OooO00o.OooOOo0.OooOO0o_2 requestManagerTreeNode, Context context) {
        super(loader, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    public OooOO0O_2 ʻ(Class resourceClass) {
        // Every builder this manager makes is an ImageRequestBuilder. The casts in the other
        // factory methods depend on that.
        return new ImageRequestBuilder<>(ʼ, this, resourceClass, ʽ);
    }

    @Override
    public OooOO0O_2 ʼ() {
        return (ImageRequestBuilder) super.ʼ();
    }

    @Override
    public OooOO0O_2 ʽ() {
        return (ImageRequestBuilder) super.ʽ();
    }

    @Override
    public OooOO0O_2 ʾ() {
        // Builds a File builder and applies OooOO0o_2.י to it.
        return (ImageRequestBuilder) ʻ(File.class).ʻ_2(OooOO0o_2.י);
    }

    @Override
    public void ʻ(OooO0o.OooO0oO.OooO00o.OooOo00.OooO0oO_2 requestOptions) {
        // Options of any other class are copied into a new GlideRequestOptions, so super always
        // receives that type.
        if (requestOptions instanceof GlideRequestOptions) {
            super.ʻ(requestOptions);
        } else {
            super.ʻ(new GlideRequestOptions().ʻ(requestOptions));
        }
    }

    @Override
    public OooOO0O_2 ʻ(String string) {
        // Each model overload starts from the ʽ() builder.
        return (ImageRequestBuilder) ʽ().ʻ(string);
    }

    @Override
    public OooOO0O_2 ʻ(Uri uri) {
        return (ImageRequestBuilder) ʽ().ʻ(uri);
    }

    @Override
    public OooOO0O_2 ʻ(File file) {
        return (ImageRequestBuilder) ʽ().ʻ(file);
    }

    @Override
    public OooOO0O_2 ʻ(Integer resourceId) {
        return (ImageRequestBuilder) ʽ().ʻ(resourceId);
    }

    @Override
    public OooOO0O_2 ʻ(Object model) {
        return (ImageRequestBuilder) ʽ().ʻ(model);
    }
}
