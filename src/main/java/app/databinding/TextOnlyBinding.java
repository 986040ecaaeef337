package app.databinding;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.widget.FrameLayout;

/**
 * Abstract binding base that keeps a label TextView passed to its constructor. It also looks up a
 * loading TextView and a FrameLayout progress view by id from the root.
 */
public abstract class TextOnlyBinding extends ViewDataBinding {
   // views other parts' screens reach by id
   public TextView loadingText;
   public FrameLayout progressBar;


  public TextOnlyBinding(Object tag, View root, TextView label) {
    super(tag,root,0);
    // Both lookups return null when the root has no view with that id; a view of another type
    // throws ClassCastException at the cast.
    this.loadingText = (TextView) root.findViewById(R.id.loading_text);
    this.progressBar = (FrameLayout) root.findViewById(R.id.progress_bar);
    this.label = label;
  }

  @NonNull
  public final TextView label;

}
