/*
 * A RecyclerView that applies its own touch-slop test before the default interception runs. It
 * follows one pointer and records where that pointer started. On each move before dragging begins,
 * it claims the gesture only when movement along a direction the layout manager can scroll exceeds
 * the slop; otherwise child views keep the touch. The tracked pointer and its origin are shared
 * between the down, move and pointer-up cases, and setScrollingTouchSlop keeps the local slop in
 * step with the mode given to the superclass.
 */
package com.live.videochat.ui.widgets;


import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 只有在可滑动方向上的移动超过 touch slop 时才拦截触摸事件的 RecyclerView.
 */
public class FixHorScrollRecyclerView extends RecyclerView {

    /**
     * Distance in pixels a pointer must travel before a scroll is claimed; starts as the default
     * scaled slop.
     */
    public int mTouchSlop;

    /**
     * Id of the pointer whose movement is measured, or INVALID_POINTER before any down event.
     */
    public int mScrollPointerId;

    public static final int INVALID_POINTER = -1;

    public int mInitialTouchX;
    public int mInitialTouchY;

    public FixHorScrollRecyclerView( Context context ) {
        this( context , null );
    }

    public FixHorScrollRecyclerView( Context context , AttributeSet attrs ) {
        this( context , attrs , 0 );
    }

    public FixHorScrollRecyclerView(
            Context context ,
            AttributeSet attrs ,
            int defStyleAttr
    ) {
        super( context , attrs , defStyleAttr );
        mScrollPointerId = INVALID_POINTER;
        mTouchSlop = ViewConfiguration.get( getContext() ).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent( MotionEvent e ) {
        final int action = e.getActionMasked();
        final int actionIndex = e.getActionIndex();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mScrollPointerId = e.getPointerId( 0 );
                // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 10.6 becomes
                // 11.
                mInitialTouchX = ( int ) ( e.getX() + 0.5f );
                mInitialTouchY = ( int ) ( e.getY() + 0.5f );
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A newly pressed finger becomes the tracked one, and its position becomes the new
                // origin.
                mScrollPointerId = e.getPointerId( actionIndex );
                mInitialTouchX = ( int ) ( e.getX( actionIndex ) + 0.5f );
                mInitialTouchY = ( int ) ( e.getY( actionIndex ) + 0.5f );
                break;
            case MotionEvent.ACTION_MOVE:
                final int index = e.findPointerIndex( mScrollPointerId );
                // When the tracked pointer is absent from this event, the move is not intercepted.
                if (index < 0) {
                    return false;
                } else {
                    final int x = ( int ) ( e.getX( index ) + 0.5f );
                    final int y = ( int ) ( e.getY( index ) + 0.5f );
                    // Once dragging has started, the slop test is skipped and the case falls
                    // through to the default handling.
                    if (getScrollState() != SCROLL_STATE_DRAGGING) {
                        final int dx = x - mInitialTouchX;
                        final int dy = y - mInitialTouchY;
                        boolean startScroll = false;
                        // Both calls need a layout manager to have been set.
                        final boolean canScrollHorizontally = getLayoutManager().canScrollHorizontally();
                        final boolean canScrollVertically = getLayoutManager().canScrollVertically();
                        // 打开横向滑动, 计算实际移动大小, 超出才处理
                        if (canScrollHorizontally) {
                            // A horizontal start needs more than slop along x and, for a
                            // horizontal-only list, x movement at least as large as y. With slop
                            // 8, dx 12 and dy 3 start a scroll; dx 5 and dy 20 do not, so a
                            // vertical swipe stays with the children.
                            if (Math.abs( dx ) > mTouchSlop
                                && ( Math.abs( dx ) >= Math.abs( dy ) || canScrollVertically )) {
                                startScroll = true;
                            }
                        }
                        if (canScrollVertically) {
                            if (Math.abs( dy ) > mTouchSlop
                                && ( Math.abs( dy ) >= Math.abs( dx ) || canScrollHorizontally )) {
                                startScroll = true;
                            }
                        }
                        // Passing the slop is required but not enough; the superclass still
                        // receives the event and decides.
                        return startScroll && super.onInterceptTouchEvent( e );
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // If the tracked finger lifts, another finger becomes the tracked pointer.
                if (e.getPointerId( actionIndex ) == mScrollPointerId) {
                    // Switches to the other of the first two pointers; its current position
                    // replaces the origin so later deltas are measured from here.
                    final int newIndex = actionIndex == 0 ? 1 : 0;
                    mScrollPointerId = e.getPointerId( newIndex );
                    mInitialTouchX = ( int ) ( e.getX( newIndex ) + 0.5f );
                    mInitialTouchY = ( int ) ( e.getY( newIndex ) + 0.5f );
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent( e );
    }

    @Override
    public void setScrollingTouchSlop( int slopConstant ) {
        super.setScrollingTouchSlop( slopConstant );
        final ViewConfiguration vc = ViewConfiguration.get( getContext() );
        // Any other constant leaves mTouchSlop unchanged.
        switch (slopConstant) {
            case TOUCH_SLOP_DEFAULT:
                mTouchSlop = vc.getScaledTouchSlop();
                break;
            case TOUCH_SLOP_PAGING:
                mTouchSlop = vc.getScaledPagingTouchSlop();
                break;
            default:
                break;
        }
    }
}
