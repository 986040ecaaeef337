/*
 * Forwards each overridden PagerAdapter method to a wrapped delegate, so the delegate supplies all
 * pages, counts, titles and saved state. The constructor puts a WrapperDataObserver on the
 * delegate. When the delegate reports a change or an invalidation, that observer calls
 * dispatchDataChanged, which runs the base-class notification so whatever is attached to the
 * wrapper refreshes. Calling notifyDataSetChanged on the wrapper notifies the delegate first and
 * reaches the wrapper's own listeners only through that observer.
 */
package ui.pager.wrapper;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public class PagerAdapterWrapper extends PagerAdapter {

    /**
     * Observer placed on the delegate that turns both kinds of delegate notification into one
     * dispatch on the wrapper.
     */
    public static class WrapperDataObserver extends DataSetObserver {

        public final PagerAdapterWrapper wrapper;

        public WrapperDataObserver(PagerAdapterWrapper wrapper) {
            this.wrapper = wrapper;
        }

        @Override
        public void onChanged() {
            // With a null wrapper the notification is dropped instead of throwing.
            if (wrapper != null) {
                wrapper.dispatchDataChanged();
            }
        }

        @Override
        public void onInvalidated() {
            // Invalidation gets the same handling as a change, so the wrapper refreshes either
            // way.
            onChanged();
        }

    }

    public final PagerAdapter delegate;

    public PagerAdapterWrapper(PagerAdapter delegate) {
        this.delegate = delegate;
        delegate.registerDataSetObserver(new WrapperDataObserver(this));
    }

    public void dispatchDataChanged() {
        // Must call super; this class's own notifyDataSetChanged() goes back to delegate instead of the wrapper's
        // base.
        super.notifyDataSetChanged();
    }

    /**
     * The delegate's observers, including the one added in the constructor, call back into
     * dispatchDataChanged, so the wrapper refreshes through that round trip.
     */
    @Override
    public void notifyDataSetChanged() {
        delegate.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return delegate.getCount();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return delegate.isViewFromObject(view, object);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        delegate.startUpdate(container);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return delegate.instantiateItem(container, position);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        delegate.setPrimaryItem(container, position, object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        delegate.destroyItem(container, position, object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        // Only the ViewGroup variant swallows an IllegalStateException from the delegate; the
        // deprecated View overload below lets it propagate.
        try {
            delegate.finishUpdate(container);
        } catch (IllegalStateException p) {
            // ignored
        }
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // Observers handed to the wrapper are attached to the delegate, so they hear the
        // delegate's notifications, not the wrapper's base-class ones.
        delegate.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        delegate.unregisterDataSetObserver(observer);
    }

    @Override
    public Parcelable saveState() {
        return delegate.saveState();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        delegate.restoreState(state, loader);
    }

    @Override
    public int getItemPosition(Object object) {
        return delegate.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return delegate.getPageTitle(position);
    }

    @Override
    public float getPageWidth(int position) {
        return delegate.getPageWidth(position);
    }

    /**
     * The deprecated View overloads pass straight to the delegate's matching overloads.
     */
    @Deprecated
    @Override
    public void startUpdate(View container) {
        delegate.startUpdate(container);
    }

    @Deprecated
    @Override
    public Object instantiateItem(View container, int position) {
        return delegate.instantiateItem(container, position);
    }

    @Deprecated
    @Override
    public void setPrimaryItem(View container, int position, Object object) {
        delegate.setPrimaryItem(container, position, object);
    }

    @Deprecated
    @Override
    public void destroyItem(View container, int position, Object object) {
        delegate.destroyItem(container, position, object);
    }

    @Deprecated
    @Override
    public void finishUpdate(View container) {
        delegate.finishUpdate(container);
    }
}
