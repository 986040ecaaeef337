/*
 * Hosts a ViewPager whose only page is a RankSwitchFragment created with rank_page 1.
 * markViewCreated builds the page list before calling the base class. lazyLoad installs the
 * adapter and a RankPageChangeListener and then marks the pager ready. onLayoutReady passes
 * refresh requests on to the page once the binding and pager exist. Page selection reaches other
 * code only through selectListener, which is set from outside and may stay null.
 */
package com.live.videochat.module.rank;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import app.databinding.RtlPagerBinding;
import app.ui.web.BaseFragment;
import com.live.videochat.india.R;
import com.live.videochat.utility.UIHelper;

import java.util.ArrayList;

public class RankPagerFragment extends BaseFragment<RtlPagerBinding> {
    /**
     * Set to true once lazyLoad has installed the adapter and page listener.
     */
    public boolean pagerReady = false;
    public ArrayList fragments;
    /**
     * Read by RankPageChangeListener; while it is null, page selection triggers nothing.
     */
    public RankSelectListener selectListener;
    /**
     * Kept as a field so refresh requests can reach the only page directly.
     */
    public RankSwitchFragment rankListFragment;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_viewpager;
    }

    @Override
    public void markViewCreated() {
        UIHelper.fixStatusBar(binding.titleText);
        fragments = new ArrayList();

        rankListFragment = new RankSwitchFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("rank_page", 1);
        rankListFragment.setArguments(bundle);
        fragments.add(rankListFragment);
        // The page list is filled before the base call, so the adapter has pages once it is
        // created.
        super.markViewCreated();
    }

    @Override
    public void lazyLoad() {
        final RankPagerAdapter adapter = new RankPagerAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setCurrentItem(0, false);
        final RankPageChangeListener pageChangeListener = new RankPageChangeListener(this);
        binding.viewPager.addOnPageChangeListener(pageChangeListener);
        pagerReady = true;
    }

    @Override
    public void onLayoutReady() {
        if (binding == null)
            return;
        if (binding.viewPager == null) {
            return;
        }
        if (rankListFragment != null) {
            rankListFragment.onLayoutReady();
        }
    }

    public final class RankPagerAdapter extends FragmentPagerAdapter {
        public RankPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Reports 0 pages while the list has not been built yet.
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public Fragment getItem(final int position) {
            return (Fragment) fragments.get(position);
        }

        @Override
        public int getItemPosition(final Object object) {
            // POSITION_NONE makes the ViewPager treat every page as changed on
            // notifyDataSetChanged, so pages are rebuilt.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Every page uses the same title.
            return getString(R.string.rank_rich);
        }
    }

    /**
     * Receives the selected index; RankPageChangeListener always passes 1.
     */
    public interface RankSelectListener {
        void onRankCurrentSelectIndex(int currentIndex);
    }
}
