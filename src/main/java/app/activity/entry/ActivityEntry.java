package app.activity.entry;

import OooO0o.OooO0oO.OooO00o.OooOO0O_2;
import OooO0o.OooO0oO.OooO00o.OooOO0o_2;

import android.view.ViewGroup;

import com.live.videochat.App;

/**
 * Base for one activity entry; ICallback is the callback type passed to the show methods.
 */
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
     * By default an entry never hides; subclasses override this.
     */
    public boolean shouldHide() {
        return false;
    }

    /**
     * Starts a request for url on the application context; nothing is returned to the caller.
     */
    public void requestUrl(String url) {
        OooOO0O_2 request = OooO0o.OooO0oO.OooO00o.OooO0o0_2.ʿ(App.instance).ʻ(url)
                .ʻ_2(OooO0o.OooO0oO.OooO00o.OooOo00.OooO0oO_2.ʼ(OooO0o.OooO0oO.OooO00o.OooOOOo.OooOOO.OooOO0O_2.ʻ));
        OooOO0o_2 requestManager = request.ʻʻ;
        request.ʻ(new OooO0o.OooO0oO.OooO00o.OooOo00.OooOO0.OooO0o_2(requestManager, Integer.MIN_VALUE, Integer.MIN_VALUE));
    }

    public abstract void show2(ViewGroup source, final ViewGroup container, final ICallback callback);

    public abstract void showWithTitle(ViewGroup source, final ViewGroup container, final ICallback callback, String dialogTitle);

    /**
     * Reports either a result or an error.
     */
    public interface Callback<T> {
        void onError(Throwable t);

        void onResult(T data);
    }


}
