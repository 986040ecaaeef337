package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.live.videochat.ui.widgets.WrapContentViewPager;

/**
 * Holds the tab header views and the pager. No fields are observed, hence the 0 count.
 */
public abstract class TabPagerBinding4 extends ViewDataBinding {

    public final LinearLayout headerLayout;
    public final FrameLayout contentFrame;
    public final LinearLayout tabContainer;
    public final TabLayout tabLayout;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final View divider;
    public final WrapContentViewPager viewPager;

    /**
     * Arguments are assigned purely by position. The four text views become first through fourth
     * in the order given, so callers must keep that order.
     */
    public TabPagerBinding4(Object databindingcomponent, View view, LinearLayout linearlayout, FrameLayout framelayout, LinearLayout linearlayout1, 
    TabLayout tablayout, TextView textview, TextView textview1, TextView textview2, TextView textview3, 
    View view1, WrapContentViewPager wrapcontentviewpager) {
        super(databindingcomponent, view, 0);
        headerLayout = linearlayout;
        contentFrame = framelayout;
        tabContainer = linearlayout1;
        tabLayout = tablayout;
        firstText = textview;
        secondText = textview1;
        thirdText = textview2;
        fourthText = textview3;
        divider = view1;
        viewPager = wrapcontentviewpager;
    }

   
}
