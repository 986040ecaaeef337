/*
 * Holds the eight views of a product card, a guideline, two images and five texts, as public final
 * fields. A subclass finds them in its inflated layout and passes them to the constructor in the
 * order guideline, the two image views, then the five text views. Parameter order matches field
 * order, so swapping two same-typed arguments would still compile but would mix up the fields.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Eight views of a product card. Each field is named after the layout id that fills it.
 */
public abstract class ProductCardBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @NonNull
    public final android.widget.ImageView imageView3;
    @NonNull
    public final android.widget.ImageView imageView5;
    @NonNull
    public final android.widget.TextView textView5;
    @NonNull
    public final android.widget.TextView textView9;
    @NonNull
    public final android.widget.TextView tvButton;
    @NonNull
    public final android.widget.TextView tvDesc;
    @NonNull
    public final android.widget.TextView tvPrice;

    public ProductCardBindingBase(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull androidx.constraintlayout.widget.Guideline guideline
        , @NonNull android.widget.ImageView imageView3
        , @NonNull android.widget.ImageView imageView5
        , @NonNull android.widget.TextView textView5
        , @NonNull android.widget.TextView textView9
        , @NonNull android.widget.TextView tvButton
        , @NonNull android.widget.TextView tvDesc
        , @NonNull android.widget.TextView tvPrice
    ) {
        // localFieldCount goes straight to ViewDataBinding; the view fields are assigned only
        // after that constructor returns.
        super(bindingComponent, root, localFieldCount);
        this.guideline = guideline;
        this.imageView3 = imageView3;
        this.imageView5 = imageView5;
        this.textView5 = textView5;
        this.textView9 = textView9;
        this.tvButton = tvButton;
        this.tvDesc = tvDesc;
        this.tvPrice = tvPrice;
    }
}
