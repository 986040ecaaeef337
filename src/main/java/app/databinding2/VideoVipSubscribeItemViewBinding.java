package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import binding.BindingTags;
import com.live.videochat.india.R;
import android.widget.TextView;

/**
 * Binding of layout video_vip_subscribe_item_view: the views its users reach by id and the variables they set
 * (written by views from its callers: VipSubscribeDialogs).
 */
public class VideoVipSubscribeItemViewBinding extends ViewDataBinding {
    public final TextView saveMoneyView;
    public final TextView titleText;
    public final TextView priceText;
    public long mDirtyFlags = -1L;

    public VideoVipSubscribeItemViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.saveMoneyView = (TextView) root.findViewById(R.id.save_money_view);
        this.titleText = (TextView) root.findViewById(R.id.title_text);
        this.priceText = (TextView) root.findViewById(R.id.price_text);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    public static VideoVipSubscribeItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.video_vip_subscribe_item_view, parent, attachToParent);
    }

    public static VideoVipSubscribeItemViewBinding bind(View view) {
        return new VideoVipSubscribeItemViewBinding(DataBindingUtil.getDefaultComponent(), view);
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
