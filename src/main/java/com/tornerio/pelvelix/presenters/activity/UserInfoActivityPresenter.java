/*
 * Uploads a file with a nickname under request code 1001 and applies the server's reply to the
 * stored login info. The base handler passes the reply to onRequestSuccess, which checks both the
 * transport code and the JSON code field before copying the returned nickname and image URL into
 * the stored LoginResult. Any other outcome goes to onRequestFail, where the base shows the server
 * message before the view is told the update failed.
 */
package com.tornerio.pelvelix.presenters.activity;

import android.text.TextUtils;

import com.tornerio.pelvelix.ipresenter.activity.IUserInfoActivityPresenter;
import com.tornerio.pelvelix.iviews.activity.IUserInfoActivity;
import com.tornerio.pelvelix.presenters.base.BasePresenter;
import com.pelvelix.business.HttpRequests;
import com.pelvelix.entity.LoginResult;
import com.pelvelix.entity.Result;
import com.pelvelix.utils.JsonUtils;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.File;
import java.util.HashMap;

/**
 * 用户信息界面Presenter
 */
public class UserInfoActivityPresenter extends BasePresenter<IUserInfoActivity> implements IUserInfoActivityPresenter {

    public UserInfoActivityPresenter(IUserInfoActivity iView) {
        super(iView);
    }

    @Override
    protected void onRequestSuccess(Result obj) throws Exception {
        super.onRequestSuccess(obj);
        int requestCode = obj.getRequestCode();
        // Parsed before the switch, so a body that is not JSON throws here and the base handler
        // sends it to onRequestFail; a missing result field likewise throws and fails.
        JsonNode jsonNode = JsonUtils.getMapper().readTree(obj.getResponse());

        switch (requestCode) {
            case 1001:
                if (obj.getCode() == 200) {
                    if (jsonNode.get("code").asInt() == 200) {
                        LoginResult loginResult = iView.getLoginInfoFromSp();
                        if (loginResult != null) {

                            String imageUrl = jsonNode.get("result").get("imageUrl").asText();
                            // Keeps the old image when the server returns an empty value or the
                            // literal text null, while the nickname is always overwritten.
                            if (!TextUtils.isEmpty(imageUrl) && !imageUrl.equals("null")) {
                                loginResult.setImageUrl(jsonNode.get("result").get("imageUrl").asText());
                            }

                            loginResult.setNickname(jsonNode.get("result").get("nickname").asText());
                            iView.updateLoginInfoToSp(loginResult);
                        }

                        // Reached even when no login is stored, so success is reported without any
                        // local update.
                        iView.onUpdateInfoSuccess();
                    } else {
                        onRequestFail(obj);
                    }

                } else {
                    onRequestFail(obj);
                }
                break;
        }
    }

    @Override
    public void updateUserInfo(String powerStatusStr, File file) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("nickname", powerStatusStr);
        HttpRequests.uploadFile(1001, "/app/cust/upload.do", hashMap, file, this);
    }

    @Override
    protected void onRequestFail(Result obj) {
        super.onRequestFail(obj);

        int requestCode = obj.getRequestCode();

        switch (requestCode) {
            case 1001:
                // Runs after the base has already shown the server message or the offline dialog.
                iView.onUpdateInfoFail();
                break;
        }
    }
}
