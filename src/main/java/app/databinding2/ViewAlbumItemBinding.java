package app.databinding2;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout view_album_item: the layout has no views its users reach by id. It has no variables.
 */
public class ViewAlbumItemBinding extends ViewDataBinding {
    public final android.widget.ImageView icon;

    public ViewAlbumItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.icon = (android.widget.ImageView) root.findViewById(com.live.videochat.india.R.id.iv_icon);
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
