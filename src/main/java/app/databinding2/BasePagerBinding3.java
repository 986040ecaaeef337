package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.live.videochat.ui.widgets.statelistanimator.StateAnimatorImageView;

/**
 * Base of the PagerBinding3 binding: holds the views its constructor is given and the
 * variables its setters write.
 */
public abstract class BasePagerBinding3 extends ViewDataBinding {
    public StateAnimatorImageView icon;
    public ViewPager vp;

    protected BasePagerBinding3(Object bindingComponent, View root, int localFieldCount, StateAnimatorImageView icon, ViewPager vp) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.vp = vp;
    }
}
