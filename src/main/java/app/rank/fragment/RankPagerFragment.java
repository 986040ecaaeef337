/*
 * Hosts a pager with a single RankSwitchFragment set up for rank page 1. lazyInit builds the page
 * list, and onLazyInit attaches the adapter and a RankPageChangeListener, which calls back into
 * listener and onExtraHook. onExtraHook passes a refresh request down to the switch fragment once
 * the binding exists.
 */
package app.rank.fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.base.ui.BaseFragment;
import app.databinding2.PagerBinding;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.live.videochat.india.R;
import com.live.videochat.utility.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class RankPagerFragment extends BaseFragment<PagerBinding> {

    public List<Fragment> fragments;
    public RankSwitchFragment rankFragment;
    public OnRankIndexListener listener;
    /**
     * Set once onLazyInit has wired up the pager.
     */
    public boolean initialized = false;

    @Override
    public void onExtraHook() {
        // Returns quietly before the view is bound, so it can be called at any time.
        if (binding == null) {
            return;
        }
        if (binding.viewpager == null) {
            return;
        }
        if (rankFragment != null) {
            rankFragment.onExtraHook();
        }
    }

    @Override
    public void lazyInit() {
        UIHelper.fixStatusBar(binding.headerTitle);

        // The list must exist before the adapter asks for it; getCount reports 0 while it is null.
        fragments = new ArrayList<>();
        rankFragment = new RankSwitchFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("rank_page", 1);
        rankFragment.setArguments(bundle);
        fragments.add(rankFragment);

        super.lazyInit();
    }

    @Override
    public void onLazyInit() {
        RankPagerAdapter adapter = new RankPagerAdapter(getChildFragmentManager());
        binding.viewpager.setAdapter(adapter);
        // With one page, this limit keeps every page attached.
        binding.viewpager.setOffscreenPageLimit(2);
        binding.viewpager.setCurrentItem(0, false);
        binding.viewpager.addOnPageChangeListener(new RankPageChangeListener(this));
        initialized = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_viewpager;
    }

    public class RankPagerAdapter extends FragmentPagerAdapter {

        public RankPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getItemPosition(Object object) {
            // -2 is POSITION_NONE, so notifyDataSetChanged makes the pager recreate every page.
            return -2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Every position gets the same title.
            return getString(R.string.rank_rich);
        }
    }

    public interface OnRankIndexListener {
        void onRankCurrentSelectIndex(int index);
    }
}
