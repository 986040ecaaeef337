package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.ui.widgets.BeautyView;

public abstract class BeautyPanelBinding extends ViewDataBinding {

  // views
  public final BeautyView beautyView;
  public final LinearLayout containerLayout;
  public final View dividerView;
  public final RecyclerView recyclerView;

  /**
   * The divider comes last here even though it is declared before the recycler view. Callers must
   * pass views in this order.
   */
  public BeautyPanelBinding(Object bindingComponent, View root, BeautyView beautyView, LinearLayout containerLayout, RecyclerView recyclerView, View dividerView) {
    super(bindingComponent, root, 0
      );
    this.beautyView = beautyView;
    this.containerLayout = containerLayout;
    this.recyclerView = recyclerView;
    this.dividerView = dividerView;
  }
}
