/*
 * Forwards each click to a callback with the position fixed when the listener was built.
 */
package view.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final PositionCallback callback;

    public interface PositionCallback {
        void onPositionClick(int position);
    }

    public final int position;

    public PositionClickListener(PositionCallback positionCallback, int position) {
        this.callback = positionCallback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is ignored; a null callback makes this throw NullPointerException.
        this.callback.onPositionClick(position);
    }
}
