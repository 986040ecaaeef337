/*
 * Binds a GPInfo record to an item row. setVariable or setInfo stores the record, sets bit 0x1 and
 * asks for a rebind, and executeBindings later formats the record's currency and price through
 * AppUtils.formatCurrency into titleText. invalidateAll sets 0x2 instead, and both bits lead to
 * the same text update. The flags word is read and changed under the object's lock, while the view
 * is written outside it.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.view.View;

import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;

import adapters.TextBindingAdapter;
import binding.support.BindingTagKeys;
import app.live.call.callback.AppUtils;

public class PurchaseItemBindingImpl extends GpSkuItemBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_coins, 2);
        sViewsWithIds.put(R.id.tv_coins, 3);
        sViewsWithIds.put(R.id.reward_vip, 4);
        sViewsWithIds.put(R.id.item_flag, 5);
    }

    // views
    public final android.widget.LinearLayout root;

    // 0x1: info changed, 0x2: full rebind
    public long dirtyFlags = -1L;

    public PurchaseItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // bindings holds the views found under root, index 0 being root itself
    private PurchaseItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.live.videochat.module.billing.SkuItemFlagView) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.titleText.setTag(null);
        root.setTag(BindingTagKeys.BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
            public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 55 is the variable id of info
        if (55 == variableId) {
            // A value that is not a GPInfo throws ClassCastException here.
            setInfo((VCProto.GPInfo) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell the variable was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(VCProto.GPInfo Info) {
        // The record is stored before the flag is raised, so the pass that requestRebind schedules
        // sees the new value.
        this.gpInfo = Info;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    dirtyFlags = 0x2L;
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            java.lang.String infoCurrency = null;
            java.lang.String infoPrice = null;
            // Reads gpInfo once into a local, so one pass uses one record even if setInfo runs
            // meanwhile.
            VCProto.GPInfo info = gpInfo;

        // Mask 0x3 covers both setInfo (0x1) and invalidateAll (0x2); for example, flags of 0x1,
        // 0x2 or 0x3 all rebuild the text.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no record, both inputs stay null and formatCurrency is still called with
                // two nulls.
                if (info != null) {
                    infoCurrency = info.currency;
                    infoPrice = info.price;
                }

                // The formatted result reuses infoCurrency, so from here on it holds the display
                // text rather than the raw currency field.
                infoCurrency = AppUtils.formatCurrency(infoCurrency, infoPrice);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.titleText, infoCurrency);
        }
    }
}
