/*
 * Hides the shopping-cart icon when the user starts dragging the list and shows it again about one
 * second after scrolling stops. Subclasses supply the RecyclerView and the icon. A Handler queue
 * runs the steps: message 0 hides the icon, message 1 schedules message 2 after 1000 ms, and
 * message 2 shows it. The scroll listener and the handler share the isShoppingCartShowing flag. If
 * getShoppingIcon() returns null, neither the handler nor the listener is set up.
 */
package com.tornerio.pelvelix.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.util.ShoppingCartAnimUtils;
import com.pelvelix.utils.LogUtils;

public abstract class BaseShoppingCartActivity extends BaseActivity {
    /**
     * Starts true, so the first drag always sends a hide message.
     */
    private boolean isShoppingCartShowing = true;
    /**
     * Stays null when there is no icon, which is safe because the listener that uses it is then
     * never registered.
     */
    private Handler handler;

    /**
     * 返回RecyclerView
     */
    protected abstract RecyclerView getRecyclerView();

    /**
     * 返回购物车图标
     */
    protected abstract View getShoppingIcon();


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getShoppingIcon() != null) {
            // Built with the no-argument constructor, so it runs on the looper of the thread that
            // calls onActivityCreated, the same thread that delivers the scroll callbacks.
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    switch (msg.what) {
                        case 0: // 移除消息并执行一次隐藏动画
                            // 如果隐藏，就不需要处理
                            if (!isShoppingCartShowing) {
                                handler.removeCallbacksAndMessages(null);
                            } else {
                                LogUtils.logInfo(TAG, "执行隐藏");
                                // Clearing the queue first drops any pending delayed show, so it
                                // cannot undo this hide.
                                handler.removeCallbacksAndMessages(null);
                                isShoppingCartShowing = false;
                                ShoppingCartAnimUtils.show(getShoppingIcon(), false);
                            }
                            break;
                        case 1:// 执行一次延迟显示
                            // 已经显示时不用执行
                            if (isShoppingCartShowing) {
                                handler.removeCallbacksAndMessages(null);
                            } else {
                                LogUtils.logInfo(TAG, "执行延迟显示");
                                handler.removeCallbacksAndMessages(null);
                                // Clears any earlier delayed show and posts a fresh one, so only
                                // the last stop within a second leads to a show.
                                handler.sendEmptyMessageDelayed(2, 1000);

                            }
                            break;
                        case 2: // 执行一次显示
                            // 如果显示，就不需要处理
                            if (isShoppingCartShowing) {
                                handler.removeCallbacksAndMessages(null);
                            } else {
                                LogUtils.logInfo(TAG, "执行显示");
                                isShoppingCartShowing = true;
                                ShoppingCartAnimUtils.show(getShoppingIcon(), true);
                            }
                            break;
                    }
                }
            };
            // Reacts only while the icon view is VISIBLE, whatever the animation flag says.
            getRecyclerView().setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    View view = getShoppingIcon();
                    if (view.getVisibility() == View.VISIBLE) {
                        switch (newState) {
                            // 拖动中 隐藏
                            case RecyclerView.SCROLL_STATE_DRAGGING:
                                LogUtils.logInfo(TAG, "拖动着……");
                                if (isShoppingCartShowing) {
                                    handler.sendEmptyMessage(0);
                                } else {
                                    // A drag while hidden cancels the pending show. For example,
                                    // if scrolling stops at 0 ms and the user drags again at 500
                                    // ms, the show due at 1000 ms is dropped and the icon stays
                                    // hidden.
                                    handler.removeCallbacksAndMessages(null);
                                }
                                break;
                            // 将要停止滚动
                            case RecyclerView.SCROLL_STATE_SETTLING:
                                LogUtils.logInfo(TAG, "将要停止滚动");
                                break;
                            // 已经停止滚动 显示
                            case RecyclerView.SCROLL_STATE_IDLE:
                                // Forcing the flag to false means message 1 always takes its
                                // scheduling branch when the queue reaches it.
                                isShoppingCartShowing = false;
                                LogUtils.logInfo(TAG, "已经停止滚动");
                                // 使用消息队列
                                handler.sendEmptyMessage(1);
                                break;

                        }
                    }

                }
            });
        }

    }
}
