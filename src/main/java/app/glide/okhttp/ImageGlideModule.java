/*
 * Makes Glide load GlideUrl models as InputStream through OkHttpUrlLoader, replacing whatever
 * loaders were registered earlier for that pair of types.
 */
package app.glide.okhttp;

import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.LibraryGlideModule;

import android.content.Context;

import java.io.InputStream;

public final class ImageGlideModule extends LibraryGlideModule {

    @Override
    public void registerComponents(Context context, com.bumptech.glide.Glide glide, Registry registry) {
        OkHttpUrlLoader.Factory factory = new OkHttpUrlLoader.Factory();
        // Models of type GlideUrl load as InputStream through OkHttpUrlLoader.
        registry.replace(GlideUrl.class, InputStream.class, factory);
    }
}
