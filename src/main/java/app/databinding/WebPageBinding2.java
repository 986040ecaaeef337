/*
 * Abstract holder for a layout with a WebView, top and bottom Space views, a header, a progress
 * bar, an image, an empty view and a SwipeRefreshLayout, all passed in by a subclass. Three
 * further views are found by id.
 */
package app.databinding;

import com.live.videochat.india.R;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.live.videochat.module.chat.header.ActivityViewHeader;
import com.live.videochat.ui.widgets.EmptyView;

public abstract class WebPageBinding2 extends ViewDataBinding {
   // views other parts' screens reach by id
   public ActivityViewHeader activityHeader;
   public View spaceBottom;
   public View spaceTop;

   public final Space bottom;
   public final EmptyView emptyView;
   public final ImageView imageView;
   public final ActivityViewHeader mboundView1;
   public final ProgressBar progressBar;
   public final SwipeRefreshLayout swipeRefreshLayout;
   public final Space top;
   public final WebView webView;

   public WebPageBinding2(Object component, View root, Space top, WebView webView, Space bottom, ActivityViewHeader header, ProgressBar progressBar, ImageView imageView, EmptyView emptyView, SwipeRefreshLayout swipeRefreshLayout) {
      super(component, root, 0);
      // These lookups return null when the id is absent. activityHeader is also cast, so a view of
      // another type under that id throws ClassCastException.
      this.activityHeader = (ActivityViewHeader) root.findViewById(R.id.activity_header);
      this.spaceBottom = root.findViewById(R.id.space_bottom);
      this.spaceTop = root.findViewById(R.id.space_top);
      this.top = top;
      this.webView = webView;
      this.bottom = bottom;
      // The header argument is stored as mboundView1.
      this.mboundView1 = header;
      this.progressBar = progressBar;
      this.imageView = imageView;
      this.emptyView = emptyView;
      this.swipeRefreshLayout = swipeRefreshLayout;
   }
}
