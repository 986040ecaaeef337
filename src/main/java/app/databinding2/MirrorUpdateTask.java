package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import com.live.videochat.module.chat.header.MessageChatHeader;

/**
 * Base of the BindPhoneRewardBindingImpl binding: holds the views its constructor is given and the
 * variables its setters write.
 */
public abstract class MirrorUpdateTask extends ViewDataBinding {
    public ConstraintLayout btnBind;
    public CardView cardView;
    public View divider;
    public Space headView;
    public MessageChatHeader header;
    public ImageView ivLogo;
    public TextView phoneNumber;
    public TextView rewardCoupon;
    public Group rewardGroup;
    public TextView rewardMsg;
    public TextView rewardTitle;
    public TextView tvQuickMatch;
    public TextView tvTitle;

    protected MirrorUpdateTask(Object bindingComponent, View root, int localFieldCount, ConstraintLayout btnBind, CardView cardView, View divider, Space headView, MessageChatHeader header, ImageView ivLogo, TextView phoneNumber, TextView rewardCoupon, Group rewardGroup, TextView rewardMsg, TextView rewardTitle, TextView tvQuickMatch, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.btnBind = btnBind;
        this.cardView = cardView;
        this.divider = divider;
        this.headView = headView;
        this.header = header;
        this.ivLogo = ivLogo;
        this.phoneNumber = phoneNumber;
        this.rewardCoupon = rewardCoupon;
        this.rewardGroup = rewardGroup;
        this.rewardMsg = rewardMsg;
        this.rewardTitle = rewardTitle;
        this.tvQuickMatch = tvQuickMatch;
        this.tvTitle = tvTitle;
    }
}
