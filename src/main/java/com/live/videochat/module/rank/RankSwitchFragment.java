/*
 * Hosts a two-page ranking pager, daily then weekly, whose child fragments are chosen by the
 * "rank_page" argument: 0 gives charm rank lists and 1 gives rich rank lists, each page created
 * with "rank_type" 2 and then 3. The two header texts and the pager are kept in step through
 * selectTab, whether the user taps a text or swipes a page. Each page change, and any
 * onLayoutReady call from the host, is forwarded to the page now shown so it can decide whether to
 * reload.
 */
package com.live.videochat.module.rank;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.live.videochat.india.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.web.BaseFragment;
import app.databinding.TabPagerBinding5;

public class RankSwitchFragment extends BaseFragment<TabPagerBinding5> implements View.OnClickListener {

    public static final int DEFAULT_PAGE = 0;
    public int rankPage;
    /**
     * Holds the pages in pager order, index 0 daily and 1 weekly, which onLayoutReady relies on
     * when it indexes by the pager's current item.
     */
    public ArrayList fragments;

    @Override
    public void onClick(View v) {
        // Taps animate the switch; the page change that follows calls selectTab again without
        // animation, which repeats the same selection.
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
    public final void markViewCreated() {
        // getArguments() must be non-null; a missing "rank_page" key reads as 0, which builds the
        // charm lists.
        rankPage = getArguments().getInt("rank_page");

        fragments = new ArrayList();

        // The order of adds must match the titles array below: rank_type 2 (daily) first, then 3
        // (weekly). Any rank_page other than 0 or 1 leaves the list empty and the pager blank.
        if (rankPage == 0) {
            Fragment fragment;
            fragment = new CharmingRankFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("rank_type", 2);
            fragment.setArguments(bundle);
            fragments.add(fragment);

            fragment = new CharmingRankFragment();
            bundle = new Bundle();
            bundle.putInt("rank_type", 3);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        } else if (rankPage == 1) {
            Fragment fragment;
            fragment = new RichRankFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("rank_type", 2);
            fragment.setArguments(bundle);
            fragments.add(fragment);

            fragment = new RichRankFragment();
            bundle = new Bundle();
            bundle.putInt("rank_type", 3);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        String[] titles = {getContext().getString(R.string.daily), getContext().getString(R.string.weekly)};
        List<String> titleList = Arrays.asList(titles);

        binding.pager.setAdapter(new RankPagerAdapter(getChildFragmentManager(), fragments, titleList));
        // A limit of 2 covers both pages, so neither child view is torn down when swiping between
        // them and each keeps its list and refresh timestamp.
        binding.pager.setOffscreenPageLimit(2);
        binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                binding.pager.setCurrentItem(position, false);
                // Position 0 maps to rank type 2 and any other position to 3, so selectTab keeps
                // the pager on the page just chosen.
                if (position == 0) {
                    selectTab(2, false);
                } else {
                    selectTab(3, false);
                }
                // Lets the newly shown page reload if its data is older than its own threshold.
                onLayoutReady();
            }
        });
        binding.firstText.setOnClickListener(this);
        binding.secondText.setOnClickListener(this);
        // Marks the daily text as selected before any page event, matching the pager's starting
        // item 0.
        binding.firstText.setSelected(true);
    }

    @Override
    public final void onLayoutReady() {
        // Each guard returns silently: this may run before markViewCreated has built the list, or
        // with an empty list when rank_page was neither 0 nor 1.
        if (binding == null) {
            return;
        }
        if (binding.pager == null) {
            return;
        }
        if (fragments == null) {
            return;
        }
        if (binding.pager.getCurrentItem() >= fragments.size()) {
            return;
        }
        Fragment fragment = (Fragment) fragments.get(binding.pager.getCurrentItem());
        if (fragment == null) {
            return;
        }
        // Only the two known page types are forwarded; any other fragment is ignored.
        if (fragment instanceof CharmingRankFragment) {
            ((CharmingRankFragment) fragment).onLayoutReady();
        } else if (fragment instanceof RichRankFragment) {
            ((RichRankFragment) fragment).onLayoutReady();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_rank_switch;
    }

    // rank type 2 selects the daily page, 3 the weekly page
    public final void selectTab(int rankType, boolean animated) {
        // Any rank type other than 2 or 3 changes nothing.
        if (rankType == 2) {
            binding.firstText.setSelected(true);
            binding.secondText.setSelected(false);
            binding.firstText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            binding.secondText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            binding.pager.setCurrentItem(0, animated);
        } else if (rankType == 3) {
            binding.firstText.setSelected(false);
            binding.secondText.setSelected(true);
            binding.firstText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            binding.secondText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            binding.pager.setCurrentItem(1, animated);
        }
    }

    public final class RankPagerAdapter extends FragmentPagerAdapter {

        public List<Fragment> fragments;
        public List<String> titles;

        public RankPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titles) {
            super(fm);
            this.fragments = fragmentList;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages, so the pager shows nothing.
            if (fragments == null) {
                return 0;
            }
            return fragments.size();
        }

        // POSITION_NONE: pages are always recreated
        @Override
        public int getItemPosition(Object object) {
            return -2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

}
