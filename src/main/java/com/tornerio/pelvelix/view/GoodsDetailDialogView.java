/*
 * Shows one shopping-cart item as a centred card with its image, name, price, spec, stock, a
 * quantity counter and a favourite toggle. setData copies an item into the views and seeds
 * goodsNum from the cart cache. The reduce and increase buttons ask the shopping-cart presenter to
 * change the count, and its success callbacks write the confirmed count back into goodsNum and the
 * views. The favourite icon goes through the collection presenter, whose callbacks update the
 * collection cache and the icon. setData must run before any click or callback, since each of them
 * reads item.
 */
package com.tornerio.pelvelix.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.Utils.ImgLoader;
import com.tornerio.pelvelix.base.views.BaseView;
import com.tornerio.pelvelix.interfaces.ICartItemAddOrReduceListener;
import com.tornerio.pelvelix.ipresenter.parts.ICollectionCacheViewPresenter;
import com.tornerio.pelvelix.ipresenter.parts.ICollectionViewPresenter;
import com.tornerio.pelvelix.ipresenter.parts.IShoppingCartViewPresenter;
import com.tornerio.pelvelix.iviews.parts.ICollectionCacheView;
import com.tornerio.pelvelix.iviews.parts.ICollectionView;
import com.tornerio.pelvelix.iviews.parts.IShoppingCartView;
import com.pelvelix.annotation.FieldMarker;
import com.pelvelix.entity.categoryData.CategoryItemList;
import com.pelvelix.entity.firstPage.ItemList;
import com.pelvelix.entity.shoppingCart.AppCartList;
import com.pelvelix.entity4_0.ShoppingCartResult;
import com.pelvelix.utils.PhoneUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

/**
 * Implements the view side of the cart and collection presenters so that their result callbacks
 * land here; onCartDataGet, onItemSelectStatusChanged and refreshData are left empty.
 */
public class GoodsDetailDialogView extends BaseView
        implements ICollectionCacheView, ICollectionView, IShoppingCartView{


    /**
     * The presenters are held in annotated fields rather than created here. Each one is used with
     * no null check, so it must be set before the handlers that call it run.
     */
    @FieldMarker
    private ICollectionCacheViewPresenter collectionCacheViewPresenter;
    @FieldMarker
    private ICollectionViewPresenter collectionViewPresenter;
    @FieldMarker
    private IShoppingCartViewPresenter shoppingCartViewPresenter;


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

    View counterController;

    View tvSoldOut;

    View goodItemSize;

    TextView tvAvailable;

    /**
     * Holds the item currently displayed. Clicks and callbacks also write its favourite flag,
     * collect id and total back into it.
     */
    private ShoppingCartResult.ResultBean.AppCartListBean item;

    /**
     * Holds the item's cart quantity as this view knows it. Clicks compute the requested count
     * from this value, not from item.getTotal().
     */
    private int goodsNum;
    private OnCloseClickListener onCloseClickListener;
    private ICartItemAddOrReduceListener cartItemAddOrReduceListener;

    public GoodsDetailDialogView(Context context) {
        this(context,null);
    }

    public GoodsDetailDialogView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Inflates the card without a parent, so its size is set explicitly: on a 1080-pixel-wide
     * screen, 1080 * 5 / 6 gives 900 pixels wide, with wrap-content height. Binding must follow
     * addView so that the ids are found inside the inflated card.
     */
    public GoodsDetailDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        View root = LayoutInflater.from(context).inflate(R.layout.item_goods_detail_car,
                null);
        int screenWidth = PhoneUtils.getScreenWidth(context);
        root.setLayoutParams(new ViewGroup.LayoutParams(screenWidth * 5 / 6,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(root);
        ButterKnife.bind(this);
    }

    /**
     * Requires login; otherwise it toggles the favourite based on the item's current flag. The
     * icon only changes once the presenter reports success through onAddCollectionSuccess or
     * onRemoveCollectionSuccess.
     */
    void onCollectionClick() {
        if (!isLogin()) {
            toLoginActivity();
            toast("请先登录才能收藏哦~");
        } else {
            if (isItemCollected()) {
                //取消收藏 并同步本地缓存
                collectionViewPresenter.removeCollectionByItemIds(item.getItemId());
            } else {
                //收藏 并同步本地缓存
                ItemList goods = new ItemList();
                goods.setItemId(item.getItemId());
                collectionViewPresenter.addCollection(goods);
            }
        }
    }



    public void setOnCloseClickListener(OnCloseClickListener onCloseClickListener){
        this.onCloseClickListener = onCloseClickListener;

    }

    public void setCartItemAddOrReduceListener(ICartItemAddOrReduceListener cartItemAddOrReduceListener) {
        this.cartItemAddOrReduceListener = cartItemAddOrReduceListener;
    }

    /**
     * A null item is stored but leaves every view untouched. The cart count and favourite state
     * are refreshed only when logged in; when logged out, goodsNum keeps whatever value it had for
     * an earlier item.
     */
    public void setData(ShoppingCartResult.ResultBean.AppCartListBean item) {
        this.item = item;

        if (item != null) {

            if (isLogin()) {
                // The cache decides the starting count. A cached total of 3 shows 3 and sets
                // goodsNum to 3. A cache miss sets goodsNum to 0 but does not hide the reduce
                // button or the count text.
                ShoppingCartResult.ResultBean.AppCartListBean itemFromCache = shoppingCartViewPresenter.queryItemFromCache(item.getItemId());
                if (itemFromCache!=null){
                    int total = itemFromCache.getTotal();
                    tvGoodsNum.setText(total + "");
                    goodsNum = total;
                    ivReduce.setVisibility(VISIBLE);
                    tvGoodsNum.setVisibility(VISIBLE);
                }else {
                    goodsNum = 0;
                }

                setIsCollectedView("1".equals(item.getIsFav()));
            }

            if (item.getAvailable()<=0){
                tvAvailable.setText(0+"");
            }else {
                tvAvailable.setText(item.getAvailable()+"");
            }

            tvCarGoodsName.setText(item.getItemName());
            String ifHasActivityAmount = item.getIfHasActivityAmount();

            //优先中图，其次列表图，否则默认图
            if (!TextUtils.isEmpty(item.getImageMiddleUrl())) {
                ImgLoader.load(getContext(), item.getImageMiddleUrl(), ivCarGoodsImg);
            } else if (!TextUtils.isEmpty(item.getImageUrl())) {
                ImgLoader.load(getContext(), item.getImageUrl(), ivCarGoodsImg);
            } else {
                ImgLoader.loadResId(getContext(), R.drawable.shape, ivCarGoodsImg);
            }
            // An activity flag of "1" shows the activity amount as the price, with the app price
            // struck through beside it behind a currency sign. Any other value, including empty or
            // null, shows the app price alone.
            if (!TextUtils.isEmpty(ifHasActivityAmount)&&ifHasActivityAmount.equals("1")){
                pvPrice.setValue((float) item.getActivityAmount());
                rlOriginal.setVisibility(VISIBLE);
                tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvOriginalPrice.setText("\uffe5"+item.getAppPrice());
            }else {
                pvPrice.setValue((float) item.getAppPrice());
                rlOriginal.setVisibility(GONE);
            }

            // An empty size hides the whole size row. A non-empty size only sets the text and
            // leaves the row's visibility as it was.
            if (TextUtils.isEmpty(item.getItemSize())){
                goodItemSize.setVisibility(GONE);
            }else {
                tvSpec.setText(item.getItemSize());
            }

            goodsTasteLayout.setVisibility(GONE);
            goodsRemarkLayout.setVisibility(GONE);

            // Out of stock swaps the counter for the sold-out label. INVISIBLE, unlike GONE, keeps
            // the counter's space so the layout does not shift.
            if (item.getAvailable()<=0){
                counterController.setVisibility(INVISIBLE);
                tvSoldOut.setVisibility(VISIBLE);
            }else {
                counterController.setVisibility(VISIBLE);
                tvSoldOut.setVisibility(GONE);
            }

            // 50 is the per-purchase cap: at exactly 50 the increase button shows its disabled
            // image, which matches the check in onViewClicked.
            if (item.getTotal()==50){
                ivIncrease.setImageResource(R.drawable.btn_increase_disable);
            }else {
                ivIncrease.setImageResource(R.drawable.btn_increase);
            }
        }
    }



    @Override
    public void onCartDataGet(ShoppingCartResult result, List<ShoppingCartResult.ResultBean.AppCartListBean> cartItems) {

    }

    @Override
    public void onItemSelectStatusChanged(AppCartList child) {

    }
    /**
     * Writes the flag into item as well as switching the icon, so isItemCollected sees the new
     * state on the next tap.
     */
    private void setIsCollectedView(boolean isCollected){
        if (isCollected){
            item.setIsFav("1");
            ImgLoader.loadResId(getContext(),R.drawable.icon_collection_pre_2,ivCollection);
        }else {
            item.setIsFav("0");
            ImgLoader.loadResId(getContext(),R.drawable.icon_collection,ivCollection);
        }
    }

    /**
     * Takes the presenter's confirmed count as the new goodsNum. A count that is not a decimal
     * integer makes Integer.parseInt throw NumberFormatException, after the text has already been
     * set.
     */
    @Override
    public void onCarItemCountResetSuccess(String collectId, String count, Object cartResult) {
        tvGoodsNum.setText(count);
        goodsNum = Integer.parseInt(count);
        ivReduce.setVisibility(VISIBLE);
        tvGoodsNum.setVisibility(VISIBLE);
        if (goodsNum ==50){
            ivIncrease.setImageResource(R.drawable.btn_increase_disable);
        }else {
            ivIncrease.setImageResource(R.drawable.btn_increase);
        }
    }

    /**
     * Zeroes goodsNum and the item's total, drops its collect id, and hides the reduce button and
     * the count. The next increase then goes through addItemToCart.
     */
    @Override
    public void onCartItemsRemoveSuccess(ShoppingCartResult.ResultBean.AppCartListBean resultBean) {
        goodsNum = 0;
        item.setCollectId(null);
        item.setTotal(0);
        ivReduce.setVisibility(GONE);
        tvGoodsNum.setVisibility(GONE);
    }

    @Override
    public void onAddItemToCartSuccess(String collectId, Object cartResult) {
        ivReduce.setVisibility(VISIBLE);
        tvGoodsNum.setVisibility(VISIBLE);
        tvGoodsNum.setText("1");
        goodsNum = 1;
    }

    @Override
    public void refreshData() {


    }
    /**
     * Serves as the shared handler for close, reduce and increase, dispatched on the view id. The
     * listener calls carry the item's stored total, while the presenter gets a count derived from
     * goodsNum.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_car_close:
                if (onCloseClickListener!=null){
                    onCloseClickListener.onClose();
                }
                break;
            case R.id.iv_reduce:
                // Decrements first, then clamps. At 0 the decrement gives -1, which is reset to 0
                // and sends nothing. From 3 it gives 2, and the presenter is asked to set the
                // count to 2.
                goodsNum--;
                if (goodsNum < 0) {
                    goodsNum = 0;
                } else {
                    if (cartItemAddOrReduceListener !=null){
                        CategoryItemList categoryItemList = new CategoryItemList();
                        categoryItemList.setTotal(item.getTotal());
                        categoryItemList.setCollectId(item.getCollectId());
                        categoryItemList.setItemId(item.getItemId());
                        categoryItemList.setItemName(item.getItemName());
                        cartItemAddOrReduceListener.onReduceCount(categoryItemList);
                    }
                    //更改购物车
                    shoppingCartViewPresenter.resetShoppingCartItemCount(goodsNum,item);
                }
                break;
            case R.id.iv_increase:
                if (!isLogin()) {
                    toast("请先登录吧~");
                    toLoginActivity();
                } else {

                    MobclickAgent.onEventValue(getContext(), "Page_Add", new HashMap<>(), 0);
                    // The checks run in order: a count equal to the available stock stops first,
                    // then the cap of 50. For example, with stock 3 and goodsNum 3, the stock
                    // toast wins.
                    if (goodsNum == item.getAvailable()){
                        toast("库存不足");
                    } else if (goodsNum ==50){
                        ivIncrease.setImageResource(R.drawable.btn_increase_disable);
                        toast("一次性购买数量不能超过50哦~");
                    }else {
                        ivIncrease.setImageResource(R.drawable.btn_increase);

                        if (cartItemAddOrReduceListener != null) {
                            CategoryItemList categoryItemList = new CategoryItemList();
                            categoryItemList.setTotal(item.getTotal());
                            categoryItemList.setCollectId(item.getCollectId());
                            categoryItemList.setItemId(item.getItemId());
                            categoryItemList.setItemName(item.getItemName());
                            cartItemAddOrReduceListener.onIncreaseCount(findViewById(R.id.iv_increase), categoryItemList);
                        }

                        // From 0 the item is new to the cart and is added. Otherwise the presenter
                        // is asked for goodsNum + 1, for example 4 from 3. goodsNum itself changes
                        // only when the success callback arrives.
                        if (goodsNum == 0) {
                            shoppingCartViewPresenter.addItemToCart(item);
                        } else {
                            shoppingCartViewPresenter.resetShoppingCartItemCount(goodsNum + 1,item);
                        }

                    }
                }
                break;
        }
    }

    /**
     * Caches the full item before marking it collected. setIsCollectedView then sets the same flag
     * again and swaps the icon.
     */
    @Override
    public void onAddCollectionSuccess(String collectId) {
        toast(item.getItemName()+"-添加收藏成功");
        collectionCacheViewPresenter.addCollectionCache(item);

        item.setIsFav("1");
        setIsCollectedView(true);
    }

    @Override
    public void onRemoveCollectionSuccess() {


        item.setIsFav("0");
        toast(item.getItemName()+"-移除收藏成功");
        collectionCacheViewPresenter.removeCollectionCache(item);
        setIsCollectedView(false);
    }



    /**
     * Anything but the string "1", including null, counts as not collected.
     */
    private boolean isItemCollected() {
        return "1".equals(item.getIsFav());
    }


    /**
     * Lets the host react to the close button; with no listener set, a close tap does nothing.
     */
    public interface OnCloseClickListener{
        void onClose();
    }
}
