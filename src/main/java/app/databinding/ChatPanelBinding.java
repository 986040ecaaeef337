/*
 * Abstract binding that holds references to sixteen views of one layout: two title texts, an input
 * field, a container and a FloatLayout, several image buttons, a divider, two side panels, a
 * RecyclerView and an empty-state text. A concrete subclass finds these views in the inflated
 * layout and passes them all to the constructor, which only stores them. No data variables or
 * observable fields are declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.ui.widgets.FloatLayout;

public abstract class ChatPanelBinding extends ViewDataBinding {

    public final TextView titleView;

    public final TextView subtitleView;

    public final EditText inputField;

    public final FrameLayout containerLayout;
    public final FloatLayout floatLayout;

    public final ImageButton backButton;

    public final ImageButton moreButton;

    public final View divider;

    public final LinearLayout leftPanel;

    public final LinearLayout rightPanel;

    public final RecyclerView recyclerView;

    public final ImageButton addButton;

    public final ImageButton removeButton;

    public final TextView emptyTextView;

    public final ImageButton closeButton;

    public final ImageButton scrollButton;

    /**
     * Views are taken by position. A subclass must pass each one in the same order as these
     * parameters, because swapping two views of the same type, such as any of the ImageButtons,
     * would still compile but put the wrong view in a field.
     */
    public ChatPanelBinding(Object bindingComponent, View root, TextView titleView, TextView subtitleView, EditText inputField,
                            FrameLayout containerLayout, FloatLayout floatLayout, ImageButton backButton, ImageButton moreButton, View divider,
                            LinearLayout leftPanel, LinearLayout rightPanel, RecyclerView recyclerView, ImageButton addButton,
                            ImageButton removeButton, TextView emptyTextView, ImageButton closeButton, ImageButton scrollButton) {
        // The trailing 0 is the count of observable local fields, so ViewDataBinding sets up no
        // field listeners for this binding.
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.inputField = inputField;
        this.containerLayout = containerLayout;
        this.floatLayout = floatLayout;
        this.backButton = backButton;
        this.moreButton = moreButton;
        this.divider = divider;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.recyclerView = recyclerView;
        this.addButton = addButton;
        this.removeButton = removeButton;
        this.emptyTextView = emptyTextView;
        this.closeButton = closeButton;
        this.scrollButton = scrollButton;
    }
}
