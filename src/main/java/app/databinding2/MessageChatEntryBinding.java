package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import binding.BindingTags;
import com.live.videochat.india.R;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Binding of layout layout_message_chat_entry_icon: the views its users reach by id and the variables they set
 * (written by views from its callers: ChatEntryPresenter, MessageEntryCallback).
 * It extends ChatEntryBinding2, which the mapper builds for this layout, so both casts hold.
 */
public class MessageChatEntryBinding extends ChatEntryBinding2 {
    public final FrameLayout frameLayout;
    public final TextView nameView;
    public final FrameLayout containerLayout;

    public MessageChatEntryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.frameLayout = (FrameLayout) root.findViewById(R.id.frame_layout);
        this.nameView = (TextView) root.findViewById(R.id.name_view);
        this.containerLayout = (FrameLayout) root.findViewById(R.id.container_layout);
    }

    public static MessageChatEntryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_message_chat_entry_icon, parent, attachToParent);
    }

    public static MessageChatEntryBinding bind(View view) {
        return new MessageChatEntryBinding(DataBindingUtil.getDefaultComponent(), view);
    }

}
