/*
 * A category tab that fills its parent and shows an image from a URL, plus a secondary image
 * marking premium content. bindData sets both the image and the marker. updateEmojiLock changes
 * only the marker, for example after an unlock, without reloading the image.
 */
package com.live.videochat.module.chat.footer.sticker.help;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.live.videochat.india.R;

import app.databinding.ImageUrlBinding;

public class EmojiTabView extends FrameLayout {
  private ImageUrlBinding mBinding;

  public EmojiTabView (Context context){
    super (context);
    init();
  }

  private void init() {
    setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    // Passing true attaches the tab_sticker layout to this view.
    mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.tab_sticker, this, true);
  }

  public void bindData(final String emoji,  boolean isPremiumEmoji) {
    mBinding.setImageUrl(emoji);
    mBinding.secondaryImage.setVisibility(isPremiumEmoji ? VISIBLE : GONE);
  }

  public void updateEmojiLock(boolean isPremiumEmoji) {
    mBinding.secondaryImage.setVisibility(isPremiumEmoji ? VISIBLE : GONE);
  }
}
