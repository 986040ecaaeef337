package app.databinding2;

import com.live.videochat.india.R;


import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a layout with a container, a progress bar and an included layout's binding.
 */
public abstract class FrameProgressBinding extends ViewDataBinding {
   // views other parts' screens reach by id
   public FrameLayout contentLayout;
   public View toolbar;


    public final FrameLayout frameLayout;

    public final ProgressBar progressBar;

    public final BindingViewModel holder;

    public FrameProgressBinding(Object bindingComponent, View root, int localFieldCount
            , FrameLayout frameLayout, ProgressBar progressBar, BindingViewModel holder) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = (FrameLayout) root.findViewById(R.id.content_layout);
        this.toolbar = (View) root.findViewById(R.id.toolbar);

        this.frameLayout = frameLayout;
        this.progressBar = progressBar;
        this.holder = holder;

        // The included binding may be null. When present, this outer binding is stored on it.
        if (this.holder != null) {
            this.holder.mContainingBinding = this;
        }
    }
}
