/*
 * Binds a user row built on LanguageItemBaseBinding. setUser and setHeadModel store their value,
 * set their own dirty bit, announce the property and request a rebind. executeBindings then writes
 * the user's name into badge and the head model's updatedAt into subtitle, each only when its own
 * bit or the full-rebind bit is set, so changing one variable leaves the other view as it is.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.weldania.core.dao.User;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

import app.discovery.model.AnchorItem;

import adapters.TextBindingAdapter;
import binding.support.BindingTagKeys;

public class UserStatsItemBinding extends LanguageItemBaseBinding {

    /**
     * Maps eight layout ids to slots 3 to 10; slots 0 to 2 are found by their binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bit 0: user changed, bit 1: headModel changed, bit 2: full rebind
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.user_icon, 3);
        sViewsWithIds.put(R.id.ll_anchor_online, 4);
        sViewsWithIds.put(R.id.iv_anchor_online, 5);
        sViewsWithIds.put(R.id.tv_anchor_online, 6);
        sViewsWithIds.put(R.id.jid, 7);
        sViewsWithIds.put(R.id.ll_country, 8);
        sViewsWithIds.put(R.id.iv_country, 9);
        sViewsWithIds.put(R.id.tv_country, 10);
    }

    public UserStatsItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private UserStatsItemBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0
                , (FrameLayout) views[0]
                , (ImageView) views[5]
                , (ImageView) views[9]
                , (TextView) views[7]
                , (LinearLayout) views[4]
                , (LinearLayout) views[8]
                , (TextView) views[1]
                , (TextView) views[6]
                , (TextView) views[10]
                , (RoundedImageView) views[3]
                , (TextView) views[2]
        );
        this.container.setTag(null);
        this.subtitle.setTag(null);
        this.badge.setTag(null);
        root.setTag(BindingTagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 45 sets the user and id 2 the head model; any other id returns false, and a value of
        // the wrong type throws ClassCastException.
        if (45 == variableId) {
            setUser((User) variable);
        } else {
            if (2 != variableId) {
                return false;
            }
            setHeadModel((AnchorItem) variable);
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Both masks below include bit 4, so the first bind after construction fills both text
            // views.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        User user = this.user;
        AnchorItem headModel = this.headModel;
        String updatedAtText = null;
        // Mask 5 is user-changed (1) plus full rebind (4); the name is read only then, and a null
        // user gives null text.
        long userDirty = 5L & dirtyFlags;
        String userName = userDirty != 0L && user != null ? user.getName() : null;
        // Mask 6 is headModel-changed (2) plus full rebind (4). After setHeadModel alone, flags
        // are 2: 6 & 2 = 2 refreshes subtitle, while 5 & 2 = 0 leaves badge alone.
        long headModelDirty = dirtyFlags & 6L;
        if (headModelDirty != 0L) {
            // A null head model shows "0"; otherwise updatedAt is printed as its decimal digits.
            updatedAtText = String.valueOf(headModel != null ? headModel.updatedAt : 0L);
        }
        if (headModelDirty != 0L) {
            TextBindingAdapter.setText(this.subtitle, updatedAtText);
        }
        if (userDirty != 0L) {
            TextBindingAdapter.setText(this.badge, userName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setUser(User user) {
        // The field is written before bit 1 is ORed, so the next executeBindings reads the new
        // user and any other pending bit survives.
        this.user = user;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void setHeadModel(AnchorItem headModel) {
        // Same order as setUser, with bit 2 and property id 2.
        this.headModel = headModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
