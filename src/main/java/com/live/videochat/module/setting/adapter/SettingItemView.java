/*
 * A FrameLayout row for the settings list that inflates its layout into itself through data
 * binding when constructed; bindData sets the title.
 */
package com.live.videochat.module.setting.adapter;

import androidx.databinding.DataBindingUtil;

import app.databinding2.ArrowTitleBaseBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.live.videochat.india.R;

public class SettingItemView extends FrameLayout {

  public ArrowTitleBaseBinding mBinding;

  public SettingItemView(Context context) {
    super(context);
    init();
  }

  /**
   * attachToRoot is true, so the layout becomes this view's child, and mBinding exists before
   * bindData can run.
   */
  private void init() {
    mBinding = (ArrowTitleBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()),
        R.layout.item_setting_view, this, true);
  }

  public void bindData(String title) {
    mBinding.titleView.setText(title);
  }
}
