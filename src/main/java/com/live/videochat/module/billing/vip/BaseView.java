/*
 * Abstract FrameLayout base that inflates the subclass's data-binding layout into itself and takes
 * full-width, wrap-height LinearLayout params. It then calls init, and callers later push a D
 * value through bindData.
 */
package com.live.videochat.module.billing.vip;

import support.binding.BindingInflater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class BaseView<T extends ViewDataBinding, D> extends FrameLayout {

    public T mDataBinding;

    public BaseView(Context context) {
        super(context);

        mDataBinding = BindingInflater.inflate(LayoutInflater.from(getContext()), getBindLayout(), this, true);

        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Runs from the base constructor, before any subclass field initializers, so init can use
        // mDataBinding but not subclass fields.
        init();
    }

    public abstract int getBindLayout();

    public abstract void init();

    public abstract void bindData(D data);

}
