/*
 * Keeps a row's root linear layout and its two text views as final fields. It binds no data and,
 * per the 0 given to ViewDataBinding, watches no observable fields.
 */
package app.databinding;

import android.view.View;

public abstract class InfoRowBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.LinearLayout layoutRoot;
    public final android.widget.TextView textFirst;
    public final android.widget.TextView textSecond;
        public InfoRowBinding(Object _bindingComponent, View _root
        , android.widget.LinearLayout layoutRoot
        , android.widget.TextView textFirst
        , android.widget.TextView textSecond
    ) {
        super(_bindingComponent, _root, 0);
        this.layoutRoot = layoutRoot;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }
}
