/*
 * Answers whether a view, or the visible child under a touch point, is at its top, is at its
 * bottom, or can still scroll down. Each check tests the view itself first. If that does not
 * settle it and a MotionEvent is given, isPointInChild finds the child that contains the point.
 * The event is then copied, shifted into that child's coordinates, and the same check recurses
 * into the child; the copy is recycled afterward.
 */
package app.scroll;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public final class ScrollUtils {

    /**
     * 判断是否滚动到顶部
     */
    public static boolean isAtTop(View view, MotionEvent event) {
        // A view that can scroll up and is visible is not at the top. A hidden or unscrollable
        // view counts as at the top unless a child under the point says otherwise.
        if (!view.canScrollVertically(-1) || view.getVisibility() != View.VISIBLE) {
            if (event != null && view instanceof ViewGroup) {
                final ViewGroup group = (ViewGroup) view;
                PointF mActivePoint = new PointF();
                // Children are searched from last to first, so the child drawn on top wins where
                // children overlap.
                for (int i = group.getChildCount() - 1; i >= 0; i--) {
                    final View child = group.getChildAt(i);
                    if (isPointInChild(group, child, event.getX(), event.getY(), mActivePoint)) {
                        // A copy is shifted and recursed on, so the caller's event keeps its
                        // coordinates; recycle returns the copy to the pool.
                        MotionEvent childEvent = MotionEvent.obtain(event);
                        childEvent.offsetLocation(mActivePoint.x, mActivePoint.y);
                        final boolean result = isAtTop(child, childEvent);
                        childEvent.recycle();
                        return result;
                    }
                }
            }
            // With no event, a non-ViewGroup, or no visible child under the point, the view is
            // treated as at the top.
            return true;
        }
        return false;
    }

    /**
     * 判断是否滚动到底部
     */
    public static boolean isAtBottom(View view, MotionEvent event) {
        // This holds only when the view can scroll up but not down. Content too short to scroll
        // either way therefore falls through to the child search, not to true.
        if (!view.canScrollVertically(1) && view.canScrollVertically(-1) && view.getVisibility() == View.VISIBLE) {
            return true;
        } else {
            if (event != null && view instanceof ViewGroup) {
                final ViewGroup group = (ViewGroup) view;
                final int count = group.getChildCount();
                PointF mActivePoint = new PointF();
                // Unlike isAtTop, children here are searched first to last.
                for (int i = 0; i < count; i++) {
                    final View child = group.getChildAt(i);
                    if (isPointInChild(group, child, event.getX(), event.getY(), mActivePoint)) {
                        MotionEvent childEvent = MotionEvent.obtain(event);
                        childEvent.offsetLocation(mActivePoint.x, mActivePoint.y);
                        final boolean result = isAtBottom(child, childEvent);
                        childEvent.recycle();
                        return result;
                    }
                }
            }
            return false;
        }
    }

    /**
     * 判断是否还能向下滚动
     */
    public static boolean canScrollDown(View view, MotionEvent event) {
        // A visible view that can still scroll down answers true at once. Otherwise the visible
        // child under the point decides, and with no such child the answer is false.
        if (view.canScrollVertically(1) && view.getVisibility() == View.VISIBLE) {
            return true;
        } else {
            if (event != null && view instanceof ViewGroup) {
                final ViewGroup group = (ViewGroup) view;
                final int count = group.getChildCount();
                PointF mActivePoint = new PointF();
                for (int i = 0; i < count; i++) {
                    final View child = group.getChildAt(i);
                    if (isPointInChild(group, child, event.getX(), event.getY(), mActivePoint)) {
                        MotionEvent childEvent = MotionEvent.obtain(event);
                        childEvent.offsetLocation(mActivePoint.x, mActivePoint.y);
                        final boolean result = canScrollDown(child, childEvent);
                        childEvent.recycle();
                        return result;
                    }
                }
            }
            return false;
        }
    }

    /**
     * 判断点是否落在可见子视图内，若是则把换算到子视图坐标的偏移写入 point
     */
    public static boolean isPointInChild(ViewGroup group, View child, float x, float y, PointF point) {
        // The x and y inputs are in the group's coordinates; only visible children can match.
        if (child.getVisibility() != View.VISIBLE) {
            return false;
        }
        final float[] localXy = {x, y};
        // For example, x = 50, scrollX = 0 and child left = 30 give local x = 20. The stored
        // offset is then 20 - 50 = -30, which offsetLocation adds to move the event into the
        // child. Right and bottom edges are exclusive, and point is left untouched on a miss.
        localXy[0] += (float) (group.getScrollX() - child.getLeft());
        localXy[1] += (float) (group.getScrollY() - child.getTop());
        final boolean inBounds = localXy[0] >= 0f && localXy[1] >= 0f
                && localXy[0] < child.getWidth() && localXy[1] < child.getHeight();
        if (inBounds) {
            point.set(localXy[0] - x, localXy[1] - y);
        }
        return inBounds;
    }
}
