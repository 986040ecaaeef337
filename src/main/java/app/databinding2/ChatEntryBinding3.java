/*
 * Abstract binding for a chat-entry layout that holds the entry view, a label, a frame and the
 * root constraint layout. It also keeps a bindable click listener, which subclasses store and push
 * onto their views when setClickListener is called.
 */
package app.databinding2;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.activities.view.ChatEntryView;

public abstract class ChatEntryBinding3 extends ViewDataBinding {
   // views other parts' screens reach by id
   public View tipView;

  @NonNull
  public final ChatEntryView entryView;

  @NonNull
  public final TextView label;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ConstraintLayout root;

  @Bindable
  public View.OnClickListener mClickListener;

  public ChatEntryBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ChatEntryView entryView, TextView label, FrameLayout frame, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
      // This view is looked up by id in the root hierarchy rather than passed in, so it is null
      // when no view there has that id.
      this.tipView = _root.findViewById(R.id.tip_view);
    this.entryView = entryView;
    this.label = label;
    this.frame = frame;
    this.root = root;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
