/*
 * Builds the main entry icon once its image info has loaded. onSuccess inflates
 * layout_main_entry_icon, loads the string held in entryText as a circular image with
 * MainEntryIconLoadListener, and applies the status bar offset. It then sets a
 * DispatchClickListener of kind 0 over parentGroup and adds the root to the container. onError
 * only clears the PromoManager loading flag.
 */
package app.chat.entry;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.live.videochat.india.R;

import app.databinding.ChatEntryBinding2;
import app.entry.IconLoader;
import app.imagecore.CircleFilter;
import app.imageload.ImageOptions;
import app.ui.ImageHelper;

import com.live.videochat.utility.DeviceUtils;

public final class MainEntryIconCallback implements IconLoader.IconLoadCallback {
    public final PromoManager presenter;
    public final ViewGroup container;
    public final Activity activity;
    public final String entryText;
    public final ViewGroup parentGroup;

    public MainEntryIconCallback(PromoManager presenter, ViewGroup container, Activity activity, String entryText, ViewGroup parentGroup) {
        this.presenter = presenter;
        this.container = container;
        this.activity = activity;
        this.entryText = entryText;
        this.parentGroup = parentGroup;
    }

    @Override
    public final void onSuccess(Object result) {
        ImageHelper.ImageInfo info = (ImageHelper.ImageInfo) result;
        // Inflated without attaching, so the container only supplies layout parameters; the view
        // joins the container last, after image, offset and click handling are set.
        ChatEntryBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext())
                , R.layout.layout_main_entry_icon, container, false);
        float aspectRatio = info.aspectRatio;
        // 48 dp is converted to pixels for the screen density; at a density of 3 that is 144 px.
        binding.chatEntry.setBottoMovemMargin(DeviceUtils.dpToPxApp(48));
        Glide.with(activity)
                .load(entryText)
                .apply(ImageOptions.withTransform(CircleFilter.INSTANCE))
                .listener(new MainEntryIconLoadListener(this, binding))
                .into(binding.chatEntry);
        // The null callbacks and view leave only the layout offset for main_entry to be applied
        // from info.
        ImageHelper.applyStatusBarOffset(info, binding.container, R.id.main_entry, null, null);
        binding.setClickListener(new DispatchClickListener(this, parentGroup, 0));
        container.addView(binding.mRoot);
    }

    @Override
    public final void onError(Throwable throwable) {
        presenter.loading = false;
    }
}
