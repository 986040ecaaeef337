/*
 * Base binding for a container layout. It holds a frame container, a parent linear layout and a
 * shadow view, all passed in by a subclass. It also holds cancel and confirm views that it looks
 * up by id in the root itself.
 */
package app.databinding2;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractContainerBinding extends ViewDataBinding{
   // views other parts' screens reach by id
   public View cancelButton;
   public View confirmButton;


    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final LinearLayout parentLayout;

    @NonNull
    public final View shadowView;

	public AbstractContainerBinding(@Nullable Object bindingComponent, @NonNull View root,
		int localFieldCount, FrameLayout frameContainer, LinearLayout parentLayout, View shadowView) {
        super(bindingComponent, root, localFieldCount);
  // findViewById returns null when root has no descendant with that id, so these two fields may
  // stay null.
  this.cancelButton = root.findViewById(R.id.cancel_button);
  this.confirmButton = root.findViewById(R.id.confirm_button);
		this.frameContainer = frameContainer;
		this.parentLayout = parentLayout;
		this.shadowView = shadowView;
    }

}
