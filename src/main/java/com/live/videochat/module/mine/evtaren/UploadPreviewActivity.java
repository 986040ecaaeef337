/*
 * Pages through local photo paths loaded by a view model, letting the user toggle which are
 * selected for upload and handing that selection back to the caller. The static start method packs
 * the start index, valid count, limit and preselected paths into an intent. initViews2 reads these
 * back, shows a loading dialog and asks the view model for photos. When the list arrives, one
 * preview fragment per path feeds a pager, and the title shows the selection count. In
 * right-to-left layouts the fragment list and start index are mirrored, so pager positions run the
 * other way.
 */
package com.live.videochat.module.mine.evtaren;

import androidx.fragment.app.FragmentPagerAdapter;

import app.databinding.TitlePagerBaseBinding;
import app.format.ImagePreviewFragment;
import app.evtaren.ui.EvtaRenViewModel;
import app.evtaren.ui.UploadPreviewPageListener;
import app.evtaren.ui.UploadPreviewClickListener2;
import app.util.DeviceUtils;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class UploadPreviewActivity
        extends VideoChatActivity<TitlePagerBaseBinding> {

    /**
     * Assigned only when the view model delivers a non-null list; until then it is null, so
     * refreshSelection cannot run earlier.
     */
    public List<String> paths;

    public int index;
    public int validCount;
    public int limit;

    public List<Fragment> fragments;
    /**
     * Built from the intent's "selected" list; the observer, the click handlers and
     * refreshSelection all read it directly.
     */
    public HashSet<String> selectedPaths;

    public boolean reverse;

    public static void start(Activity activity, int index, ArrayList<String> selectedPaths, int validCount, int limit) {
        Intent intent = new Intent(activity, UploadPreviewActivity.class);
        intent.putExtra("index", index);
        intent.putExtra("valid", validCount);
        intent.putExtra("limit", limit);
        intent.putStringArrayListExtra("selected", selectedPaths);
        // Uses request code 0, so the caller receives the result in onActivityResult.
        activity.startActivityForResult(intent, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_preview;
    }

    @Override
    public void initViews2() {
        reverse = DeviceUtils.isRtl();
        fragments = new ArrayList<>();
        index = getIntent().getIntExtra("index", 0);

        validCount = getIntent().getIntExtra("valid", 0);
        // Defaults to 50 when the caller passed no limit.
        limit = getIntent().getIntExtra("limit", 50);

        ArrayList<String> selectedList = getIntent().getStringArrayListExtra("selected");
        if (selectedList != null) {
            this.selectedPaths = new HashSet<>(selectedList);
        }

        EvtaRenViewModel viewModel = new ViewModelProvider(this).get(EvtaRenViewModel.class);
        viewModel.uploadedPaths.observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> data) {
                // Dismisses the loading dialog on every delivery, including a null one, so it
                // never stays up after a load.
                dismissLoadingDialog();

                if (data != null) {
                    paths = data;
                    for (String path : data) {
                        fragments.add(ImagePreviewFragment.newInstance(path));
                    }

                    binding.leftIcon.setOnClickListener(v -> {
                        EvtaRenViewModel.finishWithSelection(UploadPreviewActivity.this, RESULT_CANCELED, selectedPaths);
                    });

                    binding.subtitleText.setText((index + 1) + "/" + paths.size());
                    binding.titleText.setEnabled(!selectedPaths.isEmpty());
                    binding.titleText.setOnClickListener(v -> {
                        EvtaRenViewModel.finishWithSelection(UploadPreviewActivity.this, RESULT_OK,
                                selectedPaths);
                    });

                    binding.titleText.setText(getString(R.string.upload) + "(" + selectedPaths.size() + ")");

                    if (!paths.isEmpty()) {
                        // Runs before the RTL mirroring below, so index still points into paths in
                        // original order. It is skipped for an empty list, where paths.get would
                        // throw.
                        refreshSelection(UploadPreviewActivity.this);
                    }

                    if (reverse) {
                        Collections.reverse(fragments);
                        // 翻转索引
                        index = paths.size() - 1 - index;
                    }
                    binding.viewPager.setAdapter(new UploadPreviewPagerAdapter(getSupportFragmentManager()));

                    // With an empty list under RTL, index becomes 0 - 1 - 0 = -1, and this check
                    // skips setCurrentItem.
                    if (index >= 0) {
                        binding.viewPager.setCurrentItem(index);
                    }
                    binding.viewPager.addOnPageChangeListener(new UploadPreviewPageListener(UploadPreviewActivity.this));

                    // Hides the select toggle when there are no photos to mark.
                    binding.rightIcon.setVisibility(paths.isEmpty() ? View.GONE : View.VISIBLE);
                    binding.rightIcon.setOnClickListener(new UploadPreviewClickListener2(UploadPreviewActivity.this));
                }
            }
        });

        showLoading();
        viewModel.loadLocalPhotos();
    }

    @Override
    public void onBackPressed() {
        EvtaRenViewModel.finishWithSelection(UploadPreviewActivity.this, RESULT_CANCELED, selectedPaths);
    }

    public static void refreshSelection(UploadPreviewActivity activity) {
        // Marks the toggle selected when the path at index is in the selection; index must be a
        // valid position in paths.
        activity.binding.rightIcon.setSelected(activity.selectedPaths.contains(activity.paths.get(activity.index)));
    }

    /**
     * Serves the prepared fragment instances by position. The list must be complete before the
     * adapter is set, since getCount reads its size.
     */
    public class UploadPreviewPagerAdapter
            extends FragmentPagerAdapter {

        public UploadPreviewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
