/*
 * Presents a bottom share sheet for a Share object and sends it to SHARE_MEDIA.WEIXIN or
 * WEIXIN_CIRCLE through the Umeng ShareAction builder. Both share handlers build the same title,
 * text, thumbnail image and target link from share. Each attaches umShareListener and dismisses
 * the dialog straight after calling share(). Results arrive later in umShareListener, which shows
 * them as toasts on the host activity, so they still appear after the dialog has gone.
 */
package com.tornerio.pelvelix.dialog;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.pelvelix.callback.ResultCallback;
import com.pelvelix.baselib.activity.BaseActivity;
import com.pelvelix.baselib.dialog.BaseDialog;
import com.pelvelix.entity.Share;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareRegBagDialog extends BaseDialog {
    /**
     * Must be non-null before either share handler runs, since its getters are read on every
     * share.
     */
    private Share share;

    public ShareRegBagDialog(Activity context, ResultCallback resultCallback, Share share) {
        super(context, resultCallback);
        this.share = share;
    }

    @Override
    protected boolean isCancelable() {
        return true;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.dialog_share_reg_bag;
    }

    @Override
    protected void initViews(View layout) {
        ButterKnife.bind(this, layout);
        // Bottom gravity, together with the MATCH_PARENT width from getWidth, pins the sheet
        // across the lower edge of the window.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    void onCancleShare() {
        cancel();
    }


    /**
     * Unlike onWxCricle, this first shows a progress toast, which requires the host to be a
     * BaseActivity.
     */
    void onWeiXin() {
        ((BaseActivity) activity).toast("微信分享中...");
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(umShareListener)//回调监听器
                .withTitle(share.getShareTitle())//标题
                .withText(share.getShareContent())//描述
                .withMedia(new UMImage(activity, share.getShareImg()))//缩略图
                .withTargetUrl(share.getShareUrl())//分享链接
                .share();

        cancel();
    }

    void onWxCricle() {
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)//传入平台
                .setCallback(umShareListener)//回调监听器
                .withTitle(share.getShareTitle())//标题
                .withText(share.getShareContent())//描述
                .withMedia(new UMImage(activity, share.getShareImg()))//缩略图
                .withTargetUrl(share.getShareUrl())//分享链接
                .share();
        cancel();
    }

    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);

            // platform.name() is the enum constant's name, so this branch runs only for
            // WEIXIN_FAVORITE. Every other platform, including WEIXIN and WEIXIN_CIRCLE, gets the
            // share-success text.
            if (platform.name().equals("WEIXIN_FAVORITE")) {//收藏成功啦
                Toast.makeText(activity, platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(activity, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(activity, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };
}
