/*
 * Shows the image paths loaded by EvtaRenViewModel in a four-column grid and lets the user pick
 * some of them to hand back to the caller. init reads the valid and limit extras, builds one cell
 * type per path and wires each cell to UploadPreviewClickListener (tap on the cell) and
 * UploadSelectClickListener (tap on the check icon). Those listeners, ThumbnailCallback and
 * onActivityResult all read or replace the shared selectedPaths set, and the upload button label
 * mirrors its size. The loading indicator is shown before loadMediaPaths and dismissed by the
 * LiveData observer when the paths arrive.
 */
package com.live.videochat.module.mine.evtaren;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ResourceLoadFunction;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.utility.DeviceUtils;
import com.live.videochat.utility.DisposeOnDetachListener;

import java.util.HashSet;
import java.util.List;


import app.databinding2.OptionItemBinding;
import app.databinding2.UploadAlbumLayoutBinding;

import app.evtaren.callback.EvtaRenViewModel;

import ui.recycler.footer.BaseViewHolder;
import ui.recycler.footer.DataBindingItem;
import ui.recycler.footer.ViewTypeFactory;





public class CloudUploadActivity extends VideoChatActivity<UploadAlbumLayoutBinding> {
    /** Opened for a result under requestCode, with none used toward the default limit of 50. */
    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, CloudUploadActivity.class), requestCode);
    }

    /** valid: how many the album already holds toward limit (the extras init() reads). */
    public static void startWithValidAndLimit(Activity activity, int requestCode, int valid, int limit) {
        Intent intent = new Intent(activity, CloudUploadActivity.class);
        intent.putExtra("valid", valid);
        intent.putExtra("limit", limit);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Created here and observed in init; its selectedPaths LiveData is what fills the grid.
     */
    public EvtaRenViewModel uploadViewModel;
    /**
     * Paths the user has picked; the select listener adds and removes entries, ThumbnailCallback
     * reads it to tick check icons, and onActivityResult replaces it wholesale.
     */
    public HashSet<String> selectedPaths;
    /**
     * validCount plus the size of selectedPaths may not reach limitCount;
     * UploadSelectClickListener enforces this and UploadPreviewClickListener forwards both values.
     */
    public int validCount;
    public int limitCount;

    @Override
    public final void init() {
        // Starts empty on every init, so the button label written at the end of init always shows
        // a count of 0.
        selectedPaths = new HashSet();
        validCount = getIntent().getIntExtra("valid", 0);
        // 50 applies when the activity was opened through start(), which puts no extras.
        limitCount = getIntent().getIntExtra("limit", 50);
        binding.frameAlbum.setBackgroundColor(getResources().getColor(R.color.white));
        binding.toolbar.setWhiteTheme();
        binding.recyclerView.init(new ViewTypeFactory() {
            @Override
            public final BaseViewHolder createHolder(ViewGroup parent) {
                return new DataBindingItem(parent, R.layout.item_cloud_album) {
                    @Override
                    public final void bind(int position, Object item) {
                        String url = (String) item;
                        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
                        // A quarter of the screen width matches the four-column span set below, so
                        // cells come out square; on a 1080 px wide screen each cell is 270 px
                        // tall.
                        layoutParams.height = DeviceUtils.getScreenWidth() / 4;
                        binding.getRoot().setLayoutParams(layoutParams);
                        // A one-element array so the callback and the select listener share one
                        // slot: when the image resolves, ThumbnailCallback overwrites urls[0] with
                        // the resolved path, and later check-icon taps toggle that path instead of
                        // the raw url.
                        String[] urls = new String[1];
                        urls[0] = url;
                        View imageView = ((OptionItemBinding) binding).leftIcon;
                        ThumbnailCallback callback = new ThumbnailCallback(this, CloudUploadActivity.this, urls);
                        CloudUploadActivity.this.trackCallback(callback);
                        // Resolve the image off the main thread; the subscription is dropped when the view detaches
                        if (imageView != null && !TextUtils.isEmpty(url)) {
                            ResourceLoadFunction function = ResourceLoadFunction.IMAGE_MAPPER;
                            // The upright copy of the image is shown and reported; on failure the
                            // original url is shown and the failure reported.
                            Disposable disposable = Observable.just(url).map(function).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(path -> {
                                        ImageBindingAdapter.loadImage((ImageView) imageView, (String) path);
                                        callback.onSuccess(path);
                                    }, error -> {
                                        ImageBindingAdapter.loadImage((ImageView) imageView, url);
                                        callback.onFail(String.valueOf(((Throwable) error).getMessage()));
                                    }, Functions.EMPTY_ACTION);
                            imageView.addOnAttachStateChangeListener(new DisposeOnDetachListener(disposable));
                        }
                        // The adapter position is captured at bind time and becomes the starting
                        // index of the preview.
                        binding.getRoot().setOnClickListener(new UploadPreviewClickListener(CloudUploadActivity.this, position));
                        ((OptionItemBinding) binding).checkIcon.setOnClickListener(new UploadSelectClickListener(CloudUploadActivity.this, urls, position));
                        ((OptionItemBinding) binding).checkIcon.setVisibility(View.VISIBLE);
                    }
                }.holder;
            }

            @Override
            public final boolean matches(int position, Object item) {
                // Every item is accepted, so the grid has a single cell type.
                return true;
            }
        });
        binding.recyclerView.setSpanCount(4);
        binding.recyclerView.setEmptyText(R.string.cloud_album_no_photos);
        binding.btnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands RESULT_OK and the current selection, possibly empty, to
                // EvtaRenViewModel.finishWithSelection.
                EvtaRenViewModel.finishWithSelection(CloudUploadActivity.this, RESULT_OK, selectedPaths);
            }
        });
        uploadViewModel = new ViewModelProvider(this).get(EvtaRenViewModel.class);
        // Each emission replaces the whole grid; the upload bar is hidden when the list is null or
        // empty.
        uploadViewModel.selectedPaths.observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> paths) {
                dismissLoading();
                binding.recyclerView.setData(paths);
                binding.viewUpload.setVisibility(paths != null && !paths.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
        // Must come before loadMediaPaths so that the observer's dismissLoading has a matching
        // show.
        showLoading();
        uploadViewModel.loadMediaPaths();
        binding.btnUpload.setText(getString(R.string.upload) + "(" + selectedPaths.size() + ")");
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A return without an intent leaves the current selection untouched.
        if (data == null) {
            return;
        }
        // The request code is not checked, so any result carrying data is read as the preview's
        // "selected" list; RESULT_OK passes that list straight on as the final selection.
        if (resultCode == RESULT_OK) {
            selectedPaths = new HashSet(data.getStringArrayListExtra("selected"));
            EvtaRenViewModel.finishWithSelection(this, RESULT_OK, selectedPaths);
        } else {
            // Any other result code keeps the edited selection, refreshes the button and redraws
            // the grid so that rebinding updates each check icon.
            selectedPaths = new HashSet(data.getStringArrayListExtra("selected"));
            binding.btnUpload.setText(getString(R.string.upload) + "(" + selectedPaths.size() + ")");
            binding.btnUpload.setEnabled(!selectedPaths.isEmpty());
            binding.recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_cloud_album_upload;
    }
}
