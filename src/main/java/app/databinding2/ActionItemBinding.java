package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

import app.ui.permission.PermissionItem;

import lib.databinding.res.BindingIds;

/**
 * The item_permission_status row that the mapper builds and PermissionAdapter binds: the item
 * (variable 52) gives the title, and the icon and text colour by its granted state; the click
 * listener (variable 50) goes on the row.
 */
public class ActionItemBinding extends ActionItemBindingBase {
  public final ImageView iconView;

  public final TextView titleView;

  public PermissionItem item;

  public View.OnClickListener clickListener;

  public ActionItemBinding(DataBindingComponent bindingComponent, View root) {
    // No id map: slot 0 is the row, 1 the icon and 2 the title, by their binding tags.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }
  private ActionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[0]);
    this.rootLayout.setTag(null);
    this.iconView = (ImageView) bindings[1];
    this.iconView.setTag(null);
    this.titleView = (TextView) bindings[2];
    this.titleView.setTag(null);
    root.setTag(BindingIds.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    if (52 == variableId) {
      this.item = (PermissionItem) variable;
      synchronized (this) {
          mDirtyFlags |= 0x1L;
      }
    } else if (50 == variableId) {
      this.clickListener = (View.OnClickListener) variable;
      synchronized (this) {
          mDirtyFlags |= 0x2L;
      }
    } else {
      return false;
    }
    notifyPropertyChanged(variableId);
    super.requestRebind();
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    PermissionItem item = this.item;
    if ((dirtyFlags & 0x6L) != 0) {
        this.rootLayout.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x5L) != 0 && item != null) {
        ImageBindingAdapter.setImageViewResource(this.iconView,
                item.granted ? R.drawable.request_permission_granted : item.iconRes);
        this.titleView.setText(item.titleRes);
        this.titleView.setTextColor(item.granted ? item.grantedColor : item.requestColor);
    }
  }
  // dirty flag: 0x1 item, 0x2 clickListener, 0x4 all
  public long mDirtyFlags = 0xffffffffffffffffL;
}
