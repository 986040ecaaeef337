/*
 * Abstract binding base that holds an input field, a flexbox of tags, hint, count and error texts,
 * a send container and a clear icon. All of these are passed in by a subclass and stored
 * unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

abstract public class InputTagsBinding extends ViewDataBinding {
    public InputTagsBinding(Object bindingComponent, View root, EditText input, FlexboxLayout tagsLayout,
                               TextView hintText,TextView countText,FrameLayout sendContainer,ImageView clearIcon,TextView errorText) {
        // Zero observable fields, so the base registers no change listeners.
        super(bindingComponent, root, 0);
        this.input = input;
        this.tagsLayout = tagsLayout;
        this.hintText = hintText;
        this.countText = countText;
        this.sendContainer=sendContainer;
        this.clearIcon=clearIcon;
        this.errorText=errorText;
    }

    public final EditText input;
    public final FlexboxLayout tagsLayout;
    public final TextView hintText;
    public final TextView countText;
    public final FrameLayout sendContainer;
    public final ImageView clearIcon;
    public final TextView errorText;
}
