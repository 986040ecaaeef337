/*
 * Sets up a chat-list row without pushing any data into it. The constructor maps fifteen view
 * slots from the root, hands fourteen of them to ThreadItemBinding, keeps slot 0 as its own
 * ConstraintLayout and schedules a first rebind. setVariable accepts one id but stores nothing,
 * and executeBindings only clears the dirty flags, so the views show whatever the layout or other
 * code puts in them.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

import chat.model.ConversationItem;

import binding.support.BindingTagKeys;

public class ChatListItemBinding extends ThreadItemBinding {

    /**
     * Maps layout ids to slots 2 through 14; slots 0 and 1 are not listed, so mapBindings fills
     * them from the views' binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 so the binding reads as pending even before the constructor's invalidateAll
     * sets it to 2.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout9;

    static {
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.state_parent, 3);
        sViewsWithIds.put(R.id.vip_logo, 4);
        sViewsWithIds.put(R.id.user_name, 5);
        sViewsWithIds.put(R.id.tv_coins, 6);
        sViewsWithIds.put(R.id.ll_anchor_online, 7);
        sViewsWithIds.put(R.id.iv_anchor_online, 8);
        sViewsWithIds.put(R.id.tv_anchor_online, 9);
        sViewsWithIds.put(R.id.last_message, 10);
        sViewsWithIds.put(R.id.message_time, 11);
        sViewsWithIds.put(R.id.msg_parent, 12);
        sViewsWithIds.put(R.id.tv_reward_coins, 13);
        sViewsWithIds.put(R.id.un_read_count, 14);
    }

    public ChatListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private ChatListItemBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) views[1]
                , (RoundedImageView) views[2]
                , (RoundedImageView) views[8]
                , (TextView) views[10]
                , (LinearLayout) views[7]
                , (TextView) views[11]
                , (FrameLayout) views[12]
                , (ConstraintLayout) views[3]
                , (TextView) views[9]
                , (TextView) views[6]
                , (TextView) views[13]
                , (TextView) views[14]
                , (TextView) views[5]
                , (ImageView) views[4]
        );
        // Clears the tags that let mapBindings find these two views.
        this.rootLayout.setTag(null);
        this.rootLayout9 = (ConstraintLayout) views[0];
        this.rootLayout9.setTag(null);
        root.setTag(BindingTagKeys.dataBinding, this);
        // Requests the initial rebind; because executeBindings only clears flags, it updates no
        // views.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only id 12 is claimed and any other id returns false. A non-ConversationItem value
        // throws ClassCastException, while null passes the cast and still returns true.
        if (12 == variableId) {
            // the item is not bound to any view; the cast only checks its type
            ConversationItem item = (ConversationItem) variable;
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so running the bindings just ends the pending state and
            // hasPendingBindings turns false.
            dirtyFlags = 0L;
            return;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observable fields are registered and no change is ever
        // reported here.
        return false;
    }
}
