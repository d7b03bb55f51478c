/*
 * Runs the settings screen: push opt-in, login and logout, about us, a version check and a hidden
 * server selector. The VersionInfo from startSettingActivity fills the version row quietly on
 * creation. An explicit check first requests the location, then hands the coordinates to the
 * update presenter. Its success callback repeats the comparison, this time with a toast or a
 * dialog. onResume re-reads the push flag and login state, and logout goes through the presenter
 * and ends in logOutSuc.
 */
package com.tornerio.pelvelix.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.base.dialog.DialogHelper;
import com.tornerio.pelvelix.dialog.DialogServerSelector;
import com.tornerio.pelvelix.dialog.UpdateAppDialog;
import com.tornerio.pelvelix.ipresenter.activity.ISetActivityPresenter;
import com.tornerio.pelvelix.ipresenter.parts.ICheckForUpdateViewPresenter;
import com.tornerio.pelvelix.iviews.activity.ISetActivity;
import com.tornerio.pelvelix.iviews.parts.ICheckForUpdateView;
import com.pelvelix.annotation.FieldMarker;
import com.pelvelix.business.http.DeviceInfo;
import com.pelvelix.entity.VersionInfo;
import com.pelvelix.entity4_0.GaoDeLocationResult;
import com.pelvelix.maplib.LocationHelper;
import com.pelvelix.maplib.LocationResultListener;
import com.pelvelix.utils.LoginResultHolder;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * 设置
 */

public class SetActivity extends BaseActivity implements View.OnClickListener, ISetActivity, ICheckForUpdateView {

    TextView tv_login;

    RelativeLayout rl_about_us;

    RelativeLayout rl_up;

    TextView tv_version_count;
    ImageView iv_up_icon;

    SwitchButton swb_msg_push;

    @FieldMarker
    private ICheckForUpdateViewPresenter checkForUpdateViewPresenter;
    @FieldMarker
    private ISetActivityPresenter presenter;
    private DialogServerSelector dialogServerSelector;
    private UpdateAppDialog updateDialog;
    private VersionInfo versionInfo;

    /**
     * Counts taps on the server selector row; it starts at 1 and stops increasing at 10.
     */
    private int counter = 1;
    /**
     * Example: clicks one through nine move counter from 1 to 10, so the tenth click opens the
     * dialog. After that, every click tries again but opens a dialog only when none is held.
     * Cancelling clears the reference, so the next click opens a fresh one.
     */
    void onServerSelector() {
        if (counter == 10) {
            if (null == dialogServerSelector) {
                dialogServerSelector = new DialogServerSelector(this);
                dialogServerSelector.setOnCancelListener(new DialogHelper.IOnCancelListener() {
                    @Override
                    public void onCancel() {
                        dialogServerSelector = null;
                    }
                });
                dialogServerSelector.show();
            }
        } else {
            counter++;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle("设置");
        setUmengName("设置");
        initView();
    }

    /**
     * The VersionInfo goes into an extra keyed by its class name, the same key initView reads. A
     * null value leads the screen to show the installed version.
     */
    public static void startSettingActivity(Activity activity, VersionInfo versionInfo) {
        Intent intent = new Intent(activity, SetActivity.class);
        intent.putExtra(VersionInfo.class.getName(), versionInfo);
        activity.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    protected void onResume() {
        super.onResume();
        setPushMsg();
        setLoginButtonUI();
    }

    private void initView() {
        tv_login.setOnClickListener(this);
        rl_about_us.setOnClickListener(this);
        rl_up.setOnClickListener(this);

        // The switch is checked before the listener is attached, so this default saves nothing.
        // setPushMsg later applies the stored flag.
        swb_msg_push.setChecked(true);
        swb_msg_push.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The flag is stored under msg_push as the string PUSH_TRUE or PUSH_FALSE, which
                // are the values setPushMsg reads.
                if (b) {
                    saveToSP("msg_push", "PUSH_TRUE");
                } else {
                    saveToSP("msg_push", "PUSH_FALSE");
                }
            }
        });

        versionInfo = (VersionInfo) getIntent().getSerializableExtra(VersionInfo.class.getName());
        setUpdateInfoAndView(versionInfo, false);
    }

    private void setPushMsg() {
        // A missing or empty flag counts as on: the switch is checked and PUSH_TRUE is saved. Any
        // stored value other than PUSH_FALSE also counts as on. If setChecked changes the state,
        // the listener from initView writes the same value again.
        if (TextUtils.isEmpty(readFromSP("msg_push"))) {
            swb_msg_push.setChecked(true);
            saveToSP("msg_push", "PUSH_TRUE");
        } else {
            if (readFromSP("msg_push").equals("PUSH_FALSE")) {
                swb_msg_push.setChecked(false);
            } else
                swb_msg_push.setChecked(true);
        }
    }

    /**
     * Rebuilt on each resume so the button reflects a login or logout done elsewhere. Both
     * branches use a background with corner radius 50 and differ only in text and color.
     */
    private void setLoginButtonUI() {
        if (isLogin()) {
            tv_login.setText("退出登录");
            GradientDrawable drawable = new GradientDrawable();//创建drawable
            drawable.setCornerRadius(50);
            drawable.setColor(Color.parseColor("#FFC869"));
            tv_login.setBackgroundDrawable(drawable);

        } else {
            tv_login.setText("登录");
            GradientDrawable drawable = new GradientDrawable();//创建drawable
            drawable.setCornerRadius(50);
            drawable.setColor(Color.parseColor("#F05B48"));
            tv_login.setBackgroundDrawable(drawable);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_up:
                checkForUpdate();
                break;
            case R.id.rl_about_us:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            // When logged in, this shows loading and asks the presenter to log out, which finishes
            // in logOutSuc. When logged out, it opens the login screen.
            case R.id.tv_login:
                if (isLogin()) {
                    showLoading();
                    presenter.logout();
                } else {
                    toLoginActivity();
                }
                break;
        }
    }

    private void checkForUpdate() {
        showLoading("正在检查版本信息……");
        // The update check needs the device location first. The loading indicator is dismissed
        // when the location result arrives, whatever that result is.
        LocationHelper.getInstance().requestLocation(this, new LocationResultListener() {
            @Override
            public void onLocationResult(GaoDeLocationResult result) {
                dismissLoading();
                // A null result, or a longitude or latitude of exactly 0, counts as a failed
                // lookup, and no check is sent.
                if (result != null && result.getLongitude() != 0 && result.getLatitude() != 0) {
                    checkForUpdateViewPresenter.onCheck(result.getLongitude(), result.getLatitude(), result.getProvince(), result.getCity(), result.getDistrict());
                } else {
                    toast("获取版本信息失败");
                }
            }
        });


    }

    /**
     * Clears the held login result, the stored login info and the previous address, then opens the
     * login screen.
     */
    @Override
    public void logOutSuc() {

        toast("您已成功退出登录");
        LoginResultHolder.loginResult = null;
        updateLoginInfoToSp(null);
        updateBeforeAddress(null);
        toLoginActivity();
    }

    @Override
    public void onCheckForUpdateSuccess(VersionInfo result) {
        setUpdateInfoAndView(result, true);
    }

    /**
     * Compares the server's version number with the installed version code. Example: versions 12
     * against code 11 shows the update icon and text, and with isShow2Toast true it also opens
     * UpdateAppDialog. Versions 11 against code 11, or a null result, goes to isNewestVersion.
     * isShow2Toast is false for the launch data and true for an explicit check.
     */
    private void setUpdateInfoAndView(VersionInfo result, boolean isShow2Toast) {
        if (result != null) {
            int versionCode = DeviceInfo.getVersionCode(this);
            if (result.getVersions() > versionCode) {
                iv_up_icon.setVisibility(View.VISIBLE);
                tv_version_count.setText("有新版本啦！~");
                if (isShow2Toast) {
                    // Allows one update dialog at a time: checking again while it is open does
                    // nothing. Cancelling clears the reference so a later check can show it again.
                    if (null == updateDialog) {
                        updateDialog = new UpdateAppDialog(this, result);
                        updateDialog.setOnCancelListener(new DialogHelper.IOnCancelListener() {
                            @Override
                            public void onCancel() {
                                updateDialog = null;
                            }
                        });
                        updateDialog.show();
                    }
                }

            } else {
                isNewestVersion(isShow2Toast);
            }
        } else {
            isNewestVersion(isShow2Toast);
        }
    }

    /**
     * Hides the update icon and shows the installed version name. The toast appears only for an
     * explicit check.
     */
    private void isNewestVersion(boolean isShow2Toast) {
        iv_up_icon.setVisibility(View.GONE);
        tv_version_count.setText(DeviceInfo.getVersionName(this) + "版本");
        if (isShow2Toast){
        toast("已经是最新版本了！~");
        }
    }

}
