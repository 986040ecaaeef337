/*
 * Base for activities that show one fragment at a time in R.id.content. showFragment records the
 * fragment and swaps it in. onActivityResult forwards results only to that current fragment and
 * does not call super.
 */
package com.live.videochat.module.mine;

import app.databinding2.CloseDialogBinding;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;

public abstract class BaseFragmentActivity extends VideoChatActivity<CloseDialogBinding> {

    public Fragment currentFragment;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void showFragment(Fragment fragment) {
        currentFragment = fragment;
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content, fragment, fragment.getClass().getName())
                .commit();
        // Runs the replace at once, so the fragment is attached when showFragment returns.
        getSupportFragmentManager().executePendingTransactions();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_fragment;
    }
}
