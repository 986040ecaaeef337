package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout tab_video_emoji: the views its users reach by id (looked up by their id names, so a
 * view the layout lacks stays null).
 */
public class TabVideoEmojiBinding extends ViewDataBinding {
    public final ImageView avatarView;
    public final View badgeView;
    public String avatarUrl;

    public TabVideoEmojiBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        avatarView = (ImageView) find(root, "avatar_view");
        badgeView = find(root, "iv_tab_lock");
    }

    static View find(View root, String idName) {
        int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
        return id == 0 ? null : root.findViewById(id);
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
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
