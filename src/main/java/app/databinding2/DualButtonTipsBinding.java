/*
 * Wires one shared click listener to both buttons of a tips card. setClickListener stores the
 * listener and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings applies the current
 * listener to both buttons when either bit is set.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.live.videochat.india.R;

import binding.support.BindingTagKeys;

public class DualButtonTipsBinding extends DualButtonBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Only the tips view is found by ID. The buttons in slots 1 and 2 are found by their
        // binding tags, and slot 0 is the card root.
        viewIds.put(R.id.tips, 3);
    }

    public final CardView cardView;

    public long dirtyFlags = -1L;

    public DualButtonTipsBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 4, null, viewIds));
    }

    // Receives the views that the public constructor mapped once.
    private DualButtonTipsBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0
                , (Button) bindings[1]
                , (Button) bindings[2]
                , (TextView) bindings[3]
        );
        // The buttons carry binding tags because the listener is bound to them, so the tags are
        // cleared once mapping is done.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        view.setTag(BindingTagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        // 0x3 covers both bits, so the first pass after construction sets the listener even while
        // it is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.firstButton.setOnClickListener(clickListener);
            this.secondButton.setOnClickListener(clickListener);
        }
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable ID 50 goes to setClickListener; any other ID is ignored and reported with
        // false.
        if (50 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        // The field is written before the bit is set, so the pass that the bit triggers reads the
        // new listener.
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

}
