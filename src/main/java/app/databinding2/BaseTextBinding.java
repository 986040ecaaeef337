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
import app.databinding.MessageBinding;

/**
 * Binding of layout notice_text_item_view: the views its users reach by id and the variables they set
 * (written by views from its callers: NoticeTextAdapter).
 * It extends MessageBinding, which the mapper builds for this layout, so both casts hold.
 */
public class BaseTextBinding extends MessageBinding {
    public final TextView label;
    public final View itemView;

    public BaseTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.label = (TextView) root.findViewById(R.id.label);
        this.itemView = root.findViewById(R.id.item_view);
    }

    public static BaseTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.notice_text_item_view, parent, attachToParent);
    }

    public static BaseTextBinding bind(View view) {
        return new BaseTextBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
