/*
 * Callback receiving the single view whose click is reported.
 */
package app.ui.viewevent;

import android.view.View;

public interface ViewClickListener {
    void onViewClick(View view);
}
