/*
 * Screen for editing the logged-in user's nickname and avatar, with a link to password reset. On
 * create it fills the screen from LoginResultHolder.loginResult, after first making sure on API
 * 23+ that storage write permission is granted. It also lists up to three saved cropped avatars
 * from a local folder. New avatars come from the gallery or the camera through onActivityResult,
 * are cropped square by UCrop into that folder, and are put first in mLLAvartar. Dialog choices
 * and network answers arrive in onRequestSuccess by request code. Saving sends the nickname, plus
 * the first image if it is a local file, through the user business object.
 */
package com.tornerio.pelvelix.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.dependence.components.activity.DaggerMyDataActivityComponent;
import com.tornerio.pelvelix.dependence.components.activity.MyDataActivityComponent;
import com.tornerio.pelvelix.dependence.modules.activity.MyDataActivityModule;
import com.tornerio.pelvelix.tinkerUtils.SampleApplicationContext;
import com.pelvelix.baselib.activity.BaseActivity;
import com.tornerio.pelvelix.base.Utils.DensityUtil;
import com.tornerio.pelvelix.base.Utils.ImgLoader;
import com.pelvelix.utils.LoginResultHolder;
import com.pelvelix.utils.LogUtils;
import com.pelvelix.entity.Result;
import com.makeramen.RoundedImageView;
import com.umeng.analytics.MobclickAgent;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * <ul>
 * <li>通过MyDataActivityComponent生成实例，并获得用户信息业务逻辑类</li>
 * </ul>
 */
public class MyDataActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    private static final String SINGLE_PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * The camera path uses this value and the startup permission request uses this value plus one,
     * so onRequestSuccess can tell the two apart.
     */
    protected static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 0xF1;
    private static final int REQUEST_SELECT_PICTURE = 0xFF02;
    private static final int REQUEST_FROM_CAMERA = 0xFF03;

    /**
     * These four views are set by MyDataActivity$$ViewBinder.bind and set back to null by its
     * unbind.
     */
    LinearLayout mLLAvartar;
    RadioGroup mRgGenderSwitch;
    RoundedImageView mRIVCurrentAvartar;
    TextView mTvNickName;


    //用来存放裁剪好的头像图片(主要是方便管理,以及对生成的头像进行添加或删除)
    private File mArartarFileDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "DD8877777" + File.separator + "avartars");
    /**
     * Set in onSaveClick only when the first avatar's tag is a local path. When non-null it is
     * uploaded, and it is deleted after a successful save.
     */
    private File mSelectedAvartar = null;
    /**
     * Built in onInject; the click handlers get their dialogs and the user business object from
     * it, so they need onInject to have run.
     */
    private MyDataActivityComponent mComponent;


    @Override
    protected void onInject() {
        // Chains the application-wide component with a module built around this activity, then
        // injects this instance.
        mComponent = DaggerMyDataActivityComponent.builder().applicationComponent(SampleApplicationContext.appLike.getComponent()).myDataActivityModule(new MyDataActivityModule(this)).build();
        mComponent.inject(this);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Opens the analytics page span that onPause closes with the same page name.
        MobclickAgent.onPageStart("我的资料");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd("我的资料");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onActivityCreate() {

        setTitle( "我的资料");

        // Without the permission, the request goes out with the startup code and the method
        // returns early. The matching case in onRequestSuccess calls initData later.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            //检查权限并申请
            int readResult = ContextCompat.checkSelfPermission(this, SINGLE_PERMISSION);//检查是否有读写外存权限
            if (readResult != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{SINGLE_PERMISSION}, REQUEST_STORAGE_WRITE_ACCESS_PERMISSION + 1);
                // checkSelfPermission reports either granted or denied, so this branch shows the
                // remote avatar and nickname without listing the saved local avatars.
                if (readResult == PackageManager.PERMISSION_DENIED) {
                    snack("该操作需要读写SD卡，请在设置里面授权");
                    mRgGenderSwitch.setOnCheckedChangeListener(this);
                    ImgLoader.load(this, LoginResultHolder.loginResult.getImageUrl(), mRIVCurrentAvartar);//只显示网络地址的头像
                    mRIVCurrentAvartar.setClickable(true);
                    mRIVCurrentAvartar.setOnClickListener(this);
                    mRIVCurrentAvartar.setTag(LoginResultHolder.loginResult.getImageUrl());

                    mTvNickName.setText(LoginResultHolder.loginResult.getNickname());//设置昵称
                }
                return;
            }
        }
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The avatar view is tagged with its URL, and onSaveClick never treats a tag containing
        // "http" as a local upload.
        mRgGenderSwitch.setOnCheckedChangeListener(this);
        ImgLoader.load(this, LoginResultHolder.loginResult.getImageUrl(), mRIVCurrentAvartar);//只显示网络地址的头像
        mRIVCurrentAvartar.setClickable(true);
        mRIVCurrentAvartar.setOnClickListener(this);
        mRIVCurrentAvartar.setTag(LoginResultHolder.loginResult.getImageUrl());

        mTvNickName.setText(LoginResultHolder.loginResult.getNickname());//设置昵称

        //如果存在已经裁剪好的图片,显示出来
        if (mArartarFileDir.exists()) {
            File[] files = mArartarFileDir.listFiles();
            List<File> fileList = new ArrayList<File>();
            for (File f : files) {
                fileList.add(f);
            }
            // Names written by startCropActivity are yyyyMMdd_HHmmss timestamps, so name order is
            // time order, oldest first.
            Collections.sort(fileList, new Comparator<File>() {
                @Override
                public int compare(File lhs, File rhs) {
                    return lhs.getName().compareTo(rhs.getName());
                }
            });
            // The files are appended in order, and the index check stops after three. For example,
            // five saved files show only the three oldest. mCurrentCropName is still unset here,
            // so each view is tagged with its absolute path.
            for (int i = 0; i < fileList.size(); ++i) {
                if (i == 3) {
                    break;//最多显示三个
                }
                genImgViews(Uri.fromFile(fileList.get(i)), fileList.get(i).getAbsolutePath(), false);
            }
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_my_data;
    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.item_mydata_action_bar;
    }

    void onAddAvartarClick() {
        // onRequestSuccess handles codes 35 and 36 by opening the gallery or the camera.
        mComponent.getPicFromDialog().show();
    }

    void onEditNickNameClick() {
        //昵称
        mComponent.getOneLineInputDialog().show();
    }

    void onModPwdClick() {
        //修改密码
        Intent i = new Intent(MyDataActivity.this, ResetPwdActivity.class);
        startActivity(i);
    }

    /**
     * Only child 0 of mLLAvartar counts as the chosen avatar. A tag such as a path under the
     * avatars folder becomes the upload file, while a tag containing "http" does not. Any
     * exception, such as a null tag, is swallowed and leaves mSelectedAvartar as it was. If no
     * avatar is chosen and the trimmed nickname matches the stored one (for example "Ann " against
     * "Ann"), the screen closes without a request.
     */
    void onSaveClick() {
        //提交用户信息

        RoundedImageView childAt = (RoundedImageView) mLLAvartar.getChildAt(0);
        if (childAt != null) {
            try {
                String path = childAt.getTag().toString();
                if (!TextUtils.isEmpty(path) && path.indexOf("http") < 0) {
                    mSelectedAvartar = new File(path);
                }
            } catch (Exception e) {
            }
        }
        if (mSelectedAvartar == null && mTvNickName.getText().toString().trim().equals(LoginResultHolder.loginResult.getNickname())) {
            snack("没有修改任何数据");
            finish();//关闭页面
            return;//没有修改任何数据
        }
        showLoading("拼命处理中...");
        //头像在回调中做处理
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", LoginResultHolder.loginResult.getToken());
        params.put("nickname", mTvNickName.getText().toString().trim());
        // The success case for this code in onRequestSuccess deletes the local avatar file and
        // finishes with RESULT_OK.
        mComponent.getUserBiz().updateUserData(65281, params, mSelectedAvartar, this);//修改用户资料

    }



    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
    }

    @Override
    protected void onRequestSuccess(Result result) {
        // Codes come from the permission requests in this class, the dialogs (35 gallery, 36
        // camera, 37 nickname with the new text in getObj) and the profile update.
        switch (result.getRequestCode()) {
            case REQUEST_STORAGE_WRITE_ACCESS_PERMISSION + 1:
                initData();
                break;
            case REQUEST_STORAGE_WRITE_ACCESS_PERMISSION:
                openCamera();
                break;
            case 37://点击了昵称
                String nickName = result.getObj().toString();
                mTvNickName.setText(nickName);
                break;
            case 35://点击了相册
                onPickPic();
                break;
            case 36://点击了拍摄
                onCamera();
                break;
            case 65281://修改资料
                snack("用户资料修改成功！");
                if (mSelectedAvartar != null && mSelectedAvartar.exists()) {
                    mSelectedAvartar.delete();
                }
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    /**
     * 从相册里面选图片
     */
    private void onPickPic() {
        // The picked image comes back through onActivityResult with REQUEST_SELECT_PICTURE.
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(intent, "选择一张图片"), REQUEST_SELECT_PICTURE);
    }

    /**
     * 从摄像机获取
     */
    private void onCamera() {
        //需要检查读写外存权限
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // The check is for read permission but the request is for write, under the code whose
            // onRequestSuccess case calls openCamera. Below JELLY_BEAN the camera opens without
            // any check.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, "该操作需要读写SD卡，请点击确定授权", REQUEST_STORAGE_WRITE_ACCESS_PERMISSION);
                return;
            }
        }
        openCamera();//执行
    }

    private void openCamera() {
        DateFormat df = new DateFormat();
        // The target file is named by a yyyyMMdd_HHmmss timestamp plus ".png" and stored in the
        // app's external folder.
        String name = df.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)) + ".png";
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "DD8877777");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // The path is kept because onCameraResult reads the photo from this file and ignores the
        // returned intent.
        mImgPath = dir.getAbsolutePath() + File.separator + name;
        File temp = new File(mImgPath);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(temp));//创建文件供相机存放拍摄的结果
        startActivityForResult(intent, REQUEST_FROM_CAMERA);
    }

    private String mImgPath;//摄像头返回之后保存的图片地址

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results of every kind are dropped here, so none of the handlers
        // below see them.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_SELECT_PICTURE://获得图片后启动裁剪
                onPickPicResult(data);
                break;
            case REQUEST_FROM_CAMERA://从相机中返回后获得图片文件,启动裁剪
                onCameraResult(data);
                break;
            case UCrop.REQUEST_CROP://裁剪结束后得到结果
                handleCropResult(data);
                break;
        }
    }

    private void onPickPicResult(Intent data) {
        Uri uri = data.getData();
        LogUtils.logInfo(TAG, "PICK URI:" + (uri != null ? uri.getPath() : null));
        if (uri != null) {
            startCropActivity(data.getData());//进入裁剪界面
        } else {
            snack("无法获得图片");
        }
    }

    private void onCameraResult(Intent data) {
        // Returns with no message if no path was recorded or the camera wrote no file.
        if (TextUtils.isEmpty(mImgPath) || !new File(mImgPath).exists()) {
            return;
        }
        startCropActivity(Uri.fromFile(new File(mImgPath)));//进入裁剪界面
    }

    /**
     * Set by startCropActivity to the full output path of the latest crop and never cleared. Once
     * set, genImgViews uses it as the tag in place of prevPath.
     */
    private String mCurrentCropName;

    private void handleCropResult(Intent result) {
        // A null output makes genImgViews show the crop-failure message.
        final Uri resultUri = UCrop.getOutput(result);
        genImgViews(resultUri, null, true);
    }

    /**
     * 向LinearLayout方式一个圆角图片
     *
     * @param resultUri uri
     * @param prevPath  已经存在的图片路径
     */
    private void genImgViews(Uri resultUri, String prevPath, boolean isFirstAdd) {
        // Each new avatar is a 50dp square. When five are already shown, index 4 is removed first,
        // so additions through here keep the row at five or fewer. For example, with five children
        // one is dropped and the new view is added, leaving five.
        if (resultUri != null) {
            RoundedImageView riv = (RoundedImageView) getLayoutInflater().inflate(R.layout.item_avartar_riv, null);
            riv.setImageURI(resultUri);//设置头像
            int px = DensityUtil.dip2px(this, 50);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(px, px);//重新设置大小
            lp.setMargins(0, 0, getResources().getDimensionPixelSize(R.dimen.avartar_margin_right), 0);//设置右侧边距
            if (mLLAvartar.getChildCount() == 5) {
                mLLAvartar.removeViewAt(4);//超过5个图片,移除最后一个图片
            }
            // Cropped images go to the front, making them the avatar onSaveClick uploads, while
            // the saved ones listed at startup are appended.
            if (isFirstAdd) {//如果是裁剪得到的,都添加到第一个位置
                mLLAvartar.addView(riv, 0, lp);
            } else {
                mLLAvartar.addView(riv, lp);
            }

            riv.setClickable(true);
            riv.setOnClickListener(this);

            //用于对比获得的文件名
            if (TextUtils.isEmpty(mCurrentCropName) && !TextUtils.isEmpty(prevPath)) {
                riv.setTag(prevPath);
            } else if (!TextUtils.isEmpty(mCurrentCropName)) {
                riv.setTag(new String(mCurrentCropName));
            }

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(new File(resultUri.getPath()).getAbsolutePath(), options);
        } else {
            snack("裁剪失败");
        }
    }

    private void startCropActivity(Uri picUri) {
        DateFormat df = new DateFormat();
        String name = df.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)) + ".png";
        // The full path is stored before cropping so that the view built in handleCropResult can
        // be tagged with it.
        mCurrentCropName = mArartarFileDir.getAbsolutePath() + File.separator + name;

        if (!mArartarFileDir.exists()) {
            mArartarFileDir.mkdirs();
        }
        // The crop is square, saved as PNG at quality 50 and capped at 128x128. The result returns
        // through UCrop.REQUEST_CROP to handleCropResult.
        UCrop uCrop = UCrop.of(picUri, Uri.fromFile(new File(mArartarFileDir, name)));
        uCrop = uCrop.withAspectRatio(1, 1);
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);//设置格式
        options.setCompressionQuality(50);
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(false);
        options.setMaxBitmapSize(1024);
        uCrop = uCrop.withOptions(options);
        uCrop.withMaxResultSize(128, 128)
                .start(this);//跳转
    }

    @Override
    public void onClick(View v) {
        LogUtils.logInfo(TAG, "onClick() " + v.toString());
        // Tapping an avatar other than the first moves it to the front, which makes it the one
        // onSaveClick uploads. For example, tapping C in [A, B, C] gives [C, A, B]. Tapping the
        // first avatar does nothing.
        if (v instanceof RoundedImageView) {
            int count = mLLAvartar.getChildCount();
            for (int i = 0; i < count; ++i) {
                if (v == mLLAvartar.getChildAt(i)) {
                    if (i == 0) {
                        return;//第一个不作处理
                    }
                    mLLAvartar.removeViewAt(i);//移除它
                    int px = DensityUtil.dip2px(this, 50);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(px, px);//重新设置大小
                    lp.setMargins(0, 0, DensityUtil.dip2px(this, 7), 0);//设置右侧边距
                    mLLAvartar.addView(v, 0, lp);//添加到最前
                }
            }
        }
    }


}
