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
import app.databinding.GiftCountBinding;

/**
 * Binding of layout item_received_gift: the views its users reach by id and the variables they set
 * (written by views from its callers: DetailGiftsView).
 * It extends GiftCountBinding, which the mapper builds for this layout, so both casts hold.
 */
public class ItemReceivedGiftBinding extends GiftCountBinding {
    public final ImageView icon;
    public final TextView label;

    public ItemReceivedGiftBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.icon = (ImageView) root.findViewById(R.id.icon);
        this.label = (TextView) root.findViewById(R.id.label);
    }

    public static ItemReceivedGiftBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_received_gift, parent, attachToParent);
    }

    public static ItemReceivedGiftBinding bind(View view) {
        return new ItemReceivedGiftBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
