package app.databinding2;

import com.live.videochat.india.R;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding the ReminderDialog casts layout dialog_reminder to. It is the layout's
 * DialogReminderBinding (the mapper builds this class), so either cast holds.
 */
public class ReminderDialogBinding extends DialogReminderBinding {
   // views other parts' screens reach by id
   public View btnCancel;
   public View btnConfirm;

    public ReminderDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.btnCancel = (View) root.findViewById(R.id.btn_cancel);
        this.btnConfirm = (View) root.findViewById(R.id.btn_confirm);
    }
}
