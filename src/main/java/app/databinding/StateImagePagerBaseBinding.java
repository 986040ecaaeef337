/*
 * Base binding that holds a state-animated image view and a view pager as final fields, each set
 * once in the constructor. The super call passes zero observable local fields, so subclasses have
 * no field changes to handle.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.live.videochat.ui.widgets.statelistanimator.StateAnimatorImageView;

public abstract class StateImagePagerBaseBinding extends ViewDataBinding {

    public final StateAnimatorImageView stateImage;
    public final ViewPager viewPager;

    public StateImagePagerBaseBinding(Object bindingComponent, View root
    		, StateAnimatorImageView stateImage
    		, ViewPager viewPager
    ) {
        super(bindingComponent, root, 0);
        this.stateImage = stateImage;
        this.viewPager = viewPager;
    }
}
