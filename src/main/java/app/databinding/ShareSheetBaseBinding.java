package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import action.ClickAction;

/**
 * Both the view fields and the viewModel field belong to this binding; only viewModel can be
 * reassigned after construction.
 */
public abstract class ShareSheetBaseBinding extends ViewDataBinding {
    public final LinearLayout headerLayout;
    public final View dividerView;
    public final LinearLayout footerLayout;
    public ClickAction viewModel;

    public ShareSheetBaseBinding(Object object, View view, LinearLayout linearLayout, View view2, LinearLayout linearLayout2) {
        // Zero observable fields are registered, and the three views are fixed for the binding's
        // life.
        super(object, view, 0);
        this.headerLayout = linearLayout;
        this.dividerView = view2;
        this.footerLayout = linearLayout2;
    }

    public abstract void setViewModel(ClickAction model);
}
