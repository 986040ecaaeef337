/*
 * Shows up to three fan avatars in fixed image slots taken from the inflated binding; the binding
 * itself is not kept. setData() hides every slot first, then shows one slot per URL and loads each
 * image through ImageLoader.
 */
package com.live.videochat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.live.videochat.india.R;
import com.live.videochat.utility.ImageLoader;

import app.databinding2.FansAvatarsBinding;

public class TopFansView extends FrameLayout {

    private ImageView iv1;
    private ImageView iv2;
    private ImageView iv3;

    public TopFansView(Context context) {
        this(context, null);
    }

    public TopFansView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopFansView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        FansAvatarsBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_top_fans, this, true);
        iv1 = mBinding.firstAvatar;
        iv2 = mBinding.secondAvatar;
        iv3 = mBinding.thirdAvatar;
    }


    /**
     * Slots fill from the highest used one down, so the last URL always lands in iv1. For example,
     * two URLs put url[0] in iv2 and url[1] in iv1. With zero URLs or more than three, the default
     * branch leaves every slot hidden.
     */
    public void setData(String... url) {
        iv1.setVisibility(View.GONE);
        iv2.setVisibility(View.GONE);
        iv3.setVisibility(View.GONE);
        switch (url.length) {
            case 1:
                iv1.setVisibility(View.VISIBLE);
                ImageLoader.loadAvatarImage(iv1, url[0]);
                break;
            case 2:
                iv2.setVisibility(View.VISIBLE);
                ImageLoader.loadAvatarImage(iv2, url[0]);
                iv1.setVisibility(View.VISIBLE);
                ImageLoader.loadAvatarImage(iv1, url[1]);
                break;
            case 3:
                iv3.setVisibility(View.VISIBLE);
                ImageLoader.loadAvatarImage(iv3, url[0]);
                iv2.setVisibility(View.VISIBLE);
                ImageLoader.loadAvatarImage(iv2, url[1]);
                iv1.setVisibility(View.VISIBLE);
                ImageLoader.loadAvatarImage(iv1, url[2]);
                break;
            default:
                break;
        }
    }
}
