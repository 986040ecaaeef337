/*
 * Binds one product to a card. executeBindings turns the info record into an icon taken from its
 * sku priority, a count text and a formatted price. setInfo and setProduct store their value, set
 * a dirty bit and request a rebind, and invalidateAll sets the bit that also attaches the click
 * listeners. The two listeners sit on the card and on the price text and are paired with the two
 * cases of onItemClick, which hands the current info to the product adapter's click listener.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;

import app.live.call.callback.AppUtils;
import app.ui.click.IndexClickListener;
import app.ui.dialog2.OnItemClickListener;

import adapters.TextBindingAdapter;
import binding.support.BindingTagKeys;

public class ProductItemBinding extends ProductBaseBinding implements IndexClickListener.ItemClickCallback{

    public ProductItemBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the card, 1 the icon image, 2 the count title and 3 the price text, all
        // from layout tags. Slots 4 and 5 come from the shimmer and price_shadow ids in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The price_shadow view in slot 5 becomes iconView, and the shimmer in slot 4 becomes
        // shimmer.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (FrameLayout) bindings[4]
            , (TextView) bindings[3]);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.iconView2 = (ImageView) bindings[1];
        this.iconView2.setTag(null);
        // titleView is declared in this class, not in the base, and holds the count text from slot
        // 2.
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.textView.setTag(null);

        // Indexes 1 and 2 match the two cases in onItemClick. The first listener goes on the card
        // and the second on the price text.
        onCheckClickListener = new IndexClickListener(this,1); 
        onDetailClickListener = new IndexClickListener(this,2); 
        root.setTag(BindingTagKeys.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 marks a full rebind, 0x2 an info change and 0x1 a product change. This
            // replaces the all-ones start value of mDirtyFlags, since field initializers have
            // already run when the constructor calls this.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VCProto.CodaPInfo infoValue = info;
        int coinIconRes = 0;
        VCProto.IabSku iabSku = null;
        String countsText = null;
        // Masking with 0x6 catches an info change or a full rebind. Example: after construction
        // the flags are 0x4 and 0x4 & 0x6 = 0x4, so the icon and texts are written. After only
        // setProduct the flags are 0x1 and no view is touched.
        long infoDirtyFlags = dirtyFlags & 0x6L;
        String priceText;
        if (infoDirtyFlags != 0) {
            String currency;
            String price;
            if (infoValue != null) {
                // read info.iabSku, info.currency and info.price
                iabSku = infoValue.iabSku;
                currency = infoValue.currency;
                price = infoValue.price;
            } else {
                price = null;
                currency = null;
            }
            int counts;
            // With no info or no sku, the priority and counts stay 0, so the count text becomes
            // "0".
            if (iabSku != null) {
                coinIconRes = iabSku.priority;
                counts = iabSku.counts;
            } else {
                counts = 0;
            }
            // Runs even when info is null, with a null currency and a null price.
            priceText = AppUtils.formatPrice(currency, price);
            // the sku priority selects the coin icon
            coinIconRes = AppUtils.getCoinIconRes(coinIconRes);
            countsText = String.valueOf(counts);
        } else {
            priceText = null;
        }
        // Listeners are attached only on a full rebind, which the constructor triggers through
        // invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cardView.setOnClickListener(onCheckClickListener);
            this.textView.setOnClickListener(onDetailClickListener);
        }
        if (infoDirtyFlags != 0) {
            this.iconView2.setImageResource(coinIconRes);
            TextBindingAdapter.setText(this.titleView, countsText);
            TextBindingAdapter.setText(this.textView, priceText);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 22 goes to setProduct and 55 to setInfo, the same ids each setter passes to
        // notifyPropertyChanged. Any other id is reported as not handled.
        if (22 == variableId) {
            setProduct((com.live.videochat.module.billing.CPProductsActivity.CodaPProductAdapter) variable);
        }
        else if (55 == variableId) {
            setInfo((com.live.videochat.module.api.protocol.nano.VCProto.CodaPInfo) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public  void setProduct(com.live.videochat.module.billing.CPProductsActivity.CodaPProductAdapter product) {
        this.product = product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        // No view shows the product, so this rebind writes nothing; the product is read only when
        // a click arrives.
        super.requestRebind();
    }

    @Override
    public  void setInfo(com.live.videochat.module.api.protocol.nano.VCProto.CodaPInfo info) {
        this.info = info;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId,android.view.View callbackArg_0) {
        // Both cases do the same. If there is a product and it has a click listener, that listener
        // receives the current info, which may be null; otherwise the click is dropped.
        switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            com.live.videochat.module.billing.CPProductsActivity.CodaPProductAdapter product = this.product;
            boolean productnull = false;
            com.live.videochat.module.api.protocol.nano.VCProto.CodaPInfo info = this.info;

            productnull = (product) != (null);
            if (productnull) {
                OnItemClickListener<VCProto.CodaPInfo> productClickListener = product.clickListener;
                if (productClickListener != null) {
                    productClickListener.onItemClick(info);
                }
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            com.live.videochat.module.billing.CPProductsActivity.CodaPProductAdapter product = this.product;
            boolean productnull = false;
            com.live.videochat.module.api.protocol.nano.VCProto.CodaPInfo info = this.info;

            productnull = (product) != (null);
            if (productnull) {
                OnItemClickListener<VCProto.CodaPInfo> productClickListener = product.clickListener;
                if (productClickListener != null) {
                    productClickListener.onItemClick(info);
                }
            }
            break;
        }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    public  final android.view.View.OnClickListener onCheckClickListener;
    public  final android.view.View.OnClickListener onDetailClickListener;
    public  final androidx.cardview.widget.CardView cardView;
    public  final android.widget.ImageView iconView2;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shimmer, 4);
        sViewsWithIds.put(R.id.price_shadow, 5);
    }
    // views
    public  final android.widget.TextView titleView;
}
