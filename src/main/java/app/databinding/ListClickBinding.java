/*
 * Abstract binding base that holds a list screen's container, empty-state text and RecyclerView.
 * It declares the click-listener setter that concrete bindings implement.
 */
package app.databinding;

import android.view.View.OnClickListener;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListClickBinding
extends ViewDataBinding {
    public OnClickListener clickListener;

    public final LinearLayout container;
    public final TextView emptyText;
    public final RecyclerView list;
    public View.OnClickListener mClickListener;

    /**
     * Parameters arrive as text, layout, list, which differs from the order in which the fields
     * are declared.
     */
    public ListClickBinding(Object object, View objectView, TextView textView, LinearLayout linearLayout, RecyclerView recyclerView) {
        super(object, objectView, 0);
        this.emptyText = textView;
        this.container = linearLayout;
        this.list = recyclerView;
    }

    public abstract void setClickListener(View.OnClickListener listener);
}
