/*
 * Shows a row of text tabs, inflated from custom_toolbar_message_view, above a ViewPager, with a
 * badge view in each tab. bindWithViewPager links the TabLayout to the pager and adds tabListener,
 * which bolds the selected label in the selected colour. setTabView replaces the pager's tabs with
 * tab_item_text_message views and, given an adapter, registers an observer that rebuilds them on
 * each adapter change. That observer, its adapter and a detach listener are held in fields so a
 * later setTabView call can remove them first. Each new tab's internal view is reflectively set
 * not to clip, and labels auto-size only when SessionManager.isCurrentUserAnchor() returns true.
 */
package com.live.videochat.ui.widgets;

import androidx.core.widget.AutoSizeableTextView;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import app.account.SessionManager;
import app.databinding2.TabBarBindingBase;
import app.util.DeviceUtils;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.live.videochat.india.R;

import java.lang.reflect.Field;
import java.util.List;

public class HeadViewMessage extends FrameLayout {

    /**
     * Binding of custom_toolbar_message_view. Only its tabLayout member is used in this class.
     */
    public TabBarBindingBase mBinding;

    /**
     * The adapter and observer recorded when the last registration in setTabView succeeded, kept
     * so the next call can unregister them.
     */
    private PagerAdapter mTabAdapter;
    private DataSetObserver mTabObserver;
    /**
     * The detach listener added by the last setTabView call, removed before a new one is added.
     */
    private OnAttachStateChangeListener mTabAttachListener;

    public HeadViewMessage(Context context) {
        super(context);
        init();
    }

    public HeadViewMessage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HeadViewMessage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Makes a tab whose custom view is tab_item_text_message, with the label found by
     * R.id.tab_text. The layout must contain that id, since the label is used without a null
     * check.
     */
    private TabLayout.Tab createTab(String title) {
        TabLayout.Tab tab = mBinding.tabLayout.newTab();
        // This runs on the tab's internal view, which newTab has already created, so clipping is
        // off before the custom view goes in.
        setTabViewNotClipChildren(tab);
        View tabView = LayoutInflater.from(getContext()).inflate(R.layout.tab_item_text_message, null);
        TextView tabTextView = tabView.findViewById(R.id.tab_text);
        tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tabTextView.setTextColor(getResources().getColor(R.color.homeFirstTabTextColor));
        tabTextView.setText(title);
        // For these users, the label shrinks to fit instead of staying at 14sp.
        if (SessionManager.isCurrentUserAnchor()) {
            // API 27 (O_MR1) and later expose auto-sizing on TextView itself. Earlier versions
            // only auto-size when the view implements AutoSizeableTextView, and otherwise keep the
            // fixed size.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                tabTextView.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            } else if (tabTextView instanceof AutoSizeableTextView) {
                ((AutoSizeableTextView)tabTextView).setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            }
            // The size range is 1 to 14 in 1dp steps, so a long title shrinks one dp at a time
            // until it fits. This call's settings replace the defaults set just above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                tabTextView.setAutoSizeTextTypeUniformWithConfiguration(1, 14, 1, TypedValue.COMPLEX_UNIT_DIP);
            } else if (tabTextView instanceof AutoSizeableTextView) {
                ((AutoSizeableTextView)tabTextView).setAutoSizeTextTypeUniformWithConfiguration(1, 14, 1, TypedValue.COMPLEX_UNIT_DIP);
            }
        }
        tab.setCustomView(tabView);
        // Stored on the tab too, because updateTabTextView reads tab.getText() back into the
        // label.
        tab.setText(title);
        return tab;
    }

    /**
     * Applies the selected or unselected typeface and colour to one tab's label. It returns early
     * when the custom view or its tab_text is missing.
     */
    private void updateTabTextView(TabLayout.Tab tab, boolean selected) {
        View tabView = tab.getCustomView();
        if (tabView == null) {
            return;
        }
        final TextView tabTextView = tabView.findViewById(R.id.tab_text);
        if (tabTextView == null) {
            return;
        }
        if (selected) {
            tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tabTextView.setTextColor(getResources().getColor(R.color.homeTabTextColorSelected));
        } else {
            tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tabTextView.setTextColor(getResources().getColor(R.color.homeFirstTabTextColor));
        }
        tabTextView.setText(tab.getText());
    }

    /**
     * setupWithViewPager rebuilds tabs from the adapter's page titles, so call setTabView
     * afterwards to get the custom tabs.
     */
    public void bindWithViewPager(ViewPager viewPager) {
        mBinding.tabLayout.setupWithViewPager(viewPager);
        mBinding.tabLayout.addOnTabSelectedListener(tabListener);
    }

    /**
     * Public, so calling it again inflates another copy of the layout into this view and points
     * mBinding at the new copy.
     */
    public void init() {
        mBinding = (TabBarBindingBase) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.custom_toolbar_message_view, this, true);
    }

    /**
     * position must be a valid tab index, otherwise getTabAt returns null and select() throws.
     */
    public void setCurrentTab(int position) {
        mBinding.tabLayout.getTabAt(position).select();
    }

    /**
     * Reflectively reaches the strip holding the tab views and gives each tab view weight 1 with
     * zero width, so the tabs share the strip equally after their start and end margins. The field
     * is looked up on the runtime class of the tab layout.
     */
    public void setIndicatorWidth(int start, int end) {
        Class<?> tabLayout = mBinding.tabLayout.getClass();
        Field tabStrip = null;
        try {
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
            // The null check in the loop condition means a missing field or a null strip skips the
            // resizing entirely.
            for (int i = 0; layout != null && i < layout.getChildCount(); i++) {
                View child = layout.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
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
     * Null or empty titles are ignored. Without an adapter, only the tabs are rebuilt and any
     * earlier observer remains.
     */
    public void setTabView(List<String> tabs, PagerAdapter adapter) {
        if (tabs == null || tabs.size() == 0) {
            return;
        }
        if (adapter != null) {
            // The unregister is wrapped because removing an observer the adapter no longer holds
            // throws.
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
                    // Posted so the rebuild runs after the change notification finishes. The saved
                    // selection is restored, falling back to tab 0 when it was -1.
                    mBinding.tabLayout.post(() -> {
                        int current = mBinding.tabLayout.getSelectedTabPosition();
                        mBinding.tabLayout.removeAllTabs();
                        for (String title : tabs) {
                            // false keeps each re-added tab unselected until the single select()
                            // below.
                            mBinding.tabLayout.addTab(createTab(title), false);
                        }
                        TabLayout.Tab selectedTab = mBinding.tabLayout.getTabAt(Math.max(current, 0));
                        if (selectedTab != null) {
                            selectedTab.select();
                        }
                    });
                }
            };
            // Only a successful registration is recorded, so the next call never tries to remove
            // an observer that was never added.
            try {
                adapter.registerDataSetObserver(observer);
                mTabObserver = observer;
                mTabAdapter = adapter;
            } catch (IllegalArgumentException | IllegalStateException ignored) {

            }
            // Removes this call's observer when the tab layout leaves the window; nothing is done
            // on attach.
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
        // With the plain addTab, the first tab added to the emptied layout becomes selected, so
        // tabListener styles it at once.
        mBinding.tabLayout.removeAllTabs();
        for (String title : tabs) {
            mBinding.tabLayout.addTab(createTab(title));
        }
    }

    /**
     * Reads the tab's private view field and turns off clipping of children and padding on it. A
     * null tab is ignored, and any reflection failure is printed and otherwise ignored.
     */
    public void setTabViewNotClipChildren(TabLayout.Tab tab) {
        if (tab != null) {
            try {
                // Let the tab's own view draw the badge outside its bounds
                Field mViewField = tab.getClass().getDeclaredField("view");
                mViewField.setAccessible(true);
                Object mTabView = mViewField.get(tab);
                if (mTabView instanceof ViewGroup) {
                    ((ViewGroup) mTabView).setClipChildren(false);
                    ((ViewGroup) mTabView).setClipToPadding(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * index must name an existing tab, and its custom view must contain R.id.badge. A tab without
     * a custom view is skipped.
     */
    public void showTabBadge(int index, boolean isShowBadge) {
        View tabView = mBinding.tabLayout.getTabAt(index).getCustomView();
        if (tabView == null) {
            return;
        }
        tabView.findViewById(R.id.badge).setVisibility(isShowBadge ? VISIBLE : GONE);
    }

    /**
     * Public, so callers can detach it from the TabLayout. A reselected tab is styled as selected
     * again.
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
