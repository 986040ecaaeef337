/*
 * Binds each PermissionItem into the item_permission_status layout, attaches a click listener
 * carrying this adapter and the item, and makes granted rows unclickable.
 */
package app.permission;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.live.videochat.india.R;

import adapter.BaseItemAdapter;
import adapter.ItemViewHolder;
import app.chat.entry.PromoClickListener;
import app.databinding.ClickableFrameBinding;

public final class PermissionAdapter extends BaseItemAdapter<PermissionItem, ClickableFrameBinding> {

    public PermissionCallback listener;

    public PermissionAdapter(PermissionCallback listener) {
        this.listener = listener;
    }

    @Override
    public final int getViewType() {
        return 51;
    }

    @Override
    public final ItemViewHolder<ClickableFrameBinding> onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return super.createViewHolder(inflater, parent);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.item_permission_status;
    }

    @Override
    public final void bindItem(ItemViewHolder<ClickableFrameBinding> holder, PermissionItem item) {
        super.bindItem(holder, item);
        ClickableFrameBinding binding = holder.binding;
        binding.setVariable(49, new PromoClickListener(this, item, 5));
        // Both branches set the enabled state because recycled holders keep the value from their
        // previous item. A granted row is disabled so it cannot be tapped again.
        if (item.granted) {
            binding.container.setEnabled(false);
        } else {
            binding.container.setEnabled(true);
        }
    }

    public interface PermissionCallback {

    }
}
