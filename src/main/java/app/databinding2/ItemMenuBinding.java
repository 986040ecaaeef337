/*
 * Binds a menu item layout to a ShareDialog.ShareClickListener. setItem stores the listener and
 * raises dirty bit 0x1, and executeBindings later attaches click handlers. The image forwards
 * clicks to onCancel through ViewClickListener, while the item text and the four option texts
 * share one ItemClickListener that forwards to onItemClick. Each of those five text views carries
 * a distinct string tag set in the constructor.
 */
package app.databinding2;

import binding.BindingTags;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.ui.dialog2.ShareDialog;

public class ItemMenuBinding extends ItemBaseBinding  {

    // views
    public final LinearLayout containerLayout;
    /**
     * Named after their tags. The item text in textView holds tag "2", so the option texts cover
     * 0, 1, 3 and 4.
     */
    public final TextView option0Text;
    public final TextView option1Text;
    public final TextView option3Text;
    public final TextView option4Text;
    // listeners
    public ViewClickListener viewListener;
    /**
     * Created on the first pass that has a non-null item and reused afterwards; later passes only
     * replace its value field.
     */
    public ItemClickListener itemListener;

    public ItemMenuBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots and no id map. Read below as: slot 0 is the container, 1 the image, 2 to 5
        // the option texts and 6 the item text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }
    private ItemMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.imageView.setTag(null);
        // All five text views receive the same ItemClickListener, so these string tags are the
        // only per-view value this code sets on them.
        this.textView.setTag("2");
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.option0Text = (android.widget.TextView) bindings[2];
        this.option0Text.setTag("0");
        this.option1Text = (android.widget.TextView) bindings[3];
        this.option1Text.setTag("1");
        this.option3Text = (android.widget.TextView) bindings[4];
        this.option3Text.setTag("3");
        this.option4Text = (android.widget.TextView) bindings[5];
        this.option4Text.setTag("4");
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation. executeBindings tests 0x3, so either this bit or
                // the 0x1 from setItem rebinds the listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
        // Variable id 7 is the item. A value of another type makes the cast throw
        // ClassCastException, while null passes through to setItem. Any other id returns false.
        case 7:
        {
            setItem((app.ui.dialog2.ShareDialog.ShareClickListener) variable);
        }
        break;
        default:
            variableSet = false;
            break;
        }
        return variableSet;
        }
    @Override
    public void setItem(ShareDialog.ShareClickListener item) {
        // The field is written before the flag is raised, so the executeBindings that the rebind
        // request leads to reads the new listener.
        this.mitem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies registered property observers that id 7 changed, and only then requests the
        // rebind.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and zeroed in one locked step. A setItem that runs after this raises
            // a fresh bit and requests another pass, so its change is not lost.
            mDirtyFlags = 0;
        }
        ViewClickListener viewClickListenerOnClickAndroidViewViewOnClickListener = null;
        ItemClickListener itemClickListenerOnClickAndroidViewViewOnClickListener = null;
        app.ui.dialog2.ShareDialog.ShareClickListener itemUtilsInitViewClick = mitem;

        // Worked example: after the constructor the flags are 0x2, and a setItem(x) makes them
        // 0x3, so both listeners are created with value x. If mitem is still null, the locals stay
        // null.
        boolean itemNotNull = (dirtyFlags & 0x3L) != 0 && itemUtilsInitViewClick != null;
        if (itemNotNull) {
                    viewClickListenerOnClickAndroidViewViewOnClickListener = viewListener;
                if (viewClickListenerOnClickAndroidViewViewOnClickListener == null) {
                    viewClickListenerOnClickAndroidViewViewOnClickListener = new ViewClickListener();
                    viewListener = viewClickListenerOnClickAndroidViewViewOnClickListener;
                }
                viewClickListenerOnClickAndroidViewViewOnClickListener.value = itemUtilsInitViewClick;
                    itemClickListenerOnClickAndroidViewViewOnClickListener = itemListener;
                if (itemClickListenerOnClickAndroidViewViewOnClickListener == null) {
                    itemClickListenerOnClickAndroidViewViewOnClickListener = new ItemClickListener();
                    itemListener = itemClickListenerOnClickAndroidViewViewOnClickListener;
                }
                itemClickListenerOnClickAndroidViewViewOnClickListener.value = itemUtilsInitViewClick;
        }
        // listeners are cleared as well when the item was set to null
        if ((dirtyFlags & 0x3L) != 0) {
            // The image gets the onCancel listener; the other five views get the onItemClick one.
            this.imageView.setOnClickListener(viewClickListenerOnClickAndroidViewViewOnClickListener);
            this.textView.setOnClickListener(itemClickListenerOnClickAndroidViewViewOnClickListener);
            this.option0Text.setOnClickListener(itemClickListenerOnClickAndroidViewViewOnClickListener);
            this.option1Text.setOnClickListener(itemClickListenerOnClickAndroidViewViewOnClickListener);
            this.option3Text.setOnClickListener(itemClickListenerOnClickAndroidViewViewOnClickListener);
            this.option4Text.setOnClickListener(itemClickListenerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ViewClickListener implements android.view.View.OnClickListener{
        public ShareDialog.ShareClickListener value;
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed on unchanged to onCancel.
            this.value.onCancel(arg0); 
        }
    }
    public static class ItemClickListener implements android.view.View.OnClickListener{
        public ShareDialog.ShareClickListener value;
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed on, so the string tag it got in the constructor reaches
            // onItemClick.
            this.value.onItemClick(arg0); 
        }
    }
    // dirty flag: 0x1 item changed, 0x2 everything invalidated
    public long mDirtyFlags = 0xffffffffffffffffL;
}
