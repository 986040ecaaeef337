/*
 * Holder that keeps the typed JalteViaUserItemView, so binding reaches it without casting
 * itemView.
 */
package app.jaltevia;

import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.module.jaltevia.adapter.JalteViaUserItemView;

public final class JalteViaViewHolder extends RecyclerView.ViewHolder {
    public final JalteViaUserItemView view;

    public JalteViaViewHolder(JalteViaUserItemView view) {
        super(view);
        this.view = view;
    }
}
