/*
 * Implements an action mode whose title, subtitle and custom view live in an ActionBarContextView,
 * while its items live in a MenuBuilder it owns. The menu reports selections and mode changes back
 * to this object, which forwards them to the Callback given at construction. finish sends a single
 * destroy notice.
 */
package actionmode;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class StandaloneActionMode extends ActionMode implements MenuBuilder.Callback {
    /**
     * Every menu event, every invalidate and the first finish call dereference this, so it must
     * not be null.
     */
    public Callback callback;

    /**
     * Held weakly, so this object does not keep the view alive by itself.
     */
    public WeakReference<View> customView;
    public Context context;

    public MenuBuilder menu;

    public ActionBarContextView contextView;

    /**
     * Once set to true it is never reset, so every later finish call does nothing.
     */
    public boolean finished;

    public StandaloneActionMode(Context context, ActionBarContextView actionBarContextView, Callback callback) {
        this.context = context;
        this.contextView = actionBarContextView;
        this.callback = callback;
        MenuBuilder menu = new MenuBuilder(actionBarContextView.getContext());
        // Items that set no show-as-action value of their own appear in the bar when there is
        // room.
        menu.setDefaultShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        this.menu = menu;
        // Hands this instance to the menu; the class implements MenuBuilder.Callback, whose methods
        // onMenuItemSelected and onMenuModeChange follow.
        menu.setCallback(this);
    }

    @Override // androidx.appcompat.view.menu.MenuBuilder.Callback
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        // The callback's boolean becomes the menu's handled result for the item.
        return this.callback.onActionItemClicked(this, menuItem);
    }

    @Override // androidx.appcompat.view.menu.MenuBuilder.Callback
    public void onMenuModeChange(MenuBuilder menu) {
        // Lets the callback refresh the items before the overflow menu opens.
        invalidate();
        this.contextView.showOverflowMenu();
    }

    @Override
    public void finish() {
        if (!this.finished) {
            this.finished = true;
            // The flag is set before the callback runs, so a finish call made from inside
            // onDestroyActionMode returns at once.
            this.callback.onDestroyActionMode(this);
        }
    }

    @Override
    public View getCustomView() {
        WeakReference weakReference = this.customView;
        if (weakReference != null) {
            return (View) weakReference.get();
        }
        return null;
    }

    @Override
    public Menu getMenu() {
        return this.menu;
    }

    @Override
    public MenuInflater getMenuInflater() {
        // Builds a new inflater on each call, using the context view's context rather than the one
        // passed to the constructor.
        return new androidx.appcompat.view.SupportMenuInflater(this.contextView.getContext());
    }

    @Override
    public CharSequence getSubtitle() {
        return this.contextView.getSubtitle();
    }

    @Override
    public CharSequence getTitle() {
        return this.contextView.getTitle();
    }

    @Override
    public void invalidate() {
        // The callback's return value is ignored.
        this.callback.onPrepareActionMode(this, this.menu);
    }

    @Override
    public boolean isTitleOptional() {
        // Reads the value from the context view, not from titleOptionalHint.
        return this.contextView.isTitleOptional();
    }

    @Override
    public void setCustomView(View view) {
        this.contextView.setCustomView(view);
        // Passing null drops the reference, so getCustomView then returns null.
        this.customView = view != null ? new WeakReference<>(view) : null;
    }

    @Override
    public void setSubtitle(int i) {
        // The id is resolved through the constructor's context, while the text is shown in the
        // context view.
        this.contextView.setSubtitle(this.context.getString(i));
    }

    @Override
    public void setTitle(int i) {
        this.contextView.setTitle(this.context.getString(i));
    }

    @Override
    public void setTitleOptional(boolean titleOptional) {
        this.titleOptionalHint = titleOptional;
        this.contextView.setTitleOptional(titleOptional);
    }

    @Override
    public void setSubtitle(CharSequence charSequence) {
        this.contextView.setSubtitle(charSequence);
    }

    @Override
    public void setTitle(CharSequence charSequence) {
        this.contextView.setTitle(charSequence);
    }
}
