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
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout dialog_cloud_anchors: the views its users reach by id and the variables they set
 * (written by views from its callers: CloudAnchorsDialog).
 * It extends RankDialogBindingImpl, which the mapper builds for this layout, so both casts hold.
 */
public class DialogCloudAnchorsBinding extends RankDialogBindingImpl {
    public final RecyclerView recyclerView;
    public final TextView titleView;
    public final ImageView closeImage;

    public DialogCloudAnchorsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.recyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
        this.titleView = (TextView) root.findViewById(R.id.title_view);
        this.closeImage = (ImageView) root.findViewById(R.id.close_image);
    }

    public static DialogCloudAnchorsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_cloud_anchors, parent, attachToParent);
    }

    public static DialogCloudAnchorsBinding bind(View view) {
        return new DialogCloudAnchorsBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
