/*
 * Click listener tied to a fixed position: each click passes that position and the clicked view to
 * one ItemClickCallback, so a single callback can serve many rows.
 */
package app.ui.click;

import android.view.View;

public final class IndexClickListener implements View.OnClickListener {
    public final int position;
    public final ItemClickCallback listener;

    public IndexClickListener(ItemClickCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        listener.onItemClick(position, view);
    }

    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }
}
