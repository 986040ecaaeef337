/*
 * Holds the progress bar view of a loading item on top of SingleFieldBinding, passing the
 * component and root to that base class.
 */
package app.databinding2;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;

public abstract class ProgressBaseBinding2 extends app.databinding.SingleFieldBinding {

    public final ContentLoadingProgressBar progressBar;

    public ProgressBaseBinding2(Object bindingComponent, View root, int localFieldCount,
                                ContentLoadingProgressBar progressBar) {
        // item_message_load's binding as the chat list (LoadMessageDelegate) takes it
        super(bindingComponent, root);
        this.progressBar = progressBar;
    }

}
