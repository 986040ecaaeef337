/*
 * Reacts to page selection in RankPagerFragment's pager. It notifies the owner's listener, logs a
 * show event and refreshes the visible list.
 */
package app.rank.fragment;

import app.analytics3.EventTracker;

import androidx.viewpager.widget.ViewPager;

import java.util.Map;

public class RankPageChangeListener implements ViewPager.OnPageChangeListener {

    public final RankPagerFragment owner;

    public RankPageChangeListener(RankPagerFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (owner.listener == null) {
            return;
        }
        // Index 1 is reported whatever position was selected. A null listener skips the event and
        // the refresh as well.
        owner.listener.onRankCurrentSelectIndex(1);
        Map<String, String> events = EventTracker.createEventParams();
        EventTracker.sendEvent("event_ranking_topgiver_show", events);
        owner.onExtraHook();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
