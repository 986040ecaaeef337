/*
 * Extends ViewDataBinding with a TabLayout reference and a share listener. setListener walks the
 * whole view tree from the root and wires click handling on each view whose tag is a string of
 * digits.
 */
package app.databinding2;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.live.videochat.ui.widgets.ShareDialog;

public abstract class TabBarBindingBase extends ViewDataBinding {
    public final TabLayout tabLayout;

    public TabBarBindingBase(Object bindingComponent, View root, int localFieldCount, TabLayout tabLayout) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
    }

    /** Set by ShareDialog: each share item of the layout carries its app index as its tag. */
    public ShareDialog.ShareListener listener;

    public void setListener(ShareDialog.ShareListener listener) {
        this.listener = listener;
        bindShareItems(getRoot());
    }

    /**
     * Visits the root and all its descendants depth-first. A tag such as "3" is one or more digits
     * and matches, while "" or "a3" do not, and those views keep their click listener. A null
     * listener clears clicks on matching views; otherwise the lambda reads the listener field at
     * click time.
     */
    private void bindShareItems(View view) {
        if (view.getTag() instanceof String && ((String) view.getTag()).matches("\\d+")) {
            view.setOnClickListener(listener == null ? null : (View.OnClickListener) v -> listener.onShareClick(v));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                bindShareItems(group.getChildAt(i));
            }
        }
    }
}
