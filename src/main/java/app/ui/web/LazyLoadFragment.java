/*
 * Fragment that calls lazyLoad once, after it has both become visible to the user and been told
 * its view exists, in either order. Subclasses must call markViewCreated, and onDestroy resets
 * both flags.
 */
package app.ui.web;

import android.content.Context;

import app.ui.fragment.BaseFragment;
/**
 * 支持懒加载的Fragment
 */
public class LazyLoadFragment extends BaseFragment {
    public boolean hasLoaded = false;
    public boolean viewCreated = false;

    public void lazyLoad() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hasLoaded = false;
        viewCreated = false;
    }

    /**
     * 懒加载原理在这个函数里面
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!hasLoaded && isVisibleToUser) {
            hasLoaded = true;
            if (viewCreated) {
                toString();
                lazyLoad();
            }
        }
    }

    public void markViewCreated() {
        // Covers visibility arriving first: setUserVisibleHint set hasLoaded but deferred lazyLoad
        // until the view existed.
        if (hasLoaded && !viewCreated) {
            toString();
            lazyLoad();
        }
        viewCreated = true;
    }

    @Override
    public final Context getContext() {
        return super.getContext();
    }

}
