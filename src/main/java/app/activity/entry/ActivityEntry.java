/*
 * Base class for one activity entry point, holding the entry info and the shared activity config.
 * Subclasses refresh their state, report availability and render into a container, passing results
 * to a caller-chosen callback type. A shared helper warms Glide's disk cache for images.
 */
package app.activity.entry;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import android.view.ViewGroup;

import com.live.videochat.App;

public abstract class ActivityEntry<ICallback> {

    public ActivityEntryInfo info;
    public ActivityConfig config;

    public boolean shown = false;

    public ActivityEntry(ActivityEntryInfo info, ActivityConfig config) {
        this.info = info;
        this.config = config;
    }

    public abstract void refresh();

    public abstract boolean isAvailable();

    /**
     * Default is never hide; subclasses override when an entry should be suppressed.
     */
    public boolean shouldHide() {
        return false;
    }

    /**
     * Only downloads into Glide's disk cache using the application context, so no view or activity
     * is needed; DiskCacheStrategy.ALL keeps both source and transformed data for a later load of
     * the same URL.
     */
    public void requestUrl(String url) {
        com.bumptech.glide.Glide.with(App.instance).load(url)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .preload();
    }

    public abstract void show2(ViewGroup source, final ViewGroup container, final ICallback callback);

    public abstract void showWithTitle(ViewGroup source, final ViewGroup container, final ICallback callback, String dialogTitle);

    public interface Callback<T> {
        void onError(Throwable t);

        void onResult(T data);
    }


}
