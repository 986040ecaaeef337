/*
 * Base binding whose only view is a view pager, held as a final field; it registers no observable
 * local fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class ViewPagerBaseBinding extends ViewDataBinding {

    public final ViewPager viewPager;

    public ViewPagerBaseBinding(Object bindingComponent, View root, ViewPager viewPager) {
        super(bindingComponent, root, 0);
        this.viewPager = viewPager;
    }
}
