package app.databinding2;

import com.live.videochat.module.api.protocol.nano.VCProto;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the FilterItemBinding binding: holds the views its constructor is given and the
 * variables its setters write.
 */
public abstract class FilterItemBindingBase extends ViewDataBinding {
    public View DEFAULT;


    public VCProto.Material material;

    public boolean vip;
    public boolean dimmed;
    public boolean checked;
    public boolean locked;
    public boolean highlighted;

    protected FilterItemBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setVip(boolean vip);

    public abstract void setDimmed(boolean dimmed);

    public abstract void setChecked(boolean checked);

    public abstract void setLocked(boolean locked);

    public abstract void setHighlighted(boolean highlighted);
}
