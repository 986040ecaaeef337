/*
 * Base binding for a sample layout. A subclass supplies the container and sample linear layouts
 * and the sample view. The info and photo views are found here by id, and a click presenter is set
 * through an abstract setter.
 */
package app.databinding2;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.viewevent.ViewClickListener;
import android.widget.FrameLayout;

public abstract class AbstractSampleBinding extends ViewDataBinding{
   // views other parts' screens reach by id
   public FrameLayout infoLayout;
   public View photoItem;


    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final View sampleView;

    @NonNull
    public final LinearLayout sampleLayout;

    @Nullable
    public ViewClickListener presenter;

	public AbstractSampleBinding(@Nullable Object bindingComponent, @NonNull View root,
		int localFieldCount, LinearLayout containerLayout, View sampleView, LinearLayout sampleLayout) {
        super(bindingComponent, root, localFieldCount);
  // findViewById yields null when the id is absent, and the cast lets null through. A view with
  // this id that is not a FrameLayout throws ClassCastException while the binding is built.
  this.infoLayout = (FrameLayout) root.findViewById(R.id.info_layout);
  this.photoItem = root.findViewById(R.id.photo_item);
		this.containerLayout = containerLayout;
		this.sampleView = sampleView;
		this.sampleLayout = sampleLayout;
    }

	public abstract void setPresenter(@Nullable ViewClickListener presenter);

}
