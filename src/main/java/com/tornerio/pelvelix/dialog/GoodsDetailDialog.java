/*
 * Shows one product's details as a dialog and lets the user favourite it and change its cart
 * count. showDialog keeps a single static instance, built from the item after its total is synced
 * from the presenter's cart cache. initViews fills the price, stock, image and optional rows from
 * the item. Taps go through onViewClicked to the collection and cart presenters. Their success
 * callbacks update the icons, the count text, goodsNum and the main activity's goods count, and
 * onCancel clears the static instance.
 */
package com.tornerio.pelvelix.dialog;

import android.content.DialogInterface;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.activities.MainActivity;
import com.tornerio.pelvelix.base.Utils.DensityUtil;
import com.tornerio.pelvelix.base.Utils.ImgLoader;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.base.dialog.DialogHelper;
import com.tornerio.pelvelix.ipresenter.parts.ICollectionViewPresenter;
import com.tornerio.pelvelix.ipresenter.parts.IShoppingCartViewPresenter;
import com.tornerio.pelvelix.iviews.parts.ICollectionView;
import com.tornerio.pelvelix.iviews.parts.IShoppingCartView;
import com.tornerio.pelvelix.view.PriceView;
import com.pelvelix.annotation.FieldMarker;
import com.pelvelix.entity.firstPage.ItemList;
import com.pelvelix.entity.shoppingCart.AppCartList;
import com.pelvelix.entity4_0.ShoppingCartResult;

import java.util.List;

public class GoodsDetailDialog extends DialogHelper implements ICollectionView ,IShoppingCartView {
    ImageView ibtnCarClose;
    ImageView ivCarGoodsImg;
    RelativeLayout rl;
    TextView tvCarGoodsName;
    ImageView ivCollection;
    TextView tvSpec;
    PriceView pvPrice;
    TextView tvOriginalPrice;
    RelativeLayout rlOriginal;
    ImageView ivReduce;
    TextView tvGoodsNum;
    ImageView ivIncrease;
    View goodsTasteLayout;
    View goodsRemarkLayout;
    TextView mTvTaste;
    TextView mTvRemarks;
    TextView tvSoldOut;
    TextView tvAvailable;


    /**
     * This is the single shared instance; it is replaced when another activity or item is
     * requested and set to null on cancel.
     */
    private static GoodsDetailDialog dialog;

    public static void showDialog(BaseActivity activity, ItemList item) {
        // An existing instance is reused only for the same activity and item; otherwise a new
        // dialog is built.
        if (dialog == null || dialog.activity != activity || dialog.item != item) {
            dialog = new GoodsDetailDialog(item, activity);
        }
        // Calling showDialog again while the same dialog is visible does nothing.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
    @FieldMarker
    private ICollectionViewPresenter mPresenter;
    @FieldMarker
    IShoppingCartViewPresenter shoppingCartViewPresenter;

    private ItemList item;
    /**
     * This is the item's cart count as this dialog tracks it, starting at 0. It is changed before
     * each presenter call and overwritten from the reply in onCarItemCountResetSuccess.
     */
    private int goodsNum = 0;

    private GoodsDetailDialog(ItemList obj, BaseActivity activity) {
        super(activity);
        item = obj;
        // If the cart cache already holds this item, its total is copied onto the item before the
        // views are built; initViews reads that total for the limit icon.
        ShoppingCartResult.ResultBean.AppCartListBean itemFromCache = shoppingCartViewPresenter.queryItemFromCache(obj.getItemId());
        if (itemFromCache != null) {
            obj.setTotal(itemFromCache.getTotal());
        }
        initDialog();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Clearing the static reference makes the next showDialog create a new instance instead of
        // reusing this one.
        GoodsDetailDialog.dialog = null;
    }

    @Override
    protected boolean isCancelable() {
        return true;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.dialog_goods_detail;
    }

    @Override
    protected int getWidth() {
        // The fixed width of 300 dp is converted to pixels for the device density.
        return DensityUtil.dip2px(activity, 300);
    }

    @Override
    protected void initViews(View v) {
        if (item != null) {
            // An isFav of "1" means favourited; any other value, null included, shows the plain
            // icon.
            setIsCollectedView("1".equals(item.getIsFav()));

            tvCarGoodsName.setText(item.getItemName());

            //库存
            if (item.getAvailable() <= 0) {
                ivIncrease.setVisibility(View.GONE);
                tvSoldOut.setVisibility(View.VISIBLE);
            } else {
                ivIncrease.setVisibility(View.VISIBLE);
                tvSoldOut.setVisibility(View.GONE);
            }

            //已在购物车
            ShoppingCartResult.ResultBean.AppCartListBean local = shoppingCartViewPresenter.queryItemFromCache(item.getItemId());
            // Minus and count become visible, and goodsNum takes the cached total, only when the
            // cart cache holds the item; otherwise neither is touched here.
            if (local != null) {
                ivReduce.setVisibility(View.VISIBLE);//减
                tvGoodsNum.setVisibility(View.VISIBLE);//数量
                tvGoodsNum.setText(local.getTotal() + "");//数量设置
                goodsNum = local.getTotal();
            }


            // Zero and negative stock both show "0".
            if (item.getAvailable() <= 0) {
                tvAvailable.setText("0");
            } else {
                tvAvailable.setText("" + item.getAvailable()); //库存
            }
            String priceFlag = item.getIfHasActivityAmount();


            // The image falls back from the middle-size url to the plain url, skipping a literal
            // "null" string, and then to a local drawable.
            if (!TextUtils.isEmpty(item.getImageMiddleUrl())) {
                ImgLoader.load(activity, item.getImageMiddleUrl(), ivCarGoodsImg);
            } else if (!TextUtils.isEmpty(item.getImageUrl()) && !item.getImageUrl().equals("null")) {
                ImgLoader.load(activity, item.getImageUrl(), ivCarGoodsImg);
            } else ImgLoader.loadResId(activity, R.drawable.shape, ivCarGoodsImg);

            // With the activity flag "1", the activity amount becomes the price and the app price
            // is shown struck through after a fullwidth yen sign; for example, 8.5 is shown with
            // 10 crossed out. Otherwise only the app price is shown.
            if (!TextUtils.isEmpty(priceFlag) && priceFlag.equals("1")) {
                pvPrice.setValue((float) item.getActivityAmount());
                rlOriginal.setVisibility(View.VISIBLE);
                // OR-ing in the strike-through flag keeps the paint's existing flags.
                tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvOriginalPrice.setText("\uffe5" + item.getAppPrice());
            } else {
                pvPrice.setValue((float) item.getAppPrice());
                rlOriginal.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(item.getItemSize())) {
                tvSpec.setVisibility(View.GONE);
            } else {
                tvSpec.setText(item.getItemSize());
            }
            //口味
            if (!TextUtils.isEmpty(item.getTaste())) {
                goodsTasteLayout.setVisibility(View.VISIBLE);
                mTvTaste.setText(item.getTaste());
            } else {
                goodsTasteLayout.setVisibility(View.GONE);
            }
            //备注
            if (!TextUtils.isEmpty(item.getRemarks())) {
                goodsRemarkLayout.setVisibility(View.VISIBLE);
                mTvRemarks.setText(item.getRemarks());
            } else {
                goodsRemarkLayout.setVisibility(View.GONE);
            }
            // 50 is the per-purchase cap, so at exactly 50 the plus icon is shown disabled.
            if (item.getTotal() == 50) {
                ivIncrease.setImageResource(R.drawable.btn_increase_disable);
            } else {
                ivIncrease.setImageResource(R.drawable.btn_increase);
            }

        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_car_close:
                cancel();
                break;
            case R.id.item_collection:
                if (isLogin()) {
                    // isFav decides the direction: a value other than "1" adds and "1" removes.
                    // The icon changes only in the success callbacks.
                    if (!"1".equals(item.getIsFav()))
                        mPresenter.addCollection(item);
                    else
                        mPresenter.removeCollectionByItemIds(item.getItemId());
                } else {
                    toast("请您先登录吧");
                    toLoginActivity();
                }
                break;
            case R.id.iv_reduce:
                // The count is decremented first and then clamped. From 1 it goes to 0, and the
                // reset call is sent with 0. From 0 it would become -1, so it is set back to 0 and
                // nothing is sent.
                goodsNum--;
                if (goodsNum < 0) {
                    goodsNum = 0;
                } else {
                    shoppingCartViewPresenter.resetShoppingCartItemCount(goodsNum, item);
                }
                break;
            case R.id.iv_increase:
                if (isLogin()) {
                    // A count at or above stock is clamped to stock, and no request is sent.
                    if(goodsNum >= item.getAvailable()){
                        goodsNum = item.getAvailable();
                        toast("库存不足");
                        return;
                    }
                    // This is checked after the stock test, so with stock 3 and goodsNum 3 the
                    // stock toast wins. At 50 with more stock left, the cap toast shows and the
                    // plus icon is disabled.
                    if (goodsNum == 50) {
                        toast("一次性购买数量不能超过50哦~");
                        ivIncrease.setImageResource(R.drawable.btn_increase_disable);
                        return;
                    } else {
                        ivIncrease.setImageResource(R.drawable.btn_increase);
                    }
                    ivReduce.setVisibility(View.VISIBLE);
                    tvGoodsNum.setVisibility(View.VISIBLE);
                    // The first unit adds the item to the cart, and later units reset its count;
                    // for example, goodsNum 2 becomes 3 and 3 is sent.
                    if (goodsNum == 0) {
                        goodsNum++;
                        shoppingCartViewPresenter.addItemToCart(item);
                    } else {
                        goodsNum++;
                        shoppingCartViewPresenter.resetShoppingCartItemCount(goodsNum, item);
                    }
                } else {
                    toast("请您先登录吧");
                    toLoginActivity();
                }

                break;
            default:
                
        }
    }

    private void setIsCollectedView(boolean isCollected) {
        if (isCollected) {
            // The flag is written back to item so the next tap on the favourite icon picks the
            // opposite action.
            item.setIsFav("1");
            ImgLoader.loadResId(getContext(), R.drawable.icon_collection_pre_2, ivCollection);
        } else {
            item.setIsFav("0");
            ImgLoader.loadResId(getContext(), R.drawable.icon_collection, ivCollection);
        }
    }

    @Override
    public void onAddCollectionSuccess(String collId) {
        toast("已添加收藏");
        setIsCollectedView(true);
    }

    @Override
    public void onRemoveCollectionSuccess() {
        toast("已移除收藏");
        setIsCollectedView(false);
    }

    @Override
    public void onCartDataGet(ShoppingCartResult body, List<ShoppingCartResult.ResultBean.AppCartListBean> appCartList) {

    }

    @Override
    public void onCarItemCountResetSuccess(String status, String message, Object d) {
        //重置购物车成功，修改UI
        tvGoodsNum.setText(message);
        // The reply message carries the new count as text; Integer.parseInt throws
        // NumberFormatException if it is not a plain integer.
        goodsNum = Integer.parseInt(message);
        // The cart-wide total from the cache is passed to the main activity, and the cast requires
        // the dialog's activity to be a MainActivity.
        int queryCartItemTotalCountFromCache = shoppingCartViewPresenter.queryCartItemTotalCountFromCache();
        ((MainActivity) getBaseActivity()).setGoodsNum(queryCartItemTotalCountFromCache);
        if (goodsNum == 50) {
            ivIncrease.setImageResource(R.drawable.btn_increase_disable);
        } else {
            ivIncrease.setImageResource(R.drawable.btn_increase);
        }
    }

    @Override
    public void onCartItemsRemoveSuccess(ShoppingCartResult.ResultBean.AppCartListBean appCartListBean) {
        // Once the item leaves the cart, the count resets and the minus and count views are
        // hidden; the plus view stays.
        goodsNum = 0;

        ivReduce.setVisibility(View.GONE);
        tvGoodsNum.setVisibility(View.GONE);

    }

    @Override
    public void onAddItemToCartSuccess(String s, Object o) {
        // Only the text is set here, because goodsNum was already raised to 1 before addItemToCart
        // was called.
        tvGoodsNum.setText("1");

        int queryCartItemTotalCountFromCache = shoppingCartViewPresenter.queryCartItemTotalCountFromCache();
        ((MainActivity) getBaseActivity()).setGoodsNum(queryCartItemTotalCountFromCache);
    }

    @Override
    public void onItemSelectStatusChanged(AppCartList appCartListBean) {

    }

    @Override
    public void refreshData() {

    }
}
