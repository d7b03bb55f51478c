/*
 * Computes points on a quadratic Bezier curve from start to end, bent toward a fixed control
 * point, so an animator can move a point along it. The same PointF object is returned on every
 * call, so a caller must use the value before the next evaluate.
 */
package com.tornerio.pelvelix.view;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class PointFTypeEvaluator implements TypeEvaluator<PointF> {
    PointF control ;
    PointF mPointF =  new PointF();

    public PointFTypeEvaluator(PointF control){
        this.control = control;
    }
    @Override
    public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
        return getBezierPoint(startValue,endValue,control,fraction);
    }

    private PointF getBezierPoint(PointF start,PointF end,PointF con,float t){
        // For example, with start (0,0), control (100,0), end (100,100) and t 0.5, x = 0.25·0 +
        // 0.5·100 + 0.25·100 = 75 and y = 25.
        mPointF.x = (1-t)*(1-t)*start.x + 2*t*(1-t)*con.x+t*t*end.x;
        mPointF.y = (1-t)*(1-t)*start.y + 2*t*(1-t)*con.y+t*t*end.y;
        return mPointF;
    }
}
