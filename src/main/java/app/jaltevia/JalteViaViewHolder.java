package app.jaltevia;

import com.live.videochat.module.jaltevia.adapter.JalteViaUserItemView;

import app.ui.base.BaseViewHolder;

/**
 * A typed holder lets the adapter reach the item view without a cast.
 */
public final class JalteViaViewHolder extends BaseViewHolder<JalteViaUserItemView> {
    public JalteViaViewHolder(JalteViaUserItemView view) {
        super(view);
    }
}
