/*
 * Abstract data-binding base that holds only a RecyclerView, passed in by the subclass
 * constructor, with zero observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding7 extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public RecyclerBinding7(final Object o, final View view, final RecyclerView recyclerView) {
        super(o, view, 0);
        this.recyclerView = recyclerView;
    }
}
