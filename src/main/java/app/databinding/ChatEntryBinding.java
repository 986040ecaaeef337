/*
 * Holds the views of a chat entry row for data binding: a subclass passes in the entry view, name
 * text, frame and container layout, while the icon is looked up from the root by id. No observable
 * fields are tracked, and the click listener is supplied through the abstract setter.
 */
package app.databinding;

import com.live.videochat.india.R;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ChatEntryBinding extends androidx.databinding.ViewDataBinding {
   // views other parts' screens reach by id
   public View iconView;

    public ConstraintLayout rootLayout;

    public View.OnClickListener clickListener;


    public android.view.View.OnClickListener mClickListener;

    public ChatEntryBinding(Object _bindingComponent, View _root, com.live.videochat.module.activities.view.ChatEntryView chatEntryView, android.widget.TextView nameView, android.widget.FrameLayout frameLayout, androidx.constraintlayout.widget.ConstraintLayout containerLayout) {
        super(_bindingComponent, _root, 0);
        // Looked up by id instead of passed in, so it is null when the root has no view with that
        // id.
        this.iconView = _root.findViewById(R.id.icon_view);
        this.chatEntryView = chatEntryView;
        this.nameView = nameView;
        this.frameLayout = frameLayout;
        this.containerLayout = containerLayout;
    }
    public final com.live.videochat.module.activities.view.ChatEntryView chatEntryView;
    public final android.widget.TextView nameView;
    public final android.widget.FrameLayout frameLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    public abstract void setClickListener(android.view.View.OnClickListener ClickListener);

}
