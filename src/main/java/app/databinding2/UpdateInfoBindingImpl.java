/*
 * Binds a layout made of a ScrollView root and one text view that shows the description of an
 * UpdateInfo.ServerInfo. No id map is used: mapBindings fills a two-slot array, with slot 0 the
 * root and slot 1 the text view. setServerInfo (variable 60) sets bit 0x2 and invalidateAll sets
 * bit 0x4. executeBindings reads and clears the flags under the lock and, when either bit is set,
 * copies the description into the text view.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import binding.support.BindingTagKeys;
import com.live.videochat.module.upgrade.UpdateInfo;

public class UpdateInfoBindingImpl extends UpdateInfoBinding {

    public long mDirtyFlags = -1L;
    public final ScrollView scrollView;

    public UpdateInfoBindingImpl(DataBindingComponent cmpt, View root) {
        this(cmpt, root, ViewDataBinding.mapBindings(cmpt, root, 2, null, null));
    }

    // The views are mapped once and handed over here.
    private UpdateInfoBindingImpl(DataBindingComponent cmpt, View root, Object[] bindings) {
        super(cmpt, root, 0
            , (TextView) bindings[1]
        );
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.versionText.setTag(null);
        root.setTag(BindingTagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (50 == variableId) {
            // This layout does not use the click listener; only its type is checked.
            View.OnClickListener clickListener = (View.OnClickListener) variable;
        }
        else if (60 == variableId) {
            setServerInfo((UpdateInfo.ServerInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setServerInfo(UpdateInfo.ServerInfo serverInfo) {
        this.serverInfo = serverInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Informs observers of property 60 and requests a rebind; the text changes only once
        // executeBindings runs.
        notifyPropertyChanged(60);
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
            mDirtyFlags = 0x0L;
        }
        String javaLangStringServerInfoDescription = null;
        UpdateInfo.ServerInfo serverInfo = this.serverInfo;

        // Example: new server info gives flags 0x2, and 0x2 & 0x6 is non-zero, so the description
        // is read. A null server info leaves the description null, and null is what reaches
        // setText.
        if ((dirtyFlags & 0x6L) != 0) {
            if (serverInfo != null) {
                javaLangStringServerInfoDescription = serverInfo.description;
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            TextBindingAdapter.setText(this.versionText, javaLangStringServerInfoDescription);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is not the server-info bit but falls inside the 0x6 mask, so a full invalidation
            // re-applies the text even when the info is unchanged.
            mDirtyFlags = 0x4L;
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

}
