/*
 * Holds a root frame and a text view as final fields, plus a public text string. setText is left
 * abstract for subclasses, and the binding tracks no observable fields.
 */
package app.databinding;

import android.view.View;

public abstract class TitledFrameBinding extends androidx.databinding.ViewDataBinding {
    public String text;
    public final android.widget.FrameLayout frameRoot;
    public final android.widget.TextView textView;

    public TitledFrameBinding(Object _bindingComponent, View _root
        , android.widget.FrameLayout frameRoot
        , android.widget.TextView textView
    ) {
        super(_bindingComponent, _root, 0);
        this.frameRoot = frameRoot;
        this.textView = textView;
    }

    public abstract void setText(String text);
}
