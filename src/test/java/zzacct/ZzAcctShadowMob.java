package zzacct;

import android.content.Context;
import com.umeng.analytics.MobclickAgent;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MobclickAgent.class)
public class ZzAcctShadowMob {
    @Implementation public static void onResume(Context c) {}
    @Implementation public static void onPause(Context c) {}
    @Implementation public static void onPageStart(String s) {}
    @Implementation public static void onPageEnd(String s) {}
    @Implementation public static void onEventValue(Context c, String id, java.util.Map<String, String> m, int v) {}
}
