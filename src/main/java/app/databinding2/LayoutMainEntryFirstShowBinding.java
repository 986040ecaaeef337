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
 * Binding of layout layout_main_entry_first_show: the views its users reach by id and the variables they set
 * (written by views from its callers: EntryShowCallback).
 * It extends ButtonBinding, which the mapper builds for this layout, so both casts hold.
 */
public class LayoutMainEntryFirstShowBinding extends ButtonBinding {
    public final View mainEntry;

    public LayoutMainEntryFirstShowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.mainEntry = root.findViewById(R.id.main_entry);
    }

    public static LayoutMainEntryFirstShowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_main_entry_first_show, parent, attachToParent);
    }

    public static LayoutMainEntryFirstShowBinding bind(View view) {
        return new LayoutMainEntryFirstShowBinding(DataBindingUtil.getDefaultComponent(), view);
    }

}
