/*
 * Holds the views of a user card layout together with a nullable QuestionMessage. Seven views
 * arrive resolved through the constructor, while container is looked up by id on the root during
 * construction. The text, translatedText and mItem fields are plain public fields the constructor
 * leaves null. They are separate from the final view fields and from item.
 */
package app.databinding2;

import com.live.videochat.india.R;

import app.chat.message.model2.QuestionMessage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;


public abstract class UserCardBaseBinding extends ViewDataBinding {
   // views other parts' screens reach by id
   public View container;

    /**
     * Separate from titleText and subtitleText; this field and the next are never assigned here.
     */
    public TextView text;
    public TextView translatedText;

    /**
     * A second QuestionMessage field, distinct from item below; setting one does not update the
     * other.
     */
    public QuestionMessage mItem;


    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final RoundedImageView avatarImage;

    /**
     * Nullable message for the layout; this class declares no setter for it.
     */
    @Nullable
    public QuestionMessage item;

    public UserCardBaseBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout rootLayout
        , TextView nameText
        , View divider
        , TextView titleText
        , TextView subtitleText
        , LinearLayout actionLayout
        , RoundedImageView avatarImage
    ) {
        super(bindingComponent, root, localFieldCount);
      // findViewById returns null when the inflated layout has no view with the id container.
      this.container = root.findViewById(R.id.container);
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionLayout = actionLayout;
        this.avatarImage = avatarImage;
    }

}
