/*
 * Abstract holder for a list screen's views, passed in directly by a subclass, with one nested
 * ConfirmButtonBinding among them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerSwitcherBinding extends ViewDataBinding {

    public final ImageView emptyImage;
    public final TextView countText;
    public final TextView hintText;
    public final app.databinding2.ConfirmButtonBinding recycler;
    public final RecyclerView listView;
    public final ViewSwitcher switcher;
    public final TextView titleText;

    public RecyclerSwitcherBinding(Object bindingComponent, View root, TextView count, app.databinding2.ConfirmButtonBinding Olyrs, ImageView emptyImage, TextView hint, RecyclerView list, TextView title, ViewSwitcher switcher) {
        // Reserves one local field slot in the base, fixed at construction.
        super(bindingComponent, root, 1);
        // Parameter order differs from field order, so match arguments by name: count goes to
        // countText, hint to hintText, list to listView and title to titleText.
        this.countText = count;
        // Olyrs is an ConfirmButtonBinding but is stored in recycler; the RecyclerView is kept in
        // listView.
        this.recycler = Olyrs;
        this.emptyImage = emptyImage;
        this.hintText = hint;
        this.listView = list;
        this.titleText = title;
        this.switcher = switcher;
    }
}
