/*
 * Shows two swipeable pages, a message list and a video call history list, under titles from
 * string resources. init fills two lists side by side with those titles and fragments, builds the
 * inner adapter on the host fragment's child fragment manager, and attaches it. The adapter reads
 * the same two lists by position. setOnScrollListener hands one listener to both fragments, so it
 * only has an effect after init has created them.
 */
package com.live.videochat.module.messages;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.chat.messagelist.AbstractConversationListFragment;
import app.chat.messagelist.MessageListFragment;
import app.video.history.list.VideoHistoryFragment;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.rtlviewpager.RtlViewPager;

import java.util.ArrayList;
import java.util.List;

public class MessagesViewPager extends RtlViewPager {

    public MessagesPagerAdapter mPagerAdapter;
    /**
     * Index i here and in mFragments describe the same page, so both lists must grow together.
     */
    public List<String> mTitles = new ArrayList<>();
    public List<Fragment> mFragments = new ArrayList<>();

    public AbstractConversationListFragment mConversationsFragment;
    public VideoHistoryFragment mVideoHistoryFragment;

    public MessagesViewPager(Context context) {
        super(context);
    }

    public MessagesViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public List<String> getTitles() {
        return mTitles;
    }

    public void init(Fragment fragment) {

        mTitles.add(getContext().getResources().getString(R.string.messages));
        // The assignment keeps a typed reference for setOnScrollListener while the list holds the
        // same fragment for the adapter.
        mFragments.add(mConversationsFragment = new MessageListFragment());

        mTitles.add(getContext().getResources().getString(R.string.video_history));
        mFragments.add(mVideoHistoryFragment = new VideoHistoryFragment());
        // The child manager ties the page fragments to the host fragment's lifecycle.
        mPagerAdapter = new MessagesPagerAdapter(fragment.getChildFragmentManager());

        // A limit of 3 is above the page count of two, so neither page is torn down when the user
        // swipes between them.
        setOffscreenPageLimit(3);
        setAdapter(mPagerAdapter);
    }

    public void setOnScrollListener(RecyclerView.OnScrollListener scrollListener) {
        if (mConversationsFragment != null) {
            mConversationsFragment.scrollListener = scrollListener;
        }
        if (mVideoHistoryFragment != null) {
            mVideoHistoryFragment.scrollListener = scrollListener;
        }
    }

    public void destroy() {
    }

    public class MessagesPagerAdapter extends FragmentStatePagerAdapter {

        public MessagesPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // page count
        @Override
        public int getCount() {
            return mFragments == null ? 0 : mFragments.size();
        }

        // fragment for a page
        @Override
        public Fragment getItem(int position) {
            // Position comes from the pager and stays below getCount, which here is 2 after init.
            return mFragments.get(position);
        }

        // page title
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }

        // item position: -2 makes the pager always recreate its pages
        @Override
        public int getItemPosition(Object object) {
            return -2;
        }
    }
}
