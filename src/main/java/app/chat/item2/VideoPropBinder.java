/*
 * Binds each VPBProp into a cell of a video prop picker. It sizes the cell to half the parent,
 * marks whether the prop is selected, shows the gem price, loading and download state, and loads
 * the icon with Glide. An anchor session compares the prop against the propKey given at
 * construction, and any other session uses GiftHelper's own selection check. Clicks pass the prop
 * to the click listener, and every bind reports the prop's local path and adapter position to the
 * view-change listener.
 */
package app.chat.item2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.ui.widgets.ItemClickListener2;
import com.live.videochat.utility.DeviceUtils;
import com.live.videochat.utility.OnBindViewChangeListener;

import app.databinding.ImageToggleBinding;

import prop.resolver.PropResolver;

import app.prop.cache.PropResourceCache;

import app.account.SessionManager;

import app.format.GiftHelper;

import adapter.BaseItemAdapter;

import adapter.ItemViewHolder;
public final class VideoPropBinder extends BaseItemAdapter {
    public ItemClickListener2<VCProto.VPBProp> itemClickListener;
    public ViewGroup parentGroup;
    public OnBindViewChangeListener viewChangeListener;
    public String propKey;

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.video_prop_item;
    }


    public VideoPropBinder(ItemClickListener2<VCProto.VPBProp> listener, OnBindViewChangeListener viewChangeListener2, String propKey) {
        this.itemClickListener = listener;
        this.viewChangeListener = viewChangeListener2;
        this.propKey = propKey;
    }

    /**
     * Both creation paths store the parent so bind can size cells against it, and the field keeps
     * only the latest parent.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        parentGroup = parent;
        return super.createViewHolder(inflater, parent);
    }

    @Override
    public final ItemViewHolder<ImageToggleBinding> createViewHolder(final LayoutInflater inflater, ViewGroup parent) {
        parentGroup = parent;
        return super.createViewHolder(inflater, parent);
    }

    public final void bind(final ItemViewHolder<ImageToggleBinding> holder, final VCProto.VPBProp prop) {
        super.bind(holder, prop);
        // Two rows of items fill the parent's height, minus a 1dp gap.
        View itemView = holder.itemView;
        View parent = parentGroup;
        if (parent != null && parent.getHeight() > 0) {
            // If 1dp converts to 1px, a 601px parent gives (601 - 1) / 2 = 300px per cell.
            int dpA = (parentGroup.getHeight() - DeviceUtils.dpToPx(parentGroup.getContext(), 1)) / 2;
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            // Params are reassigned only when the height differs, so rebinding an already sized
            // cell does not request another layout.
            if (params.height != dpA) {
                params.height = dpA;
                itemView.setLayoutParams(params);
            }
        }

        ImageToggleBinding binding = holder.binding;
        boolean isPropSelected = SessionManager.isAnchorLoggedIn() ? GiftHelper.matchesPropId(prop, propKey) : GiftHelper.isPropSelected(prop);

        // A selected prop shows firstIcon. An unselected one shows thirdIcon only when
        // obtainMethod is 1.
        if (isPropSelected) {
            binding.firstIcon.setVisibility(View.VISIBLE);
            binding.thirdIcon.setVisibility(View.GONE);
        } else {
            binding.firstIcon.setVisibility(View.GONE);
            binding.thirdIcon.setVisibility(prop.obtainMethod == 1 ? View.VISIBLE : View.GONE);
        }
        binding.caption.setText(String.valueOf(prop.gemsPrice));
        boolean isLoading = false;
        // A built-in prop is never shown as loading and always counts as present. Any other prop
        // shows loading only when its cache entry is valid and the loader reports it in progress,
        // and its selected flag follows whether it is downloaded.
        if (PropResourceCache.isBuiltIn(prop)) {
            binding.setChecked(false);
            binding.setSelected(true);
        } else {
            if (PropResourceCache.isValid(prop)) {
                PropResolver resourceLoader = PropResourceCache.getLoader();
                boolean loading = resourceLoader != null && resourceLoader.isLoading(prop);
                isLoading = loading;
            }
            binding.setChecked(isLoading);
            boolean isDownloaded = PropResourceCache.isDownloaded(prop);
            binding.setSelected(isDownloaded);
        }

        // getIconPath supplies the source Glide loads into secondIcon, replacing whatever a
        // recycled cell showed.
        Glide.with(binding.getRoot()).load(PropResourceCache.getIconPath(prop)).into(binding.secondIcon);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ItemClickListener2<VCProto.VPBProp> listener = itemClickListener;
                if (listener != null) {
                    listener.onItemClick(prop);
                }
            }
        });
        // This runs on every bind, so the listener hears about each prop as it is bound, with its
        // local path and adapter position.
        OnBindViewChangeListener viewChangeListener2 = viewChangeListener;
        if (viewChangeListener2 != null) {
            viewChangeListener2.onBindViewChangeListener(PropResourceCache.getLocalPath(prop), holder.getAdapterPosition());
        }
    }

    @Override
    public final void bind(RecyclerView.ViewHolder holder, Object item) {
        bind((ItemViewHolder) holder, (VCProto.VPBProp) item);
    }

    @Override
    public final void bind(ItemViewHolder holder, Object item) {
        bind(holder, (VCProto.VPBProp) item);
    }
}
