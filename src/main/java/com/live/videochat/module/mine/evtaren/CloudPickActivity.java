/*
 * Shows the user's cloud album photos in a four-column grid, uploads newly chosen photos with a
 * progress overlay, and hands one picked photo back to the caller. initViews2 builds the grid,
 * registers the two LiveData observers and starts the first fetch. albumResponse fills the grid
 * through showAlbums, and addResult drives the upload progress until a non-positive value ends the
 * upload and triggers a refetch. onActivityResult sends returned picks to pickAlbum and starts
 * uploads. isUploadFinished and totalCount carry upload state between onActivityResult, the
 * addResult observer and onBackPressed.
 */
package com.live.videochat.module.mine.evtaren;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.databinding2.UploadAlbumLayoutBinding;
import app.databinding2.OptionItemBinding;
import app.evtaren.ui.EvtaRenViewModel;
import app.evtaren.ui.PickPreviewClickListener;
import app.evtaren.ui.PickSelectClickListener;
import ui.recycler.footer.ViewTypeFactory;
import ui.recycler.footer.BaseViewHolder;
import ui.recycler.footer.DataBindingItem;
import app.util.DeviceUtils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.live.videochat.App;
import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class CloudPickActivity extends VideoChatActivity<UploadAlbumLayoutBinding> {
    /**
     * -1 means no item is checked. bind compares each row's position against this to set its check
     * icon, and btnUpload passes it straight to pickAlbum, which ignores any index outside the
     * list.
     */
    public int selectedPosition = -1;
    public EvtaRenViewModel viewModel;
    /**
     * Number of distinct paths in the current upload. It is used as the progress bar maximum, as
     * the denominator in the count text, and as the quantity for the success plural.
     */
    public int totalCount = 0;
    /**
     * False only while an upload is running. The request-98 result sets it false, and a null or
     * non-positive addResult value sets it back to true. While it is false, back asks for
     * confirmation.
     */
    public boolean isUploadFinished = true;

    /**
     * Starts the screen for a result. It passes buttonText under "button", which initViews2 uses
     * to relabel btnUpload, and plays a slide-up entry animation.
     */
    public static void start(Activity activity, int requestCode, String buttonText) {
        Intent intent = new Intent(activity, CloudPickActivity.class);
        intent.putExtra("button", buttonText);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cloud_album_upload;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored. Code 98 is the request used when starting
        // CloudUploadActivity.
        if (resultCode == RESULT_OK) {
            if (requestCode == 97) {
                // A missing "position" gives -1, which pickAlbum rejects, so the screen stays
                // open. The returned intent itself is reused to carry url and thumbUrl onward.
                int currentPosition = data.getIntExtra("position", -1);
                pickAlbum(data, currentPosition);
            } else if (requestCode == 98) {
                isUploadFinished = false;
                ArrayList<String> paths = data.getStringArrayListExtra("selected");
                // The set drops repeated paths, so a result of three paths with one repeated
                // uploads two images and shows "0/2". The result must carry the "selected" list.
                HashSet<String> uploadImages = new HashSet<>(paths);
                // The empty listener makes the overlay consume taps, so the grid behind it cannot
                // be used during an upload.
                binding.viewProgress.setOnClickListener(v -> {});
                binding.viewProgress.setVisibility(View.VISIBLE);
                totalCount = uploadImages.size();
                binding.progressBar.setProgress(0);
                binding.progressBar.setMax(totalCount);
                binding.tvCount.setText(new StringBuilder("0/").append(totalCount).toString());
                viewModel.uploadAlbum(uploadImages);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The negative choice does nothing, so dismissing the dialog keeps the upload running and
        // the screen open.
        if (isUploadFinished) {
            finish();
        } else {
            ImageBindingAdapter.showSimpleDialog(this, getString(R.string.do_you_really_want_to_quit), null, new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    @Override
    public void initViews2() {
        if (getIntent() != null) {
            String button = getIntent().getStringExtra("button");
            if (button != null) {
                binding.btnUpload.setText(button);
            }
        }
        binding.toolbar.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // matches returns true for every view type, so every item is bound with the
        // item_cloud_album holder.
        binding.recyclerView.init(new ViewTypeFactory() {
            @Override
            public boolean matches(int viewType, Object o) {
                return true;
            }

            @Override
            public BaseViewHolder createHolder(ViewGroup parent) {
                return new DataBindingItem(parent, R.layout.item_cloud_album) {
                    @Override
                    public void bind(int position, Object item) {
                        VCProto.EvtaRen album = (VCProto.EvtaRen) item;
                        String url = album.url;
                        ViewGroup.LayoutParams params = binding.getRoot().getLayoutParams();
                        // A quarter of the screen width matches the four grid columns, giving
                        // roughly square cells. For example, a 1080 px wide screen gives a row
                        // height of 270 px.
                        params.height = DeviceUtils.getScreenWidth() / 4;
                        binding.getRoot().setLayoutParams(params);
                        ImageBindingAdapter.loadImageSafely(((OptionItemBinding) binding).leftIcon, url);
                        binding.getRoot().setOnClickListener(new PickPreviewClickListener(CloudPickActivity.this, album));
                        ((OptionItemBinding) binding).checkIcon.setOnClickListener(new PickSelectClickListener(CloudPickActivity.this, position));
                        ((OptionItemBinding) binding).checkIcon.setSelected(selectedPosition == position);
                        // Only status 1 items show a check icon and can be selected. Status 0
                        // shows the reviewed label in white, and any other status shows the
                        // unapproved label in red.
                        if (album.status == 1) {
                            ((OptionItemBinding) binding).checkIcon.setVisibility(View.VISIBLE);
                            ((OptionItemBinding) binding).titleText.setVisibility(View.GONE);
                        } else {
                            ((OptionItemBinding) binding).checkIcon.setVisibility(View.GONE);
                            ((OptionItemBinding) binding).titleText.setVisibility(View.VISIBLE);
                            if (album.status == 0) {
                                ((OptionItemBinding) binding).titleText.setText(R.string.cloud_album_status_reviewed);
                                ((OptionItemBinding) binding).titleText.setTextColor(getResources().getColor(R.color.white));
                            } else {
                                ((OptionItemBinding) binding).titleText.setText(R.string.cloud_album_status_unapproved);
                                ((OptionItemBinding) binding).titleText.setTextColor(Color.parseColor("#FFFF2C46"));
                            }
                        }
                    }
                }.holder;
            }
        });
        binding.recyclerView.setSpanCount(4);
        binding.layoutEmpty.emptyUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty state opens the upload picker with request code 98, so its result
                // starts an upload in onActivityResult.
                CloudUploadActivity.start(CloudPickActivity.this, 98);
            }
        });
        binding.btnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh Intent means the result carries only what pickAlbum adds: url, thumbUrl
                // and the action.
                pickAlbum(new Intent(), selectedPosition);
            }
        });
        viewModel = new ViewModelProvider(this).get(EvtaRenViewModel.class);
        viewModel.albumResponse.observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                // A null response is passed on as a null array, which showAlbums turns into the
                // empty state.
                VCProto.EvtaRenResponse response = (VCProto.EvtaRenResponse) value;
                hideLoadingDialog();
                showAlbums(CloudPickActivity.this, response == null ? null : response.photos);
            }
        });
        viewModel.addResult.observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                Integer integer = (Integer) value;
                String message = "EvtaRenAdd onChanged " + integer;
                // A positive value is the number uploaded so far. Null or -1 means failure. Zero
                // or any other negative value means success. With totalCount 5, the values 1 to 5
                // update the count up to "5/5", and then 0 shows the success toast.
                if (integer == null || integer <= 0) {
                    isUploadFinished = true;
                    binding.viewProgress.setVisibility(View.GONE);
                    String text;
                    if (integer == null || integer == -1) {
                        text = getString(R.string.upload_fail);
                    } else {
                        // The success plural uses totalCount, not the observed value, for both
                        // quantity and number.
                        text = getResources().getQuantityString(R.plurals.cloud_album_upload_success, totalCount, totalCount);
                    }
                    Toast.makeText(App.instance, text, Toast.LENGTH_LONG).show();
                    showLoading();
                    // Refetching reloads the grid so newly uploaded photos appear. The loading
                    // dialog is hidden again in the albumResponse observer.
                    viewModel.fetchEvtaRen();
                } else {
                    binding.progressBar.setProgress(integer);
                    binding.tvCount.setText(integer + "/" + totalCount);
                }
            }
        });
        // The initial load shows the loading dialog. The albumResponse observer hides it once any
        // response, including null, arrives.
        showLoading();
        viewModel.fetchEvtaRen();
    }

    /**
     * With a null or empty array, the upload bar and grid are hidden and the empty view with its
     * upload button is shown instead.
     */
    public static void showAlbums(CloudPickActivity activity, VCProto.EvtaRen[] albums) {
        List items = new ArrayList();
        if (albums != null) {
            items.addAll(Arrays.asList(albums));
        }
        activity.binding.viewUpload.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        activity.binding.recyclerView.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        activity.binding.layoutEmpty.emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        // This list becomes the adapter's items, so the indexes used by bind, selectedPosition and
        // pickAlbum all refer to it.
        activity.binding.recyclerView.setData(items);
    }

    /**
     * Only a valid index pointing at a EvtaRen is acted on. Anything else leaves the activity
     * open with no result set. The url and thumbUrl go on the given Intent, which is used both for
     * the local broadcast and as the activity result.
     */
    public final void pickAlbum(Intent data, int index) {
        // These are the items last passed to setData by showAlbums, so the index must come from
        // the grid currently shown.
        List items = binding.recyclerView.getAdapter().items;
        if (items != null && index >= 0 && index < items.size() && items.get(index) instanceof VCProto.EvtaRen) {
            VCProto.EvtaRen album = (VCProto.EvtaRen) items.get(index);
            data.putExtra("url", album.url);
            data.putExtra("thumbUrl", album.thumbUrl);
            data.setAction("com.live.videochat.india.ACTION_CLOUD_ALBUM_PHOTO_PICKED");
            LocalBroadcastManager.getInstance(this).sendBroadcast(data);
            setResult(RESULT_OK, data);
            finish();
        }
    }


}
