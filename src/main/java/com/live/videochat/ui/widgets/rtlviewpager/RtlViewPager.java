package com.live.videochat.ui.widgets.rtlviewpager;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

import ui.pager.wrapper.PagerAdapterWrapper;

/**
 * A ViewPager that, in a right-to-left layout, shows its pages from right to left: page
 * positions given to and reported by it are the adapter's, the pages are laid out mirrored.
 */
public class RtlViewPager extends ViewPager {

    // Each listener a caller added, with the one that tells it adapter positions.
    private final Map<OnPageChangeListener, OnPageChangeListener> listeners = new HashMap<>();

    public RtlViewPager(Context context) {
        super(context);
    }

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean isRtl() {
        // The direction this view takes once attached, known already when a caller sets pages before that.
        return getContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL
                && (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_SUPPORTS_RTL) != 0;
    }

    private int convert(int position) {
        PagerAdapter adapter = getAdapter();
        if (adapter == null || !isRtl()) {
            return position;
        }
        return adapter.getCount() - 1 - position;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // ViewPager's position N holds the adapter's page convert(N), so the pages come out mirrored.
        super.setAdapter(adapter == null ? null : new PagerAdapterWrapper(adapter) {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                return delegate.instantiateItem(container, convert(position));
            }

            @Override
            public void setPrimaryItem(ViewGroup container, int position, Object object) {
                delegate.setPrimaryItem(container, convert(position), object);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                delegate.destroyItem(container, convert(position), object);
            }

            @Override
            public int getItemPosition(Object object) {
                int position = delegate.getItemPosition(object);
                return position < 0 ? position : convert(position);
            }

            @Override
            public float getPageWidth(int position) {
                return delegate.getPageWidth(convert(position));
            }

            @Override
            public void finishUpdate(ViewGroup container) {
                // What the adapter throws reaches ViewPager, as without the wrapper.
                delegate.finishUpdate(container);
            }
        });
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(convert(item));
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(convert(item), smoothScroll);
    }

    @Override
    public int getCurrentItem() {
        return convert(super.getCurrentItem());
    }

    @Override
    public void addOnPageChangeListener(final OnPageChangeListener listener) {
        OnPageChangeListener converting = new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (isRtl() && positionOffset > 0) {
                    // Between two pages, the adapter's lower one is the right-hand one.
                    int pageWidth = getWidth() - getPaddingLeft() - getPaddingRight() + getPageMargin();
                    listener.onPageScrolled(convert(position + 1), 1 - positionOffset, pageWidth - positionOffsetPixels);
                } else {
                    listener.onPageScrolled(convert(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                listener.onPageSelected(convert(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                listener.onPageScrollStateChanged(state);
            }
        };
        listeners.put(listener, converting);
        super.addOnPageChangeListener(converting);
    }

    @Override
    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        super.removeOnPageChangeListener(listeners.remove(listener));
    }
}
