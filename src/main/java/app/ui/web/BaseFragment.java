/*
 * Base class for data-bound fragments: subclasses name a layout through getLayoutId, and
 * onCreateView inflates it into binding, whose root is the fragment's view. On creation it marks
 * the host window secure. It lazily builds one ProgressDialog shared by the loading helpers. When
 * isEventBusEnabled returns true, it subscribes to SessionManager user-info updates from
 * onCreateView until onDestroyView, which also stops tracking callbacks and releases the dialog.
 */
package app.ui.web;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.ui.widgets.ProgressDialog;
import com.live.videochat.utility.UIHelper;

import java.util.ArrayList;

import app.databinding.ViewTextBinding;

import app.account.UserInfoListener;
import app.account.SessionManager;

import app.lifecycle.LifecycleEvent;

import com.trello.rxlifecycle2.LifecycleTransformer;
import app.transformer.LifecycleTransformer2;

public abstract class BaseFragment<T extends ViewDataBinding> extends NestedLazyFragment implements UserInfoListener {

    /**
     * Set in onCreateView and null before it, so subclasses may use it only after inflation.
     */
    public T binding;
    /**
     * Created on the first showLoading or hideLoading2 call; released and set to null in
     * onDestroyView.
     */
    public ProgressDialog loadingDialog;
    /**
     * Set to null in onDestroyView, after which trackCallback stops recording.
     */
    public ArrayList<ApiCallback> pendingCallbacks = new ArrayList<>();

    /**
     * Returns early when the fragment has no activity or the activity is finishing, so no dialog
     * is built for a closing window.
     */
    private void setLoadingDialogVisible(boolean visible) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getActivity());
        }
        loadingDialog.show(visible);
    }

    public String getRoot() {
        String tempRoot = null;
        // Returns null unless the hosting context is a VideoChatActivity.
        if (getContext() instanceof VideoChatActivity) {
            VideoChatActivity videoChatActivity = (VideoChatActivity) getContext();
            tempRoot = videoChatActivity.getRootName();
        }

        return tempRoot;
    }

    public abstract int getLayoutId();

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE applies to the whole activity window, blocking screenshots and screen
        // capture, and it remains set after this fragment is gone.
        if (UIHelper.isValidActivity(getActivity()) && getActivity().getWindow() != null) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // isEventBusEnabled must return the same value here and in onDestroyView, or the listener
        // is added without being removed, or removed without being added.
        if (isEventBusEnabled()) {
            SessionManager.getInstance().addUserInfoListener(this);
        }
        markViewCreated();
        return binding.getRoot();
    }


    public boolean isEventBusEnabled() {
        return false;
    }

    public void onLayoutReady() {

    }

    public void showLoading() {
        setLoadingDialogVisible(true);
    }

    /**
     * Unlike dismissLoading, this may create the dialog only to hide it.
     */
    public final void hideLoading2() {
        setLoadingDialogVisible(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UIHelper.fixInputMethodManagerLeak(getActivity());
    }

    @Override
    public void onDestroyView() {
        if (pendingCallbacks != null) {
            for (ApiCallback callback : pendingCallbacks) {
            }
            // Setting the list to null, not just clearing it, makes trackCallback calls from late
            // async work skip recording.
            pendingCallbacks = null;
        }
        if (loadingDialog != null) {
            loadingDialog.release();
            loadingDialog = null;
        }
        if (isEventBusEnabled()) {
            SessionManager.getInstance().removeUserInfoListener(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onUserInfo(VCProto.UserInfo userInfo) {
    }


    //记录异步调用的回调，视图销毁时清空
    public final <S> ApiCallback<S> trackCallback(ApiCallback<S> callback) {
        // Returns the callback unchanged, so it can wrap an argument inline.
        if (pendingCallbacks != null) {
            pendingCallbacks.add(callback);
        }
        return callback;
    }

    public final <T> LifecycleTransformer<T> bindToDestroy() {
        // This T is the method's own type parameter, separate from the binding type; the
        // transformer ends the stream at the DESTROY lifecycle event.
        return LifecycleTransformer2.bindUntilEvent(lifecycleSubject, LifecycleEvent.DESTROY);
    }

    public void finishActivity() {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    public final void dismissLoading() {
        // Never creates the dialog, so it does nothing before the first showLoading.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }




    public final void showUploadProgress(final int progress) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            // Posts to the UI thread and reads loadingDialog there, since onDestroyView may have
            // released it meanwhile; with progress 42, the text is the upload_progress string
            // formatted with "42".
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ProgressDialog dialog = BaseFragment.this.loadingDialog;
                    if (dialog != null) {
                        if (dialog.context != null) {
                            ViewTextBinding dialogBinding = dialog.binding;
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
    }
}
