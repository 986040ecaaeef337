/*
 * Turns a tap on a setting item view into a position callback. The holder is the view's click
 * listener and forwards the adapter position when a listener is set.
 */
package app.setting.item;

import android.view.View;

import app.base.ui.adapter.ViewItemHolder;

import com.live.videochat.module.setting.adapter.SettingItemView;

public class SettingHolder extends ViewItemHolder<SettingItemView> implements View.OnClickListener {

    public interface OnSettingClickListener {
        void onPositionClick(int position);
    }

    public OnSettingClickListener listener;

    public SettingHolder(SettingItemView itemView, OnSettingClickListener listener) {
        super(itemView);
        // Registering before the field is assigned is harmless, because no click can arrive while
        // the constructor runs.
        itemView.setOnClickListener(this);
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (this.listener != null) {
            // The position may be RecyclerView.NO_POSITION (-1) if the row is mid-removal; callers
            // receive it as is.
            listener.onPositionClick(getAdapterPosition());
        }
    }
}
