/*
 * Shows an update prompt with the release notes from a VersionInfo; it reports itself not
 * cancelable and uses a 0.4 dim. Confirming starts DownloadFileService with a file name, the
 * public Downloads directory and the download URL, then closes the prompt. Declining closes the
 * prompt as well. When the version marks a forced update with "1", a second yes/no dialog follows:
 * its OK starts the download, and its cancel kills the app process.
 */
package com.tornerio.pelvelix.dialog;

import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.base.dialog.BaseDialogYesOrNo;
import com.tornerio.pelvelix.base.dialog.DialogHelper;
import com.tornerio.pelvelix.base.dialog.DialogYesOrNo;
import com.tornerio.pelvelix.service.DownloadFileService;
import com.pelvelix.entity.VersionInfo;
import com.pelvelix.utils.LogUtils;

public class UpdateAppDialog extends DialogHelper {
    private VersionInfo versionInfo;
    TextView mTvMsg1;

    public UpdateAppDialog(BaseActivity activity, VersionInfo versionInfo) {
        super(activity);
        this.versionInfo = versionInfo;
        this.initDialog();
    }

    @Override
    protected boolean isCancelable() {
        return false;
    }

    @Override
    protected float getDimAmount() {
        return 0.4f;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.dialog_update;
    }



    @Override
    protected void initViews(View view) {
        ButterKnife.bind(this, view);
        // If versionInfo is null or its text is empty, the layout's own message stays in place.
        if (versionInfo != null && !TextUtils.isEmpty(versionInfo.getVersionInfo())) {
            mTvMsg1.setText(versionInfo.getVersionInfo());
        }
    }

    /**
     * cancel() comes first, so the forced-update dialog appears after this one has closed. Any
     * forceUpdate value other than "1" just dismisses the prompt. versionInfo must be non-null
     * here and in onUpdate.
     */
    void onCancle() {
        cancel();
        if ("1".equals(versionInfo.getForceUpdate())) {
            //强制更新，只选择更新
            new DialogYesOrNo(getBaseActivity()).setMsg("当前app版本过旧，更新后才能继续使用！\n" +
                    "————是否立即更新？").setOnOkClickListener(new
                    BaseDialogYesOrNo.OnOkClickListener() {
                @Override
                public void onOkClick() {
                    onUpdate();
                }


            }).setOnCancelClickListener(new BaseDialogYesOrNo.onCancelClickListener() {
                @Override
                public void onCancelClick() {
                    //关闭App
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }).show();
        }
    }

    void onUpdate() {
        LogUtils.logInfo(TAG, "url:" + versionInfo.getDownUrl());
        Intent service = new Intent(getBaseActivity(), DownloadFileService.class);
        //apk名称
        service.putExtra("fileName", "dingdanglaila.apk");
        //存放文件的地址
        service.putExtra("filePath", Environment.getExternalStoragePublicDirectory
                (Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
        //下载路径
        service.putExtra("fileUrl", versionInfo.getDownUrl());
        // The download runs in the service; this dialog only hands over the three extras and
        // closes.
        getBaseActivity().startService(service);
        toast("正在更新App...");
        cancel();
    }

}
