/*
 * Round gauge view. It fills a circle, whose radius is a quarter of the view width, with a
 * translucent segment up to waterLevel. While running, it also draws a moving sine wave along the
 * segment's top plus two rings. A Handler posts message 0 to itself every 60 ms while running is
 * true. Each message invalidates the view, and each onDraw advances frame, which shifts the wave's
 * phase. Attach and detach pause and resume that loop, and frame is the only field kept in saved
 * state.
 */
package com.ixtevio.circleview;

import android.content.Context;
import com.tornerio.pelvelix.R;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

public class WaterWaveView extends View {

    private Context context = null;

    private int ringStrokeWidth = 15;

    private int innerRingStrokeWidth = 2;

    private int lineStrokeWidth = 1;

    private int viewWidth;

    private int viewHeight;

    private int lineColor = Color.WHITE;

    private int ringColor = Color.WHITE;

    private int waveColor = Color.WHITE;

    private Paint ringPaint;

    private Paint innerRingPaint;

    private Paint linePaint;

    private Paint topTextPaint;

    private Paint bottomTextPaint;

    private Paint wavePaint;

    private Path wavePath;

    private long frame = 0;

    private boolean running = false;

    /**
     * Fraction of a wave period the wave moves per frame. At 0.033 and 60 ms per frame, one period
     * takes about 30 frames, roughly 1.8 s.
     */
    private final float waveSpeed = 0.033f;

    private int waveAlpha = 50;

    private float waveAmplitude = 10f;

    /**
     * Fill fraction of the circle's diameter: 0 is empty, 0.5 reaches the centre and 1 is full. A
     * value outside 0..1 pushes the asin argument in onDraw past 1.
     */
    private float waterLevel = 0.5f;

    private String topText = "";

    private String bottomText = "";

    public WaterWaveView(Context context) {
        super(context);
        this.context = context;
        initPaints(this.context);
    }

    public WaterWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaints(this.context);
    }

    public WaterWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaints(this.context);
    }

    /**
     * Takes effect on the next onDraw only, because no invalidate is issued here.
     */
    public void setmWaterLevel(float level) {
        waterLevel = level;
    }

    private void initPaints(Context context) {

        ringPaint = new Paint();
        ringPaint.setColor(this.ringColor);
        ringPaint.setAlpha(50);
        ringPaint.setStyle(Style.STROKE);
        ringPaint.setAntiAlias(true);
        ringPaint.setStrokeWidth(this.ringStrokeWidth);

        innerRingPaint = new Paint();
        innerRingPaint.setColor(this.lineColor);
        innerRingPaint.setStyle(Style.STROKE);
        innerRingPaint.setAntiAlias(true);
        innerRingPaint.setStrokeWidth(this.innerRingStrokeWidth);

        linePaint = new Paint();
        linePaint.setColor(this.lineColor);
        linePaint.setStyle(Style.STROKE);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(this.lineStrokeWidth);

        topTextPaint = new Paint();
        topTextPaint.setColor(this.lineColor);
        topTextPaint.setStyle(Style.FILL);
        topTextPaint.setAntiAlias(true);
        topTextPaint.setTextSize(36);

        bottomTextPaint = new Paint();
        bottomTextPaint.setColor(this.lineColor);
        bottomTextPaint.setStyle(Style.FILL);
        bottomTextPaint.setAntiAlias(true);
        bottomTextPaint.setTextSize(36);

        wavePaint = new Paint();
        wavePaint.setStrokeWidth(1);
        wavePaint.setColor(waveColor);
        wavePaint.setAlpha(waveAlpha);

        wavePath = new Path();

        // The handler is created during construction so that onAttachedToWindow and startAnimation
        // can use it. It re-posts itself only while running, so stopAnimation's removeMessages
        // ends the chain.
        refreshHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 0) {
                    invalidate();
                    if (running) {
                        this.sendEmptyMessageDelayed(0, 60);
                    }
                }
            }

        };
    }

    private Handler refreshHandler;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int width, height;

        width = measureSize(widthMeasureSpec, true);
        height = measureSize(heightMeasureSpec, false);

        // Forces a square from the smaller side; for example, 500 by 300 is measured as 300 by
        // 300.
        if (width < height) {
            width = height = width;
        } else {
            width = height;
        }
        setMeasuredDimension(width, height);
    }

    private int measureSize(int measureSpec, boolean forWidth) {

        int result;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        int noneContentPadding;

        if (forWidth) {
            noneContentPadding = getPaddingLeft() + getPaddingRight();
        } else {
            noneContentPadding = getPaddingTop() + getPaddingBottom();
        }
        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else {
            result = forWidth ? getSuggestedMinimumWidth()
                    : getSuggestedMinimumHeight();
            result += noneContentPadding;
            if (mode == MeasureSpec.AT_MOST) {
                if (forWidth) {
                    result = Math.max(result, size);
                } else {
                    result = Math.min(result, size);
                }
            }
        }
        return result;
    }


    /**
     * viewWidth and viewHeight stay 0 until the first layout, which is why onDraw skips the wave
     * while either of them is 0.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        this.setBackgroundColor(context.getResources().getColor(R.color.main_bg));
        // distance is the surface height above the circle's bottom, center is the radius, and
        // angle is the chord's half-angle. For example, width 400 and level 0.75 give distance
        // 150, center 100, abs_distance 50 and angle asin(0.5) = 30 degrees.
        float distance = (viewWidth / 2) * waterLevel;
        float center = viewWidth / 4;
        float abs_distance = Math.abs(distance - center);
        float angle = (float) (Math.asin(abs_distance / (viewWidth / 4)) * 180 / Math.PI);
        float startAngle = 0;
        float sweepAngle = 0;
        // Arcs run clockwise from 3 o'clock, and drawArc without the centre fills the chord
        // segment. In the example, the arc starts at 330 and sweeps 240 degrees through the
        // bottom. Level 0.25 gives start 30 and sweep 120, which is the small bottom cap.
        if (waterLevel > 0.5f) {
            startAngle = 360 - angle;
            sweepAngle = angle * 2 + 180;
        } else {
            startAngle = angle;
            sweepAngle = 180 - angle * 2;
        }
        // 画文本、又从上到下绘制中线，内圆、进度圆
        canvas.drawLine(viewWidth * 3 / 8, viewHeight * 5 / 8,
                viewWidth * 5 / 8, viewHeight * 5 / 8, linePaint);
        // Each string is centred by subtracting half its measured width. bottomText is drawn at
        // 3/8 height, above topText at 1/2.
        float topx = topTextPaint.measureText(topText);
        canvas.drawText(topText, viewWidth * 4 / 8 - topx / 2,
                viewHeight * 4 / 8, topTextPaint);
        float bottomx = bottomTextPaint.measureText(bottomText);
        canvas.drawText(bottomText, viewWidth * 4 / 8 - bottomx / 2,
                viewHeight * 3 / 8, bottomTextPaint);
        if (running && viewWidth != 0 && viewHeight != 0) {
            canvas.save();

            canvas.drawArc(new RectF(viewWidth / 4, viewHeight / 4, viewWidth * 3 / 4, viewHeight * 3 / 4), startAngle, sweepAngle, false, wavePaint);
            if (frame >= 8388607L) {
                frame = 0;
            }

            frame++;
            // wY is the surface y minus one amplitude. With height 400 and level 0.75, the surface
            // is at 150 and wY is at 140.
            final float wY = (viewHeight * (1.0f - (0.25f + waterLevel / 2))) - waveAmplitude;
            float restrict_distance = distance - center;
            // rest_y is the half-chord at the surface, sqrt(r² - d²) with r = viewWidth / 4.
            // y_axis is how far the chord ends sit inside the bounding box. For width 400 and d =
            // 50, these are 86.6 and 13.4.
            float rest_y = (float) Math.sqrt(viewWidth * viewWidth / 16 - restrict_distance * restrict_distance);
            float y_axis = 0;
            if (waterLevel > 0.5f) {
                y_axis = viewWidth / 4 - rest_y;
            } else {
                y_axis = viewWidth / 4 - rest_y;
            }
            wavePath.reset();
            int startX = 0;
            int endX = 0;
            // The wave spans the chord, which is x from about 113 to 286 in the example. At or
            // below half, it is widened by one amplitude on each side.
            if (waterLevel > 0.5f) {
                startX = (int) (viewWidth / 4 + y_axis);
                endX = (int) (viewWidth / 4 + viewWidth / 2 - y_axis);
            } else {
                startX = (int) (viewWidth / 4 + y_axis - waveAmplitude);
                endX = (int) (viewWidth / 4 + viewWidth / 2 - y_axis + waveAmplitude);
            }
            // One vertical line per pixel column, from the sine curve down to wY + waveAmplitude,
            // fills the band above the surface.
            for (int beginX = startX; beginX < endX; beginX++) {
                canvas.drawLine(beginX,
                        (int) (wY - waveAmplitude
                                * Math.sin(2.0f
                                        * Math.PI
                                        * (beginX + (frame * width)
                                        * waveSpeed) / width)),
                        beginX, (int) (wY + waveAmplitude), wavePaint);
            }
            // Offsetting the radius by half the stroke width places the thick ring just outside
            // the thin inner circle.
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, viewWidth / 4 + ringStrokeWidth / 2, ringPaint); // 进度环，第一个参数是圆心的x坐标，第二个参数是圆心y坐标，第三个参数是半径，第四个参数是绘制时所使用的画笔
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, viewWidth / 4, innerRingPaint);
            canvas.restore();
        } else {
            canvas.drawArc(new RectF(viewWidth / 4, viewHeight / 4, viewWidth * 3 / 4, viewHeight * 3 / 4), startAngle, sweepAngle, false, wavePaint);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {

        Parcelable superState = super.onSaveInstanceState();

        SavedState savedState = new SavedState(superState);

        // running is not saved, so a recreated view stays still until startAnimation is called.
        savedState.frame = (int) this.frame;

        return savedState;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {

        SavedState ss = (SavedState) state;

        super.onRestoreInstanceState(ss.getSuperState());

        this.frame = ss.frame;

    }

    static class SavedState extends BaseSavedState {

        int frame;

        SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(this.frame);
        }

        private SavedState(Parcel in) {
            super(in);
            this.frame = in.readInt();
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator() {

            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }

        };

    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // If the view was running when detached, the loop restarts here. Removing pending messages
        // first keeps a single message chain.
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        if (running) {
            refreshHandler.removeMessages(0);
            refreshHandler.sendEmptyMessage(0);
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the chain but leaves running set, so a later attach resumes the wave.
        refreshHandler.removeMessages(0);
    }

    public void startAnimation() {
        // The running guard stops repeated calls from starting a second chain.
        if (!running) {
            frame = 0;
            running = true;
            refreshHandler.sendEmptyMessage(0);
        }
    }

    public void stopAnimation() {
        if (running) {
            frame = 0;
            running = false;
            refreshHandler.removeMessages(0);
        }
    }

}
