/*
 * Holds the views of a message bubble layout plus a nullable JumpMessage, which subclasses bind in
 * executeBindings. Every view except contentView arrives already resolved through the constructor;
 * contentView is looked up by id on the root.
 */
package app.databinding2;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;

import app.chat.message.model2.JumpMessage;

public abstract class BubbleBaseBinding extends ViewDataBinding {
   // views other parts' screens reach by id
   public View contentView;


    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final LinearLayout bubbleLayout;

    @NonNull
    public final RoundedImageView avatarImage;

    /**
     * Written by the subclass's setItem and read when bindings run.
     */
    @Nullable
    public JumpMessage item;

    public BubbleBaseBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout rootLayout
        , TextView titleText
        , TextView subtitleText
        , LinearLayout bubbleLayout
        , RoundedImageView avatarImage
    ) {
        super(bindingComponent, root, localFieldCount);
      // Resolved here rather than passed in. findViewById returns null when the inflated layout
      // has no content_view, so readers must check for null.
      this.contentView = root.findViewById(R.id.content_view);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bubbleLayout = bubbleLayout;
        this.avatarImage = avatarImage;
    }

}
