package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import binding.BindingTags;
import com.live.videochat.india.R;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding of layout view_empty: the views its users reach by id and the variables they set
 * (written by views from its callers: EmptyView).
 * It extends ViewEmptyBinding, which the mapper builds for this layout, so both casts hold.
 */
public class EmptyViewBinding extends ViewEmptyBinding {
    public final View retryView;
    public final TextView contentView;
    public final TextView messageView;
    public final ImageView iconView;

    public EmptyViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.retryView = root.findViewById(R.id.retry_view);
        this.contentView = (TextView) root.findViewById(R.id.content_view);
        this.messageView = (TextView) root.findViewById(R.id.message_view);
        this.iconView = (ImageView) root.findViewById(R.id.icon_view);
    }

    public static EmptyViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.view_empty, parent, attachToParent);
    }

    public static EmptyViewBinding bind(View view) {
        return new EmptyViewBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
