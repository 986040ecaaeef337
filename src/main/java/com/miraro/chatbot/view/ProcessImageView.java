package com.miraro.chatbot.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A picture being uploaded: the part not yet sent is shaded from the top, and the percent is
 * written in the middle. A progress above 100 means done (nothing is drawn over the picture).
 */
public class ProcessImageView extends AppCompatImageView {
    private final Paint shade = new Paint();
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress = 101;

    public ProcessImageView(Context context) {
        this(context, null);
    }

    public ProcessImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shade.setColor(Color.parseColor("#70000000"));
        text.setColor(Color.WHITE);
        text.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
        text.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        postInvalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progress > 100) {
            return;
        }
        int height = getHeight();
        canvas.drawRect(0, 0, getWidth(), height * (100 - progress) / 100f, shade);
        canvas.drawText(progress + "%", getWidth() / 2f, height / 2f, text);
    }
}
