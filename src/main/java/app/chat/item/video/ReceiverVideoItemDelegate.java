/*
 * Binds a received video message row: shows a placeholder picture, resolves the item's source path
 * asynchronously, then shows the image and attaches click, avatar and long-click listeners. A weak
 * map records which item each holder last showed, so late results for a recycled row are dropped.
 * Listeners are attached only from the async callbacks, after success or failure.
 */
package app.chat.item.video;

import android.widget.ImageView;

import app.chat.binding.BaseMessageHolder;
import app.chat.menu.MenuItemActionListener;
import app.chat.message.ChatSessionManager;
import app.chat.message.model2.AutoReplyInfo;
import app.databinding2.PictureBindingBase;
import app.adapter.BindingHolder;
import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

import io.reactivex.functions.Consumer;

import java.util.Map;
import java.util.WeakHashMap;

public class ReceiverVideoItemDelegate extends BaseMessageHolder<AutoReplyInfo, PictureBindingBase> {

    /**
     * Last item bound to each holder; weak keys let discarded holders be collected, and both
     * callbacks compare against it by identity.
     */
    private final Map<BindingHolder<PictureBindingBase>, AutoReplyInfo> boundItems = new WeakHashMap<>();

    public ReceiverVideoItemDelegate(MenuItemActionListener listener) {
        super(listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_item_receiver_video;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public void bind(BindingHolder<PictureBindingBase> holder, AutoReplyInfo item) {
        boolean visible = item.visible;
        holder.binding.setVisible(visible);
        super.bind(holder, item);
        loadAvatar(holder.binding.avatarView);
        
        // 先显示占位图，再异步加载实际图片
        holder.binding.receiverPicture.setImageResource(ImageBindingAdapter.getReceiverPicturePlaceHolder());

        // Requires the row's context to be a VideoChatActivity; any other context makes this cast
        // throw ClassCastException.
        VideoChatActivity context = (VideoChatActivity) holder.itemView.getContext();
        // Recorded before subscribing so the callbacks can tell whether this holder still shows
        // this item when they run.
        boundItems.put(holder, item);
        ImageBindingAdapter.subscribeWithFallback(ChatSessionManager.getInstance().getCacheHelper().resolveAvatarPath(item.sourcePath), context.bindToDestroy(), new Consumer<String>() {
            @Override
            public void accept(String it) throws Exception {
                ImageView receiverPicture = holder.binding.receiverPicture;
                // The result may arrive after the view has gone or shows another item; nothing is
                // bound in that case.
                if (null == receiverPicture || null == receiverPicture.getContext() || boundItems.get(holder) != item) {
                    return;
                }
                // Keeps the resolved path on the item, which is then handed to the listeners and,
                // through them, to the host.
                item.resolvedPath = it;
                bindListeners(ReceiverVideoItemDelegate.this, holder, item);

                ImageBindingAdapter.receiverPicture(holder.binding.receiverPicture, it, visible);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable it) throws Exception {
                ImageView receiverPicture = holder.binding.receiverPicture;
                // Same staleness check as the success path.
                if (null == receiverPicture || null == receiverPicture.getContext() || boundItems.get(holder) != item) {
                    return;
                }
                bindListeners(ReceiverVideoItemDelegate.this, holder, item);

                // On failure the unresolved source path is shown instead, and resolvedPath is left
                // unchanged.
                ImageBindingAdapter.receiverPicture(holder.binding.receiverPicture, item.sourcePath, visible);
            }
        });
    }

    /**
     * Replaces the picture and avatar listeners with new ones holding this item; it runs again on
     * each completed load for the row.
     */
    public static void bindListeners(ReceiverVideoItemDelegate receiverVideoItemDelegate, BindingHolder<PictureBindingBase> holder, AutoReplyInfo item) {
        holder.binding.receiverPicture.setOnClickListener(new ReceiverVideoClickListener(receiverVideoItemDelegate, holder, item));
        holder.binding.avatarView.setOnClickListener(new ReceiverAvatarClickListener(receiverVideoItemDelegate));
        holder.binding.receiverPicture.setOnLongClickListener(new ReceiverVideoLongClickListener(receiverVideoItemDelegate, item));
    }

}
