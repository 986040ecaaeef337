/*
 * Abstract base for a sheet with a RecyclerView list. It holds seven views: a bottom panel, a
 * close button, a container, a list container, the list, a coins text and a touch view. It passes
 * the component, root and local field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecycleListBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout bottomPanel;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final FrameLayout formatContainer;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView coinsText;

  @NonNull
  public final View touchView;

  /**
   * RechargeSheetBinding passes its bindings slots in this parameter order, so reordering the
   * parameters breaks its casts.
   */
  public RecycleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomPanel, ImageButton closeButton, FrameLayout formatContainer,
      LinearLayout listContainer, RecyclerView recycleView, TextView coinsText, View touchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomPanel = bottomPanel;
    this.closeButton = closeButton;
    this.formatContainer = formatContainer;
    this.listContainer = listContainer;
    this.recycleView = recycleView;
    this.coinsText = coinsText;
    this.touchView = touchView;
  }
}
