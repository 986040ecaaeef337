/*
 * Holds the views of a chat-entry layout for data binding. The concrete subclass passes in four
 * views it has already resolved, and the constructor looks up two more by id from the root. The
 * click listener is kept in mClickListener and applied through the abstract setClickListener.
 */
package app.databinding2;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.activities.view.ChatEntryView;

public abstract class ChatEntryBaseBinding extends ViewDataBinding {
   // views other parts' screens reach by id
   public TextView chatTipText;
   public View tipView;


    public android.view.View.OnClickListener mClickListener;
    public final ChatEntryView chatEntryView;
    public final TextView chatTip;
    public final FrameLayout chatTipRoot;
    public final ConstraintLayout rootLayout;
    public ChatEntryBaseBinding(Object bindingComponent, View View, int localFieldCount, ChatEntryView chatEntryView, TextView chatTip, FrameLayout chatTipRoot, ConstraintLayout rootLayout) {
        super(bindingComponent, View, localFieldCount);
        // findViewById returns null when the layout has no view with that id, so chatTipText and
        // tipView can be null and need a check before use.
        this.chatTipText = (TextView) View.findViewById(R.id.chat_tip_text);
        this.tipView = View.findViewById(R.id.tip_view);
        this.chatEntryView = chatEntryView;
        this.chatTip = chatTip;
        this.chatTipRoot = chatTipRoot;
        this.rootLayout = rootLayout;
    }

    public abstract void setClickListener(android.view.View.OnClickListener ClickListener);
}
