/*
 * Abstract holder for a list dialog's views. The title, message, list, empty-state container and
 * confirm button are fixed in the constructor, while rootLayout stays non-final and is not set
 * here.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ListDialogBinding extends ViewDataBinding {
    public LinearLayout rootLayout;


    public final Button confirmButton;

    public final ListView listView;

    public final LinearLayout emptyContainer;

    public final TextView titleText;

    public final TextView messageText;

    public ListDialogBinding(Object bindingComponent, View root, Button confirmBtn, ListView items, LinearLayout emptyLayout, TextView title, TextView message) {
        // The 0 means no observable fields are registered by this binding.
        super(bindingComponent, root, 0);
        this.confirmButton = confirmBtn;
        this.listView = items;
        this.emptyContainer = emptyLayout;
        this.titleText = title;
        this.messageText = message;
    }
}
