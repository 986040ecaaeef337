/*
 * Binds the message chat layout: a static id-to-slot table lets mapBindings collect the root and
 * seven views into one array, which the private constructor hands to the base class slot by slot.
 * The layout carries no variables, so its dirty state is a single bit that construction sets
 * through invalidateAll and executeBindings only clears.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.india.R;
import com.live.videochat.module.chat.header.MessageChatHeader;
import com.live.videochat.ui.widgets.EmptyDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import binding.support.BindingTagKeys;

public class MessageChatBinding extends MessageChatBaseBinding  {

    /**
     * Slot 0 is left for the root layout, so the ids take slots 1 to 7 and the array needs 8
     * entries.
     */
    public static final SparseIntArray viewIdMap;

    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.recent_pay_header, 1);
        viewIdMap.put(R.id.tv_head_hint, 2);
        viewIdMap.put(R.id.divider, 3);
        viewIdMap.put(R.id.refresh_layout, 4);
        viewIdMap.put(R.id.recycle_view, 5);
        viewIdMap.put(R.id.empty_view, 6);
        viewIdMap.put(R.id.iv_multi_greet, 7);
    }

    public MessageChatBinding(DataBindingComponent bindingComponent, View root) {
        // The 8 passed here is the array length; it must stay one more than the highest slot in
        // viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, (ViewDataBinding.IncludedLayouts) null, viewIdMap));
    }

    // receives the views found once by mapBindings
    private MessageChatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[3], (EmptyDataView) bindings[6], (ImageView) bindings[7], (MessageChatHeader) bindings[1], (RecyclerView) bindings[5], (SmartRefreshLayout) bindings[4], (TextView) bindings[2]);
        // -1 marks every bit dirty until invalidateAll below narrows it to 1.
        this.dirtyFlags = -1L;

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);

        // Stores this binding on the root view under BindingTagKeys.dataBinding so it can be
        // fetched from the view later.
        root.setTag(BindingTagKeys.dataBinding, this);

        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings resets the flags to 0.
            return this.dirtyFlags != 0L;
        }
    }


    @Override
    public boolean setVariable(int localFieldId, Object data) {

        // Reports every variable id as accepted while storing nothing, as the layout declares
        // none.
        boolean variableSet = true;

        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object data, int i) {
        switch (localFieldId) {
            default:
                return false;
        }
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

    }
}
