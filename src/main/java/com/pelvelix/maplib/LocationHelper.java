/*
 * Runs single location requests, each of which ends exactly once. requestLocation builds a fresh
 * SDK client set for one high-accuracy fix with an address. It pairs the client with a
 * LocationRequest that is both the SDK listener and the timeout Runnable. The SDK answer and the
 * timeout both reach finish on the main looper, so the first to arrive wins and the done flag is
 * only touched on that one thread. finish cancels the timeout, stops and destroys the client,
 * caches a successful fix, and then calls the listener.
 */
package com.pelvelix.maplib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.pelvelix.entity4_0.GaoDeLocationResult;
import com.pelvelix.utils.JsonUtils;
import com.pelvelix.utils.PrefsUtil;

/**
 * 单次定位：每次 requestLocation 向高德定位 SDK 要一次定位，结果在主线程交给 LocationResultListener。
 * <p>
 * A fix is handed on as a GaoDeLocationResult and kept as JSON under KEY_LAST_LOCATION, where
 * BaseActivity.getCachedLocation reads it. A failed fix, or none within LOCATION_TIMEOUT (the
 * device may never get one), is handed on as null.
 */
public class LocationHelper {

    /**
     * Preferences key of the cached fix; any reader of that cache must use the same string.
     */
    private static final String KEY_LAST_LOCATION = "KEY_LAST_LOCATION";

    /**
     * 等待定位的最长时间（毫秒）
     */
    private static final long LOCATION_TIMEOUT = 15000;

    /**
     * Created lazily in getInstance; the synchronized method stops two threads from each creating
     * an instance.
     */
    private static LocationHelper instance;

    /**
     * Bound to the main looper, so the SDK answer and the timeout both run on the main thread and
     * done can stay a plain boolean.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }

    /**
     * 请求一次定位。每次请求用自己的定位客户端，拿到结果或超时后销毁。
     */
    public void requestLocation(Context context, LocationResultListener listener) {
        // The application context is used for the client and the later preference write, so
        // neither holds on to the caller's own context.
        final Context appContext = context.getApplicationContext();
        AMapLocationClient client = new AMapLocationClient(appContext);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Asks for one fix per request; finish still stops and destroys the client afterwards.
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        client.setLocationOption(option);

        final LocationRequest request = new LocationRequest(appContext, client, listener);
        client.setLocationListener(request);
        client.startLocation();
        // The timeout is posted after startLocation. If the SDK answers at 3 s, finish removes
        // this pending Runnable. With no answer by 15 s, run passes null instead.
        handler.postDelayed(request, LOCATION_TIMEOUT);
    }

    /**
     * One request: whichever comes first, the SDK's answer or the timeout, is handed on; the other
     * is dropped.
     */
    private class LocationRequest implements AMapLocationListener, Runnable {

        private final Context context;
        private final AMapLocationClient client;
        private final LocationResultListener listener;
        private boolean done;

        LocationRequest(Context context, AMapLocationClient client, LocationResultListener listener) {
            this.context = context;
            this.client = client;
            this.listener = listener;
        }

        @Override
        public void onLocationChanged(final AMapLocation aMapLocation) {
            // Reposts to the main handler, so finish always runs on the main thread whichever
            // thread the SDK calls back on.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Only error code 0 counts as a fix; a null location or any other code is
                    // passed on as null.
                    if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                        GaoDeLocationResult result = new GaoDeLocationResult();
                        result.setLatitude(aMapLocation.getLatitude());
                        result.setLongitude(aMapLocation.getLongitude());
                        result.setProvince(aMapLocation.getProvince());
                        result.setCity(aMapLocation.getCity());
                        result.setDistrict(aMapLocation.getDistrict());
                        result.setAddress(aMapLocation.getAddress());
                        finish(result);
                    } else {
                        finish(null);
                    }
                }
            });
        }

        /**
         * 超时
         */
        @Override
        public void run() {
            finish(null);
        }

        private void finish(GaoDeLocationResult result) {
            // Drops whichever path arrives second. For example, if the timeout already ran at 15
            // s, a late SDK answer returns here.
            if (done) {
                return;
            }
            done = true;
            // Cancels the pending timeout when the SDK answered first; when the timeout itself is
            // running, there is nothing left to remove.
            handler.removeCallbacks(this);
            client.stopLocation();
            // Each request owns its client, so destroying it here leaves other requests untouched.
            client.onDestroy();
            // Only a real fix overwrites the cache; a failure or a timeout leaves the last stored
            // fix in place.
            if (result != null) {
                PrefsUtil.putString(context, KEY_LAST_LOCATION, JsonUtils.toJson(result));
            }
            // The listener may be null, and the fix is still cached in that case.
            if (listener != null) {
                listener.onLocationResult(result);
            }
        }
    }
}
