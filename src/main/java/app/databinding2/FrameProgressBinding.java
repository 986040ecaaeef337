package app.databinding2;

import com.live.videochat.india.R;


import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;

import app.databinding.ContentBinding;

/**
 * Base for a layout with a container, a progress bar and an included layout's binding.
 * web_payment_layout's pages read it as ContentBinding too: its loading overlay and its toolbar.
 */
public abstract class FrameProgressBinding extends ContentBinding {
   // views other parts' screens reach by id
   public FrameLayout contentLayout;
   public View toolbar;


    public final FrameLayout frameLayout;

    public final ProgressBar progressBar;

    public final BindingViewModel holder;

    public FrameProgressBinding(Object bindingComponent, View root, int localFieldCount
            , FrameLayout frameLayout, ProgressBar progressBar, BindingViewModel holder) {
        super(bindingComponent, root, DataBindingUtil.bind(root.findViewById(R.id.progress_bar)), holder);
        this.contentLayout = (FrameLayout) root.findViewById(R.id.content_layout);
        this.toolbar = root.findViewById(R.id.toolbar);

        this.frameLayout = frameLayout;
        this.progressBar = progressBar;
        this.holder = holder;

        // The included binding may be null. When present, this outer binding is stored on it.
        if (this.holder != null) {
            this.holder.mContainingBinding = this;
        }
    }
}
