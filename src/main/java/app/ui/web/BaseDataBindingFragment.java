/*
 * Fragment base that inflates a subclass layout through data binding, then lets the subclass wire
 * its views. getLayoutId supplies the layout, and initViews runs inside onCreateView once binding
 * is set. On view teardown it releases any loading dialog and drops the callback list.
 */
package app.ui.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.ui.widgets.ProgressDialog;

import java.util.ArrayList;

import app.account.UserInfoListener;

import app.base.BaseCommonFragment;

/**
 * 使用DataBinding技术的Fragment基类
 */
public abstract class BaseDataBindingFragment<T extends ViewDataBinding> extends BaseCommonFragment implements UserInfoListener {

    public T binding;
    public ArrayList<ApiCallback> callbacks = new ArrayList<>();
    public ProgressDialog loadingView;

    /**
     * Final and empty, so user info updates are ignored here and subclasses cannot react to them.
     */
    @Override
    public final void onUserInfo(VCProto.UserInfo r) {

    }

    public abstract int getLayoutId();

    public abstract void initViews();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // The parent only supplies layout params; attachToParent is false because the fragment
        // manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), parent, false);
        initViews();
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        if (callbacks != null) {
            for (ApiCallback item : callbacks) {
            }
            callbacks = null;
        }
        if (loadingView != null) {
            loadingView.release();
            // Nulled so dismissLoading does nothing once the view is gone.
            loadingView = null;
        }
        super.onDestroyView();
    }

    public final void dismissLoading() {
        if (loadingView != null) {
            loadingView.dismiss();
        }
    }
}
