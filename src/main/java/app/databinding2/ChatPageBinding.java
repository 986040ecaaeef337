/*
 * Abstract binding for the chat page that keeps a final reference to each view: a web view, a
 * header, spacers, refresh controls and an empty-state view. A subclass locates these views and
 * passes them in. The constructor forwards the component, root and observed-field count to
 * ViewDataBinding, then stores each reference without changing any view.
 */
package app.databinding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.live.videochat.module.chat.header.MessageChatHeader;
import com.live.videochat.ui.widgets.EmptyView;

public abstract class ChatPageBinding extends ViewDataBinding {
  public final Space emptyHeadView;

  public final WebView gameView;

  public final Space headView;

  public final MessageChatHeader header;

  public final ProgressBar progressBar;

  public final ImageView refreshView;

  public final EmptyView emptyView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Parameters come in field order, not layout order, so a subclass must cast each slot to match
   * its position here.
   */
  public ChatPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space emptyHeadView, WebView gameView, Space headView, MessageChatHeader header,
      ProgressBar progressBar, ImageView refreshView, EmptyView emptyView,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyHeadView = emptyHeadView;
    this.gameView = gameView;
    this.headView = headView;
    this.header = header;
    this.progressBar = progressBar;
    this.refreshView = refreshView;
    this.emptyView = emptyView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }
}
