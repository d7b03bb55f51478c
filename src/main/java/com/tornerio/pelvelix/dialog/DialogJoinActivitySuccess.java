/*
 * Shows a prompt after the user joins an activity. The constructor keeps the award data and an
 * optional WebView. initViews fills the number, the counter and the number list from that data.
 * Tapping the continue row closes the dialog and has the WebView run joinActivityAgain.
 */
package com.tornerio.pelvelix.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.base.dialog.DialogHelper;
import com.tornerio.pelvelix.view.MyNumberView;
import com.pelvelix.entity4_0.AwardsShowDialogData;

/**
 * <p>
 *     参加活动成功之后的提示
 * </p>
 */

public class DialogJoinActivitySuccess extends DialogHelper {


    TextView tvMyNumber;
    MyNumberView numberView;
    TextView tvCounter;
    LinearLayout llContinueTrying;
    private AwardsShowDialogData awardsData;
    private WebView webView;

    public DialogJoinActivitySuccess(BaseActivity activity,AwardsShowDialogData awards,WebView webView) {
        super(activity);
        awardsData = awards;
        this.webView = webView;
    }

    @Override
    protected boolean isCancelable() {
        return true;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.dialog_activity_join_success;
    }

    @Override
    protected void initViews(View view) {
        if(awardsData != null){
            tvMyNumber.setText(""+awardsData.getGeathernum());
            // The counter reads joined over allowed; for example, 2 joins of 5 shows "2/5".
            tvCounter.setText(awardsData.getJoinedtimes()+"/"+awardsData.getJointimes());

            // With zero joins recorded the continue row is hidden, so the retry path is offered
            // only after at least one join.
            if(awardsData.getJoinedtimes() == 0){
                llContinueTrying.setVisibility(View.GONE);
            }

            // The number list is copied into a CharSequence array sized to the list, because
            // setItems takes an array; updateViews then redraws the view from it.
            CharSequence[] charS = new CharSequence[awardsData.getNumList().size()];
            charS = awardsData.getNumList().toArray(charS);
            numberView.setItems(charS);
            numberView.updateViews();
        }
    }

    @Override
    protected float getDimAmount() {
        return 0.2f;
    }


    public void onViewClicked() {
        cancel();
        //在摇奖界面中点击再摇一次调用js的方法
        if(webView !=null)webView.loadUrl("javascript:joinActivityAgain()");
    }
}
