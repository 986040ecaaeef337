/*
 * Declares the title, avatar and subtitle views plus a shared click listener field for row
 * bindings, leaving setClickListener to subclasses, which decide how the stored listener reaches
 * the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public abstract class ItemClickBaseBinding extends ViewDataBinding {

    public final TextView title;
    public final RoundedImageView avatar;
    public final TextView subtitle;

    /**
     * Read at bind time, so the views get whatever value it holds then.
     */
    public View.OnClickListener mClickListener;

    public ItemClickBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                TextView title, RoundedImageView avatar, TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.avatar = avatar;
        this.subtitle = subtitle;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
