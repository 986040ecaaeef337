package app.databinding;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import action.ClickAction;
import android.widget.FrameLayout;

/**
 * Both the view fields and the viewModel field belong to this binding; only viewModel can be
 * reassigned after construction.
 */
public abstract class ShareSheetBaseBinding extends ViewDataBinding {
   // views other parts' screens reach by id
   public View hintView;
   public FrameLayout tagLayout;
   public View titleView;

    public final LinearLayout headerLayout;
    public final View dividerView;
    public final LinearLayout footerLayout;
    public ClickAction viewModel;

    public ShareSheetBaseBinding(Object object, View view, LinearLayout linearLayout, View view2, LinearLayout linearLayout2) {
        // Zero observable fields are registered, and the three views are fixed for the binding's
        // life.
        super(object, view, 0);
        this.hintView = view.findViewById(R.id.hint_view);
        this.tagLayout = (FrameLayout) view.findViewById(R.id.tag_layout);
        this.titleView = view.findViewById(R.id.title_view);
        this.headerLayout = linearLayout;
        this.dividerView = view2;
        this.footerLayout = linearLayout2;
    }

    public abstract void setViewModel(ClickAction model);
}
