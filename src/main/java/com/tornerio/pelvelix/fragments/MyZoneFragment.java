/*
 * Drives a user profile screen showing avatar, nickname, masked account, points, red-bag count, an
 * unread-message dot and an app update prompt. Each resume redraws the header from stored login
 * data and, when logged in, asks three presenters for red bags, points and messages. Callbacks
 * such as queryIntegral, onRedBagListGet and getMessageSuccess then fill the matching views. Click
 * handlers open feature screens and send logged-out users to login instead. checkForUpdate starts
 * an update check from a location result, and onCheckForUpdateSuccess stores the version and may
 * show a delayed update dialog.
 */
package com.tornerio.pelvelix.fragments;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.activities.AddressManagerActivity;
import com.tornerio.pelvelix.activities.FeedbackActivity;
import com.tornerio.pelvelix.activities.IntegralActivity;
import com.tornerio.pelvelix.activities.MainActivity;
import com.tornerio.pelvelix.activities.MessageActivity;
import com.tornerio.pelvelix.activities.MyCollectionActivity;
import com.tornerio.pelvelix.activities.PointActivity;
import com.tornerio.pelvelix.activities.RedBagActivity;
import com.tornerio.pelvelix.activities.SetActivity;
import com.tornerio.pelvelix.activities.UserInfoActivity;
import com.tornerio.pelvelix.base.Utils.DensityUtil;
import com.tornerio.pelvelix.base.Utils.ImgLoader;
import com.tornerio.pelvelix.base.dialog.DialogHelper;
import com.tornerio.pelvelix.base.fragment.BaseFragment;
import com.tornerio.pelvelix.dialog.UpdateAppDialog;
import com.tornerio.pelvelix.ipresenter.activity.IMessageActivityPresenter;
import com.tornerio.pelvelix.ipresenter.fragment.IMyZoneFragmentPresenter;
import com.tornerio.pelvelix.ipresenter.parts.ICheckForUpdateViewPresenter;
import com.tornerio.pelvelix.ipresenter.parts.IIntegralViewPresenter;
import com.tornerio.pelvelix.ipresenter.parts.IRedBagViewPresenter;
import com.tornerio.pelvelix.iviews.activity.IMessageActivity;
import com.tornerio.pelvelix.iviews.fragment.IMyZoneFragment;
import com.tornerio.pelvelix.iviews.parts.ICheckForUpdateView;
import com.tornerio.pelvelix.iviews.parts.IIntegralView;
import com.tornerio.pelvelix.iviews.parts.IRedBagView;
import com.pelvelix.annotation.FieldMarker;
import com.pelvelix.business.http.DeviceInfo;
import com.pelvelix.entity.Integral;
import com.pelvelix.entity.LoginResult;
import com.pelvelix.entity.VersionInfo;
import com.pelvelix.entity4_0.GaoDeLocationResult;
import com.pelvelix.entity4_0.RedBagResult;
import com.pelvelix.result.ListBySysMsg;
import com.pelvelix.result.SysMsg;
import com.pelvelix.utils.PhoneUtils;
import com.makeramen.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心
 */
public class MyZoneFragment extends BaseFragment implements IMessageActivity, IMyZoneFragment, ICheckForUpdateView, IIntegralView, IRedBagView {
    /**
     * These fields are set by the view binder from fragment_my_zone and are null after unbind, so
     * none may be touched once the view is gone.
     */
    ImageView ivBg;
    View mLLUpdateView;
    TextView mTvUpdateMsg;
    TextView mTvIntegral;
    TextView mTvRedBagCounter;
    RoundedImageView mIvHeader;
    TextView mTvPhone;
    TextView mTvNickName;
    View userPointContainer;
    View mMsgFlag;
    View addIntegral;
    TextView mTvCheckDays;
    View toolBar;
    View viewMainFragmentStatusBar;
    View viewPoint;
    /**
     * No method in this class assigns the presenter fields, so whatever sets them must do so
     * before onResume reaches updateData.
     */
    @FieldMarker
    private IMyZoneFragmentPresenter mMyZoneFragmentPresenter;
    @FieldMarker
    private IMessageActivityPresenter messageActivityPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_zone;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume means that returning from login, profile or other opened
        // screens redraws the header with current data.
        updateDataAndViews();
    }

    /**
     * Holds the update dialog currently shown, or null. See the posted runnable in
     * onCheckForUpdateSuccess.
     */
    private UpdateAppDialog dialog;
    @FieldMarker
    private ICheckForUpdateViewPresenter checkForUpdateViewPresenter;
    /**
     * The list is reused across message callbacks and is cleared before each refill, so counts
     * never accumulate.
     */
    private List<ListBySysMsg> listBySysMsgs = new ArrayList<>();
    /**
     * Last update-check result, possibly null. It is handed to the settings screen on click.
     */
    private VersionInfo versionInfo;

    @Override
    protected void onViewCreate(LayoutInflater inflater, View view) {
        super.onViewCreate(inflater, view);
        setUmengName("我的");
        ImgLoader.loadResId(getBaseActivity(), R.drawable.login_bg, ivBg);

        // The taller 185dp header applies only from KitKat on and only when the layout has the
        // optional status bar view. Otherwise the header is 160dp. Both branches use the full
        // screen width and replace toolBar's layout params.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && getStatusBarView() != null) {
            int width = PhoneUtils.getScreenWidth(getActivity());
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(width, DensityUtil.dip2px(getContext(), 185));
            toolBar.setLayoutParams(params);
        } else {
            int width = PhoneUtils.getScreenWidth(getActivity());
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(width, DensityUtil.dip2px(getContext(), 160));
            toolBar.setLayoutParams(params);
        }
    }

    public void checkForUpdate(GaoDeLocationResult result) {
        // A zero longitude or latitude counts as no location, so (0, 31.2) skips the check
        // entirely. A null result also does nothing.
        if (result != null && result.getLongitude() != 0 && result.getLatitude() != 0) {
            checkForUpdateViewPresenter.onCheck(result.getLongitude(), result.getLatitude(),
                    result.getProvince(),
                    result.getCity(),
                    result.getDistrict());
        }
    }

    /**
     * Every handler below except settings follows this pattern: open the screen when logged in,
     * otherwise go to login.
     */
    void onAddressManagerClick() {
        if (isLogin()) {
            startActivity(new Intent(getActivity(), AddressManagerActivity.class));
        } else {
            toLoginActivity();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 111 is handled, and within it only request 1006, which
        // onCollectionClick uses. Setting toOrder on a MainActivity host is the only effect, and
        // other hosts or codes do nothing.
        if (resultCode == 111) {
            switch (requestCode) {
                case 1006://转到订单
                    if (getBaseActivity() instanceof MainActivity) {
                        ((MainActivity) getBaseActivity()).toOrder = true;
                    }
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    protected View getStatusBarView() {
        // Returns null when the layout lacks this view, which onViewCreate treats as the
        // shorter-header case.
        return viewMainFragmentStatusBar;
    }


    void onCLickMsg() {
        if (isLogin()) {
            startActivity(new Intent(getBaseActivity(), MessageActivity.class));
        } else {
            toLoginActivity();
        }
    }

    void onCollectionClick() {
        if (isLogin()) {
            // This is the only screen opened for a result, and its 1006 request code is what
            // onActivityResult matches.
            startActivityForResult(new Intent(getBaseActivity(), MyCollectionActivity.class), 1006);
        } else {
            toLoginActivity();
        }
    }

    void onIntegralClick() {
        if (isLogin()) {
            startActivity(new Intent(getBaseActivity(), IntegralActivity.class));
        } else {
            toLoginActivity();
        }
    }

    void onExchangeCenterClick() {
        if (isLogin()) {
            startActivity(new Intent(getBaseActivity(), PointActivity.class));
        } else {
            toLoginActivity();
        }
    }

    void onFeedBackClick() {
        if (isLogin()) {
            startActivity(new Intent(getActivity(), FeedbackActivity.class));
        } else {
            toLoginActivity();
        }
    }

    void onPersonalInfoClick() {
        if (isLogin()) {
            startActivity(new Intent(getActivity(), UserInfoActivity.class));
        } else {
            toLoginActivity();
        }
    }

    void onRedBagClick() {
        if (isLogin()) {
            startActivity(new Intent(getActivity(), RedBagActivity.class));
        } else {
            toLoginActivity();
        }
    }

    void onSettingsClick() {
        // Opens settings whether or not the user is logged in. It passes the last checked version,
        // which is null until onCheckForUpdateSuccess has stored one.
        SetActivity.startSettingActivity(getBaseActivity(), versionInfo);
    }

    void onAddIntegral() {
        if (isLogin()) {
            mIntegralViewPresenter.addIntegral();
        } else {
            toLoginActivity();
        }
    }

    private void updateData() {
        // Nothing is requested when logged out. In that case the logged-out branch of
        // updateDataAndViews resets the counters instead.
        if (isLogin()) {
            mRedBagViewPresenter.queryRedBag();
            mIntegralViewPresenter.queryIntegral();
            messageActivityPresenter.getMessage("", "1", "100");
        }
    }

    /**
     * 更新个人信息
     */
    public void updateDataAndViews() {
        // The version label is set before the login check so it shows in both states.
        mTvUpdateMsg.setText(DeviceInfo.getVersionName(getBaseActivity()) + "版本");
        if (isLogin()) {
            LoginResult loginInfoFromSp = getLoginInfoFromSp();
            // A literal "null" string is treated like an empty URL and falls back to the bundled
            // placeholder image.
            if (TextUtils.isEmpty(loginInfoFromSp.getImageUrl()) || loginInfoFromSp.getImageUrl().equals("null")) {
                ImgLoader.loadResId(getActivity(), R.drawable.personal_img_photo, mIvHeader);
            } else {
                ImgLoader.loadDefaultWithListener(getActivity(), loginInfoFromSp.getImageUrl(), mIvHeader);
            }
            mTvNickName.setText(loginInfoFromSp.getNickname());
            String account = loginInfoFromSp.getAccount();
            // The mask keeps the first three characters and everything from index 7 on, so
            // "12300004567" becomes "123****4567".
            if (!TextUtils.isEmpty(account)) {
                // mask characters 3..6 of the account
                String newMobile = account.substring(0, 3) + "****" + account.substring(7);
                mTvPhone.setText(newMobile);
            }
            // Requests start after the header is drawn, so stored values show while fresh ones
            // load.
            updateData();
        } else
        {
            ImgLoader.loadResId(getActivity(), R.drawable.personal_img_photo, mIvHeader);
            // The logged-out state shows placeholders and zero counters and shows the sign-in
            // button, matching the not-yet-signed-in layout that queryIntegral produces.
            mTvNickName.setText("点击登录");
            mTvPhone.setText("--");
            mTvIntegral.setText("0");
            mTvRedBagCounter.setText("0");
            userPointContainer.setVisibility(View.GONE);
            addIntegral.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void queryIntegral(Integral result) {
        if (result != null) {
            // Appending "" turns the number into text, because the int overload of setText would
            // treat the value as a resource id.
            mTvIntegral.setText(result.getIntegral() + "");
            // Only a value of 1 counts as signed in today, and any other value shows the sign-in
            // button again. For example, todaysignin 1 with monthSignInCounts 5 shows the points
            // container with "5" and hides the button.
            if (result.getTodaysignin() == 1) {
                userPointContainer.setVisibility(View.VISIBLE);
                addIntegral.setVisibility(View.GONE);
                mTvCheckDays.setText(result.getMonthSignInCounts() + "");
            } else {
                userPointContainer.setVisibility(View.GONE);
                addIntegral.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void addIntegral() {
        toast("签到成功");
        // Re-querying after sign-in lets queryIntegral switch the view to the signed-in state with
        // the new point total.
        mIntegralViewPresenter.queryIntegral();
    }

    @FieldMarker
    private IIntegralViewPresenter mIntegralViewPresenter;

    @FieldMarker
    private IRedBagViewPresenter mRedBagViewPresenter;


    @Override
    public void onRedBagListGet(List<RedBagResult.ResultBean> result) {
        // A null list leaves the previous count on screen, while an empty list shows "0".
        if (result != null)
            mTvRedBagCounter.setText(result.size() + "");
    }


    @Override
    public void deleteMsgSuccess() {

    }

    @Override
    public void updateMsgSuccess() {

    }

    @Override
    public void getMessageSuccess(SysMsg result) {
        if (result != null) {
            // Clearing first keeps only the latest result. result.getList() must not be null,
            // since addAll throws on a null collection.
            listBySysMsgs.clear();
            listBySysMsgs.addAll(result.getList());
            // Counts messages whose status is 0, and the dot shows whenever that count is above
            // zero. For example, statuses 1, 0, 0 give 2 and show the dot.
            int read = 0;
            for (ListBySysMsg msg : listBySysMsgs) {
                if (msg.getStatus() == 0)
                    read++;
            }
            if (read == 0) {
                mMsgFlag.setVisibility(View.GONE);
            } else {
                mMsgFlag.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getMessageFail() {

    }

    @Override
    public void onCheckForUpdateSuccess(final VersionInfo info) {
        // The result is stored before the null check, so a null result also clears the version
        // passed to settings.
        versionInfo = info;
        dismissLoading();
        if (versionInfo != null) {
            int vCurrent = DeviceInfo.getVersionCode(getBaseActivity());
            // Only a strictly higher remote version code triggers the prompt. An equal code, such
            // as 42 against 42, shows nothing.
            if (info.getVersions() > vCurrent) {
                // The dot appears at once, while the dialog waits three seconds.
                viewPoint.setVisibility(View.VISIBLE);

                // The no-argument Handler binds to the calling thread's Looper, so this callback
                // must run on a thread that has one, normally the main thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog field keeps at most one dialog open across repeated checks;
                        // it is cleared on cancel so a later check can show it again. Nothing is
                        // shown once the fragment has left its screen or the screen is closing.
                        if (dialog == null && isAdded() && !getActivity().isFinishing()) {
                            dialog = new UpdateAppDialog(getBaseActivity(), info);
                            dialog.setOnCancelListener(new DialogHelper.IOnCancelListener() {
                                @Override
                                public void onCancel() {
                                    dialog = null;
                                }
                            });
                            dialog.show();
                        }
                    }
                }, 3 * 1000);
            }

        }

    }
}
