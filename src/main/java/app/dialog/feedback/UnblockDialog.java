/*
 * BaseDialog subclass whose content is the dialog_unblock layout, inflated through data binding in
 * createView.
 */
package app.dialog.feedback;

import androidx.databinding.DataBindingUtil;

import app.databinding2.UnblockDialogBinding;
import app.ui.dialog2.BaseDialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.live.videochat.india.R;

public class UnblockDialog extends BaseDialog {
  /**
   * Binding for the inflated layout; it is null until createView runs, after which callers can
   * reach its views.
   */
  public UnblockDialogBinding binding4;

  public UnblockDialog(Context context) {
    super(context);
  }

  @Override
  public View createView(ViewGroup container) {
    LayoutInflater inflater = LayoutInflater.from(container.getContext());
    binding4 = (UnblockDialogBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_unblock, container, false);
    return binding4.getRoot();
  }
}
