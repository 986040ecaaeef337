/*
 * Shows the cloud album as a four-column grid with an add tile first, lets the user tick photos in
 * the toolbar's edit mode to delete them, and tracks an upload started from another activity.
 * markViewCreated wires the toolbar, both item types and three LiveData observers on
 * EvtaRenViewModel, then requests the first load. Album loads and deletes both end in
 * refreshAlbums, which clears the selection and rebuilds the list. onActivityResult starts an
 * upload whose progress arrives through addResult, and canExit stays false until that reports
 * null, zero or a negative value; confirmQuit checks it before closing.
 */
package app.evtaren.callback;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.mine.evtaren.CloudUploadActivity;
import com.live.videochat.ui.widgets.AlbumToolbar;
import com.live.videochat.ui.widgets.SimpleDialogUtil;
import com.live.videochat.utility.DeviceUtils;
import com.live.videochat.utility.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import app.base.ui.BaseFragment;

import app.databinding2.PlaceholderBinding;
import app.databinding2.OptionItemBinding;
import app.databinding.BaseEvtaRenBinding;

import app.adapter.BaseHolder;
import app.adapter.ItemType;
import app.adapter.BindingHolder;

public class EvtaRenActivity2 extends BaseFragment<BaseEvtaRenBinding> {
    public EvtaRenViewModel viewModel;
    /**
     * Ids ticked in edit mode; created in markViewCreated, cleared when edit mode closes and on
     * every refresh, and read by DeleteAlbumTask and the delete toast.
     */
    public HashSet<String> selectedIds;
    /**
     * Starts at 50 and is replaced by the photoLimit of each non-null album response.
     */
    public int photoLimit = 50;
    /**
     * Number of photos whose status is anything but 2, recounted by refreshAlbums.
     */
    public int uploadableCount = 0;
    /**
     * Number of distinct ids picked for upload; it is the progress bar's maximum, the denominator
     * of the count label and the quantity in the success toast.
     */
    public int selectedCount = 0;
    /**
     * False from the start of an upload until addResult reports its end.
     */
    public boolean canExit = true;

    public static final int UPLOADING_DEFAULT_COUNT = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_cloud_album;
    }

    /**
     * Creates the selection set before any callback can read it, then wires views and observers,
     * and ends by showing the loader and requesting the first album load.
     */
    @Override
    public final void markViewCreated() {
        selectedIds = new HashSet<>();
        binding.toolbar.setModeListener(new AlbumToolbar.ModeListener() {
            @Override
            public void onCloseMode() {
                // Clearing here makes the next edit session start with nothing ticked; the rebind
                // then hides every check icon.
                selectedIds.clear();

                binding.recyclerView.getAdapter().notifyDataSetChanged();
                binding.hint.setVisibility(View.GONE);
            }

            @Override
            public void onEditMode() {
                // Rebinds every cell so photo cells show their check icons.
                binding.recyclerView.getAdapter().notifyDataSetChanged();
                binding.hint.setVisibility(View.VISIBLE);
            }


            @Override
            public void onRightIconClick() {
                // The toolbar's delete action removes the selected photos from the cloud album.
                if (!selectedIds.isEmpty()) {
                    // run() is called directly, so the loader shows and the request is sent before
                    // this method returns.
                    new DeleteAlbumTask(new EvtaRenActivityHandler(EvtaRenActivity2.this)).run();
                }
            }
        });

        // Items are split by the two matches methods: a null item becomes the add tile and a
        // VCProto.EvtaRen becomes a photo cell.
        binding.recyclerView.init(
                new ItemType() {
                    @Override
                    public BaseHolder createViewHolder(
                            ViewGroup parent) {
                        return new BindingHolder<PlaceholderBinding>(parent, R.layout.item_cloud_album_add){
                            @Override
                            public void bindItem(int position, Object item) {
                                View itemView = binding.getRoot();

                                ViewGroup.LayoutParams itemLp = itemView.getLayoutParams();
                                // Height is a quarter of the screen width, matching the four spans
                                // set below; a 1080 px wide screen gives 270 px tiles.
                                itemLp.height = DeviceUtils.getScreenWidth() / 4;
                                itemView.setLayoutParams(itemLp);

                                // Tapping the add tile hands off to CloudUploadClickListener with
                                // this fragment.
                                binding.getRoot().setOnClickListener(new CloudUploadClickListener(EvtaRenActivity2.this));
                            }
                        }.holder;
                    }

                    @Override
                    public boolean matches(Object item) {
                        return item == null;
                    }
                },

                new ItemType() {
                    @Override
                    public BaseHolder createViewHolder(
                            ViewGroup parent) {
                        return new BindingHolder<OptionItemBinding>(parent, R.layout.item_cloud_album){
                            @Override
                            public void bindItem(int position, Object object) {
                                // The cast holds because this type's matches accepts only EvtaRen
                                // instances.
                                VCProto.EvtaRen item = (VCProto.EvtaRen) object;
                                View itemView = binding.getRoot();

                                ViewGroup.LayoutParams itemLp = itemView.getLayoutParams();
                                itemLp.height = DeviceUtils.getScreenWidth() / 4;
                                itemView.setLayoutParams(itemLp);

                                ImageLoader.loadImageSafely(binding.leftIcon, item.url);

                                // The qualified binding is the fragment's, whose toolbar holds the
                                // mode; the plain binding here is the cell's OptionItemBinding.
                                if (EvtaRenActivity2.this.binding.toolbar.isEditMode()) {
                                    binding.checkIcon.setVisibility(View.VISIBLE);
                                    // The tick comes from selectedIds, so a rebind after any
                                    // change keeps every ticked cell shown as selected.
                                    binding.checkIcon.setSelected(selectedIds.contains(item.id));
                                } else {
                                    binding.checkIcon.setVisibility(View.GONE);
                                }

                                binding.getRoot().setOnClickListener(new EvtaRenPreviewClickListener(EvtaRenActivity2.this, item));


                                // The adapter position goes to the select listener along with the
                                // item.
                                binding.checkIcon.setOnClickListener(new EvtaRenSelectClickListener(EvtaRenActivity2.this, item, position));

                                // Status 1 shows no label, 0 shows the reviewed label in white,
                                // and any other value shows the unapproved label in red.
                                if (item.status == 1) {
                                    binding.titleText.setVisibility(View.GONE);
                                } else {
                                    binding.titleText.setVisibility(View.VISIBLE);
                                    if (item.status == 0) {
                                        binding.titleText.setText(R.string.cloud_album_status_reviewed);
                                        binding.titleText.setTextColor(getResources().getColor(R.color.white));
                                    } else {
                                        binding.titleText.setText(R.string.cloud_album_status_unapproved);
                                        binding.titleText.setTextColor(Color.parseColor("#FFFF2C46"));
                                    }
                                }
                            }
                        }.holder;
                    }

                    @Override
                    public boolean matches(Object item) {
                        return item instanceof VCProto.EvtaRen;
                    }
                });

        binding.recyclerView.setSpanCount(4);

        binding.includedEmpty.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty view's add button opens the upload screen with request code 0; its
                // result comes back through onActivityResult.
                ComponentActivity activity = getActivity();
                activity.startActivityForResult(new Intent(activity, CloudUploadActivity.class), 0);
            }
        });

        // Scoped to this fragment, so the same view model instance is returned across
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(EvtaRenViewModel.class);
        viewModel.evtaRenResponse.observe(this, new Observer<VCProto.EvtaRenResponse>() {
            @Override
            public void onChanged(VCProto.EvtaRenResponse response) {
                // A null response keeps the previous photoLimit, and the refresh below then shows
                // the empty view.
                if (response != null) {
                    photoLimit = response.photoLimit;
                }

                refreshAlbums(EvtaRenActivity2.this, response == null ? null : response.photos);
            }
        });

        viewModel.deleteResult.observe(this, new Observer<VCProto.EvtaRenDeleteResponse>() {
            @Override
            public void onChanged(VCProto.EvtaRenDeleteResponse response) {
                // A null delete result only hides the loader; the selection and the grid stay as
                // they were.
                if (response == null) {
                    dismissLoading();
                    return;
                }
                // The count is read before refreshAlbums clears selectedIds; in the other order
                // the toast would always report zero.
                Toast.makeText(App.instance, getResources().getQuantityString(R.plurals.cloud_album_delete_success, selectedIds.size(), selectedIds.size()), Toast.LENGTH_LONG).show();

                // The delete response carries the remaining photos, so the grid is rebuilt without
                // a separate load.
                refreshAlbums(EvtaRenActivity2.this, response == null ? null : response.photos);
            }
        });

        viewModel.addResult.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // A positive value is progress; null or -1 shows the failure text, and zero or any
                // other negative value shows the success text for selectedCount photos.
                if (integer == null || integer <= 0){
                    canExit = true;
                    // Editing stays off here; refreshAlbums turns it back on once the reload
                    // returns photos.
                    binding.toolbar.setEditable(false);
                    binding.viewProgress.setVisibility(View.GONE);

                    String message;
                    if (integer == null || integer == -1){
                        message = getString(R.string.upload_fail);
                    } else {
                        message = getResources().getQuantityString(R.plurals.cloud_album_upload_success, selectedCount, selectedCount);
                    }
                    Toast.makeText(App.instance, message, Toast.LENGTH_LONG).show();
                    showLoading();

                    // Reloads the album so new uploads appear; the loader stays up until
                    // refreshAlbums hides it.
                    viewModel.loadEvtaRen();
                } else {
                    // For example, 3 of 5 photos sets the bar to 3 against a maximum of 5 and the
                    // label to "3/5".
                    binding.progressBar.setProgress(integer);
                    binding.tvCount.setText(integer + "/" + selectedCount);
                }
            }
        });

        showLoading();
        viewModel.loadEvtaRen();

    }

    /**
     * Common end point for loads and deletes: it drops the selection, enables editing only when
     * photos exist, hides the loader, and either fills the grid or shows the empty view.
     */
    public static void refreshAlbums(EvtaRenActivity2 fragment, VCProto.EvtaRen[] photos){
        fragment.selectedIds.clear();

        fragment.binding.toolbar.setEditable(photos != null && photos.length > 0);
        fragment.dismissLoading();

        if (photos != null && photos.length > 0){
            // Recounted only when photos exist, so a null or empty list leaves the previous count.
            fragment.uploadableCount = 0;
            for (VCProto.EvtaRen photo : photos) {
                if (photo.status != 2){
                    fragment.uploadableCount++;
                }
            }

            // For example, three photos give the four-item list [null, p1, p2, p3], with the add
            // tile first.
            List<VCProto.EvtaRen> list = new ArrayList<>();
            // A null entry stands for the add-photo tile.
            list.add(null);

            list.addAll(Arrays.asList(photos));
            fragment.binding.recyclerView.setData(list);
            fragment.binding.recyclerView.setVisibility(View.VISIBLE);
            fragment.binding.includedEmpty.emptyView.setVisibility(View.GONE);
        } else {
            fragment.binding.recyclerView.setData(null);
            fragment.binding.recyclerView.setVisibility(View.GONE);
            fragment.binding.includedEmpty.emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only RESULT_OK starts an upload, and requestCode is not checked; if the view is already
     * gone, the result is dropped.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (Activity.RESULT_OK == resultCode){
            if (binding == null){
                return;
            }
            binding.toolbar.setEditable(false);
            // Blocks confirmQuit from closing directly until addResult reports the end of the
            // upload.
            canExit = false;
            ArrayList<String> integerArrayListExtra = data.getStringArrayListExtra("selected");
            // The set drops repeated ids; for example, a, b, a gives two ids, so the bar maximum
            // is 2 and the label reads 0/2.
            HashSet<String> uploadSet = new HashSet<>(integerArrayListExtra);
            binding.viewProgress.setOnClickListener(PlaceholderClickListener.INSTANCE);
            binding.viewProgress.setVisibility(View.VISIBLE);
            selectedCount = uploadSet.size();
            binding.progressBar.setProgress(0);
            binding.progressBar.setMax(selectedCount);
            binding.tvCount.setText("0/" + selectedCount);
            viewModel.uploadSelected(uploadSet);
        }
    }


    /**
     * With no upload running, the activity closes at once; otherwise the quit question is shown
     * with a Runnable that finishes the activity and a NoOpRunnable.
     */
    public final void confirmQuit() {
        if (canExit){
            finishActivity();
        } else {
            SimpleDialogUtil.show(getContext(), getString(R.string.do_you_really_want_to_quit), null, new Runnable() {
                        @Override
                        public void run() {
                            finishActivity();
                        }
                    }, new NoOpRunnable());

        }
    }
}
