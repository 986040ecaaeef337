package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import binding.BindingTags;
import com.live.videochat.india.R;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding of layout (none: bound on a view inflated elsewhere): the views its users reach by id and the variables they set
 * (written by views from its callers: ReceiverVideoCallDelegate, AnchorVideoFragment).
 */
public class ReceiverVideoCallBinding extends ViewDataBinding {
    public final View itemView;
    public final ImageView iconView;
    public final TextView messageText;
    public final FrameLayout rootLayout;
    public final View avatarView;
    public final FrameLayout contentLayout;
    public long mDirtyFlags = -1L;

    public ReceiverVideoCallBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.itemView = root.findViewById(R.id.item_view);
        this.iconView = (ImageView) root.findViewById(R.id.icon_view);
        this.messageText = (TextView) root.findViewById(R.id.message_text);
        this.rootLayout = (FrameLayout) root.findViewById(R.id.root_layout);
        this.avatarView = root.findViewById(R.id.avatar_view);
        this.contentLayout = (FrameLayout) root.findViewById(R.id.content_layout);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
