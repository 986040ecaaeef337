package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import app.databinding.UserCardBindingBase;

import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;
import binding.BindingTags;

/**
 * Binding of layout item_recent_pay_user, the UserCardBindingBase JalteViaUserItemView casts it to
 * (recent paying users, active users): the user card's avatar, name and recharged gems are bound
 * from the variable userCard; the row's other views are set by the item view. The layout has no
 * footer, header, badge, icon, name, flag, value or status groups of the base.
 */
public class RecentPayUserBinding extends UserCardBindingBase {

    private boolean dirty = true;

    public RecentPayUserBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, (RoundedImageView) root.findViewById(R.id.iv_avatar), null, null,
                (FrameLayout) root.findViewById(R.id.root_layout), null, null, null, null, null);
        root.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setUserCard(VCProto.UserVCard userCard) {
        synchronized (this) {
            dirty = true;
        }
        super.setUserCard(userCard);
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
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        VCProto.UserVCard user = userCard;
        if (user == null) {
            return;
        }
        nicknameText.setText(user.nickName);
        gemsText.setText(String.valueOf(user.latelyRechargedGems));
        ImageBindingAdapter.loadImage(avatarView, user.avatarUrl);
    }
}
