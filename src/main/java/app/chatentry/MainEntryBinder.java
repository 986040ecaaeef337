/*
 * Once the entry's page data arrives as a CachedFile, inflates the floating main entry icon,
 * starts loading its image with EntryIconLoadListener and adds the inflated root to the container.
 * A click on the entry logs an entrance click and notifies EntrySlotController with the parent
 * group.
 */
package app.chatentry;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.activity.entry.ActivityEntry;
import app.activity.page.CachedFile;
import app.analytics3.EventTracker;
import app.databinding2.BaseChatEntryBinding;
import app.util.DeviceUtils;
import app.common.chat.util.AppContext;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.live.videochat.india.R;

public class MainEntryBinder implements ActivityEntry.Callback {

    public final EntrySlotController listener;

    public final ViewGroup parentGroup;

    public final ViewGroup container;

    public final Activity activity;

    public final String imageUrl;

    public MainEntryBinder(EntrySlotController listener, ViewGroup container, Activity activity, String imageUrl,
                           ViewGroup parentGroup) {
        this.listener = listener;
        this.container = container;
        this.activity = activity;
        this.imageUrl = imageUrl;
        this.parentGroup = parentGroup;
    }

    @Override
    public void onResult(Object o) {

        CachedFile cachedFile = (CachedFile) o;
        BaseChatEntryBinding icon = (BaseChatEntryBinding) DataBindingUtil.inflate(LayoutInflater.from(container.getContext()),
                R.layout.layout_main_entry_icon, container, false);

        float widthHeightRatio = cachedFile.sizeRatio;
        // Bottom margin comes from DeviceUtils.getDimenPixelSize(48).
        icon.chatEntry.setBottoMovemMargin(DeviceUtils.getDimenPixelSize(48));

        Glide.with(activity).load(imageUrl).apply(com.bumptech.glide.request.RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .listener(new EntryIconLoadListener(this, icon)).into(icon.chatEntry);

        // Binds the cached page data to the inflated root under the main_entry id, with no
        // listener or entry view.
        AppContext.bindEntryView(cachedFile, icon.root, R.id.main_entry, null, null);

        ViewGroup group = parentGroup;
        icon.setClickListener(v -> {
            // Only clicks from the main_entry view count; other ids are ignored.
            if (v.getId() == R.id.main_entry) {
                EventTracker.logActivityEntranceClick("suspend");
                EntrySlotController.notifyEntryShown(listener, group);
            }
        });
        // the inflated entry (its root), not the placeholder view inside it
        container.addView(icon.getRoot());
    }

    /**
     * Errors are ignored, so no entry view is added.
     */
    @Override
    public void onError(Throwable e) {
    }
}
