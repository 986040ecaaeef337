/*
 * Holds the views of a beauty panel: a BeautyView, a container, a divider and a recycler view, all
 * passed in by the caller. The constructor also looks up a frame layout by id under the root. That
 * frame layout lives in a non-final field, so later code can reassign it.
 */
package app.databinding;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.ui.widgets.BeautyView;
import android.widget.FrameLayout;

public abstract class BeautyPanelBinding extends ViewDataBinding {
   // views other parts' screens reach by id
   public FrameLayout panelLayout;


  // views
  public final BeautyView beautyView;
  public final LinearLayout containerLayout;
  public final View dividerView;
  public final RecyclerView recyclerView;

  public BeautyPanelBinding(Object bindingComponent, View root, BeautyView beautyView, LinearLayout containerLayout, RecyclerView recyclerView, View dividerView) {
    super(bindingComponent, root, 0
      );
    // Runs after the super constructor, so the root must already hold its full view tree.
    // findViewById returns null when no view under root has this id. If the view is not a
    // FrameLayout, the cast throws ClassCastException.
    this.panelLayout = (FrameLayout) root.findViewById(R.id.panel_layout);
    this.beautyView = beautyView;
    this.containerLayout = containerLayout;
    this.recyclerView = recyclerView;
    this.dividerView = dividerView;
  }
}
