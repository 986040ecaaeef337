/*
 * Binds received chat messages and animates the switch to translated text once per adapter
 * position. A translated row whose position is not yet in animatedPositions fades in the subtitle.
 * It also animates the title's size to 14 sp and its colour from the received colour to white over
 * 300 ms. Rows already recorded get those final values at once, untranslated rows get the received
 * style, and the binding variable is set last.
 */
package app.ui.binder;

import app.chat.message.model2.TranslateStatus;
import app.chat.message.model2.TranslatedMessage;
import app.databinding2.ProgressItemBinding;
import app.adapter.BindingHolder;
import app.ui.dialog2.adapter.binding.BindingItemBinder;
import app.util.DeviceUtils;
import app.util.TextColorAnimatorListener;
import app.util.ViewAnimHelper;

import android.animation.ValueAnimator;
import android.util.TypedValue;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.App;
import com.live.videochat.india.R;

import java.util.ArrayList;
import java.util.List;

public class ReceivedTextAdapter extends BindingItemBinder<TranslatedMessage, ProgressItemBinding> {

    /**
     * Values of holder.getAdapterPosition() that have already played the entry animation. The list only grows here
     * and is never cleared.
     */
    public List<Integer> animatedPositions = new ArrayList<>();

    public ReceivedTextAdapter() {
    }

    @Override
    public int getVariableId() {
        // Id 67 is passed to setVariable at the end of bindItem and must match the layout's
        // generated binding variable id.
        return 67;
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_received_text_item_view;
    }

    @Override
    public void bindItem(BindingHolder<ProgressItemBinding> holder, TranslatedMessage item) {
        ProgressItemBinding binding = holder.binding;
         int color;
        if (item.translateStatus == TranslateStatus.TranslateSuccess) {
            binding.titleView.setPadding(0, DeviceUtils.dpToPx(App.instance, 2), 0, 0);
            // Positions are tracked, not messages. A new message bound at an already animated
            // position therefore skips the animation.
            if (animatedPositions.contains(holder.getAdapterPosition())) {
                binding.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                color = App.instance.getResources().getColor(android.R.color.white);
                binding.titleView.setTextColor(color);
            } else {
                // The position is recorded before the animation starts, so rebinding it
                // mid-animation applies the final style directly.
                animatedPositions.add(holder.getAdapterPosition());

                Animation animation = AnimationUtils.loadAnimation(App.instance, android.R.anim.fade_in);
                binding.subtitleView.startAnimation(animation);

                TextView textView = binding.titleView;
                float textSize = binding.titleView.getTextSize();
                float scaleSp = App.instance.getResources().getDisplayMetrics().scaledDensity;

                // Pixel size divided by scaledDensity gives sp, and 0.5 is added. For example, 48
                // px at scaledDensity 3 starts at 16.5 and animates toward 14.
                ViewAnimHelper.animateTextSize(textView, textSize / scaleSp + 0.5f,  14);

                // Resource ids are resolved to colour ints first, because the evaluator
                // interpolates colour values, not ids.
                int[] colors = new int[]{R.color.video_msg_received_color, android.R.color.white};
                Integer[] value = new Integer[2];

                for (int i = 0; i < 2; i++) {
                    value[i] = App.instance.getResources().getColor(colors[i]);
                }

                LinearInterpolator linearInterpolator = new LinearInterpolator();
                TextColorAnimatorListener textViewUpdaterListener = new TextColorAnimatorListener(textView);

                // The colour change runs linearly over 300 ms, alongside the size animation.
                ValueAnimator valueAnimator = ValueAnimator.ofObject(ViewAnimHelper.colorEvaluator, value);
                valueAnimator.addUpdateListener(textViewUpdaterListener);
                valueAnimator.setDuration(300);
                valueAnimator.setInterpolator(linearInterpolator);
                valueAnimator.start();
            }
        } else {
            // Untranslated text stays at 16 sp in the received colour, which is the colour the
            // animation starts from, with the layout's 8 dp by 4 dp padding.
            binding.titleView.setPadding(DeviceUtils.dpToPx(8), DeviceUtils.dpToPx(4), DeviceUtils.dpToPx(8), DeviceUtils.dpToPx(4));
            binding.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
            color = App.instance.getResources().getColor(R.color.video_msg_received_color);
            binding.titleView.setTextColor(color);
        }

        // A flagged translator's result replaces the text; otherwise the original text is shown.
        if (item.translator != null && item.translator.isFlagged()) {
            binding.titleView.setText(item.translator.result);
        } else {
            binding.titleView.setText(item.text);
        }

        ViewDataBinding binding2 = holder.binding;
        binding2.setVariable(getVariableId(), item);
        binding2.executePendingBindings();
    }
}
