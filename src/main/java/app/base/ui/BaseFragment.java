package app.base.ui;

import app.account.SessionManager;
import app.account.UserInfoCallback;
import app.databinding2.ViewTextBaseBinding;
import app.ui.dialog2.ProgressDialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.utility.UIHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Data-binding fragment with lazy init, optional user-info updates and a single reusable loading
 * dialog.
 */
public abstract class BaseFragment<T extends ViewDataBinding> extends ChildAwareFragment
        implements UserInfoCallback {

    public T binding;
    public ProgressDialog loadingDialog;
    public List<ApiCallback> callbacks = new ArrayList<>();

    public String getRoot() {
        // Null when not hosted by a VideoChatActivity, including when detached.
        if (getContext() instanceof VideoChatActivity) {
            return ((VideoChatActivity) getContext()).getRoot();
        }
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //save binding
        binding = OooO0Oo.OooOO0o.OooO0oO_2.ʻ(inflater, getLayoutId(), container, false);

        // Removal in onDestroyView checks needsEventBus() again, so it must return the same value
        // for the whole life of the view.
        if (needsEventBus()) {
            SessionManager.getInstance().addUserInfoListener(this);
        }

        // Marks lazy init as started; onLazyInit runs now only if the fragment is already visible.
        lazyInit();

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // fix InputMethodManager Memory Leaks
        UIHelper.fixInputMethodManagerLeak(getActivity());
    }

    @Override
    public void onDestroyView() {

        if (callbacks != null) {
            for (ApiCallback callback : callbacks) {
                // callbacks are only dropped, nothing is done per callback
            }

            // callbacks stays null from here on, even if a new view is created.
            callbacks = null;
        }

        if (loadingDialog != null) {
            loadingDialog.release();
            loadingDialog = null;
        }


        if (needsEventBus()) {
            SessionManager.getInstance().removeUserInfoListener(this);
        }

        super.onDestroyView();

    }

    public void showUploadProgress(final int progress) {
        // Does nothing when detached or when the activity is finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // May be called from any thread; the dialog is only touched on the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ProgressDialog dialog = BaseFragment.this.loadingDialog;
                if (dialog != null) {
                    // Nothing is shown unless showLoading has already created the dialog.
                    if (dialog.context != null) {
                        ViewTextBaseBinding dialogBinding = dialog.binding;
                        if (dialogBinding != null) {
                            dialogBinding.progressText.setVisibility(View.VISIBLE);
                            String text = dialog.context.getString(R.string.upload_progress, String.valueOf(progress));
                            dialog.binding.progressText.setText(text);
                        }
                    }
                }
            }
        });
    }

    public void finishActivity() {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    public void hideLoading2() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public final void showLoading(boolean cancelable) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // One dialog per fragment, created on first use and kept until onDestroyView releases it.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getActivity());
        }

        loadingDialog.show(cancelable);
    }

    /**
     * The bound stream ends at the DESTROY event.
     */
    public <T> OooO0o.OooOOo.OooO00o.OooO0O0<T> lifecycleBinder() {
        OooO0o.OooOOo.OooO00o.OooO0o.OooO0O0 event = OooO0o.OooOOo.OooO00o.OooO0o.OooO0O0.DESTROY;
        return ImageBindingAdapter.bindUntilEvent(ʼ, event);
    }

    @Override
    public void onResult(VCProto.UserInfo userInfo) {
    }

    /**
     * Return true to get onResult user-info updates while the view exists.
     */
    public boolean needsEventBus() {
        return false;
    }

    public abstract int getLayoutId();

    public void onExtraHook() {
    }
}
