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
 * Binding of layout layout_detail_live: the views its users reach by id and the variables they set
 * (written by views from its callers: DetailLiveLayout).
 * It extends LiveBarBinding, which the mapper builds for this layout, so both casts hold.
 */
public class LayoutDetailLiveBinding extends LiveBarBinding {

    public LayoutDetailLiveBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public static LayoutDetailLiveBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_detail_live, parent, attachToParent);
    }

    public static LayoutDetailLiveBinding bind(View view) {
        return new LayoutDetailLiveBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
