/*
 * Abstract base for a chat entry binding: a subclass supplies the entry view and the container,
 * and must implement setClickListener.
 */
package app.databinding;

import com.live.videochat.india.R;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.activities.view.ChatEntryView;

public abstract class ChatEntryBinding2 extends ViewDataBinding {
   // views other parts' screens reach by id
   public View breathingView;

    public ConstraintLayout rootLayout;

    public View.OnClickListener clickListener;
    public final ChatEntryView chatEntry;
    public final ConstraintLayout container;

  public ChatEntryBinding2(Object bindingComponent, View root, ChatEntryView chatEntry, ConstraintLayout container) {
    // Zero tells ViewDataBinding there are no observable fields to track.
    super(bindingComponent, root, 0);
      // Looked up on the root during construction; it is null if the layout has no breathing_view
      // id.
      this.breathingView = root.findViewById(R.id.breathing_view);
    this.chatEntry = chatEntry;
    this.container = container;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);
}
