/*
 * Abstract binding base for a page layout with a frame container and a title text view, the only
 * two views the constructor stores. The listener, TypefaceOption and title fields are public and
 * mutable, and they start null.
 */
package app.databinding;

import android.view.View.OnClickListener;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.TypefaceOption;

public abstract class PageViewModelBinding extends ViewDataBinding {
    public OnClickListener clickListener;
    public TypefaceOption item;
    public TextView title;

    public final FrameLayout container;
    public final TextView titleText;
    public View.OnClickListener mClickListener;
    public TypefaceOption mViewModel;

    public PageViewModelBinding(final Object o, final View view, final FrameLayout container, final TextView titleText) {
        super(o, view, 0);
        this.container = container;
        this.titleText = titleText;
    }
}
