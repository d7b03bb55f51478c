package zzprobe;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZzAmapProbe2Test {
    static String fix(double lat, double lng, boolean cache) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        final AMapLocation[] got = new AMapLocation[1];
        AMapLocationClient c = new AMapLocationClient(app);
        AMapLocationClientOption o = new AMapLocationClientOption();
        o.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
        o.setOnceLocation(true);
        o.setLocationCacheEnable(cache);
        c.setLocationOption(o);
        c.setLocationListener(new AMapLocationListener() {
            public void onLocationChanged(AMapLocation l) { got[0] = l; }
        });
        c.startLocation();
        int n = 0;
        for (; n < 100 && got[0] == null; n++) {
            Location loc = new Location(LocationManager.GPS_PROVIDER);
            loc.setLatitude(lat); loc.setLongitude(lng); loc.setAccuracy(5);
            loc.setTime(System.currentTimeMillis());
            loc.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
            if (!shadowOf(lm).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty()) shadowOf(lm).simulateLocation(loc);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
        c.stopLocation(); c.onDestroy();
        return got[0] == null ? "null" : (n + " steps: " + got[0].getLatitude() + "," + got[0].getLongitude() + " type " + got[0].getLocationType());
    }
    @Test public void a1() throws Exception { System.out.println("PROBE a1 " + fix(22.54, 113.94, false)); System.out.println("PROBE a1b " + fix(39.9, 116.4, false)); }
    @Test public void a2() throws Exception { System.out.println("PROBE a2 " + fix(39.9, 116.4, false)); }
}
