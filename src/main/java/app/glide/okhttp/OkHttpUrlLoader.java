/*
 * Connects OkHttp to Glide's model loading. The Factory takes one lazily created, process-wide
 * OkHttpClient as its Call.Factory. Each loader it builds turns a GlideUrl model into LoadData
 * whose fetcher performs the request through that client.
 */
package app.glide.okhttp;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import java.io.InputStream;

public class OkHttpUrlLoader implements ModelLoader {
    public final Call.Factory client;

    public OkHttpUrlLoader(Call.Factory client) {
        this.client = client;
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, Options options) {
        GlideUrl glideUrl = (GlideUrl) model;
        // The URL serves both as the LoadData's key and as the fetcher's source.
        return new LoadData(glideUrl, new OkHttpFetcher(client, glideUrl));
    }

    @Override
    public boolean handles(Object model) {
        GlideUrl glideUrl = (GlideUrl) model;
        return true;
    }

    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        public static volatile Call.Factory internalClient;
        public Call.Factory client;

        public Factory() {
            client = getInternalClient();
        }

        /**
         * Double-checked locking on the volatile field: once the client is set, the unsynchronized
         * read avoids locking. The second check inside the lock ensures that concurrent first
         * callers create only one client.
         */
        public static Call.Factory getInternalClient() {
            if (internalClient == null) {
                synchronized (Factory.class) {
                    if (internalClient == null) {
                        internalClient = new OkHttpClient();
                    }
                }
            }
            return internalClient;
        }

        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new OkHttpUrlLoader(client);
        }

        /**
         * Nothing is released here, because the shared client outlives any single factory.
         */
        @Override
        public void teardown() {
        }
    }
}
