package app.databinding;

import binding.BindingTags;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.ShareDialog;

/**
 * Binds a ShareDialog.ShareListener to a bar of an icon and text items: the icon calls onCancel,
 * every text view calls onShareClick with itself.
 */
public final class TabBarBinding extends ImageTextItemBinding {

    public final TextView fourthTab;
    public final TextView firstTab;
    public ButtonClickListener mButtonClickListener;
    public ItemClickListener mItemClickListener;
    public long mDirtyFlags = -1L;
    public final TextView secondTab;
    public final TextView thirdTab;

    public TabBarBinding(DataBindingComponent bindingComponent, View view) {
        // Passing null for the id map means all seven views are found through binding tags.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, null));
    }

    private TabBarBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (ImageView) objArr[1], (TextView) objArr[6]);
        this.icon.setTag(null);
        // These string tags replace the binding tags and stay on the views, so the view passed to
        // onShareClick can be told apart by its tag: "0" and "1" first and second tab, "2" the
        // label, "3" and "4" third and fourth tab.
        this.label.setTag("2");
        ((LinearLayout) objArr[0]).setTag(null);
        TextView textView = (TextView) objArr[2];
        this.firstTab = textView;
        textView.setTag("0");
        TextView textView2 = (TextView) objArr[3];
        this.secondTab = textView2;
        textView2.setTag("1");
        TextView textView3 = (TextView) objArr[4];
        this.thirdTab = textView3;
        textView3.setTag("3");
        TextView textView4 = (TextView) objArr[5];
        this.fourthTab = textView4;
        textView4.setTag("4");
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        ItemClickListener itemClickListener;
        ButtonClickListener buttonClickListener;
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ShareDialog.ShareListener shareListener = this.listener;
        long j2 = j & 3;
        // When bindings are dirty but no listener is set, both handlers stay null and the views
        // lose their click handlers below.
        if (j2 == 0 || shareListener == null) {
            buttonClickListener = null;
            itemClickListener = null;
        } else {
            // Handler objects are created once and reused; each rebind only swaps in the current
            // listener.
            ItemClickListener itemClickListener2 = this.mItemClickListener;
            if (itemClickListener2 == null) {
                itemClickListener2 = new ItemClickListener();
                this.mItemClickListener = itemClickListener2;
            }
            itemClickListener2.value = shareListener;
            itemClickListener = itemClickListener2;
            ButtonClickListener buttonClickListener2 = this.mButtonClickListener;
            if (buttonClickListener2 == null) {
                buttonClickListener2 = new ButtonClickListener();
                this.mButtonClickListener = buttonClickListener2;
            }
            buttonClickListener2.value = shareListener;
            buttonClickListener = buttonClickListener2;
        }
        // Bit 1 is a new listener and bit 2 a full rebind.
        if (j2 != 0) {
            this.icon.setOnClickListener(buttonClickListener);
            this.label.setOnClickListener(itemClickListener);
            this.firstTab.setOnClickListener(itemClickListener);
            this.secondTab.setOnClickListener(itemClickListener);
            this.thirdTab.setOnClickListener(itemClickListener);
            this.fourthTab.setOnClickListener(itemClickListener);
        }
    }

    @Override
    public final void setListener(ShareDialog.ShareListener onShareListener) {
        this.listener = onShareListener;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 7 is the same id that setVariable accepts.
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            z = this.mDirtyFlags != 0;
        }
        return z;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        boolean z = true;
        if (7 != i) {
            z = false;
        } else {
            setListener((ShareDialog.ShareListener) obj);
        }
        return z;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public static final class ButtonClickListener implements View.OnClickListener {
        public ShareDialog.ShareListener value;

        @Override
        public void onClick(View view) {
            // A handler is only attached to a view while its value is non-null.
            this.value.onCancel();
        }
    }

    public static final class ItemClickListener implements View.OnClickListener {
        public ShareDialog.ShareListener value;

        @Override
        public void onClick(View view) {
            this.value.onShareClick(view);
        }
    }
}
