package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.live.videochat.india.R;

/**
 * Binding of layout toolbar_album: the InfoCardBinding AlbumToolbar casts it to (back icon, edit-mode
 * row, cancel, delete, edit, title). It has no variables.
 */
public class ToolbarAlbumBinding extends InfoCardBinding {
    public ToolbarAlbumBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, (ImageView) root.findViewById(R.id.iv_back),
                (LinearLayout) root.findViewById(R.id.ll_container), (TextView) root.findViewById(R.id.tv_cancel),
                (TextView) root.findViewById(R.id.tv_delete), (TextView) root.findViewById(R.id.tv_edit),
                (TextView) root.findViewById(R.id.tv_title));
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
