/*
 * Draws a filled corner band across the top-left of the view with a text label centered along a
 * 45° diagonal. Color, text size and text come from the DiscountCorner attributes. Each size
 * change rebuilds both paths, which onDraw then paints, so drawing depends on onSizeChanged having
 * run first.
 */
package com.live.videochat.module.billing.vip;


import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.live.videochat.india.R;

public class SaveMoneyView extends View {

  public String saveMoney = "Save 10%";

  public SaveMoneyView(Context context) {
    super(context);
    init(null);
  }

  public SaveMoneyView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(attrs);
  }

  public SaveMoneyView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(attrs);
  }

  public int mWidth, mHeight;
  public int cornerColor;
  public float textSize;
  public String text;
  public int textOffsetX;

  public Path backgroundPath;
  public Path textPath;

  public Paint backgroundPaint;
  public Paint textPaint;


  private void init(AttributeSet attrs) {

    // Without attributes the fields keep their defaults: color 0, text size 0 and text null.
    TypedArray typedArray = attrs == null ? null : getContext().obtainStyledAttributes(attrs, R.styleable.DiscountCorner);
    if (typedArray != null) {
      try {
        // Indexes 0, 2 and 1 follow the attribute order in R.styleable.DiscountCorner.
        cornerColor = typedArray.getColor(0, Color.RED);
        textSize = typedArray.getDimension(2, 12f);
        text = typedArray.getString(1);
      } finally {
        typedArray.recycle();
      }
    }
    backgroundPaint = new Paint();
    backgroundPaint.setAntiAlias(true);
    backgroundPaint.setColor(cornerColor);
    backgroundPaint.setStyle(Paint.Style.FILL);

    textPaint = new Paint();
    textPaint.setAntiAlias(true);
    textPaint.setColor(Color.WHITE);
    textPaint.setStyle(Paint.Style.STROKE);
    textPaint.setTextSize(textSize);

  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    initSize(w, h);
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    canvas.drawPath(backgroundPath, backgroundPaint);
    canvas.drawTextOnPath(text, textPath, textOffsetX, 0, textPaint);
  }

  private void initSize(int w, int h) {
    mWidth = w;
    mHeight = h;
    initTextPath();
    initBackgroundPath();
  }

  public void setText(String text) {
    this.text = text;
    requestLayout();
  }

  // Diagonal path along which the text is centered
  private void initTextPath() {
    textPath = new Path();
    // Integer division happens before the multiply. For example, height 100 gives 25 * 3 = 75.
    int offsetY = mHeight / 4 * 3;
    int textHeight = getTextHeight(textPaint);
    int textWidth = getTextWidth(textPaint, text);
    int startY = offsetY + textHeight / 2;
    // Half the diagonal's length minus half the text width centers the text on the line. With
    // height 100, text height 14 and width 40: startY = 82, diagonal ≈ 115.97 → 115 / 2 = 57, so
    // the offset is 57 - 20 = 37.
    textOffsetX = (int) Math.sqrt(Math.pow(startY, 2) * 2) / 2 - textWidth / 2;
    textPath.moveTo(0, startY);
    textPath.lineTo(startY, 0);
    textPath.close();
  }

  private void initBackgroundPath() {
    backgroundPath = new Path();
    // Quadrilateral from the bottom-left up to the left midpoint, across to the top middle and
    // top-right, and closing back to the bottom-left.
    backgroundPath.moveTo(0, mHeight);
    backgroundPath.lineTo(0, mHeight / 2);
    backgroundPath.lineTo(mWidth / 2, 0);
    backgroundPath.lineTo(mWidth, 0);
    backgroundPath.close();
  }

  public int getTextHeight(Paint paint) {
    Paint.FontMetrics fm = paint.getFontMetrics();
    // Uses the full font box from top to bottom, not just the glyph height of the text.
    return (int) (fm.bottom - fm.top);
  }

  public int getTextWidth(Paint paint, String content) {
    int width = 0;
    // A null or empty string measures as 0.
    if (!TextUtils.isEmpty(content)) {
      width = (int) paint.measureText(content);
    }
    return width;
  }
}
