/*
 * Shows the contact-us layout. start opens it from any Context, and back closes it. initViews2
 * sets the binding's activity variable to this screen, so the layout can reach its methods such as
 * back.
 */
package com.live.videochat.module.setting.contact;

import app.databinding2.ContactUsBinding;
import app.databinding2.ContactUsLayoutBinding;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;

public class ContactUsActivity extends VideoChatActivity<ContactUsLayoutBinding> {

  @Override public int getLayoutId() {
    return R.layout.activity_contact_us;
  }

  public static void start(Context context) {
    Intent intent = new Intent(context, ContactUsActivity.class);
    context.startActivity(intent);
  }

  @Override public void initViews2() {
    ((ContactUsBinding) binding).activity = this;
  }

  public void back(View view) {
    finish();
  }
}
