/*
 * Binds jump messages into a received-message bubble of view type 43. Binding clears the avatar's
 * click handler and passes long presses to the host listener. A tap on the bubble opens the
 * message's jump target according to the "type" in extra. "innerlink" starts WebContainerActivity
 * with the URL and title, "outerlink" passes the URL to UIHelper.openUrl, and any other type does
 * nothing. The avatar is loaded after the handlers are set.
 */
package app.chat.message.view;

import app.chat.binding.BaseMessageHolder;
import app.chat.menu.MenuItemActionListener;
import app.chat.message.model2.JumpMessage;
import app.databinding2.BubbleBaseBinding;
import app.adapter.BindingHolder;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.module.messages.jump.WebContainerActivity;
import com.live.videochat.utility.UIHelper;

import org.json.JSONObject;

public class JumpMessageItem extends BaseMessageHolder<JumpMessage, BubbleBaseBinding> {
    @Override
    public int getItemViewType() {
        return 43;
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_item_receiver_jump;
    }

    public JumpMessageItem(MenuItemActionListener actionListener) {
        super(actionListener);
    }

    @Override
    public void bind(BindingHolder<BubbleBaseBinding> holder, final JumpMessage item) {
        super.bind(holder, item);
        // Runs after super.bind, so a tap on this avatar triggers no handler.
        holder.binding.avatarImage.setOnClickListener(null);
        holder.binding.rootLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                MenuItemActionListener listener = JumpMessageItem.this.host;
                if (listener != null) {
                    listener.onItemLongClick(item, v);
                }
                // Returning false leaves the long press unconsumed, so other long-press handling
                // on the view can still run.
                return false;
            }
        });
        // The context is taken once per bind and used later by the tap handler.
        final Context context = holder.binding == null ? null : holder.binding.contentView.getContext();
        ViewDataBinding viewDataBinding = holder.binding;
        if (viewDataBinding != null) {
            ((BubbleBaseBinding) viewDataBinding).rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap does nothing unless the jump target and the "type" in extra are both
                    // non-empty and a context exists. A null extra counts as an empty type.
                    if (!TextUtils.isEmpty(item.getJumpTo())) {
                        JSONObject data = item.extra;
                        if (!TextUtils.isEmpty(data == null ? "" : data.optString("type", "")) && context != null) {
                            JSONObject typeData = item.extra;
                            String type = typeData == null ? "" : typeData.optString("type", "");
                            switch (type) {
                                case "innerlink":
                                    // An innerlink opens only from an AppCompatActivity context.
                                    // From any other context the tap is ignored.
                                    if (context instanceof AppCompatActivity) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("EXTRA_URL", item.getJumpTo());
                                        JSONObject titleData = item.extra;
                                        // Example: extra {"type":"innerlink","title":"Help"}
                                        // passes the title "Help". Without a "title" key, an empty
                                        // string is passed.
                                        bundle.putString("title", titleData != null ? titleData.optString("title", "") : "");
                                        try {
                                            WebContainerActivity.start(context, bundle);
                                        } catch (Exception e) {
                                            // a failed launch is ignored
                                        }
                                    }
                                    break;
                                case "outerlink":
                                    // An outerlink needs no activity context. Any non-null context
                                    // is passed straight to UIHelper.openUrl.
                                    UIHelper.openUrl(context, item.getJumpTo());
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }
            });
        }
        loadAvatar(holder.binding.avatarImage);
    }
}
