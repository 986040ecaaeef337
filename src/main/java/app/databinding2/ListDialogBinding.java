/*
 * Abstract binding base for a dialog layout with two buttons, a RecyclerView and a description
 * TextView. It keeps final references to those views and a mutable click listener variable.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ListDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnFirst;
    @NonNull
    public final android.widget.Button btnSecond;
    /**
     * Left null here; ListDialogBindingImpl assigns it in setClickListener.
     */
    @Nullable
    public android.view.View.OnClickListener clickListener;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    @NonNull
    public final android.widget.TextView tvDesc;

    public ListDialogBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.Button btnFirst
        , android.widget.Button btnSecond
        , androidx.recyclerview.widget.RecyclerView rvList
        , android.widget.TextView tvDesc
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnFirst = btnFirst;
        this.btnSecond = btnSecond;
        this.rvList = rvList;
        this.tvDesc = tvDesc;
    }
}
