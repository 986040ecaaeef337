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
 * Binding of layout item_greet_gift: the views its users reach by id and the variables they set
 * (written by views from its callers: PhotoGreetDialog).
 * It extends GiftItemBinding, which the mapper builds for this layout, so both casts hold.
 */
public class GreetGiftItemBinding extends GiftItemBinding {
    public final View root;

    public GreetGiftItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.root = root;
    }

    public static GreetGiftItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_greet_gift, parent, attachToParent);
    }

    public static GreetGiftItemBinding bind(View view) {
        return new GreetGiftItemBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
