package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import binding.BindingTags;
import com.live.videochat.india.R;
import android.widget.TextView;

/**
 * Binding of layout remain_time_layout: the views its users reach by id and the variables they set
 * (written by views from its callers: FlashRemainView).
 * It extends RemainTimeLayoutBinding, which the mapper builds for this layout, so both casts hold.
 */
public class RemainTimeBinding extends RemainTimeLayoutBinding {
   // views other parts' screens reach by id
   public View avatarView;

    public final TextView messageText;
    public final TextView coinText;
    public final View skipButton;
    public final View continueButton;
    public final TextView countdownText;
    public boolean countdownVisible;

    public RemainTimeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
      this.avatarView = root.findViewById(R.id.avatar_view);
        this.messageText = (TextView) root.findViewById(R.id.message_text);
        this.coinText = (TextView) root.findViewById(R.id.coin_text);
        this.skipButton = root.findViewById(R.id.skip_button);
        this.continueButton = root.findViewById(R.id.continue_button);
        this.countdownText = (TextView) root.findViewById(R.id.countdown_text);
    }

    public static RemainTimeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.remain_time_layout, parent, attachToParent);
    }

    public static RemainTimeBinding bind(View view) {
        return new RemainTimeBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    public void setCountdownVisible(boolean countdownVisible) {
        this.countdownVisible = countdownVisible;
        if (countdownText != null) {
            countdownText.setVisibility(countdownVisible ? View.VISIBLE : View.GONE);
        }
    }
}
