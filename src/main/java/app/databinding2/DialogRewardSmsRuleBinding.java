package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import binding.BindingTags;
import com.live.videochat.india.R;

/**
 * Binding of layout dialog_reward_sms_rule: the views its users reach by id and the variables they set
 * (written by views from its callers: RewardSmsRuleDialog).
 * It extends RulesBinding, which the mapper builds for this layout, so both casts hold.
 */
public class DialogRewardSmsRuleBinding extends RulesBinding {

    public DialogRewardSmsRuleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public static DialogRewardSmsRuleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_reward_sms_rule, parent, attachToParent);
    }

    public static DialogRewardSmsRuleBinding bind(View view) {
        return new DialogRewardSmsRuleBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
