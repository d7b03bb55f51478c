/*
 * Collects free-text feedback. A text watcher updates a counter and decides whether the submit
 * button is clickable. A tap on submit sends the trimmed text, with the login token, to the
 * presenter, which calls feedBackSucc to thank the user and close. The menu button places a phone
 * call to customer service.
 */
package com.tornerio.pelvelix.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.ipresenter.activity.IFeedBackActivityPresenter;
import com.tornerio.pelvelix.iviews.activity.IFeedBackActivity;
import com.tornerio.pelvelix.view.ResponseButton;
import com.pelvelix.annotation.FieldMarker;
import com.pelvelix.utils.LoginResultHolder;
import com.pelvelix.utils.PhoneUtils;

public class FeedbackActivity extends BaseActivity implements IFeedBackActivity {

    @FieldMarker
    private IFeedBackActivityPresenter presenter;

    ResponseButton mBtnSubmit;

    EditText mEtContent;

    TextView mTvCounter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle("意见反馈");
        setUmengName("意见反馈");
        setMenuEditBtnText("联系客服");

        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = mEtContent.getText().toString().trim();
                // The token is read from the static LoginResultHolder at tap time, so a login
                // result has to be present by then.
                presenter.feedBack(LoginResultHolder.loginResult.getToken(), content);
            }
        });

        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = mEtContent.getText().toString().trim();
                // The counter shows the trimmed length; for example, " ab " shows "2/200". This
                // class shows the 200 but does not limit input to it.
                mTvCounter.setText(content.length() + "/200");
                // Text of only whitespace counts as empty and makes submit unclickable.
                if (TextUtils.isEmpty(content)) {
                    mBtnSubmit.setClickable(false);
                } else {
                    mBtnSubmit.setClickable(true);
                }
            }
        });
    }

    @Override
    protected void onMenuEditBtnClick() {
        //联系客服
        PhoneUtils.call(this, "000-00000000");
    }

    @Override
    public void feedBackSucc() {
        // The screen closes only once the presenter reports success.
        toast("谢谢您的宝贵意见，我们会尽快处理您所反馈的信息");
        finish();
    }
}
