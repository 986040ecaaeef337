/*
 * Holds the close image, reward list, container, description and title views that a subclass maps
 * from its layout and passes in that order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RewardListBaseBinding extends ViewDataBinding {
    public final ImageView closeImage;
    public final RecyclerView recyclerView;
    public final RelativeLayout containerLayout;
    public final TextView descriptionView;
    public final TextView titleView;

    public RewardListBaseBinding(Object object, View view, ImageView imageView, RecyclerView recyclerView2, RelativeLayout relativeLayout, TextView textView, TextView textView2) {
        // The 0 means no observable fields are tracked. The five views are stored exactly as
        // given, including null ones.
        super(object, view, 0);
        this.closeImage = imageView;
        this.recyclerView = recyclerView2;
        this.containerLayout = relativeLayout;
        this.descriptionView = textView;
        this.titleView = textView2;
    }
}
