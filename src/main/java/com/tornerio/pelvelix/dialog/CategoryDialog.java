/*
 * A tip dialog on the shared BaseDialog that reports -1 for width and height, turns off the blur
 * view, and animates a car icon with an alpha animation. initViews binds the icon through
 * ButterKnife and makes a tap anywhere on the root view close the dialog. Tapping the icon itself
 * opens ShoppingCarActivity and, unlike the root tap, does not cancel the dialog.
 */
package com.tornerio.pelvelix.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.activities.ShoppingCarActivity;
import com.pelvelix.callback.DialogCallback;
import com.pelvelix.baselib.dialog.BaseDialog;

public class CategoryDialog extends BaseDialog {

    public CategoryDialog(Activity activity, DialogCallback callback) {
        super(activity, callback);
    }

    @Override
    protected boolean isCancelable() {
        return true;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.dailog_category_tip;
    }

    @Override
    protected void initViews(View view) {
        // Has to come first, since mImgCar stays null until the binder assigns it.
        ButterKnife.bind(this, view);
        mImgCar.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.anim_alpha_shopping_car_top));
        // Clicks on mImgCar are handled by its own listener, so this one handles taps on the rest
        // of the view.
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
     * Package-private so the binder in this package can assign it and unbind can clear it.
     */
    ImageView mImgCar;

    void onCarClick() {
        // Uses the dialog's activity as the context, so the new screen opens on top of that
        // activity.
        Intent intent = new Intent(activity, ShoppingCarActivity.class);
        activity.startActivity(intent);
    }
}
