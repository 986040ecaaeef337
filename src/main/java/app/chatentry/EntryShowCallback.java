/*
 * Shows the first-show entry banner once its image has finished loading, and falls back to the
 * regular pending entry when loading fails or the banner is dismissed. The constructor's
 * parentView and container arguments arrive in the opposite order from showWithState's own, so the
 * calls to showPending below pass them back in their original order.
 */
package app.chatentry;

import support.binding.BindingInflater;

import app.common.chat.util.AppContext;
import app.databinding2.LayoutMainEntryFirstShowBinding;
import app.activity.entry.ActivityEntry;
import app.activity.page.CachedFile;
import app.analytics3.EventTracker;
import app.home.webview.callback.MarkerInterface;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.live.videochat.india.R;

public class EntryShowCallback implements ActivityEntry.Callback {
    public final EntrySlotController controller;
    public final ViewGroup parentView;
    public final MarkerInterface displayState;
    public final ViewGroup container;
    public final String entryKey;
    public final Activity activity;

    public EntryShowCallback(EntrySlotController controller, ViewGroup parentView, Activity activity, String entryKey, ViewGroup container, MarkerInterface displayState) {
        this.controller = controller;
        this.parentView = parentView;
        this.displayState = displayState;
        this.container = container;
        this.entryKey = entryKey;
        this.activity = activity;
    }

    @Override
    public void onResult(Object object) {
        // The loaded result must be a CachedFile; any other type fails here with a
        // ClassCastException.
        CachedFile entry = (CachedFile) object;
        LayoutMainEntryFirstShowBinding binding = (LayoutMainEntryFirstShowBinding) BindingInflater.inflate(LayoutInflater.from(parentView.getContext()), R.layout.layout_main_entry_first_show, parentView, false);
        float ratio = entry.sizeRatio;
        // The banner icon is loaded from the same entry key through Glide, with a centre crop, and
        // SecondaryEntryIconListener receives the load outcome.
        com.bumptech.glide.Glide.with(activity).load(entryKey).apply(com.bumptech.glide.request.RequestOptions.centerCropTransform())
                .listener(new SecondaryEntryIconListener(this, binding)).into(binding.icon);
        AppContext.bindEntryView(entry, binding.getRoot(), R.id.main_entry, null, null);
        binding.setClickListener(v -> {
            switch (v.getId()) {
                case R.id.close: {
                    try {
                        // Removal is wrapped so that an already detached banner cannot stop the
                        // fallback entry from being shown.
                        parentView.removeView(binding.getRoot());
                    } catch (Exception ignored) {
                    }
                    // Closing the banner only swaps it for the pending entry; the activity page is
                    // not loaded.
                    controller.showPending(container, parentView);
                    break;
                }
                case R.id.main_entry: {
                    EventTracker.logActivityEntranceClick("ingress");
                    try {
                        parentView.removeView(binding.getRoot());
                    } catch (Exception ignored) {
                    }
                    controller.showPending(container, parentView);
                    // A tap on the banner also loads the activity page into the caller's
                    // parentView, through the swapped container field.
                    EntrySlotController.notifyEntryShown(controller, container);
                    break;
                }
            }
        });
        // The banner is attached and its show event is sent only after the binding and listeners
        // are fully set up.
        parentView.addView(binding.getRoot());
        EventTracker.sendEvent("event_activity_ingress_show", EventTracker.createEventParams());
    }

    @Override
    public void onError(Throwable throwable) {
        throwable.toString();
        // A failed load skips the banner and shows the pending entry right away.
        controller.showPending(container, parentView);
    }
}
