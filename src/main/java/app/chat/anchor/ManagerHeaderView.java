/*
 * Variant of AnchorMessageFragment that binds no header and shows no gift guide. It replaces the
 * chat footer with a clickable help text and sets a bottom margin on the message list.
 */
package app.chat.anchor;

import app.garrimex.GarriMexManager;
import app.account.SessionManager;
import app.util.DeviceUtils;

import android.view.View;
import android.widget.RelativeLayout;

import com.live.videochat.module.chat.header.MessageChatHeader;

public class ManagerHeaderView extends AnchorMessageFragment {
    @Override
    public void bindHeader(MessageChatHeader messageChatHeader) {
    }

    @Override
    public void showGiftGuide() {
    }

    @Override
    public void initChatUi() {
        super.initChatUi();
        this.binding.chatFooter.setVisibility(View.GONE);
        this.binding.garriMexText.setVisibility(View.VISIBLE);
        // Each tap reports a help click for the current user's jid with the fixed tags my_manager
        // and anchor.
        this.binding.garriMexText.setOnClickListener((view) -> {
            GarriMexManager.reportHelpClickWithSuffix(SessionManager.getUserJid(), "my_manager", "anchor");
        });
        // The cast requires the list to sit in a RelativeLayout; 48dp is converted to pixels for
        // the screen density.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)this.binding.recycleView.getLayoutParams();
        layoutParams.bottomMargin = DeviceUtils.dpToPx(48);
        this.binding.recycleView.setLayoutParams(layoutParams);
    }
}
