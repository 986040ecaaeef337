/*
 * Holds a header layout, a divider and a footer layout passed in by a subclass, plus three more
 * views it finds by id on the root. It also holds a ClickAction model, which every concrete
 * subclass must accept through setViewModel.
 */
package app.databinding;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import action.ClickAction;
import android.widget.FrameLayout;

public abstract class ShareSheetBaseBinding extends ViewDataBinding {
   // views other parts' screens reach by id
   public View hintView;
   public FrameLayout tagLayout;
   public View titleView;

    public final LinearLayout headerLayout;
    public final View dividerView;
    public final LinearLayout footerLayout;
    public ClickAction viewModel;

    public ShareSheetBaseBinding(Object bindingComponent, View root, LinearLayout headerLayout, View dividerView, LinearLayout footerLayout) {
        super(bindingComponent, root, 0);
        this.hintView = root.findViewById(R.id.hint_view);
        // The cast throws ClassCastException if the tag_layout view is not a FrameLayout. If no
        // view has that id, the field is null instead.
        this.tagLayout = (FrameLayout) root.findViewById(R.id.tag_layout);
        this.titleView = root.findViewById(R.id.title_view);
        this.headerLayout = headerLayout;
        this.dividerView = dividerView;
        this.footerLayout = footerLayout;
    }

    public abstract void setViewModel(ClickAction model);
}
