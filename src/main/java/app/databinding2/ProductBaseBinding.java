/*
 * Base binding for a product row. It keeps an icon image, a shimmer frame and a text view passed
 * in by a subclass, and declares two variables, a product info record and a product adapter, each
 * with an abstract setter.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProductBaseBinding extends ViewDataBinding {

    public ProductBaseBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView iconView
        , FrameLayout shimmer
        , TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.shimmer = shimmer;
        this.textView = textView;
    }
    // views
    public final ImageView iconView;
    public final FrameLayout shimmer;
    public final TextView textView;
    // variables
    public com.live.videochat.module.api.protocol.nano.VCProto.CodaPInfo info;
    public com.live.videochat.module.billing.CPProductsActivity.CodaPProductAdapter product;

    /**
     * In the shown subclass these setters are the only place the info and product dirty bits get
     * set, so writing the fields directly triggers no rebind.
     */
    public abstract void setInfo(com.live.videochat.module.api.protocol.nano.VCProto.CodaPInfo info);
    public abstract void setProduct(com.live.videochat.module.billing.CPProductsActivity.CodaPProductAdapter product);
}
