/*
 * Displays the fixed vip_notice_view layout; init and bindData are empty, so the bound message is
 * ignored and nothing in the view changes after it is built.
 */
package com.live.videochat.module.billing.vip.item;

import app.databinding2.BaseAvatarBinding;
import app.chat.message.model.BaseMessage;

import android.content.Context;

import com.live.videochat.india.R;
import com.live.videochat.module.billing.vip.BaseView;

public class NoticeView extends BaseView<BaseAvatarBinding, BaseMessage> {

    public NoticeView(Context context) {
        super(context);
    }
    @Override
    public int getBindLayout() {
        return R.layout.vip_notice_view;
    }

    @Override
    public void init() {

    }

    @Override
    public void bindData(BaseMessage data) {

    }
}
