package com.tornerio.pelvelix.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.ipresenter.activity.ISplashActivityPresenter;
import com.tornerio.pelvelix.iviews.activity.ISplashActivity;
import com.pelvelix.annotation.FieldMarker;
import com.pelvelix.entity.Result;
import com.pelvelix.entity4_0.FlashADResult;
import com.pelvelix.utils.ApiConfig;

/**
 * 闪屏页（启动页）
 * <p>
 * Applies the server saved by DialogServerSelector (BASE_SERVER_URL), uploads a saved crash log and
 * asks for the splash ad of the current store's city. When the ad answer arrives (or fails) it goes
 * on: on the first run (no WELCOME_PAGE_DISPLAYED) to the welcome pages, else to the ad page when
 * there is an ad, else to the main screen.
 */
public class SplashActivity extends BaseActivity implements ISplashActivity {

    @FieldMarker
    ISplashActivityPresenter splashActivityPresenter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected boolean isHasTitleBar() {
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The same three fields DialogServerSelector sets when a server is chosen.
        String server = readFromSP("BASE_SERVER_URL");
        if (!TextUtils.isEmpty(server)) {
            ApiConfig.apiDomain = server;
            ApiConfig.domain = server;
            ApiConfig.pelvelixApiUrl = ApiConfig.apiDomain + "/pelvelix";
        }

        splashActivityPresenter.checkToUploadErrorLog();

        // The ad is chosen by city; an unknown city ("") gets the ad shown anywhere.
        String city = getCurrentStoreInfo().getCity();
        splashActivityPresenter.queryAdData(city == null ? "" : city);
    }

    @Override
    public void onAdDataGet(FlashADResult flashADResult) {
        FlashADResult.ResultBean ad = flashADResult.getResult();
        if (ad != null && !TextUtils.isEmpty(ad.getImageUrl())) {
            goOn(ad);
        } else {
            goOn(null);
        }
    }

    @Override
    public void onAdDataGetFail(Result result) {
        goOn(null);
    }

    private void goOn(FlashADResult.ResultBean ad) {
        Intent intent;
        if (!"true".equals(readFromSP("WELCOME_PAGE_DISPLAYED"))) {
            intent = new Intent(this, OneTimeActivity.class);
        } else if (ad != null) {
            intent = new Intent(this, TimerWelcomeActivity.class);
            intent.putExtra("data", ad);
        } else {
            intent = new Intent(this, MainActivity.class);
        }
        startActivity(intent);
        finish();
    }
}
