/*
 * Popup that shares a link built from a ShareResult to WEIXIN or WEIXIN_CIRCLE through the Umeng
 * share SDK, and logs each button press as an Umeng analytics event. Callers go through the static
 * showDialog, which keeps one instance per activity in a static field. onCancel clears that field
 * so the next request builds a new dialog with fresh share data. Clicks arrive in onViewClicked
 * from the matching ViewBinder, and share outcomes come back through umShareListener as toasts on
 * the owning activity.
 */
package com.tornerio.pelvelix.dialog;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.Utils.DensityUtil;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.base.dialog.DialogHelper;
import com.pelvelix.result.ShareResult;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;

public class ShareRedBagDialog extends DialogHelper {

    /**
     * Supplies the URL, title, image and text for every share. It is set only in the constructor,
     * so a reused instance keeps the first value it was given.
     */
    private ShareResult share;

    /**
     * Shared across all callers. It is cleared in onCancel and replaced when another activity asks
     * for it, so one instance is reused per activity until it is cancelled.
     */
    private static ShareRedBagDialog dialog;

    public ShareRedBagDialog(BaseActivity activity, ShareResult shareResult) {
        super(activity);
        this.share = shareResult;
        initDialog();
    }

    /**
     * If an instance already exists for the same activity it is reused as is, and the shareResult
     * passed here is ignored until that instance is cancelled.
     */
    public static void showDialog(BaseActivity activity, ShareResult shareResult) {
        // Reference comparison: a request from a different activity replaces the stored instance
        // rather than showing the old one on that activity.
        if (dialog == null || dialog.getBaseActivity() != activity) {
            dialog = new ShareRedBagDialog(activity, shareResult);
        }
        // Guards against calling show again on a dialog that is already visible when showDialog is
        // called repeatedly.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // drop the shared instance so the next showDialog builds a fresh one
        ShareRedBagDialog.dialog = null;
    }

    @Override
    protected boolean isCancelable() {
        return true;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.dialog_share_red_bag;
    }

    @Override
    protected void initViews(View view) {

    }

    public void onViewClicked(View view) {
        // The web payload is built before the id check, so it is built on the cancel path too.
        UMWeb web = new UMWeb(share.getShareUrl());
        web.setTitle(share.getShareTitle());
        web.setThumb(new UMImage(activity, share.getShareImg()));
        web.setDescription(share.getShareContent());
        switch (view.getId()) {
            case R.id.ll_weixin:
                // Event value 0 with an empty attribute map only counts the tap; the event id
                // records which button was pressed.
                MobclickAgent.onEventValue(getBaseActivity(), "share", new HashMap<String, String>(), 0);
                activity.toast("微信分享中...");
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(umShareListener).withText(share.getShareContent())
                        .withMedia(web).share();
                // The dialog closes right after the share starts; the result is reported later
                // through umShareListener, not here.
                cancel();
                break;

            case R.id.ll_circle:
                MobclickAgent.onEventValue(getBaseActivity(), "friends", new HashMap<String, String>(), 0);
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(umShareListener).withText(share.getShareContent())
                        .withMedia(web).share();
                cancel();
                break;

            case R.id.tv_cancle:
                MobclickAgent.onEventValue(getBaseActivity(), "cancel", new HashMap<String, String>(), 0);
                cancel();
                break;
        }
    }

    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            if (activity != null) {
                // Comparing the enum name string picks the favourite message for WEIXIN_FAVORITE
                // and the generic success message for every other platform.
                if (platform.name().equals("WEIXIN_FAVORITE")) {
                    Toast.makeText(activity, platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (activity != null)
                Toast.makeText(activity, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            if (activity != null)
                Toast.makeText(activity, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected int getHeight() {
        // The size is given in dp and converted to pixels for this activity's screen density, so
        // the popup keeps a similar physical size across devices.
        return DensityUtil.dip2px(activity, 265);
    }

    @Override
    protected int getWidth() {
        return DensityUtil.dip2px(activity, 300);
    }

}
