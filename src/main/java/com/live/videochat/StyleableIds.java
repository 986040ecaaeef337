package com.live.videochat;

import com.live.videochat.india.R;

/**
 * The attribute arrays the app's custom views read their XML attributes through (the app's
 * declare-styleable entries); views index them by position.
 */
public final class StyleableIds {

    private StyleableIds() {
    }

    public static final int[] Toolbar = R.styleable.AppToolbar;
    public static final int[] UserItemView = R.styleable.UserItemView;
    public static final int[] PhoneBindingItemView = R.styleable.PhoneBindingItemView;
    public static final int[] LiveBarView = R.styleable.LiveBarView;
    public static final int[] CountDownRing = R.styleable.CountDownRing;
    public static final int[] BeautyView = R.styleable.BeautyView;
    public static final int[] BasicButtonView = R.styleable.BasicButtonView;
    public static final int[] BasicButtonLayout = R.styleable.BasicButtonLayout;
}
