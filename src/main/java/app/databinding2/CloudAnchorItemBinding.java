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
 * (written by views from its callers: CloudAnchorItemBinder).
 */
public class CloudAnchorItemBinding extends ViewDataBinding {
    public final FrameLayout rootLayout;
    public final View cardView;
    public final View clickView;
    public final ImageView avatar;
    public final TextView nameText;
    public final ImageView flagImage;
    public final TextView countryText;
    public final TextView updatedAtText;
    public final TextView priceText;
    public long mDirtyFlags = -1L;

    public CloudAnchorItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) root.findViewById(R.id.root_layout);
        this.cardView = root.findViewById(R.id.card_view);
        this.clickView = root.findViewById(R.id.click_view);
        this.avatar = (ImageView) root.findViewById(R.id.avatar);
        this.nameText = (TextView) root.findViewById(R.id.name_text);
        this.flagImage = (ImageView) root.findViewById(R.id.flag_image);
        this.countryText = (TextView) root.findViewById(R.id.country_text);
        this.updatedAtText = (TextView) root.findViewById(R.id.updated_at_text);
        this.priceText = (TextView) root.findViewById(R.id.price_text);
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
