/*
 * A vertical list view for chat messages that can stop handling touches for one gesture. Every
 * constructor installs its own LinearLayoutManager, which is vertical by default. After
 * setAllowDispatcher(false), a finger-down event calls the registered Callback instead of reaching
 * the list. Events are then consumed without scrolling until an up or cancel turns dispatch back
 * on.
 */
package com.live.videochat.module.chat.content;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.scroll.Callback;

public class MessageChatRecycleView extends RecyclerView {
    private LinearLayoutManager mLinearLayoutManager;

    public MessageChatRecycleView(Context context) {
        super(context);
        init();
    }

    private void init() {
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        setLayoutManager(mLinearLayoutManager);
    }


    public MessageChatRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MessageChatRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private boolean isAllowDispatcher = true;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // This fires only while dispatch is blocked; if no listener is set, the blocked
                // touch is still swallowed, just without a notification.
                if(!isAllowDispatcher && onFooterOutSideTouchListener != null){
                    onFooterOutSideTouchListener.onEvent();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The flag is reset before the check below, so this up or cancel already reaches
                // RecyclerView and the next gesture scrolls normally.
                if (!isAllowDispatcher) {
                    isAllowDispatcher = true;
                }
                break;
        }
        // While dispatching is blocked the event is consumed without reaching the list
        if (isAllowDispatcher && !super.onTouchEvent(ev)) {
            return false;
        }
        return true;
    }

    /**
     * Setting false takes effect from the next event and lasts until an up or cancel arrives.
     */
    public void setAllowDispatcher(boolean allowDispatcher) {
        isAllowDispatcher = allowDispatcher;
    }

    private Callback onFooterOutSideTouchListener;

    public void setTouchEventListener(Callback listener){
        this.onFooterOutSideTouchListener = listener;
    }

}
