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
import android.widget.TextView;

/**
 * Binding of layout view_album: the views its users reach by id and the variables they set
 * (written by views from its callers: DetailVideoView).
 */
public class ViewAlbumBinding extends ViewDataBinding {
    public final TextView hintText;
    public final TextView titleText;
    public final FrameLayout flexbox;
    public long mDirtyFlags = -1L;

    public ViewAlbumBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.hintText = (TextView) root.findViewById(R.id.hint_text);
        this.titleText = (TextView) root.findViewById(R.id.title_text);
        this.flexbox = (FrameLayout) root.findViewById(R.id.flexbox);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    public static ViewAlbumBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.view_album, parent, attachToParent);
    }

    public static ViewAlbumBinding bind(View view) {
        return new ViewAlbumBinding(DataBindingUtil.getDefaultComponent(), view);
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
