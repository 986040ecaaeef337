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
 * Binding of layout layout_anchor_video_locked: the views its users reach by id and the variables they set
 * (written by views from its callers: VideoPresent).
 * It extends VipItemBindingImpl, which the mapper builds for this layout, so both casts hold.
 */
public class LayoutAnchorVideoLockedBinding extends VipItemBindingImpl {

    public LayoutAnchorVideoLockedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public static LayoutAnchorVideoLockedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_anchor_video_locked, parent, attachToParent);
    }

    public static LayoutAnchorVideoLockedBinding bind(View view) {
        return new LayoutAnchorVideoLockedBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
