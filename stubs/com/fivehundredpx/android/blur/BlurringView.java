/*
 * Stand-in for 500px's BlurringView (not served by any registry). Instead of a blurred copy of
 * the view it is given, it draws a plain translucent veil over its own area.
 */
package com.fivehundredpx.android.blur;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class BlurringView extends View {

    private static final int VEIL_COLOR = 0x99FFFFFF;

    private View mBlurredView;

    public BlurringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBlurredView(View blurredView) {
        mBlurredView = blurredView;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBlurredView != null) {
            canvas.drawColor(VEIL_COLOR);
        }
    }
}
