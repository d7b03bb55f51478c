/*
 * Shows the outcome of an award draw. initViews loads the candidate numbers and the reward number
 * from AwardsShowDialogData into MyNumberView and shows the reward number as text. It then
 * switches, using the view's isBingo flag, between a won state (award image, content and an
 * underlined exchange link) and a missed state (pity text only). Tapping exchange opens
 * PointExchangeActivity with the same data and closes the dialog.
 */
package com.tornerio.pelvelix.dialog;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.activities.PointExchangeActivity;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.base.dialog.DialogHelper;
import com.tornerio.pelvelix.view.MyNumberView;
import com.pelvelix.entity4_0.AwardsShowDialogData;

/**
 * 获取奖项的对话框
 */
public class DialogAwardsGet extends DialogHelper {
    TextView tvExchangeNow;
    TextView tvAwardNumber;
    MyNumberView numberView;
    TextView tvContent;
    ImageView ivAwardGet;
    TextView tvIsAPity;
    LinearLayout llShareAward;
    private AwardsShowDialogData data;

    public DialogAwardsGet(BaseActivity activity, AwardsShowDialogData data) {
        super(activity);
        this.data = data;
    }

    @Override
    protected boolean isCancelable() {
        return true;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.dialog_activity_award_get;
    }

    @Override
    protected void initViews(View mView) {
        // setFlags adds the underline flag to the paint's existing flags.
        tvExchangeNow.getPaint().setFlags(tvExchangeNow.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        CharSequence[] chars = new CharSequence[data.getNumList().size()];
        numberView.setItems(data.getNumList().toArray(chars));
        // setItems, setSelectedItem and updateViews all run before isBingo is read below.
        numberView.setSelectedItem(data.getRewardnum());
        numberView.updateViews();
        tvAwardNumber.setText(data.getRewardnum());
        // The two states are exact opposites: each of the four views is VISIBLE in one branch and
        // GONE in the other.
        if (numberView.isBingo) {
            ivAwardGet.setVisibility(View.VISIBLE);
            tvIsAPity.setVisibility(View.GONE);
            tvContent.setVisibility(View.VISIBLE);
            tvExchangeNow.setVisibility(View.VISIBLE);
        } else {
            ivAwardGet.setVisibility(View.GONE);
            tvIsAPity.setVisibility(View.VISIBLE);
            tvContent.setVisibility(View.GONE);
            tvExchangeNow.setVisibility(View.GONE);
        }
    }


    /**
     * This switches on the clicked id. Only the exchange link has a case, so other clicks routed
     * here do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_exchange_award_now:
                //立即兑换
                PointExchangeActivity.startPointExchangeActivity(activity, data);
                cancel();
                break;
        }
    }
}
