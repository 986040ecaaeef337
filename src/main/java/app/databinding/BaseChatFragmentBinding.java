/*
 * Holds final references to the chat fragment layout's views, including a web view, a header and a
 * swipe-refresh root. A subclass constructor sets them once from its mapped slot array, and this
 * class binds no data itself.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.live.videochat.module.chat.header.MessageChatHeader;
import com.live.videochat.ui.widgets.EmptyView;

public abstract class BaseChatFragmentBinding extends ViewDataBinding {

    public final Space emptyHeadSpace;
    public final WebView gameView;
    public final Space headSpace;
    public final MessageChatHeader header;
    public final ProgressBar progressBar;
    public final ImageView refreshIcon;
    public final EmptyView viewEmpty;
    public final SwipeRefreshLayout viewRoot;

    public BaseChatFragmentBinding(Object bindingComponent, View root, Space emptyHeadSpace, WebView gameView, Space headSpace, MessageChatHeader header, ProgressBar progressBar, ImageView refreshIcon, EmptyView viewEmpty, SwipeRefreshLayout viewRoot) {
        // Passes zero local-field slots, so none of these views is watched for changes.
        super(bindingComponent, root, 0);
        this.emptyHeadSpace = emptyHeadSpace;
        this.gameView = gameView;
        this.headSpace = headSpace;
        this.header = header;
        this.progressBar = progressBar;
        this.refreshIcon = refreshIcon;
        this.viewEmpty = viewEmpty;
        this.viewRoot = viewRoot;
    }
}
