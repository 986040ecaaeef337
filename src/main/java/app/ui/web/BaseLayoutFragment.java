/*
 * Dialog fragment base that inflates one fixed layout through data binding for every subclass.
 * onCreateView runs applyDialogStyle, then initData, then the inflation, then initListeners. So
 * initData runs while binding is still unset, and initListeners can use it.
 */
package app.ui.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.module.live.fragment.SafeDialogFragment;

/**
 * 处理SafeDialogFragment的绑定逻辑
 */
public abstract class BaseLayoutFragment<T extends ViewDataBinding> extends SafeDialogFragment {

    public T binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        applyDialogStyle();
        initData();
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_friend_recommend_dialog, null, false);
        initListeners();
        return binding.getRoot();
    }

    public abstract void initData();

    public abstract void initListeners();

}
