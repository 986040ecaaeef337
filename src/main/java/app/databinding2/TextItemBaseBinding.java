/*
 * Base for message text item bindings, carrying the content container and the DeviceMessage that
 * subclasses bind, with the view wiring left to them.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.chat.message.model2.DeviceMessage;
import android.widget.FrameLayout;

public abstract class TextItemBaseBinding extends ViewDataBinding {
    public FrameLayout content;


    public DeviceMessage mItem;

    public TextItemBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
