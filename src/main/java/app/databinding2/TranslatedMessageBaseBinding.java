/*
 * Holds the views of a translated message layout and a nullable Payload item. The views are an
 * action layout, a content text, a TranslationStateView and an avatar. It declares no setters or
 * binding logic, so subclasses supply those through ViewDataBinding's abstract methods.
 */
package app.databinding2;

import app.chat.message.model2.Payload;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.chat.content.adapter.TranslationStateView;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;


public abstract class TranslatedMessageBaseBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TranslationStateView translationStateView;

    @NonNull
    public final RoundedImageView avatarImage;

    /**
     * Null until something outside this class assigns it; nothing here sets it.
     */
    @Nullable
    public Payload item;

    public TranslatedMessageBaseBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout actionLayout
        , TextView contentText
        , TranslationStateView translationStateView
        , RoundedImageView avatarImage
    ) {
        // All four views must be resolved before construction; the fields are final and are set
        // only here.
        super(bindingComponent, root, localFieldCount);
        this.actionLayout = actionLayout;
        this.contentText = contentText;
        this.translationStateView = translationStateView;
        this.avatarImage = avatarImage;
    }

}
