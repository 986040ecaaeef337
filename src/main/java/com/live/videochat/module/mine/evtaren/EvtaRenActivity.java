/*
 * Wraps one EvtaRenActivity2 in a view pager so that the fragment gets full-screen hosting. init
 * must run before the adapter is used, because it fills the fragments list that backs getItem and
 * getCount. albumFragment and the single list entry are the same instance, which is why results
 * and back presses reach the page that is shown.
 */
package com.live.videochat.module.mine.evtaren;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;

import java.util.ArrayList;

import app.databinding2.PagerBaseBinding;

import app.evtaren.callback.EvtaRenActivity2;

/**
 * Hosts a single EvtaRenActivity2 in a view pager. Back presses and activity results are routed
 * to that fragment.
 */
public class EvtaRenActivity extends VideoChatActivity<PagerBaseBinding> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, EvtaRenActivity.class));
    }
    /**
     * Kept apart from the list so that forwarding needs no cast or lookup; while it is non-null,
     * the back key never reaches the default handling.
     */
    public EvtaRenActivity2 albumFragment;
    /**
     * Raw list of pages; it holds exactly one fragment once init has run.
     */
    public ArrayList fragments;

    @Override
    public final void init() {
        fragments = new ArrayList();
        Bundle bundle = new Bundle();
        EvtaRenActivity2 fragment = new EvtaRenActivity2();
        // The bundle is empty, so the fragment gets no arguments from this activity.
        fragment.setArguments(bundle);
        albumFragment = fragment;
        fragments.add(albumFragment);
        binding.viewPager.setAdapter(new EvtaRenPagerAdapter(getSupportFragmentManager()));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass sees the result first; the fragment gets the same three values
        // afterwards.
        super.onActivityResult(requestCode, resultCode, data);
        if (albumFragment != null) {
            albumFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onBackPressed() {
        if (albumFragment != null) {
            // The back press is consumed here, and any leaving is up to the fragment's
            // confirmQuit.
            albumFragment.confirmQuit();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_viewpager;
    }

    public final class EvtaRenPagerAdapter extends FragmentStatePagerAdapter {
        public EvtaRenPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final Fragment getItem(int position) {
            // Positions index straight into the list, so the only valid position is 0.
            return (Fragment) fragments.get(position);
        }

        @Override
        public final int getCount() {
            return fragments.size();
        }
    }
}
