/*
 * A FrameLayout row for the about list that inflates its layout into itself through data binding
 * when constructed; bindData sets the row's title text.
 */
package com.live.videochat.module.setting.about.adapter;

import androidx.databinding.DataBindingUtil;

import app.databinding2.ArrowItemBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.live.videochat.india.R;

public class AboutUsItemView extends FrameLayout {

  public ArrowItemBinding mBinding;

  public AboutUsItemView(Context context) {
    super(context);
    init();
  }

  /**
   * attachToRoot is true, so the inflated layout becomes this view's child, and mBinding is ready
   * before any bindData call.
   */
  private void init() {
    mBinding = (ArrowItemBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()),
        R.layout.item_about_us_view, this, true);
  }

  public void bindData(String title) {
    mBinding.titleText.setText(title);
  }
}
