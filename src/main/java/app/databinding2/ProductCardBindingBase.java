package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Eight views of a product card. The numbered names do not say which layout id fills each one.
 */
public abstract class ProductCardBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @NonNull
    public final android.widget.ImageView imageView1;
    @NonNull
    public final android.widget.ImageView imageView2;
    @NonNull
    public final android.widget.TextView textView1;
    @NonNull
    public final android.widget.TextView textView2;
    @NonNull
    public final android.widget.TextView textView3;
    @NonNull
    public final android.widget.TextView textView4;
    @NonNull
    public final android.widget.TextView textView5;

    /**
     * Two ImageViews and five TextViews come in a row. A subclass that swaps two of the same type
     * still compiles and runs, so check this order against the slot casts.
     */
    public ProductCardBindingBase(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull androidx.constraintlayout.widget.Guideline guideline
        , @NonNull android.widget.ImageView imageView1
        , @NonNull android.widget.ImageView imageView2
        , @NonNull android.widget.TextView textView1
        , @NonNull android.widget.TextView textView2
        , @NonNull android.widget.TextView textView3
        , @NonNull android.widget.TextView textView4
        , @NonNull android.widget.TextView textView5
    ) {
        super(bindingComponent, root, localFieldCount);
        this.guideline = guideline;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
    }
}
