/*
 * Binds a received text message in the video chat overlay and styles it by translation state. Text
 * that is not yet successfully translated gets padded 16sp text in the received colour. A
 * successful translation switches to white 14sp text, and the first time an adapter position shows
 * it, size and colour animate over 300ms while the subtitle fades in. The text comes from the
 * translator when it reports a translation, otherwise from messageId, and the base bind runs last.
 */
package app.chat.item2;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.TypedValue;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.utility.TextColorUpdater;
import com.live.videochat.utility.TextSizeUpdater;
import com.live.videochat.utility.ViewAnimUtils;
import com.live.videochat.utility.DeviceUtils;

import java.util.ArrayList;

import moderation.MessageFlags;

import app.databinding.ProgressAvatarBinding;

import chat.message.LanguageMessage;

import chat.message.TranslateState;

import adapter.BaseItemAdapter;

import adapter.ItemViewHolder;
public final class VideoReceivedTextBinder extends BaseItemAdapter<LanguageMessage, ProgressAvatarBinding> {
    /**
     * Holds the adapter positions whose translation animation has already played. Nothing here
     * removes entries, so any position seen once skips the animation on later binds.
     */
    public ArrayList shownPositions = new ArrayList();

    @Override
    public final int getViewType() {
        return 65;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.video_received_text_item_view;
    }

    @Override
    public final void bind(final ItemViewHolder<ProgressAvatarBinding> holder, LanguageMessage model) {
        ProgressAvatarBinding binding = holder.binding;

        TranslateState translateState = model.translateState;

        if (translateState == TranslateState.TranslateSuccess) {
            TextView textView = binding.titleText;
            textView.setPadding(0, DeviceUtils.dpToPx(App.instance, 2), 0, 0);
            // The int position is boxed to Integer, matching the Integer values added below, so
            // contains compares equal values.
            if (shownPositions.contains(holder.getAdapterPosition())) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
                textView.setTextColor(App.instance.getResources().getColor(android.R.color.white));
            } else {
                shownPositions.add(Integer.valueOf(holder.getAdapterPosition()));
                binding.subtitleText.startAnimation(AnimationUtils.loadAnimation(App.instance, android.R.anim.fade_in));

                // Grow the translated text from its current size (in sp) to 14sp.
                TextView sizeView = binding.titleText;
                float[] sizes = new float[2];
                Context context = App.instance;
                // The current size is converted from px to sp, plus 0.5. For example, 48px at
                // scaledDensity 3 gives 16.5, so the animation runs from 16.5sp down to 14sp.
                sizes[0] = sizeView.getTextSize() / context.getResources().getDisplayMetrics().scaledDensity + 0.5F;
                sizes[1] = 14.0F;
                ArgbEvaluator evaluator = ViewAnimUtils.argbEvaluator;
                ValueAnimator sizeAnimator = ValueAnimator.ofFloat(sizes);
                sizeAnimator.setInterpolator(new LinearInterpolator());
                sizeAnimator.setDuration(300L);
                sizeAnimator.addUpdateListener(new TextSizeUpdater(sizeView));
                sizeAnimator.start();

                // Fade the text colour from the received colour to white.
                TextView colorView = binding.titleText;
                // The animation runs from the received colour to white, so it ends on the same
                // colour the already-shown branch sets.
                int[] colorIds = {R.color.video_msg_received_color, android.R.color.white};
                Integer[] colors = new Integer[2];
                for (int i = 0; i < 2; i++) {
                    colors[i] = App.instance.getResources().getColor(colorIds[i]);
                }
                LinearInterpolator interpolator = new LinearInterpolator();
                TextColorUpdater colorUpdater = new TextColorUpdater(colorView);
                ValueAnimator colorAnimator = ValueAnimator.ofObject(ViewAnimUtils.argbEvaluator, colors);
                colorAnimator.addUpdateListener(colorUpdater);
                colorAnimator.setDuration(300);
                colorAnimator.setInterpolator(interpolator);
                colorAnimator.start();
            }
        } else {
            // Every other state resets padding, size and colour, so a recycled view does not keep
            // the translated styling.
            binding.titleText.setPadding(DeviceUtils.dpToPx(8), DeviceUtils.dpToPx(4), DeviceUtils.dpToPx(8), DeviceUtils.dpToPx(4));
            binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
            binding.titleText.setTextColor(App.instance.getResources().getColor(R.color.video_msg_received_color));
        }
        MessageFlags messageFlags = model.translator;
        // Falls back to messageId when there is no translator or it reports no translation.
        if (messageFlags == null || !messageFlags.isTranslated()) {
            binding.titleText.setText(model.messageId);
        } else {
            binding.titleText.setText(model.translator.text);
        }

        super.bind(holder, model);
    }


}
