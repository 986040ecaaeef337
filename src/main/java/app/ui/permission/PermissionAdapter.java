/*
 * Binds each PermissionItem to an item_permission_status row in a multi-type list and passes row
 * taps to a PermissionClickListener. The hosting dialog supplies itself as that listener, and each
 * bind also sets the row's enabled state from the item's granted flag.
 */
package app.ui.permission;

import app.databinding2.ActionItemBindingBase;
import app.adapter.BindingHolder;
import app.core.main.ui.common.adapter.binder.ItemBinder;

import android.view.View;

import com.live.videochat.india.R;

public class PermissionAdapter extends ItemBinder<PermissionItem, ActionItemBindingBase> {

    public PermissionClickListener listener;

    public PermissionAdapter(PermissionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_permission_status;
    }

    @Override
    public int getVariableId() {
        return 52;
    }

    @Override
    public void bindItem(BindingHolder<ActionItemBindingBase> binding, PermissionItem item) {
        // The item is bound under the id from getVariableId, and pending bindings run at once so
        // the row shows this item before the click listener is attached.
        binding.binding.setVariable(getVariableId(), item);
        binding.binding.executePendingBindings();
        // The listener field is read when the click happens, so a null listener makes taps do
        // nothing.
        binding.binding.setVariable(50, (View.OnClickListener) v -> {
            if (listener != null) {
                listener.onItemClick(item);
            }
        });

        // Enabled is set in both branches because a recycled holder would otherwise keep the state
        // of the item it showed before.
        if (item.granted) {
            binding.binding.rootLayout.setEnabled(false);
        } else {
            binding.binding.rootLayout.setEnabled(true);
        }
    }

    public interface PermissionClickListener {
        void onItemClick(PermissionItem item);
    }
}
