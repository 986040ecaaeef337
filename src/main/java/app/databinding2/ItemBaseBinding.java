/*
 * Holds an image view, a text view and a ShareDialog.ShareClickListener in mitem. Subclasses such
 * as ItemMenuBinding implement setItem to store that listener and attach it to the views as click
 * handlers.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.dialog2.ShareDialog;

public abstract class ItemBaseBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView textView;

    public ShareDialog.ShareClickListener mitem;

    public ItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }
    public abstract void setItem(ShareDialog.ShareClickListener item);

}
