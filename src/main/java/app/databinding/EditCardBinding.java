/*
 * Binds an edit card whose only variable is a click listener. Setting it, directly or through
 * setVariable with id 49, sets bit 1; invalidateAll sets bit 2 instead. The bind pass reacts to
 * either bit through mask 3 and attaches the listener to the title and subtitle text views. The
 * private constructor receives eight mapped slots and keeps six as base views. It clears the
 * binding tags on the bound views and registers itself on the root.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class EditCardBinding extends InputFormBinding {

    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags = -1L;

    public EditCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 8, null, EditCardBinding.VIEW_IDS));
    }

    @Override
    public final void executeBindings() {
        long j_2;
        synchronized (this) {
            j_2 = this.dirtyFlags;
            // The flags are copied and cleared under the lock, so changes that arrive during this
            // pass stay set for the next one.
            this.dirtyFlags = 0;
        }
        final View.OnClickListener onClick = this.clickListener;
        // Mask 3 covers bit 1 (listener changed) and bit 2 (full rebind). After construction the
        // flags hold 2, so 2 & 3 is nonzero and the current listener, possibly still null, is
        // attached.
        if ((j_2 & 3) != 0L) {
            this.titleText.setOnClickListener(onClick);
            this.subtitleText.setOnClickListener(onClick);
        }
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 49 is the same id that setVariable matches, so observers of this binding are told the
        // listener changed.
        notifyPropertyChanged(49);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (49 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            // Any id other than 49 is rejected and nothing is stored.
            variableSet = false;
        }
        return variableSet;
    }
    
    private EditCardBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Slots 1 and 2 have no entry in VIEW_IDS; slots 4 to 7 are the ids mapped below, and slot
        // 3 (root_view) is mapped but not kept.
        super(bindingComponent, root, (android.widget.TextView) objects[1]
            , (android.widget.TextView) objects[2]
            , (android.widget.EditText) objects[5]
            , (android.widget.TextView) objects[6]
            , (android.widget.TextView) objects[4]
            , (android.widget.TextView) objects[7]
            );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) objects[0]).setTag(null);
        
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.root_view, 3);
        VIEW_IDS.put(net.garrimex.R.id.title, 4);
        VIEW_IDS.put(R.id.et, 5);
        VIEW_IDS.put(R.id.text_length, 6);
        VIEW_IDS.put(R.id.tv_illegal, 7);

    }
}
