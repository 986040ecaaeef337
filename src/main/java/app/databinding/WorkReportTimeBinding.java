/*
 * Binds a WorkReport and an online flag to one status TextView. Each setter records which input
 * changed as a bit in dirtyFlags (0x1 report, 0x4 online, 0x8 everything) and requests a rebind.
 * executeBindings snapshots and clears the flags under the lock. It sets the text only when 0x1 or
 * 0x8 is set, and the background and text color only when 0x4 or 0x8 is set.
 */
package app.databinding;

import resources.ResourceDrawables;

import adapters.TextBindingAdapter;
import adapters.ViewBindings;

import binding.BindingTags;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.weldania.core.types.WorkReport;

import com.live.videochat.india.R;
import com.live.videochat.support.mvvm.utility.TextHelper;

public final class WorkReportTimeBinding extends ReportBinding2 {
  public long dirtyFlags = -1L;
  public WorkReportTimeBinding(DataBindingComponent bindingComponent, View root) {
    // With a size of 1 and no id map, the only slot is the root, so the root itself is the status
    // TextView.
    super(bindingComponent, root, (TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
    this.statusView.setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }
  @Override
  public final void setOnline(boolean Online) {
    this.mOnline = Online;
    synchronized(this) {
        dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(57);
    requestRebind();
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits with 0x8, which both masks in executeBindings include.
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (33 == variableId) {
      // The value must be a WorkReport or null; any other type throws ClassCastException.
      this.report = (WorkReport) variable;
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(33);
      requestRebind();
    }
    else if (53 == variableId) {
      // accepted but not bound to any view
      ((Integer) variable).intValue();
    }
    else if (57 == variableId) {
      // Unboxing means a null value throws NullPointerException.
      setOnline((Boolean) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    WorkReport report = this.report;
    int textColor = 0;
    boolean online = mOnline;
    Drawable background = null;
    // Example: setOnline(true) alone leaves only 0x4, and 0x4 & 0x9 is 0, so the report text is
    // neither reformatted nor set.
    String reportFormatWorkReportIndexTime = (dirtyFlags & 0x9L) != 0 ? TextHelper.formatWorkReportIndexTime(report) : null;
    long onlineDirtyFlags = dirtyFlags & 0xcL;
    if (onlineDirtyFlags != 0) {
      if (onlineDirtyFlags != 0) {
        if (online) {
            dirtyFlags |= 0x20L;
            dirtyFlags |= 0x80L;
        }
        else {
            dirtyFlags |= 0x10L;
            dirtyFlags |= 0x40L;
        }
      }
      // Online picks branding_circle_bg and white text; offline picks oval10white and
      // black_alpha_60.
      background = ResourceDrawables.getDrawable(statusView.getContext(), online ? R.drawable.branding_circle_bg : R.drawable.oval10white);
      textColor = ViewDataBinding.getColorFromResource(statusView, online ? android.R.color.white : R.color.black_alpha_60);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      ViewBindings.setBackground(statusView, background);
      statusView.setTextColor(textColor);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      TextBindingAdapter.setText(statusView, reportFormatWorkReportIndexTime);
    }
  }
}
