/*
 * ImageView that can be placed by a single point: setMPointF sets its x and y from the point's
 * coordinates.
 */
package com.tornerio.pelvelix.view;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.AppCompatImageView;

public class MoveImageView extends AppCompatImageView {
    public MoveImageView(Context context) {
        super(context);
    }

    public void setMPointF(PointF pointF) {
        setX(pointF.x);
        setY(pointF.y);
    }

}
