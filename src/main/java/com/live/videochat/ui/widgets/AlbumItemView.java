/*
 * A FrameLayout that inflates view_album_item into itself and hands out its icon view as the
 * anchor for a guide.
 */
package com.live.videochat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.databinding2.ViewAlbumItemBinding;

import com.live.videochat.india.R;

public class AlbumItemView extends FrameLayout {

    /**
     * Field initializers run right after the FrameLayout constructor returns, so getContext() is
     * already set and the layout is attached before any constructor body below runs.
     */
    private ViewAlbumItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_album_item, this, true);

    public AlbumItemView(Context context) {
        this(context, null);
    }

    public AlbumItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlbumItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The position argument is ignored; every position gets the same icon view.
     */
    public View getGuideView(int position) {
        return binding.icon;
    }
}
