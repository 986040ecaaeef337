/*
 * Shows a row of text tabs, inflated from custom_toolbar_view, above a ViewPager and restyles them
 * as the selection changes. bindWithViewPager links the TabLayout to the pager and adds
 * tabListener, which makes the selected label bold in the selected colour and the others plain.
 * setTabView then replaces the pager-generated tabs with custom tab_item_text views. When given an
 * adapter, it swaps in a DataSetObserver that rebuilds those tabs after each adapter change. The
 * adapter, observer and detach-listener fields carry that registration from one setTabView call to
 * the next, so the old observer can be removed first.
 */
package com.live.videochat.ui.widgets;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import app.databinding2.SimpleItemBinding;
import app.databinding2.TabBarBindingBaseAlt;
import app.util.DeviceUtils;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.live.videochat.india.R;

import java.lang.reflect.Field;
import java.util.List;

public class HeadView extends FrameLayout {

    /**
     * Binding of the inflated custom_toolbar_view; every method here reaches the TabLayout through
     * its tabLayout member.
     */
    public TabBarBindingBaseAlt mBinding;

    /**
     * The adapter and observer from the last successful registration in setTabView. They are kept
     * so the next call can unregister the old observer, rather than leaving two observers
     * rebuilding the same tabs.
     */
    private PagerAdapter mTabAdapter;
    private DataSetObserver mTabObserver;
    /**
     * The detach listener from the last setTabView call. It is removed before a new one is added,
     * so at most one such listener from this view sits on the tab layout.
     */
    private OnAttachStateChangeListener mTabAttachListener;

    public HeadView(Context context) {
        super(context);
        init();
    }

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Builds a tab whose custom view is tab_item_text, with the title at 14sp in the unselected
     * colour. If DataBindingUtil.bind returns null, the tab comes back with neither a custom view
     * nor text.
     */
    private TabLayout.Tab createTab(String title) {
        TabLayout.Tab tab = mBinding.tabLayout.newTab();
        View tabView = LayoutInflater.from(getContext()).inflate(R.layout.tab_item_text, null);
        SimpleItemBinding itemBinding = (SimpleItemBinding) DataBindingUtil.bind(tabView);
        if (itemBinding != null) {
            TextView tabTextView = itemBinding.timeView;
            tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tabTextView.setTextColor(getResources().getColor(R.color.homeFirstTabTextColor));
            tabTextView.setText(title);
            tab.setCustomView(tabView);
            // The title is also stored as the tab's own text, because updateTabTextView copies
            // tab.getText() back into the label on every selection change.
            tab.setText(title);
        }
        return tab;
    }

    private void init() {
        mBinding = (TabBarBindingBaseAlt) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.custom_toolbar_view, this, true);
    }

    /**
     * Restyles one tab's label for the selected or unselected state. Tabs without a custom view
     * are left untouched.
     */
    private void updateTabTextView(TabLayout.Tab tab, boolean selected) {
        View tabView = tab.getCustomView();
        if (tabView == null) {
            return;
        }
        // Calling bind on a view that already has a binding returns that binding, so this reaches
        // the same timeView that createTab filled.
        SimpleItemBinding itemBinding = (SimpleItemBinding) DataBindingUtil.bind(tabView);
        if (itemBinding != null) {
            TextView tabTextView = itemBinding.timeView;
            if (selected) {
                tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tabTextView.setTextColor(getResources().getColor(R.color.homeTabTextColorSelected));
            } else {
                tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabTextView.setTextColor(getResources().getColor(R.color.homeFirstTabTextColor));
            }
            tabTextView.setText(tab.getText());
        }
    }

    /**
     * setupWithViewPager fills the tabs from the adapter's page titles, so setTabView must run
     * after this call or its custom tabs are replaced.
     */
    public void bindWithViewPager(ViewPager viewPager) {
        mBinding.tabLayout.setupWithViewPager(viewPager);
        mBinding.tabLayout.addOnTabSelectedListener(tabListener);
    }

    /**
     * position must name an existing tab; getTabAt returns null otherwise and select() then
     * throws.
     */
    public void setCurrentTab(int position) {
        mBinding.tabLayout.getTabAt(position).select();
    }

    /**
     * Reaches the private LinearLayout that holds the tab views and gives every tab view equal
     * width plus the given start and end margins, in dp converted by DeviceUtils.dpToPx.
     */
    public void setIndicatorWidth(int start, int end) {
        Class<?> tabLayout = TabLayout.class;
        Field tabStrip = null;
        try {
            // getDeclaredField looks only at the class it is called on, so the lookup uses
            // TabLayout itself, not a subclass.
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
            tabStrip.setAccessible(true);//允许访问私有变量
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        LinearLayout layout = null;//获得变量的实例
        try {
            if (tabStrip != null) {
                layout = (LinearLayout) tabStrip.get(mBinding.tabLayout);
            }
            // If the field is not found, tabStrip stays null and the tabs are left as they were.
            if (layout == null) {
                return;
            }
            for (int i = 0; i < layout.getChildCount(); i++) {
                View child = layout.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                // Width 0 with weight 1 splits the leftover space equally. For example, three tabs
                // in a 360px strip with 10px margins on each side leave 360 - 60 = 300px, so each
                // tab is 100px wide.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                params.setMarginStart(DeviceUtils.dpToPx(getContext(), start));
                params.setMarginEnd(DeviceUtils.dpToPx(getContext(), end));
                child.setLayoutParams(params);
                child.invalidate();
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty or null list leaves the current tabs alone. With a null adapter, only the tabs are
     * rebuilt and any earlier observer stays registered.
     */
    public void setTabView(List<String> tabs, PagerAdapter adapter) {
        if (tabs == null || tabs.size() == 0) {
            return;
        }
        if (adapter != null) {
            // Unregistering an observer the adapter no longer holds throws, which is why both
            // exception types are swallowed here and below.
            if (mTabAdapter != null && mTabObserver != null) {
                try {
                    mTabAdapter.unregisterDataSetObserver(mTabObserver);
                } catch (IllegalArgumentException | IllegalStateException ignored) {

                }
            }
            if (mTabAttachListener != null) {
                mBinding.tabLayout.removeOnAttachStateChangeListener(mTabAttachListener);
            }
            DataSetObserver observer = new DataSetObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    // Posting defers the rebuild until after the change notification returns. The
                    // rebuild reuses the tabs list captured at this call, not new titles from the
                    // adapter.
                    mBinding.tabLayout.post(() -> {
                        int current = mBinding.tabLayout.getSelectedTabPosition();
                        mBinding.tabLayout.removeAllTabs();
                        for (String title : tabs) {
                            mBinding.tabLayout.addTab(createTab(title), false);
                        }
                        // getSelectedTabPosition gives -1 when nothing is selected, so the first
                        // tab is picked. A saved position of 2 with three titles reselects tab 2.
                        // A position past the new count selects nothing.
                        TabLayout.Tab selectedTab = mBinding.tabLayout.getTabAt(Math.max(current, 0));
                        if (selectedTab != null) {
                            selectedTab.select();
                        }
                    });
                }
            };
            // The fields are only updated when registration succeeds, so a failed attempt never
            // becomes the observer that the next call tries to remove.
            try {
                adapter.registerDataSetObserver(observer);
                mTabObserver = observer;
                mTabAdapter = adapter;
            } catch (IllegalArgumentException | IllegalStateException ignored) {

            }
            // On detach, the observer captured here is removed from its adapter. Attaching again
            // does not register it anew.
            mTabAttachListener = new OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {

                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    try {
                        adapter.unregisterDataSetObserver(observer);
                    } catch (IllegalArgumentException | IllegalStateException ignored) {

                    }
                }
            };
            mBinding.tabLayout.addOnAttachStateChangeListener(mTabAttachListener);
        }
        // The plain addTab selects the first tab added to an empty layout, which also triggers
        // tabListener's bold styling.
        mBinding.tabLayout.removeAllTabs();
        for (String title : tabs) {
            mBinding.tabLayout.addTab(createTab(title));
        }
    }

    /**
     * Shows or hides the iconView of the tab at index. Out-of-range indexes and tabs without a
     * custom view are ignored.
     */
    public void showTabBadge(int index, boolean isShowBadge) {
        if (index < 0 || index >= mBinding.tabLayout.getTabCount() || mBinding.tabLayout.getTabAt(index) == null) {
            return;
        }
        View tabView = mBinding.tabLayout.getTabAt(index).getCustomView();
        if (tabView == null) {
            return;
        }
        SimpleItemBinding itemBinding = (SimpleItemBinding) DataBindingUtil.bind(tabView);
        if (itemBinding != null) {
            itemBinding.iconView.setVisibility(isShowBadge ? VISIBLE : GONE);
        }
    }

    /**
     * Public, so callers can add or remove it themselves. Reselection keeps the selected styling.
     */
    public TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            updateTabTextView(tab, true);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            updateTabTextView(tab, true);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            updateTabTextView(tab, false);
        }
    };

}
