/*
 * Adds to a paged list fragment a floating shopping-cart icon that hides while the list is dragged
 * and comes back about a second after scrolling stops. A Handler acts as a small state machine
 * over isShoppingCartShowing: message 0 hides, message 1 schedules message 2 after 1000 ms, and
 * message 2 shows. The RecyclerView scroll listener sends these messages. Subclasses supply the
 * icon, and a null icon skips all of it. Example: a drag sends 0 and hides the icon, then idle
 * sends 1, and 2 shows it a second later unless a new drag cancels it.
 */
package com.tornerio.pelvelix.fragments;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tornerio.pelvelix.base.fragment.BasePagedFragment;
import com.tornerio.pelvelix.ipresenter.base.IBasePagedPresenter;
import com.tornerio.pelvelix.util.ShoppingCartAnimUtils;
import com.pelvelix.utils.LogUtils;

public abstract class BaseGoodsPageFragment<T, P extends IBasePagedPresenter> extends BasePagedFragment<T, P> {
    protected abstract View getShoppingIcon();
    /**
     * The icon counts as visible at first, so the first drag hides it.
     */
    private boolean isShoppingCartShowing = true;
    private Handler handler;

    @Override
    protected void initViews() {
        super.initViews();
        // getShoppingIcon is called again later by the handler and the listener, so it should keep
        // returning the same non-null view.
        if (getShoppingIcon() != null){
            handler = new Handler(){
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    switch (msg.what){
                        // Hide. Clearing the queue first also drops any delayed show that is still
                        // pending.
                        case 0: //x显示隐藏
                            if (!isShoppingCartShowing) {
                                handler.removeCallbacksAndMessages(null);
                                break;
                            }
                            LogUtils.logInfo(TAG, "执行隐藏");
                            handler.removeCallbacksAndMessages(null);
                            isShoppingCartShowing = false;
                            ShoppingCartAnimUtils.show(getShoppingIcon(), isShoppingCartShowing);
                            break;
                        // Schedule a show. When the icon is already showing there is nothing to
                        // do, so the queue is just cleared.
                        case 1: //延迟显示
                            if (isShoppingCartShowing){
                                handler.removeCallbacksAndMessages(null);
                                break;
                            }
                            LogUtils.logInfo(TAG,"执行延迟显示");
                            handler.removeCallbacksAndMessages(null);
                            handler.sendEmptyMessageDelayed(2,1000);
                            break;
                        // Show. The flag check keeps a stale message from showing the icon twice.
                        case 2://x显示
                            if (isShoppingCartShowing){
                                handler.removeCallbacksAndMessages(null);
                                break;
                            }
                            LogUtils.logInfo(TAG,"执行显示");
                            isShoppingCartShowing = true;
                            ShoppingCartAnimUtils.show(getShoppingIcon(), isShoppingCartShowing);
                            break;
                    }
                }
            };
            mRcv.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Scroll events are ignored while the icon itself is not visible.
                    if (getShoppingIcon().getVisibility() == View.VISIBLE){
                        switch (newState) {
                            // State 0 is idle. The flag is forced to false so that message 1 goes
                            // on to schedule the show instead of returning early.
                            case 0:
                                isShoppingCartShowing = false;
                                LogUtils.logInfo(TAG, "已经停止滚动");
                                handler.sendEmptyMessage(1);
                                break;
                            // State 1 is dragging. When the icon is hidden, clearing the queue
                            // cancels a pending show so it stays hidden during the new drag.
                            case 1:
                                LogUtils.logInfo(TAG, "拖动着……");
                                if (isShoppingCartShowing){
                                    handler.sendEmptyMessage(0);
                                }else{
                                    handler.removeCallbacksAndMessages(null);
                                }
                                break;
                            // State 2 is settling, which is only logged.
                            case 2:
                                LogUtils.logInfo(TAG, "将要停止滚动");
                                break;
                        }
                    }
                }
            });
        }
    }

}
