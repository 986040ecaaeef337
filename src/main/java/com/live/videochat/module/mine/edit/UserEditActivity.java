/*
 * Hosts the profile editor. When SessionManager reports an anchor login it shows
 * ProfileEditFragment, otherwise UserEditFragment, and gives the fragment the activity's
 * savedInstanceState as its arguments. Back presses, permission results and state saving are
 * routed to the current fragment. A user-info result rebuilds the fragment by running init again.
 */
package com.live.videochat.module.mine.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.account.SessionManager;
import app.profile.edit.ProfileEditFragment;
import app.profile.edit.UserEditFragment;

import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.mine.BaseFragmentActivity;
import com.live.videochat.utility.PermissionUtils;

public class UserEditActivity extends BaseFragmentActivity {

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, UserEditActivity.class);
        // Started for a result with request code 0.
        activity.startActivityForResult(intent, 0);
    }

    @Override
    public final void init() {
        if (SessionManager.isAnchorLoggedIn()) {
            Fragment fragment = new ProfileEditFragment();
            // Restored state is handed over as arguments, so a recreated activity rebuilds the
            // fragment with its previous values.
            fragment.setArguments(this.savedInstanceState);
            showFragment(fragment);
        } else {
            Fragment fragment = new UserEditFragment();
            fragment.setArguments(this.savedInstanceState);
            showFragment(fragment);
        }
    }

    @Override
    public final void onBackPressed() {
        // For ProfileEditFragment, back only asks the fragment to validate; this path does not
        // close the activity.
        if (currentFragment instanceof ProfileEditFragment) {
            ((ProfileEditFragment) currentFragment).validateProfile();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (currentFragment != null) {
            currentFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        final String[] perms = PermissionUtils.filterGrantedPermissions(permissions, grantResults);
        PermissionUtils.requestPermissions(this, perms, null);
        PermissionUtils.onStoragePermissionResult(permissions, grantResults);
    }

    @Override
    public final void onResult(final VCProto.UserInfo userInfo) {
        // Re-running init replaces the current fragment with a fresh one, chosen again by the
        // anchor-login check.
        init();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (currentFragment != null) {
            currentFragment.onSaveInstanceState(outState);
        }
    }
}
