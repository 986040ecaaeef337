/*
 * Holds a divider view and a label text as final fields from the constructor. It also holds
 * progressText, which is looked up by id on the root.
 */
package app.databinding;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.TextView;

public abstract class ViewTextBinding extends androidx.databinding.ViewDataBinding {
   // views other parts' screens reach by id
   public TextView progressText;

    public final android.view.View divider;
    public final android.widget.TextView textLabel;
        public ViewTextBinding(Object _bindingComponent, View _root
        , android.view.View divider
        , android.widget.TextView textLabel
    ) {
        super(_bindingComponent, _root, 0);
        // findViewById returns null when the id is absent; a view of another type with that id
        // throws ClassCastException here.
        this.progressText = (TextView) _root.findViewById(R.id.progress_text);
        this.divider = divider;
        this.textLabel = textLabel;
    }
}
