/*
 * Inflates item_sort_screen into this layout, shows the given text in it, and hides the whole view
 * when either the text or its container is tapped.
 */
package com.tornerio.pelvelix.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class SortScreenView extends LinearLayout {
    TextView mTvSortScreen;

    private Context context;
    private String text;

    public SortScreenView(Context context, String text) {
        super(context);
        this.context = context;
        this.text = text;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_sort_screen, this);
        ButterKnife.bind(this, view);
        initView();
    }

    private void initView() {
        // A null or empty text leaves whatever the layout's text view already shows.
        if (!TextUtils.isEmpty(text)) {
            mTvSortScreen.setText(text);
        }
    }

    /**
     * Both ids lead to the same result; any other id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sort_screen:
                this.setVisibility(GONE);
                break;
            case R.id.ll_sort_screen:
                this.setVisibility(GONE);
                break;
        }
    }
}
