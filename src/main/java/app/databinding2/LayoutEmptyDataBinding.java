package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import binding.BindingTags;
import com.live.videochat.india.R;
import android.widget.TextView;

/**
 * Binding of layout layout_empty_data: the views its users reach by id and the variables they set
 * (written by views from its callers: EmptyDataView).
 * It extends EmptyResultBinding, which the mapper builds for this layout, so both casts hold.
 */
public class LayoutEmptyDataBinding extends EmptyResultBinding {
    public final TextView textView;

    public LayoutEmptyDataBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.textView = (TextView) root.findViewById(R.id.text_view);
    }

    public static LayoutEmptyDataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_empty_data, parent, attachToParent);
    }

    public static LayoutEmptyDataBinding bind(View view) {
        return new LayoutEmptyDataBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
