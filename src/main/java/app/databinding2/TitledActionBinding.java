/*
 * Binds a dialog layout with cancel, close and confirm controls, a title area and a description,
 * collected into a seven-slot array by mapBindings. It has one variable: a View.OnClickListener
 * with id 50. setClickListener stores it and raises dirty bit 1, and invalidateAll raises bit 2.
 * executeBindings installs that single listener on all three controls, so the listener has to tell
 * them apart by the clicked view.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.live.videochat.india.R;
import binding.BindingTags;

public class TitledActionBinding extends AbstractDialogButtonsBinding {

    /**
     * Slots 4 to 6 are mapped by id. Slots 1 to 3 (close, confirm, cancel) and the root at slot 0
     * are read from the array without entries here.
     */
    public static final SparseIntArray viewIndexes;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.root, 4);
        viewIndexes.put(R.id.title_root, 5);
        viewIndexes.put(R.id.tv_description, 6);
    }

    /**
     * -1 sets every bit until the constructor's invalidateAll replaces it with 2.
     */
    public long dirtyFlags = -1L;

    public final ConstraintLayout root;

    public TitledActionBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 7, null, viewIndexes));
    }

    // Receives the views found by mapBindings, indexed as in viewIndexes.
    private TitledActionBinding(DataBindingComponent component, View root, Object[] raw) {
        // The base order is cancel (raw[3]), close (raw[1]), confirm (raw[2]), then the
        // FrameLayout, the title root and the description. Cancel and confirm are both Buttons, so
        // swapping their slots would still compile.
        super(component, root, 0, (Button) raw[3], (ImageView) raw[1], (Button) raw[2], (FrameLayout) raw[4],
                (ConstraintLayout) raw[5], (TextView) raw[6]);
        // Only the three controls and the root have their plain tags cleared; the views mapped by
        // id keep theirs.
        super.cancel.setTag(null);
        super.close.setTag(null);
        super.confirm.setTag(null);
        this.root = (ConstraintLayout) raw[0];
        this.root.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-rebind bit. The first bind after construction sees it and applies the
            // listener, even if the listener is still null.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet;
        variableSet = false;
        switch (variableId) {
            // 50 is the id that setClickListener also reports through notifyPropertyChanged; other
            // ids are left unhandled.
            case 50:
                setClickListener((View.OnClickListener) object);
                variableSet = true;
                break;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read outside the lock; a null listener removes click handling from all three controls.
        View.OnClickListener clickListener = super.clickListener;
        // Example: after construction the flags are 2, and 2 & 3 = 2, so the listeners are set.
        // After a call to setClickListener alone the flags are 1, which is also nonzero.
        if ((dirtyFlags & 3) != 0) {
            cancel.setOnClickListener(clickListener);
            close.setOnClickListener(clickListener);
            confirm.setOnClickListener(clickListener);
        }
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        // The field is set before the dirty bit, so mRoot reads the new listener once it sees the
        // flag.
        super.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Observers of property 50 are told before the rebind is requested.
        notifyPropertyChanged(50);
        super.requestRebind();
    }
}
