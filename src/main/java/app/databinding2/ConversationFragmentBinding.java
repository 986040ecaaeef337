/*
 * Binds the conversation list layout, where every view is found by ID and none is driven by data
 * expressions. The constructor maps the seven slots once and hands six of them to the base class.
 * With no variables or observed objects, a rebind only clears dirtyFlags.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.live.videochat.india.R;
import com.live.videochat.module.messages.converstions.widgets.ConversationMatchEntryView;
import com.live.videochat.ui.widgets.EmptyView;

import binding.support.BindingTagKeys;

public class ConversationFragmentBinding extends ConversationListBindingBase {

    /**
     * Slots 1 to 6 are found by these IDs; slot 0 is the root and needs no entry.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.tv_hint, 1);
        viewIds.put(R.id.bottom_divider, 2);
        viewIds.put(R.id.srl, 3);
        viewIds.put(R.id.recycle_view, 4);
        viewIds.put(R.id.empty_view, 5);
        viewIds.put(R.id.cl_match, 6);
    }

    public final ConstraintLayout rootView;

    public long dirtyFlags = -1L;

    public ConversationFragmentBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 7, null, viewIds));
    }

    // Receives the views that the public constructor mapped once.
    private ConversationFragmentBinding(DataBindingComponent component, View view, Object[] bindings) {
        // localFieldCount 0 means no observable object is ever registered, which is why
        // onFieldChange just returns false.
        super(component, view, 0
                , (View) bindings[2]
                , (ConversationMatchEntryView) bindings[6]
                , (EmptyView) bindings[5]
                , (RecyclerView) bindings[4]
                , (SwipeRefreshLayout) bindings[3]
                , (TextView) bindings[1]
        );
        // Throws ClassCastException if the layout's root is not a ConstraintLayout.
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        view.setTag(BindingTagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // No view depends on data, so a pass only clears the bit that invalidateAll set, which
        // ends hasPendingBindings.
        synchronized (this) {
            this.dirtyFlags = 0;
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
        // Returns true for every variable ID without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

}
