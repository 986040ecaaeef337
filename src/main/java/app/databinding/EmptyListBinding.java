/*
 * Abstract holder for a list screen that pairs a recycler view with an empty-state view, a
 * background view and four text views. The constructor stores the views a subclass found in public
 * final fields and watches no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.EmptyView;
import com.live.videochat.ui.widgets.onerecycler.OneRecyclerView;

public abstract class EmptyListBinding extends ViewDataBinding {
    public EmptyListBinding(
            Object _bindingComponent, View _root,
            View background, EmptyView emptyView, OneRecyclerView recyclerView,
            TextView title, TextView subtitle, TextView action, TextView footer) {
        super(_bindingComponent, _root, 0);

        this.background = background;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        // The four TextView arguments map in order to titleText, subtitleText, actionText and
        // footerText.
        this.titleText = title;
        this.subtitleText = subtitle;
        this.actionText = action;
        this.footerText = footer;
    }

    public final View background;

    public final EmptyView emptyView;

    public final OneRecyclerView recyclerView;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView actionText;

    public final TextView footerText;

}
