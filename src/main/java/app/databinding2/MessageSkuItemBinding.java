package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import binding.BindingTags;
import com.live.videochat.india.R;

/**
 * Binding of layout message_sku_item: the views its users reach by id and the variables they set
 * (written by views from its callers: SkuItemBinder).
 * It extends PurchaseCardBindingImpl, which the mapper builds for this layout, so both casts hold.
 */
public class MessageSkuItemBinding extends PurchaseCardBindingImpl {
    public final View itemView;

    public MessageSkuItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.itemView = root.findViewById(R.id.item_view);
    }

    public static MessageSkuItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.message_sku_item, parent, attachToParent);
    }

    public static MessageSkuItemBinding bind(View view) {
        return new MessageSkuItemBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
