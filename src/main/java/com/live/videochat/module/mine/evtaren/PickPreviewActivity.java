/*
 * Pages full screen through ImagePreviewFragment pages, one per url in the "album" extra, starting
 * at the "index" extra. The subtitle shows the one-based position over the total, and the title
 * shows the caller's "button" text and is made clickable through ClickHandler with code 18. The
 * left icon uses ActionClickListener with code 19. In right-to-left layouts the fragment list is
 * reversed and the start index mirrored, so that pager positions and album positions differ. Page
 * changes go to PickPreviewPageListener, which receives this activity.
 */
package com.live.videochat.module.mine.evtaren;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;
import com.live.videochat.module.billing.ui.intent.ClickHandler;
import com.live.videochat.utility.DeviceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import app.databinding.TitlePagerBaseBinding;

import app.format.ImagePreviewFragment;

import app.evtaren.callback.PickPreviewPageListener;

import app.dialog.ActionClickListener;

public class PickPreviewActivity extends VideoChatActivity<TitlePagerBaseBinding> {
    /**
     * Kept in the caller's order even when the pages are reversed.
     */
    public ArrayList<String> albumUrls;
    /**
     * Holds the album index until the right-to-left branch turns it into a pager position.
     */
    public int currentIndex;
    public ArrayList pageFragments;
    public boolean reverseOrder;

    /** Opens the preview at index of the album urls; the result comes back under requestCode. */
    public static void start(Activity activity, int requestCode, int index, ArrayList<String> album, String button) {
        Intent intent = new Intent(activity, PickPreviewActivity.class);
        intent.putExtra("index", index);
        intent.putStringArrayListExtra("album", album);
        intent.putExtra("button", button);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public final void init() {
        reverseOrder = DeviceUtils.isRtlLayout();
        pageFragments = new ArrayList();
        // Defaults to the first photo when no index was passed.
        currentIndex = getIntent().getIntExtra("index", 0);
        albumUrls = getIntent().getStringArrayListExtra("album");
        // The "album" extra has to be present; one fragment is built per url, in intent order.
        Iterator it = albumUrls.iterator();
        while (it.hasNext()) {
            pageFragments.add(ImagePreviewFragment.newInstance((String) it.next()));
        }
        if (getIntent() != null) {
            String buttonText = getIntent().getStringExtra("button");
            if (buttonText != null) {
                binding.titleText.setText(buttonText);
            }
        }
        binding.leftIcon.setOnClickListener(new ActionClickListener(this, 19));
        // Written before any reversal, so it uses the album index; index 2 of 5 photos shows
        // "3/5".
        binding.subtitleText.setText((currentIndex + 1) + "/" + albumUrls.size());
        // Right-to-left layouts page through the photos in reverse order
        if (reverseOrder) {
            Collections.reverse(pageFragments);
            // Mirrors the start index: with 5 photos and index 1 the pager starts at 5 - 1 - 1 =
            // 3, which holds that same photo after the reversal.
            currentIndex = (albumUrls.size() - 1) - currentIndex;
        }
        binding.viewPager.setAdapter(new PickPreviewPagerAdapter(getSupportFragmentManager()));
        // An empty album in a right-to-left layout gives 0 - 1 - 0 = -1, and the pager is then
        // left at its default page.
        if (currentIndex >= 0) {
            binding.viewPager.setCurrentItem(currentIndex);
        }
        binding.viewPager.addOnPageChangeListener(new PickPreviewPageListener(this));
        binding.titleText.setEnabled(true);
        binding.titleText.setOnClickListener(new ClickHandler(this, 18));
    }

    @Override
    public final void onBackPressed() {
        // Finishes without setting a result in this method.
        finish();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_upload_preview;
    }

    public final class PickPreviewPagerAdapter extends FragmentStatePagerAdapter {
        public PickPreviewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final Fragment getItem(int position) {
            // Pager positions index the list as it stands, reversed or not.
            return (Fragment) pageFragments.get(position);
        }

        @Override
        public final int getCount() {
            return pageFragments.size();
        }
    }
}
