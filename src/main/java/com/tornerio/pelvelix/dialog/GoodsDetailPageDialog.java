/*
 * Shows a pager of cart items in a full-screen-width dialog with a cart badge, keeping a local
 * count of cart items. The count starts from the presenter's cached total and moves as the adapter
 * reports increases and reductions. It drives the badge text and whether the cart view shows, and
 * it is passed to the cancel listener on close. showDialog keeps one instance in a static field,
 * which onCancel clears.
 */
package com.tornerio.pelvelix.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.adapter.HorizontalPagerAdapter;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.base.dialog.DialogHelper;
import com.tornerio.pelvelix.interfaces.ICartItemAddOrReduceListener;
import com.tornerio.pelvelix.interfaces.IDialogCancelListener;
import com.tornerio.pelvelix.ipresenter.parts.IShoppingCartViewPresenter;
import com.tornerio.pelvelix.iviews.parts.ICollectionView;
import com.tornerio.pelvelix.iviews.parts.IShoppingCartView;
import com.tornerio.pelvelix.view.GoodsDetailDialogView;
import com.tornerio.pelvelix.view.ParabolaAnimator;
import com.pelvelix.annotation.FieldMarker;
import com.pelvelix.entity.shoppingCart.AppCartList;
import com.pelvelix.entity4_0.ShoppingCartResult;
import com.pelvelix.utils.PhoneUtils;
import com.gigamole.infinitecycleviewpager.HorizontalInfiniteCycleViewPager;

import java.util.List;

public class GoodsDetailPageDialog<T extends ShoppingCartResult.ResultBean.AppCartListBean> extends DialogHelper implements ICollectionView,IShoppingCartView {

    @FieldMarker
    private IShoppingCartViewPresenter shoppingCartViewPresenter;
    /**
     * Seeded once in the constructor; after that only the adapter's add and reduce callbacks
     * change it, and it is never re-read from the presenter.
     */
    private int totalItemCount;

    ViewGroup container;
    View rl_shop_car;
    TextView mTvCount;
    private List<ShoppingCartResult.ResultBean.AppCartListBean> mDataList;
    private Integer currentPosition;
    HorizontalInfiniteCycleViewPager viewPager;

    /**
     * Shared instance reused by showDialog for the same activity until onCancel nulls it.
     */
    private static GoodsDetailPageDialog dialog;
    private IDialogCancelListener dialogCancelListener;

    private GoodsDetailPageDialog(BaseActivity activity, Integer currentPosition, List<ShoppingCartResult.ResultBean.AppCartListBean> datas) {
        super(activity);
        this.currentPosition = currentPosition;
        mDataList = datas;
        // The position, list and count are assigned before initDialog, so view setup reading them
        // sees final values.
        totalItemCount = shoppingCartViewPresenter.queryCartItemTotalCountFromCache();
        initDialog();
    }

    /**
     * Caps the badge text: a count of 5 shows "5" and 100 shows "99+". The method does nothing
     * while the badge view is unbound.
     */
    private void setTotalCount(int count){
        if (mTvCount != null){
            if (count > 99){
                mTvCount.setText("99+");
            }else {
                mTvCount.setText(count+"");
            }
        }
    }

    @Override
    protected boolean isCancelable() {
        return true;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.dialog_goods_detail_page;
    }

    @Override
    protected int getWidth() {
        return PhoneUtils.getScreenWidth(activity);
    }

    @Override
    protected int getHeight() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected void initViews(View view) {
        // The cart view shows only for a logged-in user with a nonzero count. INVISIBLE, unlike
        // GONE, keeps its space in the layout.
        if (totalItemCount != 0 && isLogin()){
            rl_shop_car.setVisibility(View.VISIBLE);
        }else {
            rl_shop_car.setVisibility(View.INVISIBLE);
        }
        setTotalCount(totalItemCount);
        HorizontalPagerAdapter adapter = new HorizontalPagerAdapter(getContext(), mDataList);
        adapter.setOnCloseClickListener(new GoodsDetailDialogView.OnCloseClickListener() {
            @Override
            public void onClose() {
                cancel();
            }
        });
        adapter.setCartItemAddOrReduceListener(new ICartItemAddOrReduceListener() {
            @Override
            public void onReduceCount(ShoppingCartResult.ResultBean.AppCartListBean bean) {
                // A count of 1 drops to 0, the badge shows 0 and the cart view is hidden.
                totalItemCount--;
                setTotalCount(totalItemCount);
                if (totalItemCount == 0){
                    rl_shop_car.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onIncreaseCount(View view, ShoppingCartResult.ResultBean.AppCartListBean bean) {
                // The cart view is made visible before the animation that runs from the tapped
                // view to it, and the count is raised after that.
                rl_shop_car.setVisibility(View.VISIBLE);
                parabolaAnimator(view);
                totalItemCount++;
                setTotalCount(totalItemCount);
            }
        });
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentPosition);
    }


    void onShoppingCartClick(){
        // Called before cancel so this close leaves the blurring view in place while the shopping
        // car dialog opens. That dialog reuses this dialog's cancel listener.
        setHideBlurringViewOnCancel(false);
        cancel();
        ShoppingCarDialog dialog = new ShoppingCarDialog(getBaseActivity());
        dialog.setDialogCancelListener(dialogCancelListener);
        dialog.show();
    }

    /**
     * 执行抛物线动画
     */
    private void parabolaAnimator(View v) {
        new ParabolaAnimator(activity, container, v, rl_shop_car).startAnimtor();
    }


    public void setDialogCancelListener(IDialogCancelListener listener) {
        dialogCancelListener = listener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Nulling the shared instance makes the next showDialog build a new dialog. The listener
        // is only called for a count of zero or more.
        GoodsDetailPageDialog.dialog = null;
        if (dialogCancelListener != null && totalItemCount >=0) {
            dialogCancelListener.onGoodsDetailPageCancel(totalItemCount);
        }
    }

    @Override
    public void onAddCollectionSuccess(String data) {

    }

    @Override
    public void onRemoveCollectionSuccess() {

    }

    /**
     * If an instance already exists for the same activity, currentPosition and datas are ignored
     * and the old dialog is reused.
     */
    public static <T extends ShoppingCartResult.ResultBean.AppCartListBean> GoodsDetailPageDialog showDialog(BaseActivity activity,
                                                          Integer currentPosition, List<T> datas){
        // A new dialog is built when none exists or the stored one belongs to another activity. An
        // existing dialog that is already showing is returned without calling show again.
        if (dialog == null || dialog.getBaseActivity() != activity){
            dialog = new GoodsDetailPageDialog(activity,currentPosition,datas);
        }

        if (dialog.isShowing()){
            return dialog;
        }
        dialog.show();
        return dialog;
    }

    @Override
    public void onCartDataGet(ShoppingCartResult data, List<ShoppingCartResult.ResultBean.AppCartListBean> invalidProducts) {
        if (rl_shop_car != null){
            // The cart view is hidden when logged out or when the invalid list is present but
            // empty. A null list with a logged-in user shows it.
            if ((invalidProducts != null && invalidProducts.size() == 0)|| !isLogin()){
                rl_shop_car.setVisibility(View.INVISIBLE);
            }else {
                rl_shop_car.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void onAddItemToCartSuccess(String msg, Object data) {

    }

    @Override
    public void onCartItemsRemoveSuccess(ShoppingCartResult.ResultBean.AppCartListBean outOfStockCount) {

    }

    @Override
    public void onItemSelectStatusChanged(AppCartList item) {

    }

    @Override
    public void onCarItemCountResetSuccess(String replace, String productId, Object obj) {

    }
}
