package ui.pager.wrapper;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Forwards each call to delegate, while delegate's data-change notices reach this wrapper's base
 * through dispatchDataChanged.
 */
public class PagerAdapterWrapper extends PagerAdapter {

    public static class WrapperDataObserver extends DataSetObserver {

        public final PagerAdapterWrapper wrapper;

        public WrapperDataObserver(PagerAdapterWrapper wrapper) {
            this.wrapper = wrapper;
        }

        @Override
        public void onChanged() {
            if (wrapper != null) {
                wrapper.dispatchDataChanged();
            }
        }

        @Override
        public void onInvalidated() {
            // Invalidation is handled the same as a change.
            onChanged();
        }

    }

    public final PagerAdapter delegate;

    public PagerAdapterWrapper(PagerAdapter delegate) {
        this.delegate = delegate;
        // Registered at construction, so changes in delegate are passed on from the start.
        delegate.ʻ(new WrapperDataObserver(this));
    }

    public void dispatchDataChanged() {
        // Must call super; this class's own ʼ() goes back to delegate instead of the wrapper's
        // base.
        super.ʼ();
    }

    @Override
    public void ʼ() {
        delegate.notifyDataSetChanged();
    }

    @Override
    public int ʻ() {
        return delegate.getCount();
    }

    @Override
    public boolean ʻ(View view, Object object) {
        return delegate.ʻ(view, object);
    }

    @Override
    public void ʼ(ViewGroup container) {
        delegate.ʼ(container);
    }

    @Override
    public Object ʻ(ViewGroup container, int position) {
        return delegate.ʻ(container, position);
    }

    @Override
    public void ʼ(ViewGroup container, int position, Object object) {
        delegate.setPrimaryItem(container, position, object);
    }

    @Override
    public void ʻ(ViewGroup container, int position, Object object) {
        delegate.destroyItem(container, position, object);
    }

    @Override
    public void ʻ(ViewGroup container) {
        // An IllegalStateException from delegate is swallowed, so this call never throws it.
        try {
            delegate.ʻ(container);
        } catch (IllegalStateException p) {
            // ignored
        }
    }

    @Override
    public void ʻ(DataSetObserver observer) {
        // Observers are registered on delegate, not on the wrapper's base class.
        delegate.ʻ(observer);
    }

    @Override
    public void ʽ(DataSetObserver observer) {
        delegate.register(observer);
    }

    @Override
    public Parcelable ʽ() {
        return delegate.saveState();
    }

    @Override
    public void ʻ(Parcelable state, ClassLoader loader) {
        delegate.ʻ(state, loader);
    }

    @Override
    public int ʻ(Object object) {
        return delegate.ʻ(object);
    }

    @Override
    public CharSequence ʻ(int position) {
        return delegate.ʻ(position);
    }

    @Override
    public float ʼ(int position) {
        return delegate.ʼ(position);
    }

    @Deprecated
    @Override
    public void ʼ(View container) {
        delegate.ʼ(container);
    }

    @Deprecated
    @Override
    public Object ʻ(View container, int position) {
        return delegate.ʻ(container, position);
    }

    @Deprecated
    @Override
    public void ʼ(View container, int position, Object object) {
        delegate.setPrimaryItem(container, position, object);
    }

    @Deprecated
    @Override
    public void ʻ(View container, int position, Object object) {
        delegate.destroyItem(container, position, object);
    }

    @Deprecated
    @Override
    public void ʻ(View container) {
        delegate.ʻ(container);
    }
}
