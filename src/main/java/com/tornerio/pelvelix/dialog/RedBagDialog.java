/*
 * Shows a non-cancelable, full-size dialog that lists the red bags passed to the constructor.
 * initViews binds the views, puts a vertical adapter over that list and shifts the window. Tapping
 * the red-bag text opens RedBagActivity and then dismisses the dialog. The close icon only
 * dismisses it.
 */
package com.tornerio.pelvelix.dialog;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.activities.RedBagActivity;
import com.tornerio.pelvelix.adapter.RedEnvelopAdapter;
import com.tornerio.pelvelix.view.WrapContentLinearLayoutManager;
import com.pelvelix.callback.ResultCallback;
import com.pelvelix.baselib.dialog.BaseDialog;
import com.pelvelix.entity.RedBag;

import java.util.ArrayList;

public class RedBagDialog extends BaseDialog {
    ImageView imgClose;
    TextView tvUseMoney;
    RecyclerView mRecycleView;
    private RedEnvelopAdapter mAdapter;
    /**
     * The caller's list, kept by reference and handed to RedEnvelopAdapter in initViews.
     */
    private ArrayList<RedBag> redBags;

    public RedBagDialog(Activity context, ResultCallback resultCallback, ArrayList<RedBag> redBags) {
        super(context, resultCallback);
        this.redBags = redBags;
    }

    @Override
    protected boolean isCancelable() {
        return false;
    }

    @Override
    protected boolean isBlurViewEnable() {
        return false;
    }

    @Override
    protected int getWidth() {
        // -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT, which ShareRegBagDialog passes
        // by name.
        return -1;
    }

    @Override
    protected int getHeight() {
        return -1;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.reg_bag_dialog;
    }

    @Override
    protected void initViews(View layout) {
        // Binding must come first: mRecycleView is null until ButterKnife fills it, so
        // setLayoutManager below would throw.
        ButterKnife.bind(this, layout);
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        mRecycleView.setLayoutManager(layoutManager);
        mAdapter = new RedEnvelopAdapter(activity, redBags);
        mRecycleView.setAdapter(mAdapter);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attr = window.getAttributes();
        // Moves the window by 150 and 200 pixels. How these offsets apply depends on the window's
        // gravity, which this method does not change.
        attr.x = 150;
        attr.y = 200;
        window.setAttributes(attr);
    }

    void redBag() {
        Intent intent = new Intent(activity, RedBagActivity.class);
        activity.startActivity(intent);
        // Dismisses after the launch, so the dialog is not left open behind RedBagActivity.
        cancel();

    }

    @Override
    protected float getDimAmount() {
        return 0.5f;
    }

    void close() {
        cancel();
    }
}
