/*
 * Runs a settings screen whose panels are switched by button id: a push-message switch, a version
 * check with in-app download, and an image-cache size and clear view, plus links to the agreement
 * and about screens. Long work is started with a request code (0xff01, 0xff02, 0x001d), and the
 * result comes back through onRequestSuccess, which dispatches on that code. For an update, the
 * downloaded version info is compared with the installed versionCode. Accepting it starts
 * DownloadFileService, and its "ACTION_DOWNLOAD_IN_PROGRESS" broadcasts reach the inner
 * DownloadReceiver, which updates the wave view and percent text. The receiver is registered in
 * onActivityCreate and unregistered in onDestroy. The push switch state is kept under
 * "UMENG_PUSH_STATUS" through readFromSP and saveToSP.
 */
package com.tornerio.pelvelix.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.service.DownloadFileService;
import com.pelvelix.baselib.activity.BaseActivity;
import com.tornerio.pelvelix.base.Utils.ImgLoader;
import com.pelvelix.business.SystemBiz;
import com.pelvelix.utils.LogUtils;
import com.pelvelix.entity.Result;
import com.pelvelix.entity.VersionInfo;
import com.ixtevio.circleview.WaterWaveView;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;

import java.util.HashMap;

public class SettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @Bind(R.id.ll_setting)
    LinearLayout mLLSetting;
    @Bind(R.id.rl_img_cache)
    RelativeLayout mRLImgCache;
    @Bind(R.id.rl_updating_layout)
    RelativeLayout mRLUpdating;
    @Bind(R.id.rl_version_update)
    RelativeLayout mRLVersionUpdate;
    @Bind(R.id.cb_msg_push_switch)
    CheckBox mCBMsgPushSwitch;
    @Bind(R.id.btn_msg_push)
    Button mBtnMsgPush;
    @Bind(R.id.btn_update_now)
    Button mBtnUpdateNow;
    @Bind(R.id.cv_download)
    WaterWaveView mCVDownload;
    @Bind(R.id.tv_cache_size)
    TextView mTvCacheSize;
    @Bind(R.id.tv_update_msg)
    TextView mTvUpdateMsg;
    @Bind(R.id.tv_update_info)
    TextView mTvUpdateInfo;
    @Bind(R.id.tv_download_percent)
    TextView mTvDownloadPercent;

    /**
     * Cache size in bytes as reported by ImgLoader. Zero means it has not been fetched yet, which
     * makes imgCache query it.
     */
    private long mCacheSize;

    private DownloadReceiver mDownloadReceiver;

    /**
     * Stays null until the version check succeeds. versionUpdate uses null to decide whether to
     * ask the server, and onUpdateNowClick reads the download URL from it.
     */
    private VersionInfo mVersionInfo;

    @Override

    protected void onActivityCreate() {
        LogUtils.logInfo(TAG, "onActivityCreate()");
        setTitle("设置");
        // The receiver is registered up front so that progress broadcasts from a download started
        // later on this screen reach it.
        mDownloadReceiver = new DownloadReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_DOWNLOAD_IN_PROGRESS");
        registerReceiver(mDownloadReceiver, intentFilter);
        // The switch starts checked unless the stored value is exactly "0", so a missing or empty
        // entry counts as enabled.
        String enablePushMsg = readFromSP("UMENG_PUSH_STATUS");
        if (!TextUtils.isEmpty(enablePushMsg) && enablePushMsg.equals("0")) {
            mCBMsgPushSwitch.setChecked(false);
        } else {
            mCBMsgPushSwitch.setChecked(true);
        }
        // The listener is attached after the initial setChecked, so restoring the saved state does
        // not fire an enable or disable call.
        mCBMsgPushSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_setting;
    }

    @OnClick(R.id.btn_img_cache)
    void onImgCacheClick() {
        switchView(R.id.btn_img_cache);
    }

    @OnClick(R.id.btn_version_update)
    void onCheckUpdateClick() {
        switchView(R.id.btn_version_update);
    }

    @OnClick(R.id.btn_msg_push)
    void onMsgPushClick() {
        switchView(R.id.btn_msg_push);
    }

    @OnClick(R.id.btn_agreement)
    void onAgreementClick() {
        //服务条款
        startActivity(new Intent(this, AgreementActivity.class));
    }

    @OnClick(R.id.btn_about_us)
    void onAboutUsClick() {
        startActivity(new Intent(this, AboutUsActivity.class));
    }

    @OnClick(R.id.btn_clear_img_cache)
    void onClearCacheClick() {
        showLoading("正在清理缓存...");
        // The result comes back to onRequestSuccess under code 0xff02, which also clears the
        // loading state there.
        ImgLoader.clearCache(this, 0xff02, this);
    }

    @OnClick(R.id.btn_update_now)
    void onUpdateNowClick() {
        // The update text and button are swapped for the progress layout, and the wave is
        // pre-filled to 0.1 so the view is not empty before the first broadcast.
        mBtnUpdateNow.setVisibility(View.GONE);
        mTvUpdateMsg.setVisibility(View.GONE);
        mTvUpdateInfo.setVisibility(View.GONE);
        mRLUpdating.setVisibility(View.VISIBLE);
        mCVDownload.setmWaterLevel(0.1f);
        mCVDownload.startAnimation();
        Intent intent = new Intent(this, DownloadFileService.class);
        // The APK goes into the public Downloads directory under a fixed file name, so each new
        // download targets the same path.
        intent.putExtra("fileName", "dingdanglaila.apk");
        intent.putExtra("filePath", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
        intent.putExtra("fileUrl", mVersionInfo.getDownUrl());
        startService(intent);
    }

    @Override
    public void onDestroy() {
        // The animation is stopped and the receiver unregistered before super.onDestroy, so no
        // later broadcast touches views of a finished activity.
        mCVDownload.stopAnimation();
        unregisterReceiver(mDownloadReceiver);
        super.onDestroy();
    }

    /**
     * Maps a button id to the panel it opens. Ids not listed fall through to default and do
     * nothing.
     */
    private void switchView(int viewId) {
        switch (viewId) {
            case R.id.btn_img_cache:
                imgCache();
                break;
            case R.id.btn_version_update:
                versionUpdate();
                break;
            case R.id.btn_msg_push:
                msgSwitch();
                break;
            default:
                break;
        }
    }

    private void msgSwitch() {
        setTitle("消息推送");
        setTitleBarColor(0xffff7733);
        mLLSetting.setVisibility(View.VISIBLE);
        mRLVersionUpdate.setVisibility(View.GONE);
        mRLImgCache.setVisibility(View.GONE);
        mCBMsgPushSwitch.setVisibility(View.VISIBLE);
        mBtnMsgPush.setVisibility(View.GONE);
    }

    private void versionUpdate() {
        setTitle("版本更新");
        setTitleBarColor(0xffff7733);
        mLLSetting.setVisibility(View.GONE);
        mRLVersionUpdate.setVisibility(View.VISIBLE);
        mRLImgCache.setVisibility(View.GONE);
        mCBMsgPushSwitch.setVisibility(View.GONE);
        mBtnMsgPush.setVisibility(View.VISIBLE);
        // The server is asked only while the info text is still visible and no version info is
        // stored. Once a check succeeds, or a download hides mTvUpdateInfo, reopening this panel
        // shows the last result without a new request.
        if (mTvUpdateInfo.getVisibility() == View.VISIBLE && mVersionInfo == null) {
            showLoading("正在检查更新...");
            SystemBiz systemBiz = new SystemBiz();
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("storeType", "4");
            systemBiz.request(0x001d, params, this);
        }
    }

    private void imgCache() {
        setTitle("图片缓存");
        setTitleBarColor(0xffff3333);
        mLLSetting.setVisibility(View.GONE);
        mRLVersionUpdate.setVisibility(View.GONE);
        mRLImgCache.setVisibility(View.VISIBLE);
        mCBMsgPushSwitch.setVisibility(View.GONE);
        mBtnMsgPush.setVisibility(View.VISIBLE);
        // Fetched only while mCacheSize is still zero, so later visits reuse the first size unless
        // it was zero.
        if (mCacheSize == 0) {
            showLoading("正在获取缓存大小...");
            ImgLoader.getCacheSize(this, 0xff01, this);
        }
    }

    @Override
    protected void onRequestSuccess(Result msg) {
        switch (msg.getRequestCode()) {
            case 0xff01:
                // The byte count is cast from the result object and shown in megabytes with two
                // decimals. For example, 5242880 bytes becomes 5242880 / 1024 / 1024 = 5.0, shown
                // as "5.00M".
                mCacheSize = (long) msg.getObj();
                float size = (float) mCacheSize / 1024f / 1024f;
                mTvCacheSize.setText(String.format("%.2f", size) + "M");
                break;
            case 0xff02:
                snack("图片缓存已清除");
                // After a clear, the text is set straight to zero rather than re-querying the
                // size.
                mTvCacheSize.setText("0.00M");
                break;
            case 0x001d:
                onUpdateInfoGet(msg);
                break;
            default:
                break;
        }
    }

    /**
     * Stores the server's version info, then compares its integer version with the installed
     * versionCode. For example, installed 12 against server 13 shows the new-version message, the
     * release notes and the update button. Installed 13 against 13 shows "latest" with
     * versionName-versionCode. Any exception, such as the package lookup failing, is only printed
     * and leaves the texts unchanged.
     */
    private void onUpdateInfoGet(Result msg) {
        mVersionInfo = (VersionInfo) msg.getObj();
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            int appVersionCode = packageInfo.versionCode;
            String appVersionName = packageInfo.versionName;

            if (appVersionCode < mVersionInfo.getVersions()) {
                mTvUpdateMsg.setText("发现新版本\n版本号：" + mVersionInfo.getVersions());
                mTvUpdateInfo.setText(mVersionInfo.getVersionInfo());
                mBtnUpdateNow.setVisibility(View.VISIBLE);
            } else {
                mTvUpdateMsg.setText("已是最新版本\n当前版本：" + appVersionName + "-" + appVersionCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        PushAgent mPushAgent = PushAgent.getInstance(getApplication());
        if (mCBMsgPushSwitch.isChecked()) {
            mPushAgent.enable(new IUmengCallback() {
                @Override
                public void onSuccess() {
                    saveToSP("UMENG_PUSH_STATUS", "1");
                    snack("已启用消息推送");
                }

                @Override
                public void onFailure(String s, String s1) {
                    snack("消息推送启用失败");
                }
            });
        } else {
            mPushAgent.disable(new IUmengCallback() {
                @Override
                public void onSuccess() {
                    saveToSP("UMENG_PUSH_STATUS", "0");
                    snack("已禁用消息推送");
                }

                @Override
                public void onFailure(String s, String s1) {
                    snack("消息推送禁用失败");
                }
            });
        }
    }

    /**
     * Converts each progress broadcast into a wave level and a whole percent. For example, total
     * 2000000 and progress 500000 give level 0.25 and text "25%". Multiplying by 100 before the
     * long division keeps the percent whole without a float.
     */
    class DownloadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            long total = intent.getLongExtra("FILE_TOTAL_LENGTH", 0);
            long progress = intent.getLongExtra("DOWNLOADED_LENGHT", 0);
            mCVDownload.startAnimation();
            mCVDownload.setmWaterLevel((float) progress / (float) total);
            mTvDownloadPercent.setText(String.valueOf(progress * 100 / total) + "%");
            // These views are re-hidden on every broadcast so the progress layout stays in front
            // of the update message and button.
            mTvUpdateInfo.setVisibility(View.GONE);
            mBtnUpdateNow.setVisibility(View.GONE);
            mRLUpdating.setVisibility(View.VISIBLE);
            mTvUpdateMsg.setVisibility(View.GONE);
        }
    }
}
