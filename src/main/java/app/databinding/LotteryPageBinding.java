/*
 * Binds a page layout whose root is a FrameLayout. Seven ids map to slots 1 to 7, five of those
 * views go to the superclass, and the dirty-flag methods track a single pending bit. Ids come from
 * two different R classes, and an id that matches no view in this layout leaves its slot null.
 */
package app.databinding;


import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.module.billing.ui.support.ShowSupportView;
import com.live.videochat.module.chat.header.MessageChatHeader;
import com.live.videochat.module.luckdraw.LotteryEntryView;

import net.garrimex.R;

/**
 * This layout declares no variables; R here is net.garrimex.R, so app ids are written fully
 * qualified.
 */
public final class LotteryPageBinding extends BlurFilter {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        // content is the only id taken from net.garrimex.R; every other id is the app's own.
        viewIds.put(R.id.content, 1);
        // Slot 2 is cast to MessageChatHeader in the constructor, so this id must name a view of
        // that type in the layout.
        viewIds.put(com.live.videochat.india.R.id.coins_header, 2);
        viewIds.put(com.live.videochat.india.R.id.coupon_hint, 3);
        viewIds.put(com.live.videochat.india.R.id.recycle_view, 4);
        // Slot 5 (cdv), like slot 1 (content), is filled but never passed to the superclass.
        viewIds.put(com.live.videochat.india.R.id.cdv, 5);
        viewIds.put(com.live.videochat.india.R.id.lottery, 6);
        viewIds.put(com.live.videochat.india.R.id.layout_support, 7);
    }

    public LotteryPageBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, viewIds));
    }

    private LotteryPageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The superclass receives slots 2, 3, 7, 6 and 4: header, coupon hint, support view,
        // lottery entry view and list.
        super(
                bindingComponent,
                view,
                (MessageChatHeader) bindings[2],
                (TextView) bindings[3],
                (ShowSupportView) bindings[7],
                (LotteryEntryView) bindings[6],
                (RecyclerView) bindings[4]
        );
        ((FrameLayout) bindings[0]).setTag(null);
        // Lets code holding only the root view fetch this binding through the keyed tag.
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // After construction, bit 1 is the only flag this class sets, so any non-zero value
            // means a rebind is queued.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
