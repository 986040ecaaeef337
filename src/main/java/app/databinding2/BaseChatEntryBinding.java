/*
 * Base for a chat-entry binding: keeps the ChatEntryView and root layout from the subclass, looks
 * up container by id, and holds the click listener that setClickListener stores for the subclass
 * to attach during executeBindings.
 */
package app.databinding2;

import com.live.videochat.india.R;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.activities.view.ChatEntryView;

public abstract class BaseChatEntryBinding extends ViewDataBinding {
   // views other parts' screens reach by id
   public View container;


    public final ChatEntryView chatEntry;
    public final ConstraintLayout root;

    public View.OnClickListener clickListener;

    public BaseChatEntryBinding(Object bindingComponent, View root, int localFieldCount, ChatEntryView chatEntry, ConstraintLayout root2) {
        super(bindingComponent, root, localFieldCount);
        // Null if the root has no view with this id.
        this.container = root.findViewById(R.id.container);
        this.chatEntry = chatEntry;
        this.root = root2;
    }

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
}
