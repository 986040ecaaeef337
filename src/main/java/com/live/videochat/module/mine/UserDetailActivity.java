/*
 * Opens a user detail page from a jid or a profile and picks which fragment to show. Every entry
 * point builds the same extras through createIntent, and init reads them back. init takes the jid
 * from the profile when one is given, then shows UserDetailAnchorFragment for anchor jids and
 * UserDetailFragment for all others, forwarding jid, source, profile and price as fragment
 * arguments.
 */
package com.live.videochat.module.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.live.videochat.model.UserProfile;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.utility.UIHelper;

import app.account.SessionManager;

/**
 * 主播或普通用户的详情页面
 */
public class UserDetailActivity extends BaseFragmentActivity {

    /**
     * Packs the extras that init reads back under the same keys. Either jid or profile may be
     * null, and init prefers the profile's jid when a profile is present.
     */
    public static Intent createIntent(Context context, String jid, UserProfile profile, String source, String root, int price) {
        Intent intent = new Intent(context, UserDetailActivity.class);
        intent.putExtra("jid", jid);
        intent.putExtra("user", profile);
        intent.putExtra("source", source);
        intent.putExtra("root", root);
        intent.putExtra("price", price);
        return intent;
    }

    public static void start(Context context, String jid, UserProfile profile, String source, String root, int price) {
        context.startActivity(UserDetailActivity.createIntent(context, jid, profile, source, root, price));
    }

    public static void startWithJid(Context context, String jid, String source, String root) {
        // Entry point with only a jid: profile is null and price defaults to 30.
        UserDetailActivity.start(context, jid, null, source, root, 30);
    }

    /** From outside an activity (a notification): a new task, with source also as root and the default price. */
    public static void startNewTask(Context context, String jid, String source) {
        Intent intent = UserDetailActivity.createIntent(context, jid, null, source, source, 30);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startWithProfile(Context context, UserProfile profile, String source, String root) {
        UserDetailActivity.start(context, null, profile, source, root, 30);
    }

    @Override
    public final void init() {
        String jid = getIntent().getStringExtra("jid");
        String source = getIntent().getStringExtra("source");
        UserProfile userProfile = getIntent().getParcelableExtra("user");
        // Price falls back to -1 only when the extra is absent; every builder in this class sets
        // it, using 30 by default.
        int price = getIntent().getIntExtra("price", -1);

        // A supplied profile overrides the jid extra; for example, startWithProfile passes a null
        // jid and the profile's getJId() fills it in.
        if (null != userProfile) {
            jid = userProfile.getJId();
        }
        if (SessionManager.isAnchorJid(jid)) {
            // 主播
            boolean showCall = getIntent().getBooleanExtra("extra_show_call", false);
            Bundle bundle = new Bundle();
            bundle.putString("jid", jid);
            bundle.putString("source", source);
            bundle.putParcelable("user", userProfile);
            bundle.putBoolean("extra_show_call", showCall);
            bundle.putInt("price", price);
            Fragment fragment = new UserDetailAnchorFragment();
            fragment.setArguments(bundle);
            showFragment(fragment);
        } else {
            // 普通用户
            Bundle bundle = new Bundle();
            bundle.putString("jid", jid);
            bundle.putString("source", source);
            bundle.putParcelable("user", userProfile);
            bundle.putInt("price", price);
            Fragment fragment = new UserDetailFragment();
            fragment.setArguments(bundle);
            showFragment(fragment);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        UIHelper.fixInputMethodManagerLeak(this);
    }

    /**
     * A user-info update rebuilds the page by running init again, which shows a new fragment built
     * from the same extras.
     */
    @Override
    public final void onUserInfo(VCProto.UserInfo userInfo) {
        init();
    }
}
