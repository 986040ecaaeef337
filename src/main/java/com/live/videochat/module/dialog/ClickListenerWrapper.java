/*
 * Forwards every click on a view, unchanged, to the listener given at construction, adding no
 * behaviour of its own.
 */
package com.live.videochat.module.dialog;

import android.view.View;

public final class ClickListenerWrapper implements View.OnClickListener{
    public final View.OnClickListener listener;

    public ClickListenerWrapper(View.OnClickListener listener){
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        this.listener.onClick(v);
    }
}
