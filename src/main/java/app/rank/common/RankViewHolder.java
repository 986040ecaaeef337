/*
 * Holder that wraps any plain View, adding no binding or click handling.
 */
package app.rank.common;

import android.view.View;

import app.base.ui.adapter.ViewItemHolder;

public class RankViewHolder extends ViewItemHolder<View> {

    public RankViewHolder(View itemView) {
        super(itemView);
    }
}
