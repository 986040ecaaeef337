/*
 * One click listener class that serves two unrelated uses, chosen by kind. Kind 0 opens the link
 * carried by an action message, and every other kind forwards the tap to
 * ChatBarView.handleFollowClick. The three Object fields are untyped slots whose meaning depends
 * on kind, and onClick casts them only when the view is tapped. The constructor takes target,
 * data, listener and then kind.
 */
package app.chat.jump;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import chat.message.ActionMessage;

import com.live.videochat.module.messages.jump.WebContainerActivity;
import com.live.videochat.ui.widgets.ChatBarView;
import com.live.videochat.utility.UIHelper;

import java.util.Objects;

import org.json.JSONObject;

public final class MessageClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object data;
    public final Object listener;

    @Override
    public void onClick(View v) {
        // For first click listener
        JumpMessageDelegate delegate;
        Context context;
        ActionMessage tMessage;

        // For second click listener
        ChatBarView barView;
        String content;
        View.OnClickListener click;

        // The slots must match kind. A kind-0 listener built with a ChatBarView as its target
        // fails with ClassCastException at click time, not at construction.
        switch (this.kind) {
            case 0: {
                delegate = (JumpMessageDelegate) this.target;
                context = (Context) this.data;
                tMessage = (ActionMessage) this.listener;
                Objects.requireNonNull(delegate);

                // Nothing happens unless jumpTo is non-empty and the payload carries a non-empty
                // "type". A missing payload gives "" and ends the click. After that, "innerlink"
                // opens the web container, "outerlink" hands the url to UIHelper.openUrl, and any
                // other type is ignored.
                if (!TextUtils.isEmpty(tMessage.getJumpTo())) {
                    JSONObject jsonObject = tMessage.payload;
                    String type = jsonObject == null ? "" : jsonObject.optString("type", "");
                    if (!TextUtils.isEmpty(type) && context != null) {
                        jsonObject = tMessage.payload;
                        type = jsonObject == null ? "" : jsonObject.optString("type", "");
                        Objects.requireNonNull(type);
                        if (!type.equals("innerlink")) {
                            if (type.equals("outerlink")) {
                                UIHelper.openUrl(context, tMessage.getJumpTo());
                            }
                        } else if (context instanceof AppCompatActivity) {
                            // The url and title go in a Bundle. The title falls back to "" when
                            // the payload has none.
                            Bundle bundle = new Bundle();
                            bundle.putString("EXTRA_URL", tMessage.getJumpTo());
                            jsonObject = tMessage.payload;
                            bundle.putString("title", jsonObject == null ? "" : jsonObject.optString("title", ""));

                            try {
                                if (!bundle.containsKey("EXTRA_URL")) {
                                    throw new RuntimeException("invalid order url, please set up url through Intents.EXTRA_URL");
                                }
                                Intent intent = new Intent(context, WebContainerActivity.class);
                                // The bundle travels nested under "extra_bundle", not as top-level
                                // intent extras.
                                intent.putExtra("extra_bundle", bundle);
                                context.startActivity(intent);
                            } catch (Exception e) {
                                // Failing to open the web container is ignored
                            }
                        }
                    }
                }
                break;
            }
            // Any kind other than 0, for example 1, reads the slots as a ChatBarView, a String and
            // a click listener.
            default: {
                barView = (ChatBarView) this.target;
                content = (String) this.data;
                click = (View.OnClickListener) this.listener;
                ChatBarView.handleFollowClick(barView, content, click, v);
            }
        }
    }

    public MessageClickListener(Object target, Object data, Object listener, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.listener = listener;
    }
}
