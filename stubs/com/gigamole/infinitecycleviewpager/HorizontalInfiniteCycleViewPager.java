/*
 * Stand-in for Devlight's HorizontalInfiniteCycleViewPager (not served by any registry): a plain
 * ViewPager, so the pages run from first to last without wrapping around.
 */
package com.gigamole.infinitecycleviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class HorizontalInfiniteCycleViewPager extends ViewPager {

    public HorizontalInfiniteCycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
