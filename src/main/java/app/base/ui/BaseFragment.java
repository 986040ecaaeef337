package app.base.ui;

import app.account.SessionManager;
import app.account.UserInfoCallback;
import app.account.UserInfoListener;
import app.databinding.ViewTextBinding;
import com.live.videochat.ui.widgets.ProgressDialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;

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
        implements UserInfoCallback, UserInfoListener {

    public T binding;
    public ProgressDialog loadingDialog;
    public List<ApiCallback> callbacks = new ArrayList<>();

    public String getRoot() {
        // Null when not hosted by a VideoChatActivity, including when detached.
        if (getContext() instanceof VideoChatActivity) {
            return ((VideoChatActivity) getContext()).getRootName();
        }
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //save binding
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);

        // Removal in onDestroyView checks needsEventBus() again, so it must return the same value
        // for the whole life of the view.
        if (needsEventBus()) {
            SessionManager.getInstance().addUserInfoListener(this);
        }

        // The view exists now; subclasses set it up in markViewCreated.
        markViewCreated();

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
                        ViewTextBinding dialogBinding = dialog.binding;
                        if (dialogBinding != null) {
                            dialogBinding.textLabel.setVisibility(View.VISIBLE);
                            String text = dialog.context.getString(R.string.upload_progress, String.valueOf(progress));
                            dialog.binding.textLabel.setText(text);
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

    /** Same as hideLoading2. */
    public void hideLoading() {
        hideLoading2();
    }

    /** A loading dialog that the back key does not close. */
    public void showLoading() {
        showLoading(false);
    }

    /** The loading dialog shown while an edit is being saved or uploaded; back does not close it. */
    public final void showSavingDialog() {
        showLoading(false);
    }

    /** Keeps the callback until the view is destroyed, when onDestroyView drops it. */
    public final void registerCallback(ApiCallback callback) {
        if (callbacks != null) {
            callbacks.add(callback);
        }
    }

    /** Same as registerCallback. */
    public final void trackCallback(ApiCallback callback) {
        registerCallback(callback);
    }

    /** Same as hideLoading2. */
    public final void dismissLoading() {
        hideLoading2();
    }

    /** The fragment's binding, for the helper classes that work on it. */
    public static <B extends ViewDataBinding> B getBinding(BaseFragment<B> fragment) {
        return fragment.binding;
    }

    /** The bound stream ends at the fragment's DESTROY event. */
    public final <T> LifecycleTransformer<T> bindToDestroy() {
        return bindUntilEvent(FragmentEvent.DESTROY);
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
    public <T> LifecycleTransformer<T> lifecycleBinder() {
        return bindUntilEvent(FragmentEvent.DESTROY);
    }

    @Override
    public void onResult(VCProto.UserInfo userInfo) {
    }

    /** SessionManager's user-info updates arrive here and go on to onResult. */
    @Override
    public void onUserInfo(VCProto.UserInfo userInfo) {
        onResult(userInfo);
    }

    /**
     * Return true to get onResult user-info updates while the view exists.
     */
    public boolean needsEventBus() {
        return isEventBusEnabled();
    }

    /** Same as needsEventBus; either may be overridden. */
    public boolean isEventBusEnabled() {
        return false;
    }

    /** Called once the binding is inflated, before lazy init; subclasses set up their views here. */
    public void markViewCreated() {
    }

    public abstract int getLayoutId();

    public void onExtraHook() {
    }
}
