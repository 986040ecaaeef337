package app.entry;

import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.live.videochat.App;
import com.live.videochat.module.home.ProfileEditCallbacks;

import promo.PromoItem;
import promo.PromoState;

/**
 * An entry that a screen can show (a promo icon, a chat entry, ...): it loads its icon and page,
 * tells whether it has something to show, and shows or removes itself in the screen's views.
 * The subclasses name some steps differently (prefetch or requestEntryIcon, canShow or
 * hasEntryText, showWithTag or showEntry); each name falls through to the other.
 */
public abstract class IconLoader {
    /** What a promotion entry shows, and what the user has seen of it. */
    public PromoItem item;
    public PromoState state;
    /** What a chat entry shows, and who is told when its icon loads. */
    public Frame frame;
    public ProfileEditCallbacks listener;
    /** Set while the entry's icon is loading. */
    public boolean loading;

    public IconLoader() {
    }

    public IconLoader(PromoItem item, PromoState state) {
        this.item = item;
        this.state = state;
    }

    public IconLoader(Frame frame, ProfileEditCallbacks listener) {
        this.frame = frame;
        this.listener = listener;
    }

    /** Loads an image into the cache, so the entry shows it at once later. */
    public void cacheUrl(String url) {
        Glide.with(App.instance).load(url).preload();
    }

    /** Told when an entry's icon or data has loaded or failed. */
    public interface IconLoadCallback<T> {
        default void onSuccess(T result) {
            show(result);
        }

        default void show(T result) {
        }

        void onError(Throwable throwable);
    }

    /** True when the entry has what it needs to be shown. */
    public boolean isAvailable() {
        return canShow();
    }

    public boolean canShow() {
        return hasEntryText();
    }

    public boolean hasEntryText() {
        return false;
    }

    /** Loads (again) what the entry shows. */
    public void load() {
        prefetch();
    }

    public void prefetch() {
        requestEntryIcon();
    }

    public void requestEntryIcon() {
    }

    /** Shows the entry's page over the screen. */
    public void show(ViewGroup parent, ViewGroup overlay, Object arg) {
    }

    /** Takes the entry's views out of the screen. */
    public void removeView(ViewGroup parent, ViewGroup overlay, Object arg) {
    }

    /** Shows the entry's icon in the parent, marked with the tag text. */
    public void showWithTag(ViewGroup parent, Object arg, String tag) {
        showEntry(parent, arg, tag);
    }

    public void showEntry(ViewGroup parent, Object arg, String tag) {
    }

    /** True when the entry's open page took the back press. */
    public boolean handleBack() {
        return false;
    }

    public boolean isCancelable() {
        return false;
    }

    public void onDismiss() {
    }
}
