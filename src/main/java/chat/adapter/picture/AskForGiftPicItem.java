/*
 * Binds a sent gift-request picture message into a chat row. If the message already has a picture
 * path, it attaches the click handlers at once. Otherwise it loads a path pair for the message
 * language from the chat cache helper. On success it writes the thumbnail and full paths to the
 * item, the picture view and the stored message entity. The boundItems map remembers which message
 * each row view last showed, so callbacks that arrive after the row is reused leave the UI alone.
 */
package chat.adapter.picture;

import app.session.UserSession;

import app.databinding2.ChatSendPictureBinding;
import app.chat.menu.MenuItemActionListener;
import app.chat.binding.BaseMessageHolder;
import app.chat.message.model2.AskGiftMessage;
import app.chat.message.ChatSessionManager;
import app.adapter.BindingHolder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;

import co.weldania.core.dao.DaoCore;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

import io.reactivex.functions.Consumer;

public class AskForGiftPicItem extends BaseMessageHolder<AskGiftMessage, ChatSendPictureBinding> {

    /**
     * Keys are held weakly, so row views that are discarded leave the map without explicit
     * removal. Each bind overwrites the entry for its view, so the value is the most recent
     * message bound there.
     */
    private final Map<View, AskGiftMessage> boundItems = new WeakHashMap<>();

    public AskForGiftPicItem(MenuItemActionListener host) {
        super(host);
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_item_send_askfor_gift_pic;
    }

    @Override
    public int getItemType() {
        return 43;
    }

    @Override
    public void bind(final BindingHolder<ChatSendPictureBinding> holder, final AskGiftMessage item) {
        super.bind(holder, item);
        // This is recorded before the load starts, so both callbacks can compare the row's current
        // message with the one they were created for.
        boundItems.put(holder.itemView, item);
        holder.binding.setAvatarUrl(UserSession.getCurrent().getAvatarURL());
        holder.binding.sendStateView.updateMessageState(item, host);

        // A non-empty path means the picture is already known, so no load is made; listeners are
        // attached and the method returns.
        if (!TextUtils.isEmpty(item.picturePath)) {
            bindClickListeners(holder, item);
            return;
        }

        // The cast requires the row to be inflated with a VideoChatActivity context; any other
        // context throws ClassCastException here.
        VideoChatActivity context = (VideoChatActivity) holder.itemView.getContext();
        ImageBindingAdapter.subscribeWithFallback(ChatSessionManager.getInstance().getCacheHelper().loadForLanguage(item.language),
                context.bindToDestroy(),
                new Consumer<String[]>() {
                    @Override
                    public void accept(String[] ret) throws Exception {
                        // The result is used as a pair, ret[0] for the thumbnail and ret[1] for
                        // the full picture, so a shorter array changes nothing.
                        if (ret == null || ret.length < 2) {
                            return;
                        }
                        ImageView pictureView = holder.binding.pictureView;
                        // The item fields, listeners and image are set only while the view still
                        // has a context and still shows this item. The entity update below runs
                        // either way.
                        if (pictureView != null && pictureView.getContext() != null
                                && boundItems.get(holder.itemView) == item) {
                            // Filling picturePath here means a later bind of this same item takes
                            // the early-return branch and does not load again.
                            item.thumbnailPath = ret[0];
                            item.picturePath = ret[1];

                            bindClickListeners(holder, item);

                            // The view is given the thumbnail path ret[0], not the full picture
                            // path.
                            ImageBindingAdapter.sendPicture(holder.binding.pictureView, ret[0]);
                        }

                        // Store the loaded paths on the saved message even when the view is gone
                        if (item != null && item.getMessage() != null) {
                            // The same pair goes to the message entity, which is then handed to
                            // DaoCore.updateEntity.
                            item.getMessage().setThumbnailResourcesPath(ret[0]);
                            item.getMessage().setResourcesPath(ret[1]);
                            DaoCore.updateEntity(item.getMessage());
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure no paths are stored, but the listeners are still attached if
                        // the row still shows this item, so it stays clickable.
                        ImageView pictureView = holder.binding.pictureView;
                        if (pictureView == null || pictureView.getContext() == null
                                || boundItems.get(holder.itemView) != item) {
                            return;
                        }
                        bindClickListeners(holder, item);
                    }
                }
        );
    }

    /**
     * The picture click passes the row view to host.onItemClick, while the long press passes the
     * picture view itself. Each host call is skipped when host is null.
     */
    public final void bindClickListeners(final BindingHolder<ChatSendPictureBinding> holder, final AskGiftMessage item) {
        holder.binding.pictureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (host != null) {
                    host.onItemClick(item, holder.itemView);
                }
            }
        });
        holder.binding.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openEntityProfile(v.getContext());
            }
        });
        holder.binding.pictureView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (host != null) {
                    host.onItemLongClick(item, v);
                }
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
    }
}
