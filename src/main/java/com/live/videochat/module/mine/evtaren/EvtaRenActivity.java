package com.live.videochat.module.mine.evtaren;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.oo0o0Oo_2;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;

import java.util.ArrayList;

import databinding.ViewPagerBinding;

import albums.CloudAlbumFragment;

/**
 * Hosts a single CloudAlbumFragment in a view pager. Back presses and activity results are routed
 * to that fragment.
 */
public class EvtaRenActivity extends VideoChatActivity<ViewPagerBinding> {
    public CloudAlbumFragment albumFragment;
    public ArrayList fragments;

    @Override
    public final void init() {
        fragments = new ArrayList();
        Bundle bundle = new Bundle();
        CloudAlbumFragment fragment = new CloudAlbumFragment();
        fragment.setArguments(bundle);
        albumFragment = fragment;
        fragments.add(albumFragment);
        binding.viewPager.setAdapter(new EvtaRenPagerAdapter(getSupportFragmentManager()));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the album fragment after the default handling, whatever its request
        // code.
        if (albumFragment != null) {
            albumFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onBackPressed() {
        // While the fragment exists, back never closes this activity directly. Leaving the screen
        // is up to confirmQuit.
        if (albumFragment != null) {
            albumFragment.confirmQuit();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_viewpager;
    }

    public final class EvtaRenPagerAdapter extends oo0o0Oo_2 {
        public EvtaRenPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final Fragment ʻ(int position) {
            // Positions map straight onto the list filled in init, so that list must be filled
            // before the adapter is set.
            return (Fragment) fragments.get(position);
        }

        @Override
        public final int getCount() {
            return fragments.size();
        }
    }
}
