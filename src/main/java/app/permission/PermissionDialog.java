/*
 * Shows a non-cancelable dialog listing five permission groups, each with its granted state.
 * initViews builds the view model, the adapter and the list, then observes the list. The request
 * button asks only for permissions that are still missing. Whenever the user returns, onResume
 * rechecks each row and rebuilds the list if any state changed. Errors from showing, resizing and
 * dismissing are swallowed, and onDestroy reports the end of the dialog to dismissListener.
 */
package app.permission;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.dialog.BackKeyListener;
import com.live.videochat.utility.DeviceUtils;
import com.live.videochat.utility.PermissionUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.dispatch.TaskDispatcher;
import app.account.SessionManager;
import app.databinding.ButtonListBinding;
import adapter.ItemAdapter;
import app.ui.web.BaseDataBindingFragment;

public class PermissionDialog extends BaseDataBindingFragment<ButtonListBinding> implements PermissionAdapter.PermissionCallback, View.OnClickListener {

    public static final int START_INDEX = 0;

    /**
     * Renders PermissionItem rows through PermissionAdapter. Its items point at the list the view
     * model holds.
     */
    public ItemAdapter adapter;

    public PermissionViewModel viewModel;

    /**
     * Called from onDestroy with a null dialog argument, so implementations must not rely on that
     * parameter.
     */
    public DialogInterface.OnDismissListener dismissListener;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_permission_dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
            case R.id.btn_request:
                FragmentActivity parent = getActivity();
                if (parent == null) {
                    return;
                }
                // If everything is already granted, the dialog closes without asking.
                if (PermissionUtils.hasAllPermissions(getActivity())) {
                    dismiss();
                    return;
                }
                // These are the same seven permissions covered by the rows in
                // createPermissionItems.
                List<String> requestPermissions = new ArrayList<>();
                requestPermissions.add(CAMERA);
                requestPermissions.add(ACCESS_COARSE_LOCATION);
                requestPermissions.add(ACCESS_FINE_LOCATION);
                requestPermissions.add(RECORD_AUDIO);
                requestPermissions.add(READ_PHONE_STATE);
                requestPermissions.add(WRITE_EXTERNAL_STORAGE);
                requestPermissions.add(READ_EXTERNAL_STORAGE);
                // only ask for the permissions that are still missing
                for (Iterator<String> iterator = requestPermissions.iterator(); iterator.hasNext(); ) {
                    String permission = iterator.next();
                    if (PermissionUtils.isPermissionGranted(parent, permission)) {
                        iterator.remove();
                    }
                }
                // Example: if camera and audio are already granted, five remain and are requested
                // with code 256. The request is skipped if nothing is missing.
                if (!requestPermissions.isEmpty()) {
                    String[] ps = new String[requestPermissions.size()];
                    requestPermissions.toArray(ps);
                    PermissionUtils.requestPermissionsSafely(parent, ps, 256);
                }
                break;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, whether the dialog closed from a button, from dismiss() in
        // initViews, or from the host tearing it down.
        if (dismissListener != null) {
            dismissListener.onDismiss(null);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            // The transparent window background lets the layout's own shape show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Neither back nor an outside touch closes the dialog, and key events go to the shared
        // BackKeyListener.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(BackKeyListener.defaultInstance);
        try {
            // A BadTokenException from show is ignored so the dialog is still returned.
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
        }

        try {
            Window window = dialog.getWindow();
            View decorView = window.getDecorView();
            // Adds 30dp side padding at full width and wrapped height. Any failure, such as a null
            // window, leaves the default size.
            decorView.setPadding(DeviceUtils.dpToPxApp(30), 0, DeviceUtils.dpToPxApp(30), 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        } catch (Exception ignore) {
        }

        return dialog;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // With no view model or an empty list there is nothing to recheck.
        if (viewModel == null || viewModel.items.getValue() == null || viewModel.items.getValue().isEmpty()) {
            return;
        }
        boolean needUpdate = false;
        // The loop stops at the first row whose stored flag differs from the live check. Example:
        // the user grants camera in settings and returns, so that row goes from false to true.
        for (Object item : viewModel.items.getValue()) {
            if (!(item instanceof PermissionItem)) {
                continue;
            }
            PermissionItem permissionItem = (PermissionItem) item;
            boolean granted = permissionItem.hasPermissions(App.instance);
            if (permissionItem.granted != granted) {
                permissionItem.granted = granted;
                needUpdate = true;
                break;
            }
        }
        if (needUpdate) {
            // The whole list is replaced with new items, each computing granted in its
            // constructor. This covers any rows past the first change, which the loop did not
            // check.
            viewModel.items.setValue(createPermissionItems());
        }
    }

    @Override
    public final void initViews() {
        // The view model is scoped to this fragment, so it survives configuration changes but not
        // removal of the fragment.
        viewModel = new ViewModelProvider(this).get(PermissionViewModel.class);
        adapter = new ItemAdapter(new ArrayList<>());
        adapter.register(PermissionItem.class, new PermissionAdapter(this));
        if (viewModel == null || viewModel.items == null) {
            dismiss();
        } else {
            viewModel.items.setValue(createPermissionItems());
            if (viewModel.items.getValue() == null) {
                dismiss();
            } else {
                // The adapter renders the list that was just created.
                adapter.items = viewModel.items.getValue();
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
                binding.recyclerView.setLayoutManager(layoutManager);
                binding.recyclerView.setAdapter(adapter);
            }
        }

        // Variable slot 49 receives this fragment, which implements View.OnClickListener and
        // handles btn_close and btn_request.
        binding.setVariable(49, this);

        // Anchor accounts get a different title and have firstButton hidden.
        if (SessionManager.isAnchorLoggedIn()) {
            binding.firstButton.setVisibility(View.GONE);
            binding.titleView.setText(getString(R.string.anchor_permission_dialog_desc));
        } else {
            binding.titleView.setText(getString(R.string.permission_dialog_desc));
        }

        // The observer is tied to this fragment's lifecycle, so it stops delivering when the
        // fragment is destroyed.
        viewModel.items.observe(this, new TaskDispatcher(this, 21));

    }

    /**
     * Each call builds five new rows whose granted flags are read now. The location and storage
     * rows count as granted only when both of their permissions are.
     */
    public final List<Object> createPermissionItems() {
        List<Object> items = new ArrayList<>();
        items.add(new PermissionItem(R.string.camera_permission_request_title, R.drawable.request_permission_camera,
                new String[]{CAMERA})
        );
        items.add(new PermissionItem(R.string.phone_permission_request_title, R.drawable.request_permission_phone,
                new String[]{READ_PHONE_STATE})
        );
        items.add(new PermissionItem(R.string.location_permission_request_title, R.drawable.request_permission_location,
                new String[]{ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION})
        );
        items.add(new PermissionItem(R.string.record_permission_request_title, R.drawable.request_permission_record,
                new String[]{RECORD_AUDIO})
        );
        items.add(new PermissionItem(R.string.storage_permission_request_title, R.drawable.request_permission_storage,
                new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE})
        );
        return items;
    }

    @Override
    public final void dismiss() {
        // An IllegalStateException, for example after instance state is saved, is ignored so
        // callers never crash on dismiss.
        try {
            super.dismiss();
        } catch (IllegalStateException e) {
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
