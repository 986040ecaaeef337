/*
 * Tracks whether a fragment is really visible by combining its own start state, view visibility
 * and user hint with its parent's visibility, and pushes changes down a tree of nested fragments.
 * On attach, a child registers with a NestedLazyFragment parent under that parent's lock, and it
 * leaves again on detach or destroy. Start, stop, hide, attach, detach, window changes of the view
 * and the user hint all feed updateVisibility. That method recomputes the state and notifies the
 * children only when it changes.
 */
package app.ui.web;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class NestedLazyFragment extends LazyLoadFragment implements View.OnAttachStateChangeListener, LoadingListener {

    /**
     * Set only when the enclosing fragment is also a NestedLazyFragment; null makes this a root
     * whose own started flag decides.
     */
    public NestedLazyFragment parentFragment;

    public ArrayList<LoadingListener> childFragments = new ArrayList<LoadingListener>();

    public boolean started = false;
    public boolean visibleToUser = false; // 标记状态。若不改变，不触发updateVisibility
    /**
     * Guards this fragment's childFragments while children add or remove themselves.
     */
    public final Object lock = new Object();

    /**
     * 通知子Fragment可见性变化
     */
    public void dispatchVisibility(boolean visible) {
        for (LoadingListener l : childFragments) {
            if (l != null) l.onLoadingStateChanged(visible);
        }
    }

    @Override
    public final void onLoadingStateChanged(boolean loaded) {
        // The flag is only a trigger; updateVisibility recomputes the real state against the
        // parent.
        updateVisibility(loaded);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        Fragment parent = getParentFragment();
        if (parent != null && parent instanceof NestedLazyFragment) {
            parentFragment = (NestedLazyFragment) parent;
            synchronized (parentFragment.lock) {
                parentFragment.childFragments.add(this);
            }
        }
        updateVisibility(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NestedLazyFragment parent = parentFragment;
        if (parent != null) {
            synchronized (parent.lock) {
                parent.childFragments.remove(this);
            }
        }
        parentFragment = null;
        childFragments.clear();
    }

    @Override
    public final void onDetach() {
        // Unregisters before super.onDetach; parentFragment is cleared only after
        // updateVisibility, so that last recompute still reads the parent.
        NestedLazyFragment parent = parentFragment;
        if (parent != null) {
            synchronized (parent.lock) {
                if (parent.childFragments.contains(this)) {
                    parent.childFragments.remove(this);
                }
            }
        }
        super.onDetach();
        updateVisibility(false);
        parentFragment = null;
    }

    @Override
    public final void onHiddenChanged(boolean hide) {
        super.onHiddenChanged(hide);
        updateVisibility(!hide);
    }

    @Override
    public final void onStart() {
        super.onStart();
        started = true;
        updateVisibility(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        started = false;
        updateVisibility(false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.addOnAttachStateChangeListener(this);
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        updateVisibility(true);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        // After removal, this fragment no longer hears attach or detach events of this view.
        view.removeOnAttachStateChangeListener(this);
        updateVisibility(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisibility(isVisibleToUser);
    }

    /**
     * 调用Fragment可见通知的总入口
     */
    public final void updateVisibility(boolean visible) {
        // A request matching the current state changes nothing; for example, onStop passing false
        // while already invisible returns here.
        if (visible == visibleToUser) {
            return;
        }
        // A child inherits its parent's computed visibility, while a root uses whether it is
        // started.
        boolean parentStarted = parentFragment == null ? started : parentFragment.visibleToUser;
        // The argument only gates entry. For example, a started root with isVisible and the hint
        // both true becomes visible, and any false input gives false.
        boolean newVisible = parentStarted && super.isVisible() && getUserVisibleHint();
        if (newVisible != visibleToUser) {
            // Stored before dispatch so children reading parentFragment.visibleToUser see the new
            // value.
            visibleToUser = newVisible;
            dispatchVisibility(visibleToUser);
        }
    }

}
