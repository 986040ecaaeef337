/*
 * Provides the VIP subscription UI pieces. SkuAdapter binds each SkuItem to a row: a discount
 * badge, a title of months or counts, and the price. Clicks on the price or the row pass the item
 * to the optional listener. show builds the non-cancelable, full-screen subscription success
 * dialog. Its button dismisses the dialog and stops the icon animation started by
 * AnimatedImageLoader.
 */
package app.format;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;


import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.billing.model.SkuItem;
import com.live.videochat.module.billing.util.AnimatedImageLoader;
import com.live.videochat.ui.widgets.ItemClickListener2;

import adapter.BaseItemAdapter;
import adapter.ItemViewHolder;
import app.databinding.StateButtonBinding;
import app.databinding2.VideoVipSubscribeItemViewBinding;

public final class VipSubscribeDialogs {
    public static final class SkuAdapter extends BaseItemAdapter<SkuItem, VideoVipSubscribeItemViewBinding> {

        /**
         * Click listener
         */
        public ItemClickListener2<SkuItem> itemClickListener;

        /**
         * The listener may be null, and clicks are then ignored.
         */
        public SkuAdapter(ItemClickListener2<SkuItem> itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public final int getLayoutId() {
            return R.layout.video_vip_subscribe_item_view;
        }

        @Override
        public final int getItemViewType() {
            // Every row uses the same single view type.
            return 0;
        }

        @Override
        public final void bindViewHolder(ItemViewHolder<VideoVipSubscribeItemViewBinding> viewHolder, SkuItem item) {
            // The base binding runs first, and the fields below are then set on top of it.
            super.bindViewHolder(viewHolder, item);
            VideoVipSubscribeItemViewBinding binding = viewHolder.binding;
            // A discount of zero or less hides the badge.
            if (item.getDiscount() <= 0) {
                binding.saveMoneyView.setVisibility(View.GONE);
            } else {
                binding.saveMoneyView.setVisibility(View.VISIBLE);
                // Shows only the fractional part of the discount as a percent. For example, 0.25
                // gives 25, and 1.25 gives 125 % 100, which is 25.
                binding.saveMoneyView.setText(App.instance.getResources().getString(R.string.discount, (int) (item.getDiscount() * 100 % 100)));
            }
            TextView titleView = binding.titleText;
            CharSequence title;
            // Items with no months show their count as plain text.
            if (item.getMonths() <= 0) {
                title = String.valueOf(item.getCounts());
            } else {
                // The plural form is chosen by the month count, which is also the format argument.
                SpannableString monthsText = new SpannableString(App.instance.getResources().getQuantityString(R.plurals.months, item.getMonths(), item.getMonths()));
                title = monthsText;
                // Styles the unit after the month number
                monthsText.setSpan(new ForegroundColorSpan(App.instance.getResources().getColor(R.color.black)),
                        String.valueOf(item.getMonths()).length() + 1, monthsText.length(), 0);
                // Both spans start after the number's digits and one more character. For 12 months
                // the start is index 3, so "months" is colored and shrunk to 46 percent. This
                // assumes the plural string begins with the number followed by one separator.
                monthsText.setSpan(new RelativeSizeSpan(0.46F), String.valueOf(item.getMonths()).length() + 1,
                        monthsText.length(), 0);
            }
            titleView.setText(title);
            binding.priceText.setText(item.getPrice());
            // The price and the whole row both forward the same bound item, so either tap acts as
            // a selection.
            binding.priceText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (SkuAdapter.this.itemClickListener != null) {
                        SkuAdapter.this.itemClickListener.onItemClick(item);
                    }
                }
            });
            binding.getRoot().setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (SkuAdapter.this.itemClickListener != null) {
                        SkuAdapter.this.itemClickListener.onItemClick(item);
                    }
                }
            });
        }
    }

    /**
     * 订阅成功的弹窗
     */
    public static androidx.appcompat.app.AlertDialog show(Activity activity) {
        // The loader is bound to the icon view and kept by the button listener, so that dismissing
        // can stop its animation.
        StateButtonBinding stateButtonBinding = (StateButtonBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_video_vip_subscribe_success, null, false);
        AnimatedImageLoader animatedImageLoader = new AnimatedImageLoader();
        animatedImageLoader.bindTo(stateButtonBinding.iconView);
        // Uses a translucent full-screen theme, and the dialog is not cancelable, so only the
        // action button closes it.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        builder.setView(stateButtonBinding.getRoot());
        builder.setCancelable(false);
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        // The black_alpha_80 background is set only when a window exists.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(App.instance.getResources().getColor(R.color.black_alpha_80)));
        }
        stateButtonBinding.actionButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                animatedImageLoader.stopAnimation();
            }
        });
        // Returned without being shown, so the caller must call show().
        return dialog;
    }
}
