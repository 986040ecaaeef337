package com.live.videochat.module.billing.ui.support;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The customer-support entry of the payment screens. It carries a badge with the number of
 * support replies waiting; handleSupportAmount (the callback of the count request) updates it.
 */
public class ShowSupportView extends FrameLayout {

    public long supportAmount;
    public final TextView amountView;

    public ShowSupportView(Context context) {
        this(context, null);
    }

    public ShowSupportView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShowSupportView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        amountView = new TextView(context);
        amountView.setGravity(Gravity.CENTER);
        addView(amountView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));
        handleSupportAmount(this, 0L);
    }

    /**
     * A null or non-positive count hides the badge; counts above 99 show as "99+".
     */
    public static void handleSupportAmount(ShowSupportView view, Long amount) {
        long count = amount == null ? 0 : amount;
        view.supportAmount = count;
        if (count <= 0) {
            view.amountView.setText(null);
            view.amountView.setVisibility(GONE);
        } else {
            view.amountView.setText(count > 99 ? "99+" : String.valueOf(count));
            view.amountView.setVisibility(VISIBLE);
        }
    }
}
