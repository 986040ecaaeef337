/*
 * ChildAwareFragment implements this interface and calls it on each registered child when its
 * computed visibility changes.
 */
package app.base.ui;

public interface VisibilityListener {
    void onVisibilityChanged (boolean visible);

}
