/*
 * Draws a preview of the current brush: a solid background with one horizontal stroke across the
 * vertical middle of the view. The color, width and background setters change the shared Paint or
 * background color and call invalidate so that onDraw repaints with the new values.
 */
package com.galrilio.whiteboard.papantulis.views;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class Preview extends View {

    private final Paint paint;
    private int baseColor = Color.WHITE;
    private Path path;

    public Preview(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(10);
        paint.setStyle(Paint.Style.STROKE);
        path = new Path();
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setBackground(int color) {
        baseColor = color;
        invalidate();
    }

    public void setWidth(int width) {
        paint.setStrokeWidth(width);
        invalidate();
    }


    public void setMask(String mask) {
        // Mask filters are drawn through a software layer, because hardware acceleration may not
        // apply them.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        if ("EMBOSS".equals(mask)) {
            paint.setMaskFilter(new EmbossMaskFilter(new float[]{1, 1, 1}, 0.4f, 6, 3.5f));
        } else if ("BLUR".equals(mask)) {
            paint.setMaskFilter(new BlurMaskFilter(8, BlurMaskFilter.Blur.NORMAL));
        } else {
            // Any other string, including null, clears the filter, since "EMBOSS".equals(null) is
            // false.
            paint.setMaskFilter(null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(baseColor);
        int width = getWidth();
        int height = getHeight();
        int half = height / 2;
        // The path is reused on every draw and must be reset, or segments from earlier draws would
        // pile up.
        path.reset();
        // Each end is inset by half the height so the stroke's ends stay inside the view; for a
        // 300x40 view the line runs from (20,20) to (280,20).
        path.moveTo(half, half);
        path.lineTo(width - half, half);
        canvas.drawPath(path, paint);
    }
}
