/*
 * Lets the user change their user name. The bound ClearEditText reports each change to
 * onTextChange, which swaps between an enabled and a disabled OK button and caps the text at 8
 * characters. Tapping OK opens a yes/no confirmation, and OK in that dialog passes the trimmed
 * name to the presenter. The result comes back through onUpdateInfoSuccess or onUpdateInfoFail.
 */
package com.tornerio.pelvelix.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.base.dialog.BaseDialogYesOrNo;
import com.tornerio.pelvelix.base.dialog.DialogYesOrNo;
import com.tornerio.pelvelix.ipresenter.activity.IUserInfoActivityPresenter;
import com.tornerio.pelvelix.iviews.activity.IUserInfoActivity;
import com.tornerio.pelvelix.view.ClearEditText;
import com.pelvelix.annotation.FieldMarker;

public class ChangeUserNameActivity extends BaseActivity implements IUserInfoActivity, ClearEditText.OnTextChangeListener {

    /**
     * Never assigned in this class, yet onOkClick's dialog dereferences it, so it has to be set
     * from outside before a name is confirmed.
     */
    @FieldMarker
    private IUserInfoActivityPresenter presenter;

    ClearEditText mEtName;

    Button mBtnOk;

    Button mBtnOkDisabled;


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_change_user_name;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle("修改用户名");
        setUmengName("修改用户名");
        initViews();
    }

    private void initViews() {
        // Set here because onTextChange reads the bound buttons, which exist only after binding.
        mEtName.setOnTextChangeListener(this);
    }

    void onOkClick() {
        new DialogYesOrNo(this)
                .setMsg("确认准确无误并提交？")
                .setOnOkClickListener(new BaseDialogYesOrNo.OnOkClickListener() {
                    @Override
                    public void onOkClick() {
                        // Trimming makes a name of only spaces count as empty, so nothing is sent.
                        // The second argument to updateUserInfo is always null from this screen.
                        String userName = mEtName.getText().toString().trim();
                        if (!TextUtils.isEmpty(userName)) {
                            presenter.updateUserInfo(userName, null);
                        }
                    }
                })
                .show();
    }

    @Override
    public void onUpdateInfoSuccess() {
        // Finishes only on success. On failure the screen stays open with the typed name, so the
        // user can retry.
        toast("修改用户名成功");
        finish();
    }

    @Override
    public void onUpdateInfoFail() {
        toast("修改用户名失败");
    }

    @Override
    public void onTextChange(String s) {
        if (TextUtils.isEmpty(s)) {
            mBtnOkDisabled.setVisibility(View.VISIBLE);
            mBtnOk.setVisibility(View.GONE);
        } else {
            mBtnOkDisabled.setVisibility(View.GONE);
            mBtnOk.setVisibility(View.VISIBLE);

            // The length is taken before any trimming. For example, typing a ninth character into
            // "abcdefgh" gives "abcdefghi", which is cut back to "abcdefgh". The listener is
            // detached around setText so that the rewrite does not call onTextChange again and
            // repeat the toast.
            if (s.length() > 8) {
                toast("昵称最多只能有8个字符");
                String substring = s.substring(0, 8);
                mEtName.setOnTextChangeListener(null);
                mEtName.setText(substring);
                mEtName.setOnTextChangeListener(this);
            }
        }
    }
}
