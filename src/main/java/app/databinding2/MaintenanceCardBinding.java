/*
 * Binds a maintenance card whose button gets its click listener through data binding. setVariable
 * with id 50 and setClickListener store the listener, mark a dirty bit and request a rebind.
 * executeBindings then takes and clears the flags under the lock and reapplies the stored listener
 * to actionButton when a relevant bit is set. The title, image and description views are only
 * handed to the ButtonTextBinding base; this class does not touch them afterwards.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

import binding.support.BindingTagKeys;

public class MaintenanceCardBinding extends ButtonTextBinding {

    public long mDirtyFlags = -1L;
    public final CardView root;
    /**
     * Ids fill slots 2 to 4. Slot 0 is the CardView root, and slot 1, the button, has no id entry.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.iv_maintanance, 3);
        sViewsWithIds.put(R.id.desc, 4);
    }

    public MaintenanceCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private MaintenanceCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[1], (TextView) bindings[4], (ImageView) bindings[3], (TextView) bindings[2]);
        // Apart from the root, the button is the only mapped view whose plain tag is cleared, and
        // it is the one view executeBindings writes to.
        actionButton.setTag(null);
        this.root = (CardView) bindings[0];
        this.root.setTag(null);
        root.setTag(BindingTagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        View.OnClickListener clickListener;
        synchronized (this) {
            // Reading and clearing the flags in one locked step means a bit set by another thread
            // afterwards survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        clickListener = this.clickListener;
        // 0x1 comes from setClickListener and 0x2 from invalidateAll, and either one reapplies the listener.
        // For example, right after construction the flags are 0x2, and 0x2 & 3 is nonzero, so the
        // button gets the current listener even if it is still null.
        boolean clickListenerV = ((dirtyFlags & 3L) != 0L);
        if (clickListenerV) {
            actionButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int position, Object variable) {
        boolean success;
        switch (position) {
            // binding variable id of the click listener
            case 50:
                setClickListener((View.OnClickListener) variable);
                success = true;
                break;
            default:
                // Any other id returns false, so only the click listener variable is accepted.
                success = false;
        }
        return success;
    }

    @Override
    public boolean onFieldChange(int mask, Object changed, int row) {
        return false;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // OR keeps the 0x2 from invalidateAll if it is still pending, so a single pass handles
            // both.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 50 are notified first; the requested rebind then applies the new
        // listener on the next executeBindings.
        notifyPropertyChanged(50);
        super.requestRebind();
    }
}
