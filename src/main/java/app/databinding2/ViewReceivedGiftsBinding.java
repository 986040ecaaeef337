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
 * Binding of layout view_received_gifts: the views its users reach by id and the variables they set
 * (written by views from its callers: DetailGiftsView).
 * It extends GiftTitleBinding, which the mapper builds for this layout, so both casts hold.
 */
public class ViewReceivedGiftsBinding extends GiftTitleBinding {

    public ViewReceivedGiftsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public static ViewReceivedGiftsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.view_received_gifts, parent, attachToParent);
    }

    public static ViewReceivedGiftsBinding bind(View view) {
        return new ViewReceivedGiftsBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
