/*
 * Abstract holder for two TextViews of a progress layout: one passed in by the subclass, one
 * looked up here.
 */
package app.databinding;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressBaseBinding extends ViewDataBinding {
   // views other parts' screens reach by id
   public TextView progressText;


  // views
  public final TextView tvProgress;

  public ProgressBaseBinding(Object bindingComponent, View root,
      TextView tvProgress) {
    super(bindingComponent, root, 0);
    // Searches root and its descendants for progress_text; the result is null if no such view
    // exists, and this field stays reassignable.
    this.progressText = (TextView) root.findViewById(R.id.progress_text);
    this.tvProgress = tvProgress;
  }
}
