/*
 * Dialog whose content is the dialog_edit_exit layout inside BaseDialog's container. It overrides
 * createView, so onCreateView's exception is never reached, and keeps the inflated binding in
 * contentBinding.
 */
package app.ui.dialog2;

import support.binding.BindingInflater;
import app.databinding2.TitleDialogBindingBase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.live.videochat.india.R;

public class ExitDialog extends BaseDialog {
    public TitleDialogBindingBase contentBinding;

    public ExitDialog(Context context) {
        super(context);
    }

    /**
     * Runs during BaseDialog's constructor; contentBinding declares no initializer, so the value
     * set here remains after super() returns.
     */
    @Override
    public View createView(ViewGroup container) {
        this.contentBinding = (TitleDialogBindingBase) BindingInflater.inflate(
                LayoutInflater.from(container.getContext()),
                R.layout.dialog_edit_exit,
                container,
                false
        );
        return contentBinding.getRoot();
    }
}
