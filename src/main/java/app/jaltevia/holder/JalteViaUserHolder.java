package app.jaltevia.holder;

import app.base.ui.adapter.ViewItemHolder;

import androidx.annotation.NonNull;

import com.live.videochat.module.jaltevia.adapter.JalteViaUserItemView;

/**
 * Typed holder, so the adapter reaches JalteViaUserItemView without casting the view.
 */
public class JalteViaUserHolder extends ViewItemHolder<JalteViaUserItemView> {

    public JalteViaUserHolder(@NonNull JalteViaUserItemView itemView) {
        super(itemView);
    }
}
