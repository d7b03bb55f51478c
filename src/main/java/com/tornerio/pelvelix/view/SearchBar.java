/*
 * Search field that starts behind a cover view: tapping the cover swaps it for the input and
 * focuses it, and resetView swaps back only when the input holds no text.
 */
package com.tornerio.pelvelix.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class SearchBar extends LinearLayout {

    EditText mEtInput;
    View mCover;

    private Context context;
    public SearchBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public SearchBar(Context context) {
        this(context, null);
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.view_search_bar, this, true);
        ButterKnife.bind(this);

    }

    /**
     * The input is made visible before requestFocus, since a view that is gone cannot take focus.
     */
    void onCoverClick() {
        mEtInput.setVisibility(VISIBLE);
        mCover.setVisibility(GONE);
        mEtInput.requestFocus();
    }

    /**
     * Input of only spaces counts as empty after trimming, so it also brings the cover back.
     */
    public void resetView() {
        if (TextUtils.isEmpty(mEtInput.getText().toString().trim())) {
            mEtInput.setVisibility(GONE);
            mCover.setVisibility(VISIBLE);
        }
    }

    public String getText() {
        return mEtInput.getText().toString().trim();
    }

}
