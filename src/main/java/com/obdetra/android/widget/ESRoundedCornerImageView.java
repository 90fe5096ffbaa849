/*
 * Clips the image to a rounded rectangle covering the view's full width and height, with a 6.3 px
 * radius on each corner, before ImageView draws it. The radii are raw pixels, so the rounding
 * looks smaller on denser screens.
 */
package com.obdetra.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ESRoundedCornerImageView extends ImageView {
    public ESRoundedCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radiusTopRight = 6.3f;
        float radiusTopLeft = 6.3f;
        float radiusBottomLeft = 6.3f;
        float radiusBottomRight = 6.3f;

        Path path = new Path();
        float rect[] = new float[]{radiusTopRight, radiusTopRight, radiusTopLeft, radiusTopLeft, radiusBottomLeft, radiusBottomLeft, radiusBottomRight, radiusBottomRight};
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), rect, Path.Direction.CW);
        // Clipping before super.onDraw limits only the image, because View.draw paints the
        // background before onDraw runs.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
