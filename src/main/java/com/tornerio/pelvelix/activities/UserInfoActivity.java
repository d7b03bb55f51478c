/*
 * Builds the profile screen from the login stored in shared preferences and changes the avatar
 * through a chain of activity results: the camera or gallery result goes to uCrop, and uCrop's
 * result starts the upload through the presenter. Camera use first checks the CAMERA permission
 * and, once it is granted, retries the same capture. The presenter reports back through
 * onUpdateInfoSuccess or onUpdateInfoFail, and success redraws the screen from the stored login.
 */
package com.tornerio.pelvelix.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.Utils.ImgLoader;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.dialog.ChangHeaderDialog;
import com.tornerio.pelvelix.ipresenter.activity.IUserInfoActivityPresenter;
import com.tornerio.pelvelix.iviews.activity.IUserInfoActivity;
import com.pelvelix.annotation.FieldMarker;
import com.pelvelix.entity.LoginResult;
import com.makeramen.RoundedImageView;
import com.yalantis.ucrop.UCrop;

import java.io.File;

/**
 * 个人信息：头像、昵称、手机号
 * <p>
 * Tapping the avatar offers camera or album (ChangHeaderDialog); the picture is cropped square by
 * uCrop and uploaded with the current nickname. Tapping the nickname opens ChangeUserNameActivity.
 * The views are refreshed from the stored login on every resume.
 */
public class UserInfoActivity extends BaseActivity implements IUserInfoActivity {

    /**
     * The three request codes share one onActivityResult switch with UCrop.REQUEST_CROP, so none
     * of them may equal that value or each other.
     */
    private static final int REQUEST_FROM_CAMERA = 1001;
    private static final int REQUEST_SELECT_PICTURE = 1002;
    private static final int REQUEST_CAMERA_PERMISSION = 1003;

    @FieldMarker
    private IUserInfoActivityPresenter presenter;

    RoundedImageView mIvHeader;
    TextView mTvNickName;
    TextView mTvPhone;

    /**
     * 拍照保存的文件
     */
    private File mCameraFile;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle("个人信息");
        setUmengName("个人信息");
        mIvHeader = (RoundedImageView) findViewById(R.id.iv_header);
        mTvNickName = (TextView) findViewById(R.id.tv_nick_name);
        mTvPhone = (TextView) findViewById(R.id.tv_phone);
        // The camera always writes to this one cache file, so each new photo replaces the last.
        mCameraFile = new File(getCacheDir(), "avatar_camera.jpg");
        findViewById(R.id.rl_header).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHeaderClick();
            }
        });
        findViewById(R.id.rl_nick_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(UserInfoActivity.this, ChangeUserNameActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        showUserInfo();
    }

    private void showUserInfo() {
        LoginResult loginResult = getLoginInfoFromSp();
        if (loginResult == null) {
            return;
        }
        // The stored image URL can be the text null as well as empty; both show the built-in
        // placeholder.
        if (TextUtils.isEmpty(loginResult.getImageUrl()) || loginResult.getImageUrl().equals("null")) {
            ImgLoader.loadResId(this, R.drawable.personal_img_photo, mIvHeader);
        } else {
            ImgLoader.loadDefaultWithListener(this, loginResult.getImageUrl(), mIvHeader);
        }
        mTvNickName.setText(loginResult.getNickname());
        String account = loginResult.getAccount();
        // Masks the middle four digits, so 12345678901 shows as 123****8901. A 7-character account
        // shows 123**** with nothing after it, and a shorter or empty one leaves the phone text
        // untouched.
        if (!TextUtils.isEmpty(account) && account.length() >= 7) {
            mTvPhone.setText(account.substring(0, 3) + "****" + account.substring(7));
        }
    }

    void onHeaderClick() {
        new ChangHeaderDialog(this).setOnChangeHeaderActionSelectedListener(
                new ChangHeaderDialog.OnChangeHeaderActionSelectedListener() {
                    @Override
                    public void onAction(int type) {
                        if (type == ChangHeaderDialog.ACTION_TAKE_PHOTO) {
                            takePhoto();
                        } else {
                            choosePhoto();
                        }
                    }
                }).show();
    }

    private void takePhoto() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Asks for the permission and stops here; onRequestPermissionsResult calls takePhoto
            // again when the permission is granted.
            requestPermission(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            return;
        }
        // Deleting the old file first lets the exists() check after capture tell whether this
        // capture wrote a picture.
        mCameraFile.delete();
        // The camera app writes the picture through the file provider declared in the manifest.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", mCameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The camera app needs write access to the content URI to store the picture there.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_FROM_CAMERA);
    }

    private void choosePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_SELECT_PICTURE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            } else {
                toast("没有相机权限，无法拍照");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled step ends the chain here, including a cancelled crop, so nothing is
        // uploaded.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_SELECT_PICTURE:
                if (data != null && data.getData() != null) {
                    startCropActivity(data.getData());
                } else {
                    toast("无法获得图片");
                }
                break;
            case REQUEST_FROM_CAMERA:
                // With EXTRA_OUTPUT the picture is in mCameraFile, so the file is read instead of
                // the result intent; a missing file is ignored without a message.
                if (mCameraFile.exists()) {
                    startCropActivity(Uri.fromFile(mCameraFile));
                }
                break;
            case UCrop.REQUEST_CROP:
                // UCrop.getOutput reads the cropped file's URI from the result intent; without it
                // the toast reports failure.
                Uri output = UCrop.getOutput(data);
                if (output != null && output.getPath() != null) {
                    // The picture goes up with the current nickname, which the server then keeps.
                    LoginResult loginResult = getLoginInfoFromSp();
                    showLoading("正在上传");
                    // With no stored login the nickname sent is null.
                    presenter.updateUserInfo(loginResult == null ? null : loginResult.getNickname(), new File(output.getPath()));
                } else {
                    toast("裁剪失败");
                }
                break;
        }
    }

    /**
     * 裁剪成正方形头像
     */
    private void startCropActivity(Uri source) {
        // A timestamped name gives each crop its own output file in the cache directory.
        File cropFile = new File(getCacheDir(), "avatar_" + System.currentTimeMillis() + ".jpg");
        // Crops to a 1:1 square no larger than 300 by 300 pixels; start(this) brings the result
        // back to onActivityResult as UCrop.REQUEST_CROP.
        UCrop.of(source, Uri.fromFile(cropFile))
                .withAspectRatio(1, 1)
                .withMaxResultSize(300, 300)
                .start(this);
    }

    @Override
    public void onUpdateInfoSuccess() {
        toast("修改头像成功");
        // showUserInfo reads the stored login, so the new avatar appears only if that login
        // already holds the new image URL.
        showUserInfo();
    }

    @Override
    public void onUpdateInfoFail() {
        toast("修改头像失败");
    }
}
