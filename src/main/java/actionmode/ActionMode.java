/*
 * Defines a contextual action mode: an implementation exposes a menu, a title, a subtitle and an
 * optional custom view, and reports lifecycle events to a Callback. The two public fields hold
 * per-instance state that subclasses may fill.
 */
package actionmode;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

public abstract class ActionMode {
    /**
     * Free slot for caller data; no method here reads or writes it.
     */
    public Object tag;

    public boolean titleOptionalHint;

    /**
     * StandaloneActionMode calls onActionItemClicked, onPrepareActionMode and onDestroyActionMode,
     * but not onCreateActionMode.
     */
    public interface Callback {
        boolean onActionItemClicked(ActionMode mode, MenuItem item);

        boolean onCreateActionMode(ActionMode mode, Menu menu);

        void onDestroyActionMode(ActionMode mode);

        boolean onPrepareActionMode(ActionMode mode, Menu menu);
    }

    public abstract void finish();

    public abstract View getCustomView();

    public abstract Menu getMenu();

    public abstract MenuInflater getMenuInflater();

    public abstract CharSequence getSubtitle();

    public abstract CharSequence getTitle();

    public abstract void invalidate();

    public abstract boolean isTitleOptional();

    public abstract void setCustomView(View view);

    public abstract void setSubtitle(int resId);

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setTitle(int resId);

    public abstract void setTitle(CharSequence title);

    public abstract void setTitleOptional(boolean titleOptional);
}
