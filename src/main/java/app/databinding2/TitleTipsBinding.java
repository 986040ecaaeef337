/*
 * Abstract binding base for a card with a title, a tips text and left and right buttons. It keeps
 * final references to those four views and a mutable click listener.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TitleTipsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnLeft;
    @NonNull
    public final android.widget.Button btnRight;
    /**
     * Null until TitleTipsBindingImpl.setClickListener assigns it; one listener serves both
     * buttons.
     */
    @Nullable
    public android.view.View.OnClickListener clickListener;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvTips;

    public TitleTipsBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.Button btnLeft
        , android.widget.Button btnRight
        , android.widget.TextView tvTitle
        , android.widget.TextView tvTips
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.tvTitle = tvTitle;
        this.tvTips = tvTips;
    }
}
