/*
 * Draws a four-tab bottom bar (main 0, cart 1, order 2, person 3) and keeps one tab highlighted.
 * The constructor inflates the layout into the view, binds the fields and highlights tab 0. Each
 * tap handler passes its index to the registered OnTabChangeListener, records it in currentIndex
 * and calls changeViewLook to swap icons and text colours. check does the same for programmatic
 * switches and also sends an analytics event. setGoodsNum and setGoodsNumVisibility drive the cart
 * count badge from the stored num, and currentIndex decides whether setGoodsNum may reveal it.
 */
package com.tornerio.pelvelix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.Utils.ImgLoader;
import com.tornerio.pelvelix.base.views.BaseView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * Description: 底部导航栏
 */

public class ActionBarView extends BaseView {

    private final String TAG = getClass().getSimpleName();
    /**
     * Last count given to setGoodsNum; setGoodsNumVisibility reads it to decide whether the badge
     * may be shown.
     */
    private int num = 0;

    ImageView mIvMain;
    ImageView mIvCar;
    ImageView mIvOrder;
    ImageView mIvPerson;

    TextView mTvMain;
    TextView mTvCar;
    TextView mTvOrder;
    TextView mTvPerson;
    TextView tvCarGoodsNum;

    /**
     * Index of the highlighted tab, 0 to 3. It starts at 0 to match the constructor's
     * changeViewLook(0) and changes only in the four tap handlers.
     */
    private int currentIndex;
    private OnTabChangeListener mOnTabChangeListener;

    public View getCarView() {
        return mIvCar;
    }

    public ActionBarView(Context context) {
        this(context, null);
    }

    public ActionBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
        // Must follow init: changeViewLook writes to the bound icon and label fields, which are
        // null until ButterKnife.bind has run.
        changeViewLook(0);
    }

    private void init(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // With a non-null parent, this two-argument inflate attaches the layout's views to this
        // bar and returns the bar itself, so the bind call below uses this as both target and
        // source.
        View thirdView = layoutInflater.inflate(R.layout.item_home_actionbar,
                this);
        ButterKnife.bind(this, thirdView);
    }

    public void setGoodsNum(int num) {
        this.num = num;
        // The count is stored before any check, so a later setGoodsNumVisibility(true) shows the
        // badge whenever num is positive, even if this call hid it.
        if (!isLogin()) {
            tvCarGoodsNum.setVisibility(View.GONE);
            return;
        } else {
            if (num <= 0) {
                tvCarGoodsNum.setVisibility(View.GONE);
                return;
            } else {

                // On the cart tab (index 1) the badge's visibility is left as it was, but its text
                // is still updated.
                if (currentIndex != 1) {
                    tvCarGoodsNum.setVisibility(View.VISIBLE);
                }
                // Counts of 100 or more collapse to "99+": 100 shows "99+", while 99 shows "99".
                if (num >= 100) {
                    tvCarGoodsNum.setText("99+");
                } else {
                    tvCarGoodsNum.setText(String.valueOf(num));
                }
            }
        }

    }

    public void setGoodsNumVisibility(boolean isVisibility) {
        // Skips the update when unbind has cleared the field.
        if (tvCarGoodsNum != null) {
            if (isVisibility && num > 0) {
                tvCarGoodsNum.setVisibility(View.VISIBLE);
            } else {
                // Hides with INVISIBLE, which keeps the badge's layout space, whereas setGoodsNum
                // hides with GONE.
                tvCarGoodsNum.setVisibility(INVISIBLE);
            }
        }

    }

    public void onHomeClick() {
        // The listener runs before currentIndex changes, so a setGoodsNum call made from it still
        // sees the previous tab. onCarClick and onOrderClick update the index first.
        if (mOnTabChangeListener != null) {
            mOnTabChangeListener.onTabChange(3);
        }
        currentIndex = 3;
        changeViewLook(3);
    }

    public void onMainPageClick() {
        if (mOnTabChangeListener != null) {
            mOnTabChangeListener.onTabChange(0);
        }
        currentIndex = 0;
        changeViewLook(0);
    }

    public void onCarClick() {

        currentIndex = 1;

        if (mOnTabChangeListener != null) {
            mOnTabChangeListener.onTabChange(1);
        }
        changeViewLook(1);
    }

    public void onOrderClick() {
        currentIndex = 2;
        if (mOnTabChangeListener != null) {
            mOnTabChangeListener.onTabChange(2);
        }
        changeViewLook(2);
    }

    /**
     * 设置图标和字体的颜色
     *
     * @param index
     */
    private void changeViewLook(int index) {
        // Each case loads the _pre drawable and colorPrimary text for the chosen tab, and the
        // plain drawable with gray text for the other three. An index outside 0 to 3 matches no
        // case and leaves the bar unchanged.
        switch (index) {
            case 0:
                ImgLoader.loadResId(getContext(),
                        R.drawable.tabbar_icon_home_pre, mIvMain);
                mTvMain.setTextColor(getContext().getResources().getColor(
                        R.color.colorPrimary));

                ImgLoader.loadResId(getContext(),
                        R.drawable.tabbar_icon_shoppingcart, mIvCar);
                mTvCar.setTextColor(getContext().getResources().getColor(
                        R.color.gray));

                ImgLoader.loadResId(getContext(),
                        R.drawable.tabbar_icon_order, mIvOrder);
                mTvOrder.setTextColor(getContext().getResources().getColor(
                        R.color.gray));

                ImgLoader.loadResId(getContext(),
                        R.drawable.tabbar_icon_personal, mIvPerson);
                mTvPerson.setTextColor(getContext().getResources().getColor(
                        R.color.gray));
                break;
            case 1:
                ImgLoader.loadResId(getContext(),
                        R.drawable.tabbar_icon_shoppingcart_pre, mIvCar);
                mTvCar.setTextColor(getContext().getResources().getColor(
                        R.color.colorPrimary));

                ImgLoader.loadResId(getContext(),
                        R.drawable.tabbar_icon_home, mIvMain);
                mTvMain.setTextColor(getContext().getResources().getColor(
                        R.color.gray));

                ImgLoader.loadResId(getContext(),
                        R.drawable.tabbar_icon_order, mIvOrder);
                mTvOrder.setTextColor(getContext().getResources().getColor(
                        R.color.gray));

                ImgLoader.loadResId(getContext(),
                        R.drawable.tabbar_icon_personal,
                        mIvPerson);
                mTvPerson.setTextColor(getContext().getResources().getColor(
                        R.color.gray));
                break;
            case 2:
                ImgLoader.loadResId(getContext(),
                        R.drawable.tabbar_icon_order_pre,
                        mIvOrder);
                mTvOrder.setTextColor(getContext().getResources().getColor(
                        R.color.colorPrimary));

                ImgLoader.loadResId(getContext(),
                        R.drawable.tabbar_icon_shoppingcart, mIvCar);
                mTvCar.setTextColor(getContext().getResources().getColor(
                        R.color.gray));

                ImgLoader.loadResId(getContext(),
                        R.drawable.tabbar_icon_home, mIvMain);
                mTvMain.setTextColor(getContext().getResources().getColor(
                        R.color.gray));

                ImgLoader.loadResId(getContext(),
                        R.drawable.tabbar_icon_personal,
                        mIvPerson);
                mTvPerson.setTextColor(getContext().getResources().getColor(
                        R.color.gray));
                break;
            case 3:

                ImgLoader.loadResId(getContext(),
                        R.drawable.tabbar_icon_personal_pre, mIvPerson);
                mTvPerson.setTextColor(getContext().getResources().getColor(
                        R.color.colorPrimary));

                ImgLoader.loadResId(getContext(),
                        R.drawable.tabbar_icon_shoppingcart, mIvCar);
                mTvCar.setTextColor(getContext().getResources().getColor(
                        R.color.gray));

                ImgLoader.loadResId(getContext(),
                        R.drawable.tabbar_icon_order, mIvOrder);
                mTvOrder.setTextColor(getContext().getResources().getColor(
                        R.color.gray));

                ImgLoader.loadResId(getContext(),
                        R.drawable.tabbar_icon_home, mIvMain);
                mTvMain.setTextColor(getContext().getResources().getColor(
                        R.color.gray));
                break;

        }
    }

    /**
     * 记录统计事件并切换到指定标签页
     */
    public void check(int index) {
        // Logs a Umeng event named for the tab, with an empty attribute map and value 0, then runs
        // the same handler as a tap. Indices outside 0 to 3 neither log nor switch. Selecting the
        // tab that is already current still logs and notifies the listener.
        switch (index) {
            case 0:
                MobclickAgent.onEventValue(getContext(), "home", new HashMap<String, String>(), 0);
                onMainPageClick();
                break;
            case 1:
                MobclickAgent.onEventValue(getContext(), "Shopping", new HashMap<String, String>(), 0);
                onCarClick();
                break;
            case 2:
                MobclickAgent.onEventValue(getContext(), "Order", new HashMap<String, String>(), 0);
                onOrderClick();
                break;
            case 3:
                MobclickAgent.onEventValue(getContext(), "my", new HashMap<String, String>(), 0);
                onHomeClick();
                break;
        }
    }

    public void setOnTabChangeListener(OnTabChangeListener listener) {
        // Holds a single listener: a new call replaces the old one, and null stops notifications.
        mOnTabChangeListener = listener;
    }

    /**
     * 开启页面与底部导航的切换
     *
     */
    public interface OnTabChangeListener {
        /**
         * Receives the tab index 0 to 3 from every tap and check call, including taps on the tab
         * already shown.
         */
        void onTabChange(int index);
    }

}
