package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding the UnblockDialog casts layout dialog_unblock to. It is the layout's
 * DialogUnblockBinding (the mapper builds this class), so either cast holds.
 */
public class UnblockDialogBinding extends DialogUnblockBinding {
    public UnblockDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
