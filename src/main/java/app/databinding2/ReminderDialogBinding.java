package app.databinding2;

import binding.BindingTags;

import com.live.videochat.india.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.TripleTextBinding3;

/**
 * The binding of layout dialog_reminder (the mapper builds this class). Both ReminderDialogs use
 * it: app.ui.dialog2's casts to this class (btnCancel, btnConfirm), ui.widgets' to
 * TripleTextBinding3 (cancelButton, confirmButton); the two names stand for the same buttons.
 */
public class ReminderDialogBinding extends TripleTextBinding3 {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   static {
      sViewsWithIds.put(R.id.tv_title, 1);
      sViewsWithIds.put(R.id.confirm_button, 2);
      sViewsWithIds.put(R.id.cancel_button, 3);
   }

   public View btnCancel;
   public View btnConfirm;

    public ReminderDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ReminderDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.btnCancel = cancelButton;
        this.btnConfirm = confirmButton;
        root.setTag(BindingTags.dataBinding, this);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
