/*
 * Reacts to page selection in RankPagerFragment by reading the owner's fields directly. When a
 * select listener is set, it reports index 1, logs a show event and asks the ranking page to
 * reload through onLayoutReady.
 */
package com.live.videochat.module.rank;

import androidx.viewpager.widget.ViewPager;

import app.analytics3.EventTracker;

public final class RankPageChangeListener implements ViewPager.OnPageChangeListener {
    public final RankPagerFragment owner;

    public RankPageChangeListener(RankPagerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // With no listener, selection does nothing, including skipping the event and the reload.
        final RankPagerFragment.RankSelectListener listener = owner.selectListener;
        if (listener == null) {
            return;
        }

        // Index 1 is reported whatever position was selected.
        listener.onRankCurrentSelectIndex(1);
        EventTracker.sendEvent("event_ranking_topgiver_show", EventTracker.newEventParams());

        // The reload runs only while the owner's view binding still exists.
        if (owner.binding != null && owner.binding.viewPager != null) {
            final RankSwitchFragment fragment = owner.rankListFragment;
            if (fragment != null) {
                fragment.onLayoutReady();
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
