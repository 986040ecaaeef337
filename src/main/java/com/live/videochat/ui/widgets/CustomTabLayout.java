/*
 * TabLayout subclass that makes each added tab share the width equally. Every addTab call that
 * goes through the overridden three-argument method then runs setTab. setTab reaches the tab's
 * inner LinearLayout through reflection and gives it MATCH_PARENT size with weight 1.
 */
package com.live.videochat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

/**
 * Desc:  自定义tablayout，实现TabItem控件等分
 */

public class CustomTabLayout extends TabLayout {
    public CustomTabLayout(Context context) {
        super(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addTab(Tab tab, int position, boolean setSelected) {
        super.addTab(tab, position, setSelected);

        setTab(tab);
    }

    /**
     * If the field is missing or cannot be accessed, the exception is printed and the tab keeps
     * its default layout params.
     */
    public void setTab(Tab tab) {
        try {
            // 通过反射取得Tab内部布局，设置权重使其等分
            Field layoutField = Tab.class.getDeclaredField("\u02c9");
            layoutField.setAccessible(true);
            // The field must hold a LinearLayout, or the cast throws a ClassCastException, which
            // is not caught here.
            LinearLayout innerLayout = (LinearLayout) layoutField.get(tab);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // Equal weight 1 on each tab's view lets a weighted parent split the space evenly, so
            // four tabs get a quarter each.
            layoutParams.weight = 1;
            innerLayout.setLayoutParams(layoutParams);

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
