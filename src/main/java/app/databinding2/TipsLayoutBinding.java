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
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Binding of layout (none: bound on a view inflated elsewhere): the views its users reach by id and the variables they set
 * (written by views from its callers: TipsView).
 */
public class TipsLayoutBinding extends ViewDataBinding {
    public final TextView textMessage;
    public final ImageView imageIcon;
    public final View buttonRetry;
    public final View layoutError;
    public final ProgressBar progressLoading;
    public long mDirtyFlags = -1L;

    public TipsLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.textMessage = (TextView) root.findViewById(R.id.text_message);
        this.imageIcon = (ImageView) root.findViewById(R.id.image_icon);
        this.buttonRetry = root.findViewById(R.id.button_retry);
        this.layoutError = root.findViewById(R.id.layout_error);
        this.progressLoading = (ProgressBar) root.findViewById(R.id.progress_loading);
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
