/*
 * Abstract base for a translation message binding. The constructor stores the button, content
 * layout, content text, state view and avatar passed in by a subclass. The text, translation and
 * mTranslation fields are public and non-final, and the constructor leaves them null.
 */
package app.databinding2;


import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.chat.message.model2.TranslatedMessage;

import com.live.videochat.module.chat.content.adapter.TranslationStateView;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public abstract class TranslationBinding extends ViewDataBinding {
    /**
     * Not set by the constructor, so it stays null until something assigns it.
     */
    public TextView text;

    public TranslatedMessage translation;


  public TranslatedMessage mTranslation;

  public final Button button;

  public final LinearLayout contentLayout;

  public final TextView contentText;

  public final TranslationStateView stateView;

  public final RoundedImageView userIcon;

  public TranslationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, LinearLayout contentLayout, TextView contentText, TranslationStateView stateView,
      RoundedImageView userIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.contentLayout = contentLayout;
    this.contentText = contentText;
    this.stateView = stateView;
    this.userIcon = userIcon;
  }
}
