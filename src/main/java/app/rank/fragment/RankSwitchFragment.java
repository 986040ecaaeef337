/*
 * Shows daily and weekly ranking lists in a pager with two tab views above it. The rank_page
 * argument chooses the list type: 0 gives CharmingRankFragment pages and 1 gives RichRankFragment
 * pages. Each is created with rank_type 2 (daily), then 3 (weekly). Tab clicks and swipes both go
 * through selectTab, which keeps the tab styling and the pager position in step. Each page change
 * asks the visible list to refresh through onExtraHook.
 */
package app.rank.fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.base.ui.BaseFragment;
import app.databinding2.TwoTabPagerBinding;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.live.videochat.india.R;
import com.live.videochat.module.rank.CharmingRankFragment;
import com.live.videochat.module.rank.RichRankFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RankSwitchFragment extends BaseFragment<TwoTabPagerBinding> implements View.OnClickListener {

    public List<Fragment> fragments;
    /**
     * Read from the rank_page argument in lazyInit; values other than 0 or 1 leave the page list
     * empty.
     */
    public int rankPage;

    @Override
    public void onClick(View v) {
        // Tab clicks pass the same 2/3 codes used as rank_type, and they animate the page change.
        switch (v.getId()) {
            case R.id.tv_daily:
                selectTab(2, true);
                break;
            case R.id.tv_weekly:
                selectTab(3, true);
                break;
        }
    }

    @Override
    public void onExtraHook() {
        if (binding == null) {
            return;
        }
        if (binding.pager == null) {
            return;
        }
        if (fragments == null) {
            return;
        }
        // Guards against an index past the end of the list, as when an unknown rank_page leaves
        // the list empty and item 0 is out of range.
        if (binding.pager.getCurrentItem() >= fragments.size()) {
            return;
        }
        Fragment fragment = fragments.get(binding.pager.getCurrentItem());
        if (fragment == null) {
            return;
        }
        if (fragment instanceof CharmingRankFragment) {
            ((CharmingRankFragment) fragment).onRefresh();
        } else if (fragment instanceof RichRankFragment) {
            ((RichRankFragment) fragment).onRefresh();
        }
    }

    @Override
    public void lazyInit() {
        // getArguments() must not be null here; RankPagerFragment supplies rank_page 1.
        rankPage = getArguments().getInt("rank_page");
        fragments = new ArrayList<>();

        if (rankPage == 0) {
            Fragment dailyFragment = new CharmingRankFragment();
            Bundle dailyArgs = new Bundle();
            dailyArgs.putInt("rank_type", 2);
            dailyFragment.setArguments(dailyArgs);
            fragments.add(dailyFragment);

            Fragment weeklyFragment = new CharmingRankFragment();
            Bundle weeklyArgs = new Bundle();
            weeklyArgs.putInt("rank_type", 3);
            weeklyFragment.setArguments(weeklyArgs);
            fragments.add(weeklyFragment);
        } else if (rankPage == 1) {
            Fragment dailyFragment = new RichRankFragment();
            Bundle dailyArgs = new Bundle();
            dailyArgs.putInt("rank_type", 2);
            dailyFragment.setArguments(dailyArgs);
            fragments.add(dailyFragment);

            Fragment weeklyFragment = new RichRankFragment();
            Bundle weeklyArgs = new Bundle();
            weeklyArgs.putInt("rank_type", 3);
            weeklyFragment.setArguments(weeklyArgs);
            fragments.add(weeklyFragment);
        }

        // Titles are indexed by page position, so their order must match the fragment order: daily
        // first, weekly second.
        List<String> titles = Arrays.asList(getContext().getString(R.string.daily),
                getContext().getString(R.string.weekly));
        binding.pager.setAdapter(new RankSwitchAdapter(getChildFragmentManager(), fragments, titles));
        binding.pager.setOffscreenPageLimit(2);

        binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Swipes are mapped back to tab codes without animation. For example, swiping to
                // position 1 calls selectTab(3, false), which selects the second tab, then
                // onExtraHook refreshes the weekly list.
                binding.pager.setCurrentItem(position, false);
                if (position == 0) {
                    selectTab(2, false);
                } else {
                    selectTab(3, false);
                }
                onExtraHook();
            }
        });
        binding.tabFirst.setOnClickListener(this);
        binding.tabSecond.setOnClickListener(this);
        // Marks the first tab as selected to match the pager's starting page 0.
        binding.tabFirst.setSelected(true);
    }

    /**
     * Index 2 selects position 0 and index 3 selects position 1, setting the selected state and
     * bold type on the chosen tab; any other index does nothing. isClick decides whether the pager
     * animates.
     */
    public final void selectTab(int index, boolean isClick) {
        if (index == 2) {
            binding.tabFirst.setSelected(true);
            binding.tabSecond.setSelected(false);
            binding.tabFirst.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            binding.tabSecond.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            binding.pager.setCurrentItem(0, isClick);
        } else if (index == 3) {
            binding.tabFirst.setSelected(false);
            binding.tabSecond.setSelected(true);
            binding.tabFirst.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            binding.tabSecond.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            binding.pager.setCurrentItem(1, isClick);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_rank_switch;
    }

    public class RankSwitchAdapter extends FragmentPagerAdapter {

        public List<Fragment> fragments;

        public List<String> titles;

        public RankSwitchAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager rebuild its pages whenever notifyDataSetChanged is
            // called.
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
