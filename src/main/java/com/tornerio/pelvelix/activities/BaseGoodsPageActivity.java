/*
 * Base class for paged goods screens. It hides the cart icon while the list is dragged and shows
 * it again one second after scrolling stops. initData builds a Handler and a scroll listener only
 * when the subclass supplies a cart icon. The listener posts message 0 (hide) and message 1
 * (schedule show), and message 1 queues message 2 (show) after 1000 ms. isShoppingCartShowing,
 * shared by both, records the last state applied, and most steps clear pending messages so a new
 * drag cancels a queued show.
 */
package com.tornerio.pelvelix.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tornerio.pelvelix.base.activity.BasePagedActivity;
import com.tornerio.pelvelix.ipresenter.base.IBasePagedPresenter;
import com.tornerio.pelvelix.util.ShoppingCartAnimUtils;
import com.pelvelix.utils.LogUtils;

/**
 * Description: 商品分页的Activity的基类，这里面主要管理购物车的显示与隐藏
 */
public abstract class BaseGoodsPageActivity<T, P extends IBasePagedPresenter> extends BasePagedActivity<T, P> {

    private boolean isShoppingCartShowing = true;//默认显示的

    /**
     * Created in initData only when getShoppingIcon is non-null.
     */
    private Handler handler;

    @Override
    protected void initData(Bundle arg) {
        super.initData(arg);
        if (getShoppingIcon() != null) {
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    switch (msg.what) {
                        case 0://隐藏
                            if (isShoppingCartShowing) {
                                LogUtils.logInfo(TAG, "执行隐藏");
                                // Clears any queued show before hiding, so a show scheduled by an
                                // earlier stop cannot fire mid-drag.
                                handler.removeCallbacksAndMessages(null);
                                isShoppingCartShowing = false;
                                ShoppingCartAnimUtils.show(getShoppingIcon(), false);
                            } else {
                                handler.removeCallbacksAndMessages(null);
                            }
                            break;
                        case 1://延迟显示
                            if (!isShoppingCartShowing) {
                                LogUtils.logInfo(TAG, "执行延迟显示");
                                // Replaces pending messages with a single show 1000 ms later. A
                                // drag within that window removes it.
                                handler.removeCallbacksAndMessages(null);
                                handler.sendEmptyMessageDelayed(2, 1000);
                            } else {
                                handler.removeCallbacksAndMessages(null);
                            }
                            break;
                        case 2://显示
                            if (!isShoppingCartShowing) {
                                LogUtils.logInfo(TAG, "执行显示");
                                isShoppingCartShowing = true;
                                ShoppingCartAnimUtils.show(getShoppingIcon(), true);
                            } else {
                                handler.removeCallbacksAndMessages(null);
                            }
                            break;
                    }
                }
            };
            mRcv.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Scroll events are ignored while the icon is not VISIBLE.
                    if (getShoppingIcon().getVisibility() == View.VISIBLE) {//只有购物车图标显示的现在才管理
                        switch (newState) {
                            case RecyclerView.SCROLL_STATE_IDLE://已经停止滚动
                                // Set false before posting message 1 so the handler's not-showing
                                // check passes and schedules the show. Message 2 then sets the
                                // flag back to true and animates the icon in.
                                isShoppingCartShowing = false;
                                LogUtils.logInfo(TAG, "已经停止滚动");
                                handler.sendEmptyMessage(1);// 延迟显示购物车
                                break;
                            case RecyclerView.SCROLL_STATE_SETTLING://将要停止滚动
                                LogUtils.logInfo(TAG, "将要停止滚动");
                                break;
                            case RecyclerView.SCROLL_STATE_DRAGGING://拖动着......
                                LogUtils.logInfo(TAG, "拖动着……");
                                // A drag triggers a hide only while the icon is showing. Otherwise
                                // it just cancels any pending show.
                                if (isShoppingCartShowing) {
                                    handler.sendEmptyMessage(0);// 隐藏购物车
                                } else {
                                    handler.removeCallbacksAndMessages(null);
                                }
                                break;
                        }
                    }
                }
            });
        }

    }

    /**
     * The cart icon to hide and show; returning null disables the whole mechanism. It is called
     * again on every message, so it has to keep returning the same view.
     */
    protected abstract View getShoppingIcon();
}
