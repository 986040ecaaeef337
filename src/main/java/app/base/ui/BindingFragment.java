/*
 * Base for data-binding dialog fragments. onCreateView inflates the layout named by getLayoutId,
 * keeps the binding in a public field, then calls initViews and returns the root view.
 * onDestroyView drops the callback list and releases the loading dialog before the superclass
 * tears the view down.
 */
package app.base.ui;

import app.account.UserInfoCallback;
import com.live.videochat.ui.widgets.ProgressDialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.trello.rxlifecycle2.components.support.RxAppCompatDialogFragment;

import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.ArrayList;
import java.util.List;

public abstract class BindingFragment<T extends ViewDataBinding> extends RxAppCompatDialogFragment
        implements UserInfoCallback {

    public T binding;
    public ProgressDialog loadingDialog;
    public List<ApiCallback> callbacks = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //save binding
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);

        // The binding field is already set at this point, so initViews in subclasses can read it.
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {

        if (callbacks != null) {
            for (ApiCallback callback : callbacks) {
                // callbacks are only dropped, nothing is done per callback
            }

            // From here on callbacks is null, so any later code that adds to it must check for
            // null first.
            callbacks = null;
        }

        if (loadingDialog != null) {
            loadingDialog.release();
            loadingDialog = null;
        }

        super.onDestroyView();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Does nothing by default; subclasses override it to react to user info.
     */
    @Override
    public void onResult(VCProto.UserInfo userInfo) {
    }

    public abstract void initViews();

    public abstract int getLayoutId();
}
