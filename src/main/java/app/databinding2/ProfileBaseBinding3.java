/*
 * Holds eight image views and three text views as public final fields, so code can reach each view
 * of the layout directly from the binding. A subclass supplies all eleven views through the
 * constructor. The watched-field count goes to ViewDataBinding unchanged.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileBaseBinding3 extends ViewDataBinding {

    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final ImageView imageView5;
    public final ImageView imageView6;
    public final ImageView imageView7;
    public final ImageView imageView8;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;

    /**
     * The views are stored by position: imageView1 to imageView8 take the first eight view
     * arguments and textView1 to textView3 the last three. A caller must keep this order, since
     * each field takes the argument at its position.
     */
    public ProfileBaseBinding3(Object bindingComponent, View root, int localFieldCount, ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8, TextView textView1, TextView textView2, TextView textView3) {
        super(bindingComponent, root, localFieldCount);
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }

}
