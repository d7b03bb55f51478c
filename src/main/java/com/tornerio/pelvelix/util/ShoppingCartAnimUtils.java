package com.tornerio.pelvelix.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * 列表滚动时购物车图标的隐藏/显示动画
 * <p>
 * The icon slides out past the right edge while the list is dragged and slides back once
 * scrolling stops. Only the translation changes: the view stays VISIBLE, because the callers
 * ignore scroll states while the icon is not visible.
 */
public class ShoppingCartAnimUtils {

    private static final long DURATION = 300;

    /**
     * @param view 购物车图标
     * @param show true 滑回原位；false 滑出屏幕右侧
     */
    public static void show(View view, boolean show) {
        if (view == null) {
            return;
        }
        view.animate().cancel();
        if (show) {
            view.animate()
                    .translationX(0)
                    .setDuration(DURATION)
                    .start();
        } else {
            // Width plus the right margin moves the icon fully out of sight.
            int distance = view.getWidth();
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params instanceof ViewGroup.MarginLayoutParams) {
                distance += ((ViewGroup.MarginLayoutParams) params).rightMargin;
            }
            view.animate()
                    .translationX(distance)
                    .setDuration(DURATION)
                    .start();
        }
    }
}
