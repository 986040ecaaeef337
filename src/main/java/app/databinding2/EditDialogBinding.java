/*
 * Holds final references to the views of an edit dialog layout: an input field, a flexbox, frames,
 * labels, a close image and a container. Five of these views are also exposed under second names.
 * Each alias is assigned from the same constructor argument as its counterpart, so both fields
 * point at one view object.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

public abstract class EditDialogBinding extends ViewDataBinding {

    @NonNull
    public final EditText et;

    @NonNull
    public final FlexboxLayout fbl;

    @NonNull
    public final FrameLayout flEdit;

    @NonNull
    public final TextView textSize;

    @NonNull
    public final TextView title;

    @NonNull
    public final FrameLayout viewSubmit;

    @NonNull
    public final ImageView viewClose;
    /** The names the complain dialog uses for the same views. */
    public final ImageView closeView;
    public final EditText editText;
    public final FlexboxLayout flexboxLayout;
    public final FrameLayout submitText;
    public final TextView titleText;

    @NonNull
    public final LinearLayout viewContainer;

    @NonNull
    public final TextView viewSubmitBelow;

    /**
     * Arguments are taken positionally in the order of the parameter list, not the layout order.
     * For example, the edit text comes first and the close image seventh, so a swapped argument of
     * the same type would still compile.
     */
    public EditDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText et, FlexboxLayout fbl, FrameLayout flEdit, TextView textSize, TextView title, FrameLayout viewSubmit, ImageView viewClose, LinearLayout viewContainer, TextView viewSubmitBelow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.et = et;
        this.fbl = fbl;
        this.flEdit = flEdit;
        this.textSize = textSize;
        this.title = title;
        this.viewSubmit = viewSubmit;
        this.viewClose = viewClose;
        this.closeView = viewClose;
        this.editText = et;
        this.flexboxLayout = fbl;
        this.submitText = viewSubmit;
        this.titleText = title;
        this.viewContainer = viewContainer;
        this.viewSubmitBelow = viewSubmitBelow;
    }
}
