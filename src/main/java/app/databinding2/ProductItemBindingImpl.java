/*
 * Binds an FTProduct to a product card and sends taps to the presenter. setProduct and
 * setPresenter store the value, set a dirty bit and request a rebind. executeBindings then reads
 * and clears the bits under the instance lock and writes the coin icon, count and formatted price
 * from the product and its IabSku. Taps on the card and the price text reach onItemClick, which
 * passes the current product to the presenter's productClickListener.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.fpay.FTProductsActivity;

import adapters.TextBindingAdapter;
import binding.support.BindingTagKeys;
import app.live.call.callback.AppUtils;
import app.ui.click.IndexClickListener;
import app.ui.dialog2.OnItemClickListener;

public class ProductItemBindingImpl extends ProductItemBinding2 implements IndexClickListener.ItemClickCallback {
    /**
     * Only the two views located purely by resource id are listed; mapBindings fills slots 0 to 3
     * from the layout's binding tags.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;
    public final CardView cardView;
    public final TextView countText;
    public final View.OnClickListener buyClickListener;
    public final View.OnClickListener itemClickListener;
    public final ImageView coinIconImage;

    static {
        viewIdMap.put(R.id.shimmer, 4);
        viewIdMap.put(R.id.price_shadow, 5);
    }

    public ProductItemBindingImpl(DataBindingComponent component, View root) {
        this(component, root, bindViews(component, root, 6));
    }

    private ProductItemBindingImpl(DataBindingComponent component, View root, Object[] bindedViews) {
        // Slot 5 (price_shadow) becomes iconImage and slot 4 (shimmer) becomes frameLayout. The
        // inherited priceText is slot 3, while slot 1 is kept separately as coinIconImage.
        super(component, root, 0, (ImageView) bindedViews[5], (FrameLayout) bindedViews[4], (TextView) bindedViews[3]);
        // All bits are set until invalidateAll replaces them with the full-rebind bit 4.
        this.dirtyFlags = -1L;
        this.cardView = (CardView) bindedViews[0];
        // Clears the tag used to find each view once that view is held in a field.
        this.cardView.setTag(null);
        this.coinIconImage = (ImageView) bindedViews[1];
        this.coinIconImage.setTag(null);
        this.countText = (TextView) bindedViews[2];
        this.countText.setTag(null);
        this.priceText.setTag(null);
        root.setTag(BindingTagKeys.BindingTags.dataBinding, this);
        // Id 1 goes on the card and id 2 on the price text, attached in executeBindings; both end
        // up in onItemClick.
        this.itemClickListener = new IndexClickListener(this, 1);
        this.buyClickListener = new IndexClickListener(this, 2);
        invalidateAll();
    }

    private static Object[] bindViews(DataBindingComponent bindingComponent, View root, int count) {
        return ViewDataBinding.mapBindings(bindingComponent, root, count, null, viewIdMap);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Id 22 goes to setPresenter and 55 to setProduct. Any other id returns false and leaves
        // the value unused, and a value of the wrong type throws ClassCastException at the cast.
        if (22 == variableId) {
            setPresenter((FTProductsActivity.ProductItemBinder) value);
        } else if (55 != variableId) {
            return false;
        } else {
            setProduct((VCProto.FTProduct) value);
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        String price;
        String currency;
        int count;
        String amount;
        String currencyCode;
        int res;
        synchronized (this) {
            flags = this.dirtyFlags;
            // A setter that runs after this read sets its bit again and requests another pass, so
            // its change is bound next time rather than lost.
            this.dirtyFlags = 0L;
        }
        VCProto.FTProduct product = this.product;
        VCProto.IabSku skuInfo = null;
        // Dirty bits: 1 = presenter, 2 = product, 4 = full rebind.
        if ((flags & 6) != 0) {
            if (product != null) {
                skuInfo = product.iabSku;
                currency = product.currency;
                price = product.price;
            } else {
                price = null;
                currency = null;
            }
            if (skuInfo != null) {
                int level = skuInfo.priority;
                count = skuInfo.counts;
                amount = price;
                currencyCode = currency;
                res = level;
            } else {
                // A null product or a missing iabSku yields count 0 and icon level 0; price and
                // currency still come from a non-null product.
                res = 0;
                count = 0;
                amount = price;
                currencyCode = currency;
            }
        } else {
            res = 0;
            count = 0;
            amount = null;
            currencyCode = null;
        }
        String formattedPrice = (flags & 6) != 0 ? AppUtils.formatPrice(currencyCode, amount) : null;
        // Listeners are attached only on a full rebind, so flags 2 from setProduct leaves them as
        // they are.
        if ((flags & 4) != 0) {
            this.cardView.setOnClickListener(this.itemClickListener);
            this.priceText.setOnClickListener(this.buyClickListener);
        }
        if ((flags & 6) != 0) {
            this.coinIconImage.setImageResource(AppUtils.getCoinIconRes(res));
            TextBindingAdapter.setText(this.countText, String.valueOf(count));
            TextBindingAdapter.setText(this.priceText, formattedPrice);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void setPresenter(FTProductsActivity.ProductItemBinder presenter) {
        this.presenter = presenter;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    public void setProduct(VCProto.FTProduct product) {
        this.product = product;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int listenerId, View view) {
        FTProductsActivity.ProductItemBinder productPresenter;
        if (listenerId != 1) {
            if (listenerId == 2 && (productPresenter = this.presenter) != null) {
                OnItemClickListener<VCProto.FTProduct> onItemClickListener = productPresenter.productClickListener;
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(this.product);
                }
            }
        } else if (this.presenter != null) {
            OnItemClickListener<VCProto.FTProduct> onItemClickListener = this.presenter.productClickListener;
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(this.product);
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
