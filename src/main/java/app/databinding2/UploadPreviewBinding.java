package app.databinding2;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Binding of layout activity_upload_preview: the views its users reach by id (looked up by their
 * id names, so a view the layout lacks stays null). It has no variables.
 */
public class UploadPreviewBinding extends ViewDataBinding {
    public final View btnBack;
    public final TextView tvIndex;
    public final TextView btnConfirm;
    public final ViewPager viewPager;
    public final View checkSelect;
    public final View btnSelect;
    public final TextView btnUpload;

    public UploadPreviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        btnBack = find(root, "btn_back");
        tvIndex = (TextView) find(root, "tv_index");
        btnConfirm = (TextView) find(root, "btn_confirm");
        viewPager = (ViewPager) find(root, "view_pager");
        checkSelect = find(root, "check_select");
        btnSelect = find(root, "btn_select");
        btnUpload = (TextView) find(root, "btn_upload");
    }

    static View find(View root, String idName) {
        int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
        return id == 0 ? null : root.findViewById(id);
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
