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
 * Binding of layout view_recycler: the views its users reach by id and the variables they set
 * (written by views from its callers: GridPagerAdapter).
 * It extends RecyclerViewBinding, which the mapper builds for this layout, so both casts hold.
 */
public class ViewRecyclerBinding extends RecyclerViewBinding {

    public ViewRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public static ViewRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.view_recycler, parent, attachToParent);
    }

    public static ViewRecyclerBinding bind(View view) {
        return new ViewRecyclerBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
