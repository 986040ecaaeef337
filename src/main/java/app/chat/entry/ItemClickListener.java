/*
 * One click listener shared by four unrelated screens, where kind picks how target and argument
 * are cast and what runs. Kind 0 loads a URL into the WebActivityPage's web view. Kind 1 hands off
 * to CoinNumberView.handleClick. Kind 2 passes a QuickReply to the adapter's ProfileEditCallbacks,
 * and any other kind passes a LanguageFontItem the same way.
 */
package app.chat.entry;

import android.view.View;

import com.live.videochat.module.billing.coin.item.CoinNumberView;

import java.util.Objects;


import app.peldario.ReplyItemAdapter;
import app.peldario.QuickReply;

import com.live.videochat.module.home.ProfileEditCallbacks;
import app.viewmodel.LanguageFontItem;

import discovery.ui.LanguageHeaderAdapter;

public final class ItemClickListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int kind;

    public final Object target;

    public final Object argument;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // target and argument must have the types their kind expects. A mismatch throws
        // ClassCastException when the view is clicked, not when the listener is built.
        if (this.kind == 0) {
            WebActivityPage webActivityPage = (WebActivityPage) this.target;
            String url = (String) this.argument;
            Objects.requireNonNull(webActivityPage);
            try {
                webActivityPage.loadUrl(url, webActivityPage.binding.webView);
            } catch (Exception e) {
                e.printStackTrace();
                // If loading throws, the page is released so a broken web view is not left on
                // screen.
                webActivityPage.release();
            }
        } else if (this.kind == 1) {
            CoinNumberView.handleClick((CoinNumberView) this.target, this.argument, view);
        } else if (this.kind == 2) {
            ReplyItemAdapter replyItemAdapter = (ReplyItemAdapter) this.target;
            QuickReply quickReply = (QuickReply) this.argument;
            ProfileEditCallbacks profileEditCallbacks = replyItemAdapter.listener;
            // A null listener on the adapter makes the click a no-op; the same holds for the
            // callback in the last branch.
            if (profileEditCallbacks != null) {
                profileEditCallbacks.onItemClick(quickReply);
            }
        } else {
            LanguageHeaderAdapter languageHeaderAdapter = (LanguageHeaderAdapter) this.target;
            LanguageFontItem languageFontItem = (LanguageFontItem) this.argument;
            ProfileEditCallbacks profileEditCallbacks = languageHeaderAdapter.callback;
            if (profileEditCallbacks != null) {
                profileEditCallbacks.onItemClick(languageFontItem);
            }
        }
    }

    public ItemClickListener(Object owner, Object payload, int id) {
        this.kind = id;
        this.target = owner;
        this.argument = payload;
    }
}
