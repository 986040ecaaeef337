/*
 * Dialog that inflates the match exit layout and attaches click handlers to its first and third
 * labels. The listener passed in is kept in a public field; nothing in this class calls it.
 */
package app.match;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.live.videochat.india.R;
import com.live.videochat.module.billing.ui.intent.ClickHandler;
import app.ui.dialog2.BaseDialog;
import app.databinding.TripleLabelBinding;
import app.dialog.ActionClickListener;

public final class MatchExitDialog extends BaseDialog {
  public View.OnClickListener listener;

  public TripleLabelBinding binding;

  public MatchExitDialog(Context context, View.OnClickListener listener) {
    super(context);
    this.listener = listener;
  }

  @Override
  public final View onCreateView(ViewGroup parent) {
    binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.match_exit_dialog, parent, false);

    // The second label gets no click handler here.
    binding.firstLabel.setOnClickListener(new ActionClickListener(this, 17));

    binding.thirdLabel.setOnClickListener(new ClickHandler(this, 16));

    return binding.getRoot();
  }
}
