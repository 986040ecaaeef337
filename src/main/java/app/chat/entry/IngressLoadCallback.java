/*
 * Receives the result of loading the ingress title image and builds the first-show entry button
 * from it. On success it inflates the button layout, loads the icon into it as a circle with Glide
 * and applies the status-bar offset. It then wires an IngressClickListener, adds the button to the
 * entry container and logs a show event. On error no button is added and only the manager's
 * loading flag is reset.
 */
package app.chat.entry;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.live.videochat.india.R;

import app.imagecore.CircleFilter;

import app.imageload.ImageOptions;

import app.entry.IconLoader;

import app.databinding.ClickableButtonBinding;
import app.ui.ImageHelper;

import app.activitypage.callback.PageMarker;
import app.analytics3.EventTracker;

public final class IngressLoadCallback implements IconLoader.IconLoadCallback
{
    public final ViewGroup entryContainer;
    public final String iconUrl;
    public final PageMarker pageMarker;
    public final PromoManager manager;
    public final Activity activity;
    public final ViewGroup pageContainer;

    @Override
    public final void onError(final Throwable t) {
        t.toString();
        manager.loading = false;
    }

    @Override
    public final void onSuccess(final Object o) {
        final ImageHelper.ImageInfo imageInfo = (ImageHelper.ImageInfo) o;
        // Inflated with attachToParent false: entryContainer supplies layout params, but the root
        // is added only at the end, after the icon, offset and click listener are set.
        final ClickableButtonBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.entryContainer.getContext()), R.layout.layout_main_entry_first_show, this.entryContainer, false);
        final float aspectRatio = imageInfo.aspectRatio;
        Glide.with(this.activity).load(this.iconUrl).apply(ImageOptions.forFilter(CircleFilter.instance)).listener(new IconLoadListener(this, binding)).into(binding.iconImage);
        ImageHelper.applyStatusBarOffset(imageInfo, binding.rootLayout, R.id.main_entry, null, null);
        // The entry container and page container are passed in that order; IngressClickListener
        // stores them as container and parent.
        binding.setClickListener(new IngressClickListener(this, this.entryContainer, binding, this.pageContainer, this.pageMarker));
        this.entryContainer.addView(binding.getRoot());
        EventTracker.logEvent("event_activity_ingress_show", EventTracker.newEventParams());
    }

    public IngressLoadCallback(final PromoManager manager, final ViewGroup entryContainer, final Activity activity, final String iconUrl, final ViewGroup pageContainer, final PageMarker pageMarker) {
        this.manager = manager;
        this.entryContainer = entryContainer;
        this.activity = activity;
        this.iconUrl = iconUrl;
        this.pageContainer = pageContainer;
        this.pageMarker = pageMarker;
    }
}
