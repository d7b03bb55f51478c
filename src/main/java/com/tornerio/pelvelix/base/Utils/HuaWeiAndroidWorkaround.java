package com.tornerio.pelvelix.base.Utils;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.pelvelix.utils.PhoneUtils;

/**
 * 华为手机虚拟导航栏适配
 * <p>
 * Huawei's navigation bar can be shown and hidden by the user. assistActivity keeps the content
 * exactly as tall as the visible window, so nothing sits under the bar when it shows.
 */
public class HuaWeiAndroidWorkaround {

    private View mChildOfContent;
    private int usableHeightPrevious;
    private ViewGroup.LayoutParams frameLayoutParams;

    /**
     * True on a Huawei (or Honor) device that has a software navigation bar.
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        boolean isHuaWei = manufacturer.contains("huawei") || manufacturer.contains("honor");
        return isHuaWei && PhoneUtils.hasNavigationBar(context);
    }

    /**
     * @param content the activity's android.R.id.content view
     */
    public static void assistActivity(View content) {
        if (content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0) {
            new HuaWeiAndroidWorkaround((ViewGroup) content);
        }
    }

    private HuaWeiAndroidWorkaround(ViewGroup content) {
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        frameLayoutParams = mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            frameLayoutParams.height = usableHeightNow;
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    /**
     * The bottom of the visible frame: the window drawn under the status bar starts at 0.
     */
    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return r.bottom;
    }
}
