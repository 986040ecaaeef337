/*
 * Shows a swipeable pager of fragments built from the launch extras. The first page is a video
 * fragment when an AnchorVideoInfo is passed, followed by one image preview per album entry. start
 * packs the extras, and init reads them back to fill photoFragments. In right-to-left layouts init
 * reverses the list, then installs PhotoPagerAdapter and jumps to the requested index. The adapter
 * reads photoFragments directly, so the list must be complete before setAdapter is called.
 */
package com.live.videochat.module.live;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import co.weldania.core.types.AnchorVideoInfo;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;
import com.live.videochat.module.live.fragment.AnchorVideoFragment;
import com.live.videochat.utility.DeviceUtils;

import java.util.ArrayList;
import java.util.Collections;

import app.databinding.StateImagePagerBaseBinding;

import app.chat.message.DialogClickListener;

import app.format.ImagePreviewFragment;

public class VideoPhotoActivity extends VideoChatActivity<StateImagePagerBaseBinding> {

    public static void start(Context context, int index, AnchorVideoInfo info, ArrayList<String> photos, String targetJid) {
        Intent intent = new Intent(context, VideoPhotoActivity.class);
        intent.putExtra("index", index);
        intent.putExtra("targetJid", targetJid);
        intent.putExtra("anchorVideoInfo", info);
        intent.putStringArrayListExtra("album", photos);
        context.startActivity(intent);
    }

    /**
     * Takes the same arguments as start and passes them on unchanged.
     */
    public static void startPhotoViewer(Context context, int index, AnchorVideoInfo info, ArrayList<String> photos, String targetJid) {
        start(context, index, info, photos, targetJid);
    }

    private static final int DEFAULT_INDEX = 0;

    /**
     * A raw list of Fragment instances, filled once in init. PhotoPagerAdapter casts each entry
     * back to Fragment.
     */
    public ArrayList photoFragments;

    @Override
    public final void init() {
        photoFragments = new ArrayList();
        // Stays -1 when there is no intent, so setCurrentItem is skipped and the pager stays on
        // its first page.
        int index = -1;
        if (getIntent() != null) {
            // The index counts positions in the combined list. When a video page is present it
            // takes position 0, so album photo k sits at position k+1.
            index = getIntent().getIntExtra("index", DEFAULT_INDEX);
            String targetJid = getIntent().getStringExtra("targetJid");
            AnchorVideoInfo info = getIntent().getParcelableExtra("anchorVideoInfo");
            ArrayList<String> photos = getIntent().getStringArrayListExtra("album");
            if (info != null) {
                photoFragments.add(AnchorVideoFragment.newInstance(info, targetJid, "details"));
            }
            if (photos != null) {
                for (String photo : photos) {
                    photoFragments.add(ImagePreviewFragment.newInstance(photo));
                }
            }
        }
        // Reversing happens before setCurrentItem, but the index is not mirrored. With three
        // pages, an index of 0 opens the page that was added last.
        if (DeviceUtils.isRtlLayout()) {
            Collections.reverse(photoFragments);
        }
        binding.viewPager.setAdapter(new PhotoPagerAdapter(getSupportFragmentManager()));
        if (index >= 0) {
            binding.viewPager.setCurrentItem(index);
        }

        binding.stateImage.setOnClickListener(new DialogClickListener(this, 6));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_video_photo;
    }

    /**
     * Serves pages by position straight from photoFragments, so the page count always equals the
     * list size.
     */
    public final class PhotoPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

        public PhotoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final int getCount() {
            return photoFragments.size();
        }

        @Override
        public final Fragment getItem(int position) {
            return (Fragment) photoFragments.get(position);
        }
    }
}
