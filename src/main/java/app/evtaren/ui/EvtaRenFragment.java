/*
 * Shows the user's cloud album as a four-column grid with an add tile first, backed by
 * EvtaRenViewModel. lazyInit wires the grid factories and the observers and starts the first
 * fetch; each album or delete response goes through updateAlbums, which resets the selection,
 * recounts photos and switches between the grid and the empty layout. Picked files come back in
 * onActivityResult, which puts up an overlay and starts the upload; addResult then reports
 * progress until a null or non-positive value ends it, shows a toast and refetches. The click
 * listener classes read and write the public fields here as shared state.
 */
package app.evtaren.ui;

import app.base.ui.BaseFragment;
import app.databinding2.AlbumBinding;
import app.databinding2.OptionItemBinding;
import app.databinding2.PlaceholderBinding;
import app.util.DeviceUtils;
import ui.recycler.footer.BaseViewHolder;
import ui.recycler.footer.DataBindingItem;
import ui.recycler.footer.ViewTypeFactory;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.mine.evtaren.CloudUploadActivity;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.ui.widgets.AlbumToolbar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

public class EvtaRenFragment extends BaseFragment<AlbumBinding> {
    public EvtaRenViewModel viewModel;
    /**
     * Ids of photos checked in edit mode; AlbumSelectClickListener toggles them and updateAlbums
     * clears them on every new list.
     */
    public HashSet<String> selectedIds;
    /**
     * Starts at 50 and is replaced by each non-null album response.
     */
    public int photoLimit = 50;
    /**
     * Recomputed only when updateAlbums gets a non-empty array, skipping items whose status is 2;
     * AddAlbumClickListener compares it with photoLimit.
     */
    public int cloudCount = 0; // photos counted against the limit
    /**
     * Number of distinct paths in the running upload; it is both the progress bar's max and the
     * denominator in the progress title.
     */
    public int uploadTotal = 0;
    /**
     * onBackPressed reads this to choose between quitting at once and asking first.
     */
    public boolean isIdle = true; // false while an upload is running

    public static EvtaRenFragment newInstance() {
        Bundle args = new Bundle();
        EvtaRenFragment fragment = new EvtaRenFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cloud_album;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignores cancelled picks and results that arrive after the view binding is gone.
        if (resultCode != Activity.RESULT_OK || binding == null) {
            return;
        }
        // Editing is switched off before the upload starts, so the selection can't be changed
        // while it runs.
        binding.albumToolbar.setEditable(false);
        isIdle = false;
        ArrayList<String> paths = data.getStringArrayListExtra("selected");
        // The set drops duplicate paths, so a file picked twice is uploaded once and counted once
        // in uploadTotal.
        HashSet<String> selections = new HashSet<>(paths);
        binding.contentLayout.setOnClickListener(v -> {
        }); // to prevent being clicked
        binding.contentLayout.setVisibility(View.VISIBLE);
        uploadTotal = selections.size();
        binding.progressBar.setProgress(0);
        binding.progressBar.setMax(uploadTotal);
        // The title starts as 0/N, for example 0/3 for three files, and addResult advances it.
        binding.titleView.setText(new StringBuilder().append("0/").append(uploadTotal).toString());
        viewModel.uploadAlbum(selections);
    }

    /**
     * Quits at once when no upload is running; otherwise it asks first and quits only on the
     * confirming action, the other action doing nothing.
     */
    public void onBackPressed() {
        if (isIdle) {
            quitPage();
            return;
        }
        ImageBindingAdapter.showSimpleDialog(getContext(), getString(R.string.do_you_really_want_to_quit), null, new Runnable() {
            @Override
            public void run() {
                EvtaRenFragment.this.quitPage();
            }
        }, new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    @Override
    public void lazyInit() {
        // Created before the observers are attached, because updateAlbums clears it on the first
        // response.
        selectedIds = new HashSet<>();
        binding.albumToolbar.setModeListener(new AlbumToolbar.ModeListener() {
        });
        // AddFactory takes null items and AlbumFactory takes EvtaRen items. updateAlbums puts a
        // leading null into the list, so the add tile comes first.
        binding.oneRecyclerView.init(new AddFactory(this), new AlbumFactory(this));
        // Four columns, which matches setGridItemHeight making each cell a quarter of the screen
        // width tall.
        binding.oneRecyclerView.setSpanCount(4);
        binding.albumPresenter.btnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CloudUploadActivity.start(getActivity(), 0);
            }
        });


        viewModel = new ViewModelProvider(this).get(EvtaRenViewModel.class);
        viewModel.albumResponse.observe(this, new Observer<VCProto.EvtaRenResponse>() {
            @Override
            public void onChanged(VCProto.EvtaRenResponse response) {
                // A null response keeps the previous limit and leads to the empty layout.
                if (response != null)
                    photoLimit = response.photoLimit;
                VCProto.EvtaRen[] photos = response == null ? null : response.photos;
                updateAlbums(EvtaRenFragment.this, photos);
            }
        });

        viewModel.deleteResult.observe(this, new Observer<VCProto.EvtaRenDeleteResponse>() {
            @Override
            public void onChanged(VCProto.EvtaRenDeleteResponse response) {
                // A null delete result only hides the loading indicator, leaving the grid and the
                // selection unchanged.
                if (response == null) {
                    hideLoading2();
                    return;
                }
                // The count comes from selectedIds before updateAlbums clears it, so the toast
                // must come before the update.
                Toast.makeText(App.instance, getResources().getQuantityString(R.plurals.cloud_album_delete_success, selectedIds.size(), selectedIds.size()), Toast.LENGTH_LONG).show();
                VCProto.EvtaRen[] photos = response == null ? null : response.photos;
                updateAlbums(EvtaRenFragment.this, photos);
            }
        });
        viewModel.addResult.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer success) {
                String msg = "EvtaRenAdd onChanged " + success;
                // A positive value is the number of files done so far; for example 2 of 5 sets the
                // bar to 2 and the title to 2/5.
                if (success != null && success > 0) {
                    binding.progressBar.setProgress(success);
                    binding.titleView.setText(success + "/" + uploadTotal);
                } else {
                    // Null, zero or a negative value ends the upload: the screen becomes idle and
                    // the overlay hides; null or -1 shows the failure toast, and any other value
                    // shows the success plural for uploadTotal.
                    isIdle = true;
                    binding.albumToolbar.setEditable(false);
                    binding.contentLayout.setVisibility(View.GONE);
                    String msg2 = (success == null || success == -1) ? getString(R.string.upload_fail) : getResources().getQuantityString(R.plurals.cloud_album_upload_success, uploadTotal, uploadTotal);
                    Toast.makeText(App.instance, msg2, Toast.LENGTH_LONG).show();
                    // The grid is refetched after every finished upload, success or not, so the
                    // list and cloudCount are rebuilt from a fresh response.
                    showLoading(true);
                    viewModel.fetchEvtaRen();
                }
            }
        });
        // First load; the loading indicator stays until updateAlbums hides it.
        showLoading(true);
        viewModel.fetchEvtaRen();
    }

    /**
     * Static and given the host so both the album and delete observers can share it; every call
     * clears the selection and hides the loading indicator.
     */
    public static void updateAlbums(EvtaRenFragment host, VCProto.EvtaRen[] albums) {
        host.selectedIds.clear();
        // A null or empty array counts as no photos: the toolbar can't edit, the grid gets no data
        // and the empty layout is shown.
        boolean editable = albums != null && albums.length > 0;
        host.binding.albumToolbar.setEditable(editable);
        host.hideLoading2();
        if (editable) {
            // For example, statuses 0, 1, 2 and 1 give a cloudCount of 3.
            host.cloudCount = 0;
            for (VCProto.EvtaRen item : albums)
                if (item.status != 2) {
                    host.cloudCount++;
                }
            // AddFactory matches the null at index 0, so every photo sits one adapter position
            // after its array index.
            ArrayList<Object> list = new ArrayList<>();
            list.add(null); // for Add
            list.addAll(Arrays.asList(albums));
            host.binding.oneRecyclerView.setData(list);
            host.binding.oneRecyclerView.setVisibility(View.VISIBLE);
            host.binding.albumPresenter.layoutEmpty.setVisibility(View.GONE);

            return;
        }
        host.binding.oneRecyclerView.setData(null);
        host.binding.oneRecyclerView.setVisibility(View.GONE);
        host.binding.albumPresenter.layoutEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * Sets a cell's height to a quarter of the screen width, for example 270 px on a screen 1080
     * px wide.
     */
    public static void setGridItemHeight(EvtaRenFragment host, View root) {
        ViewGroup.LayoutParams params = root.getLayoutParams();
        params.height = DeviceUtils.getScreenWidth() / 4;
        root.setLayoutParams(params);
    }

    /**
     * Builds the add tile; it matches only null items, which here means the one null that
     * updateAlbums puts first.
     */
    static class AddFactory implements ViewTypeFactory<Void> {
        final EvtaRenFragment host;

        public AddFactory(EvtaRenFragment host) {
            this.host = host;
        }

        @Override
        public boolean matches(int position, Object item) {
            return item == null;
        }

        @Override
        public BaseViewHolder<Void> createHolder(ViewGroup parent) {
            return new Item(parent, R.layout.item_cloud_album_add).viewHolder;
        }

        class Item extends DataBindingItem<Void, PlaceholderBinding> {
            // lets click listeners reach the fragment
            final AddFactory factory = AddFactory.this;

            public Item(ViewGroup parent, int layout) {
                super(parent, layout);
            }

            @Override
            public void bind(int position, Void item) {
                setGridItemHeight(host, binding.getRoot());
                // A new listener is made on each bind, holding this item so it can reach the
                // fragment.
                binding.getRoot().setOnClickListener(new AddAlbumClickListener(this));
            }

        }
    }

    /**
     * Builds one cell for each EvtaRen photo in the list.
     */
    static class AlbumFactory implements ViewTypeFactory<VCProto.EvtaRen> {
        final EvtaRenFragment host;

        public AlbumFactory(EvtaRenFragment host) {
            this.host = host;
        }

        @Override
        public boolean matches(int position, Object item) {
            return item instanceof VCProto.EvtaRen;
        }

        @Override
        public BaseViewHolder<VCProto.EvtaRen> createHolder(ViewGroup parent) {
            return new Item(parent, R.layout.item_cloud_album).viewHolder;
        }

        class Item extends DataBindingItem<VCProto.EvtaRen, OptionItemBinding> {
            // lets click listeners reach the fragment
            final AlbumFactory factory = AlbumFactory.this;

            public Item(ViewGroup parent, int layout) {
                super(parent, layout);
            }

            @Override
            public void bind(int position, VCProto.EvtaRen item) {
                setGridItemHeight(host, binding.getRoot());
                ImageBindingAdapter.loadImageSafely(binding.leftIcon, item.url);
                // Check icons show only in the toolbar's edit mode, and their state is read from
                // selectedIds, so a notifyPosition after a toggle is enough to refresh one.
                if (host.binding.albumToolbar.isEditMode()) {
                    binding.checkIcon.setVisibility(View.VISIBLE);
                    binding.checkIcon.setSelected(host.selectedIds.contains(item.id));
                } else {
                    binding.checkIcon.setVisibility(View.GONE);
                }
                // Tapping the cell opens the preview and tapping the check icon toggles selection;
                // position here includes the add tile.
                binding.getRoot().setOnClickListener(new AlbumPreviewClickListener(this, item));
                binding.checkIcon.setOnClickListener(new AlbumSelectClickListener(this, item, position));
                // Status 1 shows no label, status 0 shows the reviewed text in white, and any
                // other value shows the unapproved text in red.
                if (item.status == 1) {
                    binding.titleText.setVisibility(View.GONE);
                } else {
                    binding.titleText.setVisibility(View.VISIBLE);
                    if (item.status == 0) {
                        binding.titleText.setText(R.string.cloud_album_status_reviewed);
                        binding.titleText.setTextColor(host.getResources().getColor(R.color.white));
                    } else {
                        binding.titleText.setText(R.string.cloud_album_status_unapproved);
                        binding.titleText.setTextColor(Color.parseColor("#FFFF2C46"));
                    }
                }
            }


        }
    }
}
