/*
 * Binds a server update record to a single text view. setServerInfo stores the record, sets its
 * bit and requests a rebind. executeBindings takes the bits and clears them under the lock, reads
 * the description when needed, and passes it to TextBindingAdapter.setText.
 */
package app.databinding;

import adapters.TextBindingAdapter;

import binding.BindingTags;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.upgrade.UpdateInfo;

/**
 * Shows the update description from the server. Dirty bits: 2 is serverInfo, and 4 is set by invalidateAll()
 * for a full rebind.
 */
public class UpdateInfoBinding extends UpgradeBinding {

  public long mDirtyFlags = -1L;

  public UpdateInfoBinding(DataBindingComponent container, View root) {
    // No views are found by id. Both slots, the root ScrollView (slot 0) and the text view (slot
    // 1), are filled by mapBindings.
    this(container, root, ViewDataBinding.mapBindings(container, root, 2, null, null));
  }

  private UpdateInfoBinding(DataBindingComponent container, View root, Object[] dataBinding) {
    super(container, root,
        (TextView) dataBinding[1]);
    final ScrollView castTag0 = (ScrollView) dataBinding[0];
    castTag0.setTag(null);
    this.versionText.setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    final long dirtyFlag;
    synchronized (this) {
      dirtyFlag = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    final String serverInfoDescription;
    final boolean serverInfoAndroidDatabindingVarVoid;
    // Bit 2 (record changed) or bit 4 (full rebind) means the description must be read again.
    final long pressAndHoldVideoRecordingOrPressTakeAPictureLong = (dirtyFlag & 6L);
    if (pressAndHoldVideoRecordingOrPressTakeAPictureLong != 0) {
      final UpdateInfo.ServerInfo serverInfo;
      serverInfo = this.serverInfo;
      // A null record gives a null description instead of a NullPointerException. For example,
      // before setServerInfo is called, a full rebind passes null to setText.
      serverInfoAndroidDatabindingVarVoid = serverInfo != null;
      if (serverInfoAndroidDatabindingVarVoid) {
        serverInfoDescription = serverInfo.description;
      } else {
        serverInfoDescription = null;
      }
    } else {
      // Both defaults are thrown away, because setText below checks the same bits.
      serverInfoAndroidDatabindingVarVoid = false;
      serverInfoDescription = null;
    }
    if ((dirtyFlag & 6L) != 0) {
      TextBindingAdapter.setText(this.versionText, serverInfoDescription);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return this.mDirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(final int variableId, final Object variableValue) {
    boolean variableSet = true;
    if (49 == variableId) {
      final View.OnClickListener listener = (View.OnClickListener) variableValue;
    } else if (58 == variableId) {
      // Id 58 matches the id that setServerInfo reports. The cast accepts null but throws
      // ClassCastException for any other type.
      setServerInfo((UpdateInfo.ServerInfo) variableValue);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setServerInfo(final UpdateInfo.ServerInfo serverInfo) {
    this.serverInfo = serverInfo;
    synchronized (this) {
      this.mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(58);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    return false;
  }
}
