/*
 * A text view that draws its own text with a horizontal two-colour gradient, running from the
 * start colour at the left edge to the end colour at the measured width, and centres the text in
 * the view.
 */
package com.live.videochat.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.live.videochat.india.R;

/**
 * 有渐变色的Textview
 */
public class GradientTextView extends AppCompatTextView {

    public LinearGradient mLinearGradient;
    public Rect           mTextBound = new Rect();
    public int            startColor;
    public int            endColor;

    public GradientTextView( Context context , AttributeSet attrs ) {
        super( context , attrs );
        startColor = getResources().getColor( R.color.detail_gradient_text_start );
        endColor = getResources().getColor( R.color.detail_gradient_text_end );
    }

    @Override
    public void onDraw( Canvas canvas ) {
        int width = getMeasuredWidth();
        // Built once, using the width measured at the first draw; later size changes keep this
        // gradient.
        if (mLinearGradient == null) {
            mLinearGradient = new LinearGradient( 0 , 0 , width , 0 , new int[]{startColor, endColor} , null , Shader.TileMode.REPEAT );
        }
        Paint paint = getPaint();
        String content = getText().toString();
        // The glyph bounds are used to centre the text; this method draws the text itself and does
        // not call super.onDraw.
        paint.getTextBounds( content , 0 , content.length() , mTextBound );
        paint.setShader( mLinearGradient );
        float textX = getMeasuredWidth() / 2 - mTextBound.width() / 2;
        int centerY = getMeasuredHeight() / 2;
        // The baseline sits half the text height below the vertical centre; for example, a view
        // height of 40 and a bounds height of 20 give a baseline of 30.
        canvas.drawText( content , textX , centerY + mTextBound.height() / 2 , paint );
    }
}
