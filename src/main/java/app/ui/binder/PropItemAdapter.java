/*
 * Binds each VPBProp to a tile that is half the parent's height. It picks the corner badge from
 * the user's role and the prop's flags, and sets selection states from GiftResourceManager. It
 * then loads the icon with Glide, sends clicks to propList and reports each bound prop path and
 * position to the BindViewChangeListener. createViewHolder records the parent so later binds can
 * measure it.
 */
package app.ui.binder;

import app.account.SessionManager;
import app.databinding2.ImageToggleBinding;
import app.gift.resource.PropSource;
import app.ui.dialog2.OnItemClickListener;
import app.adapter.BindingHolder;
import app.ui.dialog2.adapter.binding.BindingItemBinder;
import app.util.BindViewChangeListener;
import app.util.DeviceUtils;
import app.live.call.callback.AppUtils;
import app.wordfilter.gift.GiftResourceManager;

import com.bumptech.glide.Glide;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;

public class PropItemAdapter extends BindingItemBinder<VCProto.VPBProp, ImageToggleBinding> {

    public OnItemClickListener<VCProto.VPBProp> propList;
    public BindViewChangeListener listener;
    public String source;
    /**
     * Parent recorded by the latest createViewHolder call; while it is null, binds skip row
     * sizing.
     */
    public ViewGroup container;

    public PropItemAdapter(OnItemClickListener<VCProto.VPBProp> list, BindViewChangeListener listener, String source) {
        this.propList = list;
        this.listener = listener;
        this.source = source;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_prop_item;
    }

    @Override
    public void bindItem(BindingHolder<ImageToggleBinding> holder, VCProto.VPBProp prop) {
        ViewDataBinding binding = holder.binding;
        binding.setVariable(getVariableId(), prop);
        binding.executePendingBindings();
        View rootView = holder.itemView;

        // Each tile takes half of the parent height left after 1 dp. For example, a 401 px parent
        // at 1 px per dp gives (401 - 1) / 2 = 200 px. A zero height, as before layout, keeps the
        // layout's own height.
        if (container != null && container.getHeight() > 0) {
            int top = DeviceUtils.dpToPx(container.getContext(), 1);

            int height = (container.getHeight() - top) / 2;
            ViewGroup.LayoutParams lp = rootView.getLayoutParams();

            // Params are reset only when the height differs, so rebinding at the same size
            // requests no new layout.
            if (lp.height != height) {
                lp.height = height;
                rootView.setLayoutParams(lp);
            }
        }

        ImageToggleBinding binging = holder.binding;
        boolean isLeftChoose;
        // Anchors see the left badge when the prop matches source; other users see it when the
        // prop is selected.
        if (SessionManager.isCurrentUserAnchor()) {
            isLeftChoose = AppUtils.isPropMatchingId(prop, source);
        } else {
            isLeftChoose = AppUtils.isPropSelected(prop);
        }

        if (isLeftChoose) {
            binging.leftImage.setVisibility(View.VISIBLE);
            binging.rightImage.setVisibility(View.GONE);
        } else {
            binging.leftImage.setVisibility(View.GONE);
            // The right badge can show only while the left one is hidden, and only when isValueOne
            // holds for obtainMethod.
            binging.rightImage.setVisibility(AppUtils.isValueOne(prop.obtainMethod) ? View.VISIBLE : View.GONE);
        }

        binging.titleText.setText(String.valueOf(prop.gemsPrice));

        // Preset props are always left-selected and not right-selected. Other props are
        // right-selected when the engine can play them and left-selected when they are downloaded.
        if (GiftResourceManager.isPreset(prop)) {
            binging.setRightSelected(false);
            binging.setLeftSelected(true);
        } else {
            boolean isRightChoose = false;
            if (GiftResourceManager.isValid(prop)) {
                PropSource engine = GiftResourceManager.getEngine();
                // A null engine counts as not playable rather than failing.
                isRightChoose = engine != null && engine.isPlayable(prop);
            }
            binging.setRightSelected(isRightChoose);

            boolean isLeftChoose2 = GiftResourceManager.isDownloaded(prop);
            binging.setLeftSelected(isLeftChoose2);
        }

        Glide
                .with(binging.getRoot())
                .load(GiftResourceManager.getIconPath(prop))
                .into(binging.centerImage);

        // A new listener is set on every bind and captures this prop. It reads propList at click
        // time, so a later propList change takes effect without a rebind.
        binging.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnItemClickListener<VCProto.VPBProp> propList = PropItemAdapter.this.propList;
                if (propList != null) {
                    propList.onItemClick(prop);
                }
            }
        });

        BindViewChangeListener listener = this.listener;
        // Reports the prop path together with the value of holder.getAdapterPosition().
        if (listener != null) {
            String path = GiftResourceManager.getPropPath(prop);
            listener.onBindViewChangeListener(path, holder.getAdapterPosition());
        }
    }

    @Override
    public BindingHolder<ImageToggleBinding> createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Each new holder overwrites container with its parent, which bindItem then measures.
        container = parent;
        return new BindingHolder<>(super.createViewHolder(inflater, parent).binding);
    }
}
