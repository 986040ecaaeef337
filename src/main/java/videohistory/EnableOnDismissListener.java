/*
 * Re-enables the button that opened the delete popup once the popup closes, undoing the disable in
 * showDeletePopup.
 */
package videohistory;

import android.view.View;
import android.widget.PopupWindow;

public final class EnableOnDismissListener implements PopupWindow.OnDismissListener {
    public final View view;

    public EnableOnDismissListener(View view) {
        this.view = view;
    }

    @Override
    public void onDismiss() {
        view.setEnabled(true);
    }
}
