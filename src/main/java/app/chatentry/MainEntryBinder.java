package app.chatentry;

import OooO0Oo.OooOO0o.OooO0oO_2;

import OooO0o.OooO0oO.OooO00o.OooO0o0_2;
import OooO0o.OooO0oO.OooO00o.OooOOOo.OooOOO.OooOO0O_2;
import app.activity.entry.ActivityEntry;
import app.activity.page.CachedFile;
import app.analytics.events.EventTracker;
import app.databinding2.BaseChatEntryBinding;
import app.util.DeviceUtils;
import core.page.AppContext;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.live.videochat.india.R;

/**
 * Builds the main entry icon once its page file is cached, and attaches it to the container.
 */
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
    public void onSuccess(Object o) {

        CachedFile cachedFile = (CachedFile) o;
        // Inflated without attaching; it is added to the container only at the end, after the
        // image request, binding and click listener are set up.
        BaseChatEntryBinding icon = (BaseChatEntryBinding) OooO0oO_2.ʻ(LayoutInflater.from(container.getContext()),
                R.layout.layout_main_entry_icon, container, false);

        float widthHeightRatio = cachedFile.sizeRatio;
        icon.chatEntry.setBottoMovemMargin(DeviceUtils.getDimenPixelSize(48));

        OooO0o0_2.ʻ(activity).ʻ(imageUrl).ʻ_2(OooO0o.OooO0oO.OooO00o.OooOo00.OooO0oO_2.ʼ(OooOO0O_2.ʻ))
                .ʼ(new EntryIconLoadListener(this, icon)).ʻ(icon.chatEntry);

        AppContext.bindEntryView(cachedFile, icon.root, R.id.main_entry, null, null);

        ViewGroup group = parentGroup;
        icon.setClickListener(v -> {
            // Only a click on the main_entry view is logged and reported to the slot controller.
            if (v.getId() == R.id.main_entry) {
                EventTracker.logActivityEntranceClick("suspend");
                EntrySlotController.notifyEntryShown(listener, group);
            }
        });
        container.addView(icon.container);
    }

    @Override
    public void onError(Throwable e) {
    }
}
