/*
 * Base binding for a layout with a title, a subtitle, left and right icons and a view pager, all
 * held as final fields that the constructor assigns once. It passes zero to the super constructor,
 * so no observable local fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class TitlePagerBaseBinding extends ViewDataBinding {

    public final TextView titleText;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView subtitleText;
    public final ViewPager viewPager;

    public TitlePagerBaseBinding(Object bindingComponent, View root
    		, TextView titleText
    		, ImageView leftIcon
    		, ImageView rightIcon
    		, TextView subtitleText
    		, ViewPager viewPager
    ) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.subtitleText = subtitleText;
        this.viewPager = viewPager;
    }
}
