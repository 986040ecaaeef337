package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Base of the PagerBinding2 binding: holds the views its constructor is given and the
 * variables its setters write.
 */
public abstract class PagerBaseBinding extends ViewDataBinding {
    public ViewPager viewPager;

    protected PagerBaseBinding(Object bindingComponent, View root, int localFieldCount, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
    }
}
