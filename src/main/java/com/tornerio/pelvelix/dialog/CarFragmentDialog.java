/*
 * A tip dialog for the shopping-car screen, built on the shared BaseDialog, that reports -1 for
 * width and height and turns off the blur view. initViews binds the order text, starts an alpha
 * animation on it, and makes a tap anywhere on the root view close the dialog. Tapping the order
 * text instead shows a snack message on the activity and then closes the dialog.
 */
package com.tornerio.pelvelix.dialog;

import android.app.Activity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.pelvelix.callback.DialogCallback;
import com.pelvelix.baselib.activity.BaseActivity;
import com.pelvelix.baselib.dialog.BaseDialog;

public class CarFragmentDialog extends BaseDialog {


    public CarFragmentDialog(Activity activity, DialogCallback callback) {
        super(activity, callback);
    }

    @Override
    protected boolean isCancelable() {
        return true;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.dailog_car_fragment_tip;
    }

    @Override
    protected void initViews(View view) {
        // Must run before the next line, since mTvOrder is null until the binder assigns it.
        ButterKnife.bind(this,view);
        mTvOrder.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.anim_alpha_shopping_car_top));
        // Taps on mTvOrder reach its own listener instead of this one, so only other taps end
        // here.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }
    @Override
    protected boolean isBlurViewEnable() {
        return false;
    }

    @Override
    protected int getHeight() {
        return -1;
    }

    @Override
    protected int getWidth() {
        return -1;
    }
    /**
     * Package-private and non-final so the ButterKnife binder in this package can assign and clear
     * it.
     */
    TextView mTvOrder;

    void onOrderClick(){
        ((BaseActivity)activity).snack("亲，请选择你想要的商品!");
        cancel();
    }
}
