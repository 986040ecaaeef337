/*
 * Shows a non-cancellable dialog listing five permission groups in a RecyclerView, each row a
 * PermissionItem held in a PermissionViewModel's LiveData. initViews builds the list and registers
 * an observer that refreshes the adapter and the bottom button's text whenever the LiveData
 * changes. Tapping a row or the request button asks for missing permissions. onResume rereads
 * grant states and publishes a rebuilt list when any state has changed, which drives the observer
 * again, so grants made in the system prompt appear once the fragment resumes.
 */
package app.ui.permission;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import app.base.ui.BindingFragment;
import app.databinding2.ListDialogBinding;
import app.ui.dialog2.multitype.adapter.MultiTypeAdapter;
import app.util.DeviceUtils;
import app.account.SessionManager;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PermissionDialog extends BindingFragment<ListDialogBinding> implements PermissionAdapter.PermissionClickListener, View.OnClickListener {

    /**
     * Request code sent with every permission request from this dialog; row taps and the request
     * button share it.
     */
    private static final int PERMISSIONS_REQUEST = 256;

    public MultiTypeAdapter adapter;
    public PermissionViewModel viewModel;

    /**
     * Drops IllegalStateException from the superclass dismiss, so onClick and initViews can call
     * dismiss at any point without guarding it.
     */
    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (IllegalStateException ignore) {
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_request:
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                if (ImageBindingAdapter.checkRequiredPermissions(getActivity())) {
                    //권한 모두 부여된 상태
                    dismiss();
                } else {
                    // The seven permissions cover all five rows; for example, with camera and
                    // audio already granted, the loop below leaves five and all five go out in one
                    // request.
                    List<String> requestPermissions = new ArrayList<>();
                    requestPermissions.add(CAMERA);
                    requestPermissions.add(ACCESS_COARSE_LOCATION);
                    requestPermissions.add(ACCESS_FINE_LOCATION);
                    requestPermissions.add(RECORD_AUDIO);
                    requestPermissions.add(READ_PHONE_STATE);
                    requestPermissions.add(WRITE_EXTERNAL_STORAGE);
                    requestPermissions.add(READ_EXTERNAL_STORAGE);
                    //이미 부여받은 권한 제거
                    Iterator<String> itr = requestPermissions.iterator();
                    while (itr.hasNext()) {
                        String permission = itr.next();
                        if (ImageBindingAdapter.hasPermissionGranted(activity, permission)) {
                            itr.remove();
                        }
                    }
                    //권한 요청전에 이미 권한이 부여되었는지 다시 체크
                    if (!requestPermissions.isEmpty()) {
                        // toArray fills the presized array and returns it; the emptiness check
                        // above skips the request when the loop removed all seven.
                        String[] permissions = new String[requestPermissions.size()];
                        permissions = requestPermissions.toArray(permissions);
                        ImageBindingAdapter.requestPermissionsSafely(activity, permissions, PERMISSIONS_REQUEST);
                    }
                }
                break;
            case R.id.btn_close:
                dismiss();
                break;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Cancel and outside touch are both off, and the key listener returns true only for the
        // back key, consuming it while other keys pass through, so the dialog closes only through
        // dismiss.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        //뒤로가기 키 차단
        dialog.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);

        try {
            // A BadTokenException from show is swallowed and the dialog is still returned.
            dialog.show();
        } catch (WindowManager.BadTokenException ignore) {
        }
        // Window sizing runs after show; any exception, such as one from a null window, is
        // swallowed and the dialog keeps its default size.
        try {
            Window window = dialog.getWindow();
            window.getDecorView().setPadding(DeviceUtils.getDimenPixelSize(30), 0, DeviceUtils.getDimenPixelSize(30), 0);
            WindowManager.LayoutParams params = window.getAttributes();
            // Full width combined with the horizontal decor padding insets the dialog from the
            // screen edges, while its height wraps the list.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        } catch (Exception ignore) {
        }
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Nothing to compare until initViews has filled the list.
        if (viewModel == null || viewModel.permissions.getValue() == null) return;
        if (viewModel.permissions.getValue().isEmpty()) return;

        //권한 상태가 바뀐 항목이 있으면 목록을 다시 만든다
        boolean doneUpdate = false;
        // The loop stops at the first changed item because the rebuild creates fresh items whose
        // constructors recompute every grant state, so one hit is enough.
        for (Object object : viewModel.permissions.getValue()) {
            if (!(object instanceof PermissionItem)) continue;
            PermissionItem item = (PermissionItem) object;
            boolean granted = item.arePermissionsGranted(App.instance);
            if (item.granted != granted) {
                item.granted = granted;
                doneUpdate = true;
                break;
            }
        }
        if (doneUpdate) {
            // setValue fires the observer registered in initViews, which swaps the adapter's items
            // and updates the button text.
            viewModel.permissions.setValue(buildPermissionItems());
        }
    }

    @Override
    public void onItemClick(PermissionItem item) {
        if (item == null) return;
        // Already-granted rows do nothing; otherwise all of the row's permissions are requested,
        // for example both coarse and fine location even if only one is missing.
        if (item.arePermissionsGranted(getContext())) return;

        FragmentActivity activity = getActivity();
        if (activity == null) return;
        ImageBindingAdapter.requestPermissionsSafely(activity, item.permissions, PERMISSIONS_REQUEST);
    }

    @Override
    public void initViews() {
        // ViewModelProvider(this) scopes the model to this fragment, and setting a freshly built
        // list here means each initViews call starts from current grant states.
        viewModel = new ViewModelProvider(this).get(PermissionViewModel.class);

        adapter = new MultiTypeAdapter(new ArrayList<>());
        adapter.register(PermissionItem.class, new PermissionAdapter(this));

        if (viewModel == null || viewModel.permissions == null) {
            dismiss();
        } else {
            viewModel.permissions.setValue(buildPermissionItems());

            if (viewModel.permissions.getValue() == null) {
                dismiss();
            } else {
                // The adapter shares the LiveData's list instance until the observer replaces it
                // through setItems.
                adapter.items = viewModel.permissions.getValue();

                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
                binding.rvList.setLayoutManager(layoutManager);
                binding.rvList.setAdapter(adapter);
            }
        }

        // Binds this fragment, a View.OnClickListener, as variable 50 of the dialog layout;
        // onClick dispatches on the btn_request and btn_close ids.
        binding.setVariable(50, this);

        ListDialogBinding lBinding = binding;

        // Anchor users get btnFirst hidden and their own description text.
        if (SessionManager.isCurrentUserAnchor()) {
            lBinding.btnFirst.setVisibility(View.GONE);
            binding.tvDesc.setText(getString(R.string.anchor_permission_dialog_desc));
        } else {
            binding.tvDesc.setText(getString(R.string.permission_dialog_desc));
        }

        // Runs on every setValue, from initViews and onResume; btnSecond shows request_complete
        // only when checkRequiredPermissions passes for the activity.
        viewModel.permissions.observe(this, list -> {
            adapter.setItems(list);
            adapter.notifyDataSetChanged();

            FragmentActivity activity = getActivity();
            if (activity != null) {
                if (ImageBindingAdapter.checkRequiredPermissions(getActivity())) {
                    binding.btnSecond.setText(R.string.request_complete);
                } else {
                    binding.btnSecond.setText(R.string.request_all_permission);
                }
            }
        });
    }

    /**
     * Five rows; location and storage each group two permissions, so such a row counts as granted
     * only when both are. Each call builds new items, evaluating grant state at construction.
     */
    public final List<Object> buildPermissionItems() {
        List<Object> objects = new ArrayList<>();
        objects.add(new PermissionItem(R.string.camera_permission_request_title, R.drawable.request_permission_camera, new String[]{CAMERA}));
        objects.add(new PermissionItem(R.string.phone_permission_request_title, R.drawable.request_permission_phone, new String[]{READ_PHONE_STATE}));
        objects.add(new PermissionItem(R.string.location_permission_request_title, R.drawable.request_permission_location, new String[]{ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION}));
        objects.add(new PermissionItem(R.string.record_permission_request_title, R.drawable.request_permission_record, new String[]{RECORD_AUDIO}));
        objects.add(new PermissionItem(R.string.storage_permission_request_title, R.drawable.request_permission_storage, new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE}));

        return objects;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_permission_dialog;
    }
}
