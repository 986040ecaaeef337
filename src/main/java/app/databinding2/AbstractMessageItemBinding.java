/*
 * Base binding for a message item layout with a button frame, a shadow view and contact, body,
 * time and title texts. Each is a final reference passed in by a subclass after resolving it from
 * the root.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractMessageItemBinding extends ViewDataBinding{

    @NonNull
    public final FrameLayout buttonLayout;

    @NonNull
    public final View shadowView;

    @NonNull
    public final TextView contactText;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleText;

	public AbstractMessageItemBinding(@Nullable Object bindingComponent, @NonNull View root,
		int localFieldCount, FrameLayout buttonLayout, View shadowView, TextView contactText, TextView bodyText,
		TextView timeText, TextView titleText) {
        // Only references are kept; no text, visibility or listener is applied to these views
        // here.
        super(bindingComponent, root, localFieldCount);
		this.buttonLayout = buttonLayout;
		this.shadowView = shadowView;
		this.contactText = contactText;
		this.bodyText = bodyText;
		this.timeText = timeText;
		this.titleText = titleText;
    }

}
