/*
 * Runs the personal-center screen. It shows the signed-in user's avatar, nickname, masked phone,
 * coupon count, points and monthly sign-in count, and routes taps to screens or dialogs for login,
 * addresses, messages, profile, collection, coupons, points, settings, sharing, service and
 * feedback. The static LoginResultHolder.loginResult is the shared login state: most handlers send
 * a guest to LoginActivity while it is null, and onResume reloads the views and points from it.
 * Network calls and dialogs get this fragment as callback, and their replies are dispatched in
 * onRequestSuccess and onRequestFail by integer request code, so a new call needs a matching case
 * there.
 */
package com.tornerio.pelvelix.fragments;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.activities.AddressManagerActivity;
import com.tornerio.pelvelix.activities.CollectionListActivity;
import com.tornerio.pelvelix.activities.LoginActivity;
import com.tornerio.pelvelix.activities.MessageActivity;
import com.tornerio.pelvelix.activities.MyDataActivity;
import com.tornerio.pelvelix.activities.PointActivity;
import com.tornerio.pelvelix.activities.RedBagActivity;
import com.tornerio.pelvelix.activities.SettingActivity;
import com.tornerio.pelvelix.dependence.components.fragment.DaggerHomeFragmentComponent;
import com.tornerio.pelvelix.dependence.components.fragment.HomeFragmentComponent;
import com.tornerio.pelvelix.dependence.modules.fragment.HomeFragmentModule;
import com.tornerio.pelvelix.tinkerUtils.SampleApplicationContext;
import com.tornerio.pelvelix.base.Utils.ImgLoader;
import com.tornerio.pelvelix.base.Utils.SPHelper;
import com.pelvelix.baselib.fragment.BaseFragment;
import com.pelvelix.business.Business;
import com.pelvelix.common.AppConstants;
import com.pelvelix.utils.LoginResultHolder;
import com.pelvelix.entity.Integral;
import com.pelvelix.entity.LoginResult;
import com.pelvelix.entity.Result;
import com.makeramen.RoundedImageView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.HashMap;
import java.util.List;

import javax.inject.Singleton;

/**
 * 个人中心
 * 1、当前可用积分
 * 2、签到天数
 */
@Singleton
public class HomeFragment extends BaseFragment {

    /**
     * Assigned by HomeFragment$$ViewBinder.bind and nulled by its unbind, so they are null outside
     * the period when the view is bound.
     */
    Button mBtnLogout;
    RoundedImageView mHeader;
    TextView mTvNickName;
    TextView mTvPhone;
    LinearLayout mLLContent;
    TextView mTvCouponCount;
    TextView mTvSignDay;
    ImageView mBtnSign;
    TextView mTvAvailablePoint;
    ImageView mIvMessageFlag;

    /**
     * Built in onInject and used by the handlers to get dialogs and the user business object, so
     * no handler may run before onInject.
     */
    private HomeFragmentComponent mComponent;

    /**
     * onActivityResult logs in again only for a result carrying this code, which is set when
     * MyDataActivity is started.
     */
    private final int REQUEST_MY_DATA_ACTIVITY = 0xFF01;

    @Override
    protected void onInject() {
        // The component combines the application-wide component with a module holding this
        // fragment, then inject fills this fragment's injected members.
        mComponent = DaggerHomeFragmentComponent.builder()
                .applicationComponent(SampleApplicationContext.appLike.getComponent())
                .homeFragmentModule(new HomeFragmentModule(this))
                .build();
        mComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Does nothing when a login already exists, so a tap on the avatar area opens the login screen
     * only for a guest.
     */
    public void login() {
        if (LoginResultHolder.loginResult == null) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    /**
     * 查询积分接口
     */
    private void queryIntegral() {
        // Without a login there is no token to send; the reply, code 258, is handled in
        // onRequestSuccess, which stores the Integral and redraws points and sign-in state.
        if (LoginResultHolder.loginResult != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("token", LoginResultHolder.loginResult.getToken());
            new Business().getIntegral(258, map, this, this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("个人中心");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page timing starts here and ends in onPause under the same label, so the two
        // strings must stay identical.
        MobclickAgent.onPageStart("个人中心");
        // Refreshing on every resume picks up a login or profile change made in another screen.
        updateUserDataToView();
        queryIntegral();
    }

    /**
     * 签到
     */
    void onSignClick() {
        if (LoginResultHolder.loginResult == null) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("token", LoginResultHolder.loginResult.getToken());
            // Success for code 259 marks the button as signed, disables it and calls queryIntegral
            // to refresh the counters.
            new Business().signIn(259, map, this, this);
        }
    }

    /**
     * 地址列表
     */
    public void onAddress() {
        if (LoginResultHolder.loginResult == null) {
            snack("请您先登录");
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            startActivity(new Intent(getActivity(), AddressManagerActivity.class));
        }
    }

    /**
     * 消息列表
     */
    void onMsgClick() {
        if (LoginResultHolder.loginResult == null) {
            snack("请您先登录");
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            startActivity(new Intent(getActivity(), MessageActivity.class));
        }
    }

    /**
     * 我的资料
     */
    void onMyDataClick() {
        if (LoginResultHolder.loginResult == null) {
            snack("请您先登录");
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            // Started for a result so that onActivityResult can log in again with the saved
            // credentials after the profile has been edited.
            startActivityForResult(new Intent(getActivity(), MyDataActivity.class), REQUEST_MY_DATA_ACTIVITY);
        }
    }

    /**
     * 分享app
     */
    void onShareClick() {
        // Sharing itself happens in onRequestSuccess under codes 24 to 27, which use the image,
        // url, title and content loaded in onViewCreate.
        mComponent.getShareDialog().show();
    }

    /**
     * 我的收藏
     */
    void onItemCollection() {
        if (LoginResultHolder.loginResult == null) {
            snack("请先登录吧！");
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            startActivity(new Intent(getActivity(), CollectionListActivity.class));
        }
    }

    /**
     * 设置
     */
    void onSettingClick() {
        startActivity(new Intent(getActivity(), SettingActivity.class));
    }

    /**
     * 我的优惠券
     */
    void onTicketClick() {
        if (LoginResultHolder.loginResult == null) {
            snack("请您先登录");
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            startActivity(new Intent(getActivity(), RedBagActivity.class));
        }
    }

    /**
     * 我的积分
     */
    void onPointClick() {
        if (LoginResultHolder.loginResult == null) {
            snack("请您先登录");
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            startActivity(new Intent(getActivity(), PointActivity.class));
        }
    }

    /**
     * 联系客服
     */
    void onServiceClick() {
        mComponent.getCallClientServiceDialog().show();
    }

    /**
     * 意见反馈
     */
    void onFeedBackClick() {
        if (LoginResultHolder.loginResult == null) {
            snack("请先登录吧！");
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            mComponent.getFeedbackDialog().show();
        }
    }


    /**
     * 登出提示框
     */
    public void logOut() {
        mComponent.getLogoutDialog().show();
    }

    /**
     * 加载用户信息
     */
    private void updateUserDataToView() {
        if (LoginResultHolder.loginResult != null) {
            Activity activity = getActivity();
            // A missing or finishing activity cannot host the image load, so the refresh stops
            // before touching any view.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            if (mHeader != null && !TextUtils.isEmpty(LoginResultHolder.loginResult.getImageUrl())) {
                ImgLoader.load(activity, LoginResultHolder.loginResult.getImageUrl(), mHeader);
            }
            String nickname = LoginResultHolder.loginResult.getNickname();
            // An empty or null nickname shows the "----" placeholder.
            mTvNickName.setText(TextUtils.isEmpty(nickname) ? "----" : nickname);
            String account = LoginResultHolder.loginResult.getAccount();
            //中间4位用*号显示
            String pStr = "****";
            // Keeps the first three characters and everything from index 7 on, replacing the four
            // between them: "12345678901" becomes "123****8901". account must therefore have at
            // least seven characters.
            String phone = account.substring(0, 3) + pStr + account.substring(7);

            mTvPhone.setText("联系手机：" + (TextUtils.isEmpty(phone) ? "----" : phone));

            mBtnLogout.setVisibility(View.VISIBLE);
            HashMap<String, String> map = new HashMap<>();
            map.put("token", LoginResultHolder.loginResult.getToken());
            // Coupons are queried only when a store id is saved; otherwise the coupon count keeps
            // its earlier text.
            String storeId = readFromSP("storeId");
            if (!TextUtils.isEmpty(storeId)) {
                map.put("storeId", storeId);
                // The reply, code 9, sets the coupon count to the size of the returned list, or to
                // 0 when the list is null.
                mComponent.getUserBiz().getCoupons(9, map, this);
            }
        }
    }

    @Override
    public void onRequestSuccess(Result result) {
        // Each case pairs with the code passed when that request or dialog was started; a code not
        // listed here is ignored.
        switch (result.getRequestCode()) {
            // Code 5 sends the logout request, whose own reply comes back as code 13.
            case 5:
                onConFirmLogout();
                break;
            // Besides the resetView inside onLogoutSuccess, this puts the sign button, sign-in
            // days and points back into their guest state.
            case 13:
                onLogoutSuccess();
                mBtnSign.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.home_sign));
                mTvSignDay.setText("0");
                mTvAvailablePoint.setText("积分:" + 0);
                break;
            // Code 59 only re-reads loginResult into the views.
            case 59:
                updateUserDataToView();
                break;
            case 9:
                List l = (List) result.getObj();
                if (l != null) {
                    mTvCouponCount.setText("数量：" + l.size());
                } else {
                    mTvCouponCount.setText("数量：" + 0);
                }
                break;

            // Code 33 carries feedback text, which onFeedbackCommit submits as request 34.
            case 33:
                onFeedbackCommit(result);
                break;
            case 34:
                toast("提交成功！~");
                break;

            case 1:
                onLoginSuccess(result);
                break;
            case 258:
                // A null Integral leaves the previous values on screen.
                Integral i = (Integral) result.getObj();
                if (i != null) {     //刷新可用积分
                    integral = i;
                    initViews();
                }

                break;
            case 259:
                snack("签到成功");
                mBtnSign.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.home_sign_in));
                // The disabled button blocks a second sign-in until initViews enables it again on
                // a reply where todaysignin is 0.
                mBtnSign.setClickable(false);
                queryIntegral();    //刷新视图
                break;

            // 72 shows the unread-message marker and 71 hides it; INVISIBLE keeps the marker's
            // space in the layout.
            case 72:
                mIvMessageFlag.setVisibility(View.VISIBLE);
                break;
            case 71:
                mIvMessageFlag.setVisibility(View.INVISIBLE);
                break;

            // Codes 24 to 27 each send the same share data to one platform; the SINA case (26)
            // sets no target url, and the SMS case (24) sets neither title nor url.
            case 25:
                toast("微信分享中...");
                new ShareAction(getActivity())
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(umShareListener)
                        .withTitle(title)
                        .withText(content)
                        .withMedia(image)
                        .withTargetUrl(url)
                        .share();
                break;

            case 27:
                new ShareAction(getActivity())
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(umShareListener)
                        .withTitle(title)
                        .withText(content)
                        .withMedia(image)
                        .withTargetUrl(url)
                        .share();
                break;
            case 26:
                new ShareAction(getActivity())
                        .setPlatform(SHARE_MEDIA.SINA)
                        .setCallback(umShareListener)
                        .withText(content)
                        .withTitle(title)
                        .withMedia(image)
                        .share();
                break;
            case 24:
                new ShareAction(getActivity())
                        .setPlatform(SHARE_MEDIA.SMS)
                        .setCallback(umShareListener)
                        .withText(content)
                        .withMedia(image)
                        .share();
                break;
        }
    }

    @Override
    public void onRequestFail(Result result) {
        // The base class handles the failure first; only logout (13) gets more, and a failed
        // server logout is treated like a successful one, so the local session is still cleared.
        super.onRequestFail(result);
        switch (result.getRequestCode()) {
            case 13:
                onLogoutSuccess();
                mBtnSign.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.home_sign));
                mTvSignDay.setText("0");
                mTvAvailablePoint.setText("积分:" + 0);
                break;
        }
    }

    /**
     * Integral 视图表示
     */
    Integral integral = new Integral();

    private void initViews() {
        mTvAvailablePoint.setText("积分:" + integral.getIntegral());
        int todaysignin = integral.getTodaysignin();
        int monthsigns = integral.getMonthSignInCounts();
        mTvSignDay.setText(monthsigns + "");
        // todaysignin 1 shows the signed image and disables the button, 0 shows the unsigned image
        // and enables it; any other value leaves the button unchanged.
        if (todaysignin == 1) {
            mBtnSign.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.home_sign_in));
            mBtnSign.setClickable(false);
        } else if (todaysignin == 0) {
            mBtnSign.setClickable(true);
            mBtnSign.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.home_sign));
        }
    }

    private void onLoginSuccess(Result result) {
        // The login is stored in the holder before redrawing, because updateUserDataToView reads
        // only from there.
        LoginResultHolder.loginResult = (LoginResult) result.getObj();
        updateUserDataToView();
    }

    private void onFeedbackCommit(Result result) {
        String feedback = result.getObj().toString();
        // Empty text sends nothing; otherwise a loading indicator is shown and the reply arrives
        // as code 34.
        if (!TextUtils.isEmpty(feedback)) {
            showLoading("玩命提交中...");
            HashMap<String, String> map = new HashMap<>();
            map.put("token", LoginResultHolder.loginResult.getToken());
            map.put("content", feedback);
            mComponent.getUserBiz().submitFeedback(34, map, this);
        }
    }

    /**
     * The views are reset while loginResult is still set; events 60 and 61 are posted only after
     * it is cleared, and the saved login info is overwritten with an empty string.
     */
    private void onLogoutSuccess() {
        resetView();
        toast("您已成功退出登录");
        LoginResultHolder.loginResult = null;
        postRXEvent(60);
        postRXEvent(61);
        saveToSP("LOGIN_INFO_ABC","");
    }

    private void onConFirmLogout() {
        // Needs a current login for its token; event 65286 is posted right after the request is
        // sent, before any reply arrives.
        showLoading("正在退出登录...");
        HashMap<String, String> map = new HashMap<>();
        map.put("token", LoginResultHolder.loginResult.getToken());
        mComponent.getUserBiz().logout(13, map, this);
        postRXEvent(65286);
    }

    private void resetView() {
        mHeader.setImageResource(R.drawable.logo);
        mTvNickName.setText("点击登陆");
        mTvPhone.setText("----");
        mBtnLogout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from MyDataActivity counts; the saved username and password are
        // reused as login request 1, whose reply goes through onLoginSuccess.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_MY_DATA_ACTIVITY) {
            String userName = readFromSP("username");
            String psw = readFromSP("password");
            if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(psw)) {
                HashMap<String, String> map = new HashMap<>();
                map.put("pwd", psw);
                mComponent.getUserBiz().login(1, map, this, userName);
            }
        }
    }

    private UMImage image;
    private String url;
    private String title;
    private String content;
    /**
     * Reports each share outcome with a toast naming the platform; WEIXIN_FAVORITE gets a "saved"
     * message instead of a "shared" one.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {

            Log.d("plat", "platform" + platform);

            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(getActivity(), platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(getActivity(), platform + " 分享失败啦", Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

            Toast.makeText(getActivity(), platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onViewCreate(LayoutInflater inflater, View view) {
        super.onViewCreate(inflater, view);
        // Falls back to the app logo when no share image is saved; url, title and content are used
        // as stored, even when empty.
        if (TextUtils.isEmpty(SPHelper.getData(getActivity(), AppConstants.SHARE_IMAGE))) {
            image = new UMImage(getActivity(), R.drawable.logo);//资源文件
        } else {
            image = new UMImage(getActivity(), SPHelper.getData(getActivity(), AppConstants.SHARE_IMAGE));
        }
        url = SPHelper.getData(getActivity(), AppConstants.SHARE_URL);
        title = SPHelper.getData(getActivity(), AppConstants.SHARE_TITLE);
        content = SPHelper.getData(getActivity(), AppConstants.SHARE_CONTENT);
    }

}
