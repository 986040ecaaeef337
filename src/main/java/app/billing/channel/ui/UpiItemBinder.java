/*
 * Binds one UpiItem to its row layout. It pushes the item into the data binding, then sizes and
 * sets the icon and sets the label. It shows the check mark only for the selected row and forwards
 * row clicks to the listener given at construction.
 */
package app.billing.channel.ui;

import app.adapter.BindingHolder;
import app.core.main.ui.common.adapter.binder.ItemBinder;

import app.util.DeviceUtils;

import app.databinding2.UpiItemSelectLayoutBinding;
import app.ui.dialog2.OnItemClickListener;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public class UpiItemBinder extends ItemBinder<UpiItem, UpiItemSelectLayoutBinding> {
    public OnItemClickListener<UpiItem> itemClickListener;

    public UpiItemBinder(OnItemClickListener<UpiItem> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.upi_item_select_layout;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public void bind(BindingHolder<UpiItemSelectLayoutBinding> holder, UpiItem item) {
        ViewDataBinding binding = holder.binding;
        binding.setVariable(this.getVariableId(), item);
        binding.executePendingBindings();

        // Skipped when there is no icon, which leaves the view's current image unchanged.
        if (item.icon !=null){
            RoundedImageView iconView = holder.binding.iconView;
            Drawable drawable = item.icon;
            // Bounds form a square with getDimenPixelSize(30) on each side, set before the
            // drawable is shown.
            Rect rect = new Rect(0, 0, DeviceUtils.getDimenPixelSize(30),
                    DeviceUtils.getDimenPixelSize(30));
            drawable.setBounds(rect);
            iconView.setImageDrawable(drawable);
        }
        // An empty or null label leaves the view's current text unchanged.
        if (!TextUtils.isEmpty(item.label)){
            holder.binding.labelView.setText(item.label);
        }

        // Container selected state and check visibility both follow item.selected, and GONE also
        // removes the check's space.
        holder.binding.itemContainer.setSelected(item.selected);
        holder.binding.checkView.setVisibility(item.selected?View.VISIBLE:View.GONE);
        // The listener is reattached on each bind so it captures the current item; a null listener
        // throws on click.
        holder.binding.itemContainer.setOnClickListener(v -> itemClickListener.onItemClick(item));
    }
}
