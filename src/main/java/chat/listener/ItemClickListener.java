/*
 * Declares a callback for item clicks, with or without the clicked view.
 */
package chat.listener;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(Object item);

    void onItemClick(Object item, View view);
}
