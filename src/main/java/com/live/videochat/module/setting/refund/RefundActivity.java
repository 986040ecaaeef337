/*
 * Shows the refund and cancellation layout with no further setup: start opens it from any Context,
 * and the empty initViews2 leaves all content to the layout.
 */
package com.live.videochat.module.setting.refund;

import app.databinding2.ToolbarBaseBinding2;

import android.content.Context;
import android.content.Intent;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;

public class RefundActivity extends VideoChatActivity<ToolbarBaseBinding2> {

  @Override public int getLayoutId() {
    return R.layout.activity_refund;
  }

  public static void start(Context context) {
    Intent intent = new Intent(context, RefundActivity.class);
    context.startActivity(intent);
  }

  @Override public void initViews2() {

  }
}
