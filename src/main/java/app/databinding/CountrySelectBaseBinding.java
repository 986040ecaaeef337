package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.live.videochat.ui.widgets.ClearEditText;
import com.live.videochat.ui.widgets.onerecycler.OneRecyclerView;

/**
 * Base of the CountrySelectBinding binding: holds the views its constructor is given and the
 * variables its setters write.
 */
public abstract class CountrySelectBaseBinding extends ViewDataBinding {
    public ClearEditText cetCountry;
    public LinearLayout llCountry;
    public OneRecyclerView orv;
    public TextView tvCountry;

    protected CountrySelectBaseBinding(Object bindingComponent, View root, ClearEditText cetCountry, LinearLayout llCountry, OneRecyclerView orv, TextView tvCountry) {
        super(bindingComponent, root, 0);
        this.cetCountry = cetCountry;
        this.llCountry = llCountry;
        this.orv = orv;
        this.tvCountry = tvCountry;
    }
}
