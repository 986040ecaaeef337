/*
 * Shows a web page in a WebFragment under a toolbar. start packs the title, URL and progress flag
 * into the intent, and init copies them into the fragment's arguments under EXTRA_URL and
 * EXTRA_SHOW_PROGRESS.
 */
package com.live.videochat.base;

import android.content.Intent;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.live.videochat.india.R;

import app.ui.web.WebFragment;

import app.databinding.ToolbarBaseBinding2;

public class WebActivity extends VideoChatActivity<ToolbarBaseBinding2> {

    /** Opens url under the given toolbar title; the extras are the ones init() reads. */
    public static void start(Context context, String title, String url, boolean showProgress) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("loadUrl", url);
        intent.putExtra("showProgress", showProgress);
        context.startActivity(intent);
    }
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public final void init() {
        // binding is non-null here because getLayoutId returns a positive layout id.
        binding.toolbar.setTbTitle(getIntent().getStringExtra("title"));

        final String loadUrl = getIntent().getStringExtra("loadUrl");
        // Defaults to false when the extra is missing, for example when the activity was not
        // opened through start.
        final boolean showProgress = getIntent().getBooleanExtra("showProgress", false);

        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_URL", loadUrl);
        bundle.putBoolean("EXTRA_SHOW_PROGRESS", showProgress);
        Fragment fragment = new WebFragment();
        fragment.setArguments(bundle);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Replace rather than add, so the container holds one fragment; init runs on every
        // onCreate, so a recreated activity swaps any restored fragment for a new one.
        fragmentTransaction.replace(R.id.fragment_container, fragment, null);
        fragmentTransaction.commit();
    }

}
