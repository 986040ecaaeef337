/*
 * Attaches a click listener to the text view of a reply list layout. setClickListener sets bit 0x1
 * and invalidateAll sets 0x2, and executeBindings applies the listener when either bit is set. The
 * RecyclerView is only looked up and never bound.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.india.R;

import binding.support.BindingTagKeys;

public class ReplyBindingImpl extends ReplyBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Only the RecyclerView is found by ID. The text view in slot 1 is found by its binding
        // tag, and slot 0 is the root.
        viewIds.put(R.id.reply_recycleview, 2);
    }

    public long dirtyFlags = -1L;

    public ReplyBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 3, null, viewIds));
    }

    // Receives the views that the public constructor mapped once.
    private ReplyBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 0, the root, becomes linearLayout, so no separate rootView field is kept.
        super(component, view, 0
                , (TextView) bindings[1]
                , (LinearLayout) bindings[0]
                , (RecyclerView) bindings[2]
        );
        this.textView.setTag(null);
        this.linearLayout.setTag(null);
        view.setTag(BindingTagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside the 0x3 mask, so the first pass applies the listener even while it
            // is null.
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
        if ((dirtyFlags & 0x3L) != 0) {
            // The listener goes on the text view only, not on the layout or the list.
            this.textView.setOnClickListener(clickListener);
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
        if (50 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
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
