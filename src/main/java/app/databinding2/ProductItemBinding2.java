/*
 * Declares the views of a product row (an icon, a frame and a price text) together with the
 * presenter and product it shows. Subclasses supply the views in that constructor order and
 * implement setPresenter.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.fpay.FTProductsActivity;

public abstract class ProductItemBinding2 extends ViewDataBinding {

    public final ImageView iconImage;

    public final FrameLayout frameLayout;

    public FTProductsActivity.ProductItemBinder presenter;

    public final TextView priceText;

    /**
     * No setter is declared for it here, unlike presenter; it stays null until a subclass assigns
     * it.
     */
    public VCProto.FTProduct product;

    public abstract void setPresenter(FTProductsActivity.ProductItemBinder productPresenter);

    public ProductItemBinding2(Object bindingComponent, View root, int localFieldCount, ImageView imageView, FrameLayout frameLayout, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = imageView;
        this.frameLayout = frameLayout;
        this.priceText = textView;
    }
}
