/*
 * Base binding for a reply list, holding a text view, a LinearLayout, a RecyclerView and the click
 * listener that ReplyBindingImpl puts on the text view.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ReplyBinding extends ViewDataBinding {
    public final TextView textView;
    public final LinearLayout linearLayout;
    public final RecyclerView recyclerView;
    public View.OnClickListener clickListener;
    public ReplyBinding(Object component, View view, int localFieldCount
            , TextView textView
            , LinearLayout linearLayout
            , RecyclerView recyclerView
    ) {
        super(component, view, localFieldCount);
        this.textView = textView;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
    }
    /**
     * Implementations store the listener and request the rebind that attaches it.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);
}
