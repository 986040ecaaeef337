/*
 * Abstract base for a material thumbnail. It keeps the thumbnail view plus selected, disabled and
 * material state in public fields, and leaves setSelected and setDisabled to subclasses; the shown
 * subclass stores the flag and marks a dirty bit.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.api.protocol.nano.VCProto;

public abstract class MaterialImageBinding extends ViewDataBinding {

    public final ImageView thumbnail;
    public boolean mSelected;
    public boolean mDisabled;
    public VCProto.Material mMaterial;

    public MaterialImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView thumbnail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
    }

    public abstract void setSelected(boolean selected);

    public abstract void setDisabled(boolean disabled);
}
