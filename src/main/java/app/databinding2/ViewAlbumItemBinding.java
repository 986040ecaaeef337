package app.databinding2;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import com.live.videochat.india.R;

/**
 * Binding of layout view_album_item: the layout has no views its users reach by id. It has no variables.
 */
public class ViewAlbumItemBinding extends ViewDataBinding {
    public final ImageView icon;

    public ViewAlbumItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.icon = (ImageView) root.findViewById(R.id.iv_icon);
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
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
