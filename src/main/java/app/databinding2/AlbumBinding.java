/*
 * Abstract binding for the album screen that holds its views together with the binding of an
 * included add-button layout. The constructor sets up ViewDataBinding, stores the views and links
 * the included binding back to this one.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.AlbumToolbar;
import com.live.videochat.ui.widgets.onerecycler.OneRecyclerView;

public abstract class AlbumBinding extends ViewDataBinding {
  public final BaseAddButtonBinding albumPresenter;

  public final OneRecyclerView oneRecyclerView;

  public final ProgressBar progressBar;

  public final AlbumToolbar albumToolbar;

  public final TextView titleView;

  public final FrameLayout contentLayout;

  public AlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseAddButtonBinding albumPresenter, OneRecyclerView oneRecyclerView,
      ProgressBar progressBar, AlbumToolbar albumToolbar, TextView titleView,
      FrameLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumPresenter = albumPresenter;
    // the included layout's binding is owned by this binding
    if (albumPresenter != null) {
      // With this link set, ViewDataBinding sends rebind requests from the included binding to
      // this outer binding instead of scheduling them on its own; no link is made when no included
      // binding is passed.
      albumPresenter.mContainingBinding = this;
    }
    this.oneRecyclerView = oneRecyclerView;
    this.progressBar = progressBar;
    this.albumToolbar = albumToolbar;
    this.titleView = titleView;
    this.contentLayout = contentLayout;
  }
}
