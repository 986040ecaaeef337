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
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

/**
 * Binding of layout dialog_facebook_migrate: the views its users reach by id and the variables they set
 * (written by views from its callers: AppConfig).
 */
public class DialogFacebookMigrateBinding extends AvatarCardBindingBase {
    public long mDirtyFlags = -1L;

    public DialogFacebookMigrateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                (RoundedImageView) root.findViewById(R.id.avatar_view),
                (TextView) root.findViewById(R.id.name_view),
                (TextView) root.findViewById(R.id.subtitle),
                (FrameLayout) root.findViewById(R.id.button_layout),
                (TextView) root.findViewById(R.id.action_view));
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    public static DialogFacebookMigrateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_facebook_migrate, parent, attachToParent);
    }

    public static DialogFacebookMigrateBinding bind(View view) {
        return new DialogFacebookMigrateBinding(DataBindingUtil.getDefaultComponent(), view);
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
