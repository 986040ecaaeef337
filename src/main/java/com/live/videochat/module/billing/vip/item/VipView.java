/*
 * Shows the VIP avatar layout for the signed-in user; bindData ignores its message and sets the
 * binding's image URL from the current session user's avatar.
 */
package com.live.videochat.module.billing.vip.item;

import app.session.UserSession;

import app.databinding2.BaseAvatarBinding;
import app.chat.message.model.BaseMessage;

import android.content.Context;

import com.live.videochat.india.R;
import com.live.videochat.module.billing.vip.BaseView;

public class VipView extends BaseView<BaseAvatarBinding, BaseMessage> {

    public VipView(Context context) {
        super(context);
    }

    @Override
    public int getBindLayout() {
        return R.layout.view_vip;
    }

    @Override
    public void init() {
    }

    @Override
    public void bindData(BaseMessage data) {
        // Reads the session at bind time, so each rebind picks up the current avatar URL.
        mDataBinding.setImageUrl(UserSession.getCurrentUser().getAvatarURL());
    }
}
