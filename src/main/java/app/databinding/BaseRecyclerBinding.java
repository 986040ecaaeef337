/*
 * Base class for screens built around a recycler plus an image and two text views. AboutUsBinding
 * fills these fields from its slots and supplies the setActivity implementation.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerBinding extends ViewDataBinding {

    public final RecyclerView recycler;
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView subtitleView;

    public BaseRecyclerBinding(Object bindingComponent, View root, RecyclerView recyclerView, ImageView imageView, TextView titleView, TextView subtitleView) {
        // Registers no observable local fields.
        super(bindingComponent, root, 0);
        recycler = recyclerView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setActivity();
}
