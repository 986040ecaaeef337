/*
 * Binds a LinearLayout dialog whose title, body, yes and no TextViews are found by id. mapBindings
 * collects them into a five-slot array. The private constructor hands the views to
 * QuadTextAltBaseBinding, attaches this binding to the root and calls invalidateAll, which sets
 * the dirty flag and requests a rebind.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.videochat.india.R;
import binding.BindingTags;

public class DialogBinding4 extends QuadTextAltBaseBinding {

    /**
     * Slots 1 to 4 hold title, body, yes and no. Slot 0 is the root, which is why mapBindings is
     * given 5.
     */
    public static final SparseIntArray viewIndexes;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.title, 1);
        viewIndexes.put(R.id.body, 2);
        viewIndexes.put(R.id.yes, 3);
        viewIndexes.put(R.id.no, 4);
    }

    /**
     * -1 sets every bit; the constructor's invalidateAll replaces it with 1 before any bind.
     */
    public long dirtyFlags = -1L;

    public final LinearLayout root;

    public DialogBinding4(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 5, null, viewIndexes));
    }

    // Receives the views found by mapBindings, indexed as in viewIndexes.
    private DialogBinding4(DataBindingComponent component, View root, Object[] raw) {
        // The base constructor takes the views in the order body, no, title, yes, which is raw
        // slots 2, 4, 1, 3 rather than the viewIndexes order. Reordering these casts would wire
        // the wrong TextView to each base field.
        super(component, root, 0, (TextView) raw[2], (TextView) raw[4], (TextView) raw[1], (TextView) raw[3]);
        this.root = (LinearLayout) raw[0];
        // Only the root's plain tag is cleared here; the four TextViews keep whatever tags they
        // had.
        this.root.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 1 is the only state. There are no variables, so mRoot applies nothing and only
            // clears it.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
