/*
 * Shows a web page inside this activity by hosting a WebFragment in the fragment_container view.
 * start() needs a Bundle that holds "EXTRA_URL" and nests it under "extra_bundle"; initViews2
 * reads the URL and an optional "title" back from that nested bundle. A back press goes to the
 * fragment first.
 */
package com.live.videochat.module.messages.jump;

import app.databinding2.LoadingBaseBinding;
import chat.web.WebFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;

public class WebContainerActivity extends VideoChatActivity<LoadingBaseBinding> {
    
    public WebFragment webFragment;
    
    /**
     * Throws at once when the bundle is null or has no "EXTRA_URL" key. A key that maps to a null
     * or empty string still passes here; initViews2 then closes the screen.
     */
    public static void start(Context context, Bundle b) throws RuntimeException {
        if (b == null || !b.containsKey("EXTRA_URL")) {
            throw new RuntimeException("invalid order url, please set up url through Intents.EXTRA_URL");
        }
        
        Intent i = new Intent(context, WebContainerActivity.class);
        i.putExtra("extra_bundle", b);
        context.startActivity(i);
    }
    
    @Override
    public void onBackPressed() {
        if (webFragment == null) {
            super.onBackPressed();
        } else {
            // the web page gets the first chance to handle back
            boolean handled = webFragment.getInstance();
            // getInstance() returning true means the fragment handled back. Only false falls
            // through to the default, which closes the activity.
            if (!handled) super.onBackPressed();
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    
    @Override
    public void initViews2() {
        Intent in = getIntent();
        String url = null;
        if (in != null) {
            Bundle bundle = in.getBundleExtra("extra_bundle");
            if (bundle != null && bundle.containsKey("EXTRA_URL")) {
                url = bundle.getString("EXTRA_URL");
            }
        }
        // Without a URL the screen closes before any view or fragment is set up. webFragment then
        // stays null, so onBackPressed uses the default path.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        
        TextView titleView = binding.includedBinding.titleView;
        Intent titleIntent = getIntent();
        // The title defaults to an empty string when the bundle has no "title" key.
        String title = "";
        if (titleIntent != null) {
            Bundle titleBundle = titleIntent.getBundleExtra("extra_bundle");
            if (titleBundle != null && titleBundle.containsKey("title")) {
                title = titleBundle.getString("title");
            }
        }
        titleView.setText(title);
        // INVISIBLE rather than GONE keeps the button's space in the toolbar, so the title layout
        // does not shift.
        binding.includedBinding.rightButton.setVisibility(View.INVISIBLE);
        binding.includedBinding.backButton.setOnClickListener(view -> finish());
        
        webFragment = WebFragment.newInstance(url);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, webFragment, "web_load")
                .commit();
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_web_container;
    }
}
