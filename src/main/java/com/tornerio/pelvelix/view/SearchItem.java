/*
 * Compound LinearLayout that fills itself from R.layout.view_total_price and binds it with
 * ButterKnife; the shorter constructors pass null attributes and style 0 down to the
 * three-argument one, where all setup happens.
 */
package com.tornerio.pelvelix.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class SearchItem  extends LinearLayout {
    private final String TAG ="SearchItem";


    public SearchItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PriceView);
        LayoutInflater mInflater = LayoutInflater.from(context);
        // With this as root the inflated views are attached, and inflate returns this layout, so
        // ButterKnife binds against the whole widget.
        View view = mInflater.inflate(R.layout.view_total_price, this);
        ButterKnife.bind(view);
        typedArray.recycle();
        updateView();
    }

    public SearchItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchItem(Context context) {
        this(context, null);
    }




    private void updateView(){

    }




}
