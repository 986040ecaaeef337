/*
 * Works out whether this fragment is really on screen and passes each change down a tree of nested
 * fragments. Lifecycle events, hidden changes, view attach and detach, and user visible hint
 * changes all call updateVisibility. That method combines the parent's visibleState (or the local
 * started flag when there is no ChildAwareFragment parent) with isVisible and the hint. Children
 * register with their parent through onCompletion in onAttach and unregister through onPrepared.
 * Each child's onVisibilityChanged repeats the same check against the parent's freshly stored
 * state, so one change travels down every level.
 */
package app.base.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * Tracks its own visibility from the parent fragment, the lifecycle and the user visible hint,
 * and passes changes on to registered child fragments.
 */
public class ChildAwareFragment extends LazyFragment
        implements View.OnAttachStateChangeListener, VisibilityListener {

    /**
     * Set in onAttach only when the parent fragment is a ChildAwareFragment, and cleared in
     * onDestroy and onDetach.
     */
    public ChildAwareFragment parentFragment;
    public ArrayList<VisibilityListener> childListeners = new ArrayList<>();
    /**
     * True between onStart and onStop. It is the visibility source only when parentFragment is
     * null.
     */
    public boolean started = false;
    /**
     * Last computed visibility. Children read this field from their parent when they recompute.
     */
    public boolean visibleState = false;
    /**
     * Guards adds and removes on childListeners. notifyVisibility iterates without taking it.
     */
    public final Object lock = new Object();

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        // Check Parent
        Fragment fragment = getParentFragment();
        if (fragment != null && fragment instanceof ChildAwareFragment) {
            this.parentFragment = (ChildAwareFragment) fragment;
            // Registers with the parent for visibility changes; onDestroy or onDetach unregisters.
            parentFragment.onCompletion(this);
        }
        // Update Visibility
        updateVisibility(true);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        if(parentFragment != null) {
            // Unregisters here, as onDetach finds parentFragment already cleared.
            parentFragment.onPrepared(this);
        }
        parentFragment = null;
        childListeners.clear();
    }

    @Override public void onDetach() {
        if(parentFragment != null) {
            parentFragment.onPrepared(this);
        }
        super.onDetach();
        updateVisibility(false);
        parentFragment = null;
    }

    @Override public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibility(!hidden);
    }

    @Override public void onStart() {
        super.onStart();
        started = true;
        updateVisibility(true);
    }

    @Override public void onStop() {
        super.onStop();
        started = false;
        updateVisibility(false);
    }

    @Override public void onViewAttachedToWindow(View view) {
        updateVisibility(true);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Lets the root view's attach to and detach from the window trigger a visibility recheck.
        view.addOnAttachStateChangeListener(this);
    }

    @Override public void onViewDetachedFromWindow(View view) {
        // Once the listener is removed, attaching the same view again no longer calls
        // onViewAttachedToWindow.
        view.removeOnAttachStateChangeListener(this);
        updateVisibility(false);
    }

    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisibility(isVisibleToUser);
    }

    public void onCompletion(VisibilityListener visibilityNotifier) {
        synchronized (lock) {
            childListeners.add(visibilityNotifier);
        }
    }

    public void onPrepared(VisibilityListener visibilityNotifier) {
        synchronized (lock) {
            // Removes one matching entry, so a listener registered twice has to be removed twice.
            if(childListeners.contains(visibilityNotifier)){
                childListeners.remove(visibilityNotifier);
            }
        }
    }

    public final void updateVisibility(boolean requestedVisible) {
        // The requested value only triggers a recheck. If it already equals visibleState, nothing
        // is recomputed. For example, onStart returns here when visibleState is already true.
        if (requestedVisible == visibleState) {
            return;
        }
        // With no parent, started true, isVisible true and the hint true, this gives true. If the
        // hint is false, it gives false even though true was requested, and then no notification
        // is sent.
        boolean visible =
                (parentFragment == null ? started : parentFragment.visibleState) && isVisible() && getUserVisibleHint();
        if (visible != visibleState) {
            // The state is stored before children are notified, because each child reads
            // parentFragment.visibleState while it recomputes.
            visibleState = visible;
            notifyVisibility(visible);
        }
    }

    public void notifyVisibility(boolean visible) {
        for (VisibilityListener listener : childListeners) {
            if (listener != null) {
                listener.onVisibilityChanged(visible);
            }
        }
    }

    /**
     * Called by the parent. The child ignores the value and recomputes from the parent's stored
     * state.
     */
    @Override public void onVisibilityChanged(boolean visible) {
        updateVisibility(visible);
    }

}
