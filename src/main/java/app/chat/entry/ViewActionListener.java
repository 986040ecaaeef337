/*
 * Another shared click listener with three actions chosen by kind. Kind 0 retries a
 * WebActivityPage URL after hiding its empty view. Kind 1 opens the profile carried by a
 * UserProfileMessage. Any other kind passes a TypefaceOption to a LanguageMoreAdapter's
 * ProfileEditCallbacks. target and argument must have the types their kind expects, or the click
 * throws ClassCastException.
 */
package app.chat.entry;

import android.view.View;

import com.live.videochat.module.mine.UserDetailActivity;
import com.live.videochat.utility.UIHelper;

import app.databinding.RoundedAvatarBinding;

import chat.message.UserProfileMessage;

import com.live.videochat.module.home.ProfileEditCallbacks;
import app.viewmodel.TypefaceOption;

import discovery.ui.LanguageMoreAdapter;

public final class ViewActionListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int kind;

    public final Object target;

    public final Object argument;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            WebActivityPage webActivityPage = (WebActivityPage) this.target;
            String url = (String) this.argument;
            // The empty view is hidden before loading so the web view shows again. If loading
            // throws, the page is released instead.
            webActivityPage.binding.emptyView.setVisibility(View.GONE);
            try {
                webActivityPage.loadUrl(url, webActivityPage.binding.webView);
            } catch (Exception e) {
                e.printStackTrace();
                webActivityPage.release();
            }
        } else if (i == 1) {
            UserProfileMessage userProfileMessage = (UserProfileMessage) this.argument;
            // The start context and the root both come from the avatar binding's views, and
            // "chatroom" is the source tag for the detail screen.
            UserDetailActivity.startWithProfile(((RoundedAvatarBinding) this.target).avatarImage.getContext(), userProfileMessage.profile, "chatroom", UIHelper.getRoot(((RoundedAvatarBinding) this.target).rootView.getContext()));
        } else {
            LanguageMoreAdapter languageMoreAdapter = (LanguageMoreAdapter) this.target;
            TypefaceOption typefaceOption = (TypefaceOption) this.argument;
            ProfileEditCallbacks profileEditCallbacks = languageMoreAdapter.callback;
            // With no callback set on the adapter the click does nothing.
            if (profileEditCallbacks != null) {
                profileEditCallbacks.onItemClick(typefaceOption);
            }
        }
    }

    public ViewActionListener(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
