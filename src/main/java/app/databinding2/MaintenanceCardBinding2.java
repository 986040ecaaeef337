/*
 * Binds a card layout of five views whose only data is a click listener for the action button.
 * setClickListener stores the listener, sets dirty bit 0x1 and schedules a rebind, and
 * executeBindings then copies it onto actionButton. invalidateAll sets bit 0x2 instead, so the
 * first pass after construction also attaches the listener, even when it is null.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.videochat.india.R;

import binding.support.BindingTagKeys;

public class MaintenanceCardBinding2 extends ButtonTextOverlayBinding  {

    @Nullable public static final SparseIntArray VIEW_IDS;
    static {
        // Fixes slots 2 to 4; slots 0 and 1 (the card root and the button) are placed by the
        // mapping step, and the null includes argument means there are none.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.title, 2);
        VIEW_IDS.put(R.id.iv_maintanance, 3);
        VIEW_IDS.put(R.id.desc, 4);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    public long mDirtyFlags = -1L;

    public MaintenanceCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }
    private MaintenanceCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing observable is registered, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // initialize views
        this.actionButton.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        root.setTag(BindingTagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset under the lock, so a setter running during the pass sets a fresh bit
            // and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        // 0x3 covers a new listener (0x1) and full invalidation (0x2); after the constructor the
        // mask is 0x2, 0x2 & 0x3 is nonzero, and the listener is applied.
        if ((dirtyFlags & 0x3L) != 0) {
            this.actionButton.setOnClickListener(clickListener);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variable, @Nullable Object variableValue)  {
        boolean variableSet = true;
        // Only variable id 50 is accepted; any other id returns false and changes nothing, and a
        // non-listener value for 50 throws ClassCastException.
        if (50 == variable) {
            setClickListener((android.view.View.OnClickListener) variableValue);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear about property 50 before the view changes; the button itself is updated
        // later, in executeBindings.
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
