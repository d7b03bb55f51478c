/*
 * A RadioGroup subclass that adds no behaviour. Both constructors forward to RadioGroup.
 */
package com.tornerio.pelvelix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * 分类页RadioGroup
 */
public class CategoryRadioGroup extends RadioGroup {

    /**
     * Forwards with null attributes, for creation in code.
     */
    public CategoryRadioGroup(Context context) {
        this(context,null);
    }

    public CategoryRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


}
