/*
 * Hosts an anchor video. start puts the video info, contact and source into the intent. init shows
 * a close button that finishes the activity, then passes those three extras to
 * AnchorVideoFragment.newInstance and shows the fragment.
 */
package com.live.videochat.module.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import co.weldania.core.types.AnchorVideoInfo;

import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.live.fragment.AnchorVideoFragment;

public class VideoActivity extends BaseFragmentActivity {
    public static void start(Context context, AnchorVideoInfo videoInfo, String contact, String source) {
        // A null video info launches nothing, so this entry point always supplies a videoInfo
        // extra to init.
        if (videoInfo == null)
            return;
        Intent starter = new Intent(context, VideoActivity.class);
        starter.putExtra("videoInfo", videoInfo);
        starter.putExtra("EXTRA_CONTACT", contact);
        starter.putExtra("source", source);
        context.startActivity(starter);
    }

    @Override
    public final void init() {
        binding.ivClose.setVisibility(View.VISIBLE);
        binding.ivClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Fragment fragment = AnchorVideoFragment.newInstance((AnchorVideoInfo) getIntent().getParcelableExtra("videoInfo"), getIntent().getStringExtra("EXTRA_CONTACT"), getIntent().getStringExtra("source"));
        showFragment(fragment);
    }

    /**
     * A user-info update runs init again, which re-attaches the close listener and shows a fresh
     * video fragment.
     */
    @Override
    public final void onUserInfo(VCProto.UserInfo userInfo) {
        init();
    }
}
