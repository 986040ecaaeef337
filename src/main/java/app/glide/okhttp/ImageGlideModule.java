package app.glide.okhttp;

import OooO0o.OooO0oO.OooO00o.OooOO0_2;
import OooO0o.OooO0oO.OooO00o.OooOOOo.OooOOOO.OooO0oO_2;
import OooO0o.OooO0oO.OooO00o.OooOOo.OooO0Oo_2;

import android.content.Context;

import java.io.InputStream;

public final class ImageGlideModule extends OooO0Oo_2 {

    @Override
    public void ʻ(Context context, OooO0o.OooO0oO.OooO00o.OooO0o0_2 glide, OooOO0_2 registry) {
        OkHttpUrlLoader.Factory factory = new OkHttpUrlLoader.Factory();
        // Models of type OooO0oO_2 load as InputStream through OkHttpUrlLoader.
        registry.ʻ.ʼ(OooO0oO_2.class, InputStream.class, factory);
    }
}
