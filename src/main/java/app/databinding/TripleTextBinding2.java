/*
 * Abstract binding base for a dialog with cancel, confirm and title texts; it also looks up the
 * cancel and confirm button views by id in the root.
 */
package app.databinding;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

abstract public class TripleTextBinding2 extends ViewDataBinding {
   // views other parts' screens reach by id
   public View cancelButton;
   public View confirmButton;

    public TripleTextBinding2(Object bindingComponent, View root, TextView tvCancel, TextView tvConfirm, TextView tvTitle) {
        super(bindingComponent, root, 0);
        // findViewById yields null when the root lacks that id, so these two fields may be null.
        this.cancelButton = root.findViewById(R.id.cancel_button);
        this.confirmButton = root.findViewById(R.id.confirm_button);
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    public final TextView tvCancel;
    public final TextView tvConfirm;
    public final TextView tvTitle;
}
