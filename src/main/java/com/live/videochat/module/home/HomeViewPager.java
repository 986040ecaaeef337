/*
 * Hosts the home screen's five pages in a pager whose page order depends on whether the current
 * user is an anchor, and tracks which inner tab the rank and message pages show. init builds the
 * fragment list and hands it to the inner adapter, which reads mFragments by position, so the
 * other methods that touch pages rely on init having run. Swiping is off until setCanScroll(true),
 * so pages normally change through selectPage. The rank and messages fragments report inner tab
 * changes back through the two listener callbacks, and the three-argument setCurrentItem drives
 * those inner pagers directly.
 */
package com.live.videochat.module.home;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.match.ui.HotAnchorFragment;
import app.webview.client.PlaceHolderFragment;
import app.message.rx.MessagesFragment;
import app.mine.dialog.MineAnchorFragment;
import app.mine.dialog.MineFragment;
import app.activeuser.ActiveUserFragment;
import app.rank.fragment.RankPagerFragment;
import app.account.SessionManager;
import app.chat.message.ChatSessionManager;
import app.base.ui.BaseFragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;

import com.live.videochat.ui.widgets.rtlviewpager.RtlViewPager;

import java.util.ArrayList;
import java.util.List;

public class HomeViewPager extends RtlViewPager
        implements RankPagerFragment.OnRankIndexListener,
        MessagesFragment.TabChangeListener {

    public static final int  INDEX_DISCOVERY  = 0;
    public static final int  INDEX_ACTIVE     = 1;
    /**
     * Evaluated when the class is loaded and again in init: 2 for an anchor, 1 otherwise, matching where init
     * puts the rank page for each role.
     */
    public static           int  INDEX_RANK       = SessionManager.isCurrentUserAnchor() ? 2 : 1;
    /**
     * Both roles put messages at 3 and mine at 4: anchors get discovery, active, rank, messages,
     * mine, and other users get discovery, rank, placeholder, messages, mine.
     */
    public static final int INDEX_MESSAGE    = 3;
    public static final int INDEX_MINE       = 4;
    /**
     * For non-anchor users the rank page sits at 1 and slot 2 holds the placeholder fragment.
     */
    public static final int USER_INDEX_RANK     = 1;
    public static final int USER_INDEX_QUICK_MATCH = 2;

    public static final int ANCHOR_INDEX_RANK   = 2;

    public List<BaseFragment> mFragments;

    public HotAnchorFragment mDiscoveryFragment;
    public RankPagerFragment mRankFragment;
    public MessagesFragment messagesFragment;
    public MineAnchorFragment mMineAnchorFragment;

    public int     mMessageCurrentTabIndex = 0;
    public int     mRankCurrentSelectIndex;
    /**
     * Starts false, so both touch overrides return false and user swipes are ignored until
     * enabled.
     */
    public boolean isCanScroll = false;

    public HomeViewPager(Context context) {
        super(context);
    }
    public HomeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Fragment getCurrentFragment(){
        // Before init this returns null; afterwards it looks up the list by the pager's current
        // item.
        return mFragments == null? null : mFragments.get(getCurrentItem());
    }

    public HotAnchorFragment getDiscoveryFragment() {
        return mDiscoveryFragment;
    }

    public int getMessageCurrentTabIndex(){
        return mMessageCurrentTabIndex;
    }
    public MineAnchorFragment getMineAnchorFragment() {
        return mMineAnchorFragment;
    }

    public int getRankCurrentSelectTabIndex() {
        return mRankCurrentSelectIndex;
    }
    /**
     * Must run once after construction, before selectPage or the three-argument setCurrentItem,
     * because both read the fragments created here.
     */
    public void init(){
        mFragments = new ArrayList<>();
        mDiscoveryFragment = new HotAnchorFragment();
        mFragments.add(mDiscoveryFragment);

        if (SessionManager.isCurrentUserAnchor()) {
            mFragments.add(new ActiveUserFragment());
        }
        // Recomputed here so the index matches the list being built even if the role changed since
        // the class was loaded.
        INDEX_RANK = SessionManager.isCurrentUserAnchor() ? 2 : 1;
        mRankFragment = new RankPagerFragment();
        // Lets the rank page push its selected tab into mRankCurrentSelectIndex through
        // onRankCurrentSelectIndex.
        mRankFragment.listener = this;
        mFragments.add(mRankFragment);

        if (!SessionManager.isCurrentUserAnchor()) {
            mFragments.add(new PlaceHolderFragment());
        }
        messagesFragment = new MessagesFragment();
        // Lets the messages page push its selected tab into mMessageCurrentTabIndex through
        // onMessageTabChange.
        messagesFragment.tabChangeListener = this;
        mFragments.add(messagesFragment);

        if (SessionManager.isCurrentUserAnchor()) {
            mFragments.add(mMineAnchorFragment = new MineAnchorFragment());
        } else {
            mFragments.add(new MineFragment());
        }
        // A limit equal to the page count keeps every home page attached instead of recreating
        // pages while switching.
        setOffscreenPageLimit(mFragments.size());
        // The cast means the view's context must be a HomeActivity; any other context throws
        // ClassCastException here.
        setAdapter(new HomePagerAdapter(((HomeActivity)getContext()).getSupportFragmentManager()));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent arg0) {
        // Short-circuits so the pager never intercepts touches while scrolling is disabled.
        return isCanScroll && super.onInterceptTouchEvent(arg0);
    }

    @Override
    public void onMessageTabChange(int position) {
        mMessageCurrentTabIndex = position;
    }

    @Override
    public void onRankCurrentSelectIndex(int position) {
        mRankCurrentSelectIndex = position;
    }

    @Override
    public boolean onTouchEvent(MotionEvent arg0) {
        return isCanScroll && super.onTouchEvent(arg0);
    }

    public void selectPage(int page) {
        setCurrentItem(page, false);
        // Only the messages page turns the chat session flag off; for example page 3 sets it to
        // false and page 0 sets it to true.
        ChatSessionManager.getInstance().enabled = page != INDEX_MESSAGE;
        // The hook runs only when the newly selected page is the rank fragment.
        if(mFragments != null && getCurrentFragment() != null && getCurrentFragment() instanceof RankPagerFragment) {
            ((BaseFragment)getCurrentFragment()).onExtraHook();
        }
    }
    public void setCanScroll(boolean canScroll) {
        isCanScroll = canScroll;
    }
    /**
     *
     * @param page home page index
     * @param messageTabIndex message tab index
     * @param rankTabIndex rank tab index
     */
    public void setCurrentItem(int page, int messageTabIndex, int rankTabIndex) {
        // Example: an anchor with page 2 moves the rank inner pager to rankTabIndex, while a user
        // with page 2 hits no case and nothing changes.
        if (SessionManager.isCurrentUserAnchor()) {
            switch (page) {
                case ANCHOR_INDEX_RANK:
                // The rank inner pager is touched only once the rank fragment reports it is
                // initialized; otherwise the tab request is dropped.
                if (mRankFragment.initialized) {
                    mRankFragment.rankFragment.binding.pager.setCurrentItem(rankTabIndex, false);
                }

                break;
                case INDEX_MESSAGE:
                    messagesFragment.binding.viewPager.setCurrentItem(messageTabIndex, false);
                    break;
            }
        } else {
            switch (page) {
                case USER_INDEX_RANK:
                if (mRankFragment.initialized) {
                    mRankFragment.rankFragment.binding.pager.setCurrentItem(rankTabIndex, false);
                }
                break;
                case INDEX_MESSAGE:
                    messagesFragment.binding.viewPager.setCurrentItem(messageTabIndex, false);
                    break;
            }
        }
    }
    public class HomePagerAdapter extends FragmentStatePagerAdapter {

        public HomePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // page count
        @Override
        public int getCount() {
            // Reports zero pages when the list is absent, so an adapter with no list shows
            // nothing.
            return mFragments == null? 0 : mFragments.size();
        }

        // page fragment at the given position
        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        // always report the item position as changed so pages are rebuilt
        @Override
        public int getItemPosition(Object object) {
            return -2;
        }
    }
}
