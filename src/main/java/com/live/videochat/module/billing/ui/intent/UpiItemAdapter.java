/*
 * Binds PaymentOption rows for a selectable list, setting each row's icon, label and selected
 * state, and routes row clicks through a DispatchClickListener built with this adapter, the item
 * and type 2.
 */
package com.live.videochat.module.billing.ui.intent;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;
import com.live.videochat.ui.widgets.ItemClickListener2;
import com.live.videochat.utility.DeviceUtils;

import app.databinding.RoundedItemBinding;

import app.chat.entry.DispatchClickListener;

import adapter.ItemViewHolder;
import adapter.BaseItemAdapter;

public final class UpiItemAdapter extends BaseItemAdapter<PaymentOption, RoundedItemBinding> {

    public ItemClickListener2<PaymentOption> itemClickListener;

    public UpiItemAdapter(ItemClickListener2<PaymentOption> clickListener) {
        itemClickListener = clickListener;
    }

    @Override
    public void bindItem(ItemViewHolder<RoundedItemBinding> holder, PaymentOption dataItem) {
        super.bindItem(holder, dataItem);
        Drawable drawable = dataItem.icon;
        if (drawable != null) {
            RoundedImageView avatarView = holder.binding.avatarView;
            // Bounds are set to a square of 30 dp in pixels on each side before the drawable is
            // shown; a null icon leaves the image view as it was.
            drawable.setBounds(new Rect(0, 0, DeviceUtils.dpToPxApp(30), DeviceUtils.dpToPxApp(30)));
            avatarView.setImageDrawable(drawable);
        }

        // A null or empty label leaves the name view's current text in place.
        if (!TextUtils.isEmpty(dataItem.label)) {
            holder.binding.nameView.setText(dataItem.label);
        }

        // The row's selected state mirrors the option's flag, so the highlight follows whatever
        // flag the caller last set.
        holder.binding.rootLayout.setSelected(dataItem.selected);
        holder.binding.rootLayout.setOnClickListener(new DispatchClickListener(this, dataItem, 2));
    }

    @Override
    public int getLayoutId() {
        return R.layout.upi_item_select_layout;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }
}
