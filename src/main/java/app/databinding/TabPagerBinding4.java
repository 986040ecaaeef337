/*
 * Abstract binding holding a tabbed pager screen as final fields: a header, a content frame, a tab
 * bar with a TabLayout, four text views, a divider and a WrapContentViewPager. It passes 0 as the
 * local field count and binds no data.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.live.videochat.ui.widgets.WrapContentViewPager;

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
     * Arguments are positional and assigned in declaration order; the four TextViews become
     * firstText to fourthText in the order given, so swapping two call arguments silently swaps
     * the fields.
     */
    public TabPagerBinding4(Object bindingComponent, View root, LinearLayout header, FrameLayout content, LinearLayout tabBar, 
    TabLayout tabs, TextView first, TextView second, TextView third, TextView fourth, 
    View dividerView, WrapContentViewPager pager) {
        super(bindingComponent, root, 0);
        headerLayout = header;
        contentFrame = content;
        tabContainer = tabBar;
        tabLayout = tabs;
        firstText = first;
        secondText = second;
        thirdText = third;
        fourthText = fourth;
        divider = dividerView;
        viewPager = pager;
    }

   
}
