/*
 * Turns a tap on an about item view into a position callback. The holder registers itself as the
 * view's click listener and forwards the adapter position to the listener.
 */
package app.setting.about;

import android.view.View;

import app.base.ui.adapter.ViewItemHolder;

import com.live.videochat.module.setting.about.adapter.AboutUsItemView;

public class AboutUsHolder extends ViewItemHolder<AboutUsItemView> implements View.OnClickListener {

    public interface OnAboutUsClickListener {

        void onPositionClick(int position);
    }

    public OnAboutUsClickListener listener;

    public AboutUsHolder(AboutUsItemView itemView, OnAboutUsClickListener listener) {
        super(itemView);
        this.listener = listener;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (this.listener != null) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) during removal or before
            // a layout pass, and that value is passed on unchanged.
            listener.onPositionClick(getAdapterPosition());
        }
    }
}
