/*
 * Vertical ticker that cycles through up to three TextViews and writes a random loading tip into
 * each one before it appears. init loads the tips and a country list, sets the in and out
 * animations, and builds the children through setTextViewData and setViews. A main-thread Handler
 * then drives the cycle: handleMessage fills the next child, flips to it and posts the next
 * NEXT_VIEW message after interval ms. onFinishInflate and a change to VISIBLE start the loop only
 * when no message is pending, while GONE and detaching stop it.
 */
package com.live.videochat.ui.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.live.videochat.india.R;
import com.live.videochat.utility.DeviceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.config.AppConfig;

public class UpMarqueeView extends ViewFlipper implements Handler.Callback {

    /**
     * This is the message code for one step of the cycle. Every start checks hasMessages first, so
     * at most one step is pending at a time.
     */
    private static final int NEXT_VIEW = 100001;

    /**
     * This is the delay in ms between steps. A change through setInterval applies from the next
     * posted step, and the flipper's own interval changes only at the next setViews.
     */
    private int interval = 4000;
    private boolean isSetAnimDuration = false;
    private int animDuration = 500;
    private Context mContext;
    /**
     * The handler is bound to the main looper with this view as its callback, so every step runs
     * in handleMessage on the UI thread.
     */
    private Handler handler;
    private OnItemClickListener onItemClickListener;
    /**
     * handleMessage replaces "@" in the tips at indices 0, 1 and 3, and also replaces "#" in the
     * tip at index 3.
     */
    private String[] tipsArray;
    /**
     * These values are substituted for "@", and only indices 1 to length minus 2 are ever drawn.
     */
    private String[] countryArray;

    public UpMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    /**
     * Passes each direct TextView child to the consumer and skips other views. With no children,
     * nothing happens.
     */
    private void fetchTextView(Consumer<TextView> handler) {
        if (getChildCount() <= 0) {
            return;
        }
        for (int index = 0; index < getChildCount(); index++) {
            View view = getChildAt(index);
            if (view instanceof TextView) {
                handler.accept((TextView) view);
            }
        }

    }

    /**
     * Shows the last three non-empty tips as the first children, at 14 sp in the black_alpha_40
     * colour. Later steps overwrite their text with random tips.
     */
    private void getTipsRes() {
        tipsArray = mContext.getResources().getStringArray(R.array.qm_match_loading_tips);
        List<String> list = Arrays.asList(tipsArray);
        setTextViewData(list, 14, mContext.getResources().getColor(R.color.black_alpha_40));
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        this.mContext = context;
        // The handler must exist before onFinishInflate runs, since that method uses it without a
        // null check.
        handler = new Handler(Looper.getMainLooper(), this);

        countryArray = getResources().getStringArray(R.array.tab_languages);

        //动画效果
        Animation animIn = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_in);
        // The animation keeps its own duration unless isSetAnimDuration is true, in which case
        // animDuration (500 ms) replaces it.
        if (isSetAnimDuration) animIn.setDuration(animDuration);
        setInAnimation(animIn);
        Animation animOut = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_out);
        if (isSetAnimDuration) animOut.setDuration(animDuration);
        setOutAnimation(animOut);

        getTipsRes();
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == NEXT_VIEW) {
            final int currentViewPosition = indexOfChild(getCurrentView());
            // Wraps to the first child after the last, so three children run 0, 1, 2, 0. This is
            // the child showNext moves to, which means the text lands in the view about to appear.
            int nextViewPosition = currentViewPosition == getChildCount() - 1 ? 0 : currentViewPosition + 1;
            // (int)(random * (length - 1)) gives indices 0 to length minus 2. With 5 tips the
            // range is 0 to 3.
            int nextStringPosition = (int) (Math.random() * (tipsArray.length - 1));
            // Tip 0 is drawn again once when select_sex is male, and tip 1 when it is female. The
            // second draw is used as it is.
            if (nextStringPosition == 0 && TextUtils.equals(AppConfig.getInstance().getStringOrDefault("select_sex"), "male")
                    || nextStringPosition == 1 && TextUtils.equals(AppConfig.getInstance().getStringOrDefault("select_sex"), "female")) {
                nextStringPosition = (int) (Math.random() * (tipsArray.length - 1));
            }
            View nextTextView = getChildAt(nextViewPosition);
            if (nextTextView instanceof TextView) {
                String targetText = tipsArray[nextStringPosition];
                if (nextStringPosition == 0 || nextStringPosition == 1) {
                    // (int)(random * (n - 2) + 1) picks a country from index 1 to n - 2. With 6
                    // countries that is 1 to 4.
                    targetText = targetText.replace("@", countryArray[(int) (Math.random() * (countryArray.length - 2) + 1)]);
                } else if (nextStringPosition == 3) {
                    // "#" becomes a whole number from 19 to 29, because random * 11 + 19 lies in
                    // [19, 30).
                    targetText = targetText.replace("@", countryArray[(int) (Math.random() * (countryArray.length - 2) + 1)])
                            .replace("#", String.valueOf((int) (Math.random() * 11 + 19)));
                }
                ((TextView) nextTextView).setText(targetText);
                // The new text starts transparent and fades in over 200 ms after a 200 ms delay,
                // alongside the flip animation.
                nextTextView.setAlpha(0f);
                nextTextView.animate().alpha(1f).setDuration(200).setStartDelay(200).start();
            }
            showNext();
            // Queuing the next step here keeps the loop going until a GONE change or detaching
            // removes the message.
            handler.sendMessageDelayed(handler.obtainMessage(NEXT_VIEW), interval);
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops every pending step once the view leaves the window.
        if (handler != null) handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Starts the cycle after XML inflation, with the first flip one interval later. The check
        // prevents a second loop from being queued.
        if (!handler.hasMessages(NEXT_VIEW)) handler.sendMessageDelayed(handler.obtainMessage(NEXT_VIEW), interval);
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // This also fires when an ancestor's visibility changes. INVISIBLE is not handled, so
        // steps keep running while the view is invisible.
        if (visibility == View.GONE) {
            handler.removeMessages(NEXT_VIEW);
        } else if (visibility == View.VISIBLE) {
            if (!handler.hasMessages(NEXT_VIEW)) handler.sendMessageDelayed(handler.obtainMessage(NEXT_VIEW), interval);
        }
    }

    /**
     * 设置需要循环显示的TextView数据（最多取列表最后三项）
     *
     * @param list      TextView数据
     * @param textSize  TextView文本大小
     * @param textColor TextView文本颜色
     */
    public void setTextViewData(List<String> list, float textSize, int textColor) {
        // A null list leaves the current children in place.
        if (list == null) {
            return;
        }
        ArrayList<View> views = new ArrayList<>();
        // Walks backwards over at most the last three entries, so [a, b, c, d, e] visits e, d, c.
        // An empty entry among them is skipped, not replaced by an earlier one.
        for (int i = list.size() - 1; i >= Math.max(0, list.size() - 3); i--) {
            String s = list.get(i);
            if (!TextUtils.isEmpty(s)) {
                // The view is inflated without a parent, and setViews attaches it.
                TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.text_layout, null);
                textView.setTextSize(textSize);
                textView.setTextColor(textColor);
                textView.setPadding(0, DeviceUtils.dpToPx(getContext(), 5), 0, DeviceUtils.dpToPx(getContext(), 5));
                textView.setText(s);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                views.add(textView);
            }
        }
        setViews(views);
    }

    /**
     * 设置需要循环显示的View
     *
     * @param views view集合
     */
    public void setViews(final List<View> views) {
        // Null or empty input keeps the current children. Otherwise all of them are replaced.
        if (views == null) {
            return;
        }
        if (views.size() == 0) {
            return;
        }
        removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            // The listener field is read at click time, so a listener set later still receives
            // taps.
            views.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick();
                    }
                }
            });
            // addView throws if the view still has a parent, so the old parent is emptied first,
            // which also removes its other children.
            if (views.get(i).getParent() != null) {
                ((ViewGroup) views.get(i).getParent()).removeAllViews();
            }
            addView(views.get(i));
        }
        setFlipInterval(interval);
    }

    public static void applyTextSize(int t, TextView textView) {
        textView.setTextSize(t);
    }

    public static void applyTextColor(int t, TextView textView) {
        textView.setTextColor(t);
    }

    public static void applyTextStyle(Typeface typeface, TextView textView) {
        textView.setTypeface(typeface);
    }

    /**
     * Only current children change. Views added later by setViews keep the size they were built
     * with.
     */
    public void changeTextSize(int size) {
        fetchTextView(new MessageCountCallback(size));
    }

    /**
     * colorRes reaches setTextColor as a colour value, so it must already be a resolved colour.
     */
    public void changeTextColor(int colorRes) {
        fetchTextView(new SessionOpenedCallback(colorRes));
    }

    public void changeTextStyle(Typeface typeface) {
        fetchTextView(new TypefaceConsumer(typeface));
    }

    public int getInterval() {
        return interval;
    }

    /**
     * 设置循环间隔
     *
     * @param interval 循环间隔
     */
    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick();
    }

    /**
     * fetchTextView uses this interface. MessageCountCallback, SessionOpenedCallback and
     * TypefaceConsumer implement it raw and cast the argument to TextView.
     */
    public interface Consumer<T> {
        void accept(T t);
    }
}
