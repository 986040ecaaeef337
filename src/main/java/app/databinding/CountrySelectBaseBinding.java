package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the CountrySelectBinding binding: holds the views its constructor is given and the
 * variables its setters write.
 */
public abstract class CountrySelectBaseBinding extends ViewDataBinding {
    public com.live.videochat.ui.widgets.ClearEditText cetCountry;
    public android.widget.LinearLayout llCountry;
    public com.live.videochat.ui.widgets.onerecycler.OneRecyclerView orv;
    public android.widget.TextView tvCountry;

    protected CountrySelectBaseBinding(Object bindingComponent, View root, com.live.videochat.ui.widgets.ClearEditText cetCountry, android.widget.LinearLayout llCountry, com.live.videochat.ui.widgets.onerecycler.OneRecyclerView orv, android.widget.TextView tvCountry) {
        super(bindingComponent, root, 0);
        this.cetCountry = cetCountry;
        this.llCountry = llCountry;
        this.orv = orv;
        this.tvCountry = tvCountry;
    }
}
