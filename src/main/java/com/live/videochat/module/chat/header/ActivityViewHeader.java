/*
 * A chat header variant whose onClick handles only the back button and passes that click to the
 * listener set through setOnBackPressedListener. Clicks on any other view in the header are
 * ignored.
 */
package com.live.videochat.module.chat.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ActivityViewHeader extends MessageChatHeader {

  private OnClickListener backClickListener;

  public ActivityViewHeader(Context context) {
    super(context);
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == mChatHeaderBinding.backButton.getId()) {
      // setOnBackPressedListener has to be called before the back button is clicked.
      backClickListener.onClick(v);
    }
  }

  public ActivityViewHeader(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ActivityViewHeader(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setOnBackPressedListener(OnClickListener backClickListener) {
    this.backClickListener = backClickListener;
  }
}
