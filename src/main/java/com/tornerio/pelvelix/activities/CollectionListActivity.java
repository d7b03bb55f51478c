/*
 * Shows the user's saved goods for the stored store in a three-column staggered grid with
 * pull-to-refresh, built on BaseFreshableListActivity. onInject builds a Dagger component around
 * mDataList, so this activity and the adapter the component supplies share one list. dataGetter
 * requests pages with code 135, and onRequestSuccess appends each page to that list. onFirstPage
 * empties the list and toggles the no-data view; other result codes hide the cart badge, reload,
 * or shake the cart icon.
 */
package com.tornerio.pelvelix.activities;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.dependence.components.activity.CollectionComponent;
import com.tornerio.pelvelix.dependence.components.activity.DaggerCollectionComponent;
import com.tornerio.pelvelix.dependence.modules.activity.CollectionActivityModule;
import com.tornerio.pelvelix.tinkerUtils.SampleApplicationContext;
import com.pelvelix.baselib.activity.BaseFreshableListActivity;
import com.pelvelix.utils.LoginResultHolder;
import com.pelvelix.entity.CollectionQuery;
import com.pelvelix.entity.Result;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 收藏列表
 */

public class CollectionListActivity extends BaseFreshableListActivity {


    ImageView mIvToShoppingCar;
    TextView mTvStore;
    ImageView mIvBarCarFlag;

    /**
     * Kept after injection because dataGetter and initRcView fetch the collection business object
     * and the adapter from it.
     */
    private CollectionComponent mComponent;

    /**
     * Created at field initialisation so it exists when onInject passes it to
     * CollectionActivityModule; the adapter works on this same list, so it is changed in place.
     */
    private ArrayList<CollectionQuery> mDataList = new ArrayList<>();

    /**
     * Raw preference value: "1" shows the badge and "0" hides it; any other value leaves the badge
     * as the layout set it.
     */
    private String isCarHavaData;

    @Override
    protected void onInject() {
        mComponent = DaggerCollectionComponent.builder()
                .applicationComponent(SampleApplicationContext.appLike.getComponent())
                .collectionActivityModule(new CollectionActivityModule(this, mDataList))
                .build();
        mComponent.inject(this);
    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.item_webview_bar;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_collection_list;
    }

    @Override
    protected void onActivityCreate() {
        super.onActivityCreate();
        setTitle("我的收藏");
        String receive_address_name = readFromSP("addressName");
        mTvStore.setText(receive_address_name);

        isCarHavaData = readFromSP("IS_CAR_HAVA_DATA");
        // 设置角标红点
        if (!TextUtils.isEmpty(isCarHavaData) && isCarHavaData.equals("1")) {
            mIvBarCarFlag.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(isCarHavaData) && isCarHavaData.equals("0")) {
            mIvBarCarFlag.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("我的收藏");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("我的收藏");
        MobclickAgent.onPause(this);
    }

    /**
     * 去购物车
     */
    void onCarClick() {
        startActivity(new Intent(CollectionListActivity.this, ShoppingCartNewActivity.class));
    }

    @Override
    public void onRequestSuccess(Result resultInfo) {
        // The base class handles the result first; the switch then covers the codes this screen
        // uses.
        super.onRequestSuccess(resultInfo);
        switch (resultInfo.getRequestCode()) {
            case 135:
                hideRefreshing();
                List<CollectionQuery> list = (List<CollectionQuery>) resultInfo.getObj();
                // Pages are appended, so earlier pages stay; the list is cleared only in
                // onFirstPage. An empty or null page changes nothing.
                if (list != null && list.size() > 0) {
                    mDataList.addAll(list);
                    mRcView.getAdapter().notifyDataSetChanged();
                }
                break;
            case 0xff03:
                mIvBarCarFlag.setVisibility(View.INVISIBLE);
                break;
            // Asks for page 1 again.
            case 69:
                getData(1);
                break;
            case 65:
                // 抖动动画
                TranslateAnimation translateAnimation = new TranslateAnimation(0, -10, 0, 0);
                translateAnimation.setInterpolator(new OvershootInterpolator());
                translateAnimation.setDuration(100);
                translateAnimation.setRepeatCount(3);
                translateAnimation.setRepeatMode(TranslateAnimation.REVERSE);
                mIvToShoppingCar.startAnimation(translateAnimation);
                translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mIvBarCarFlag.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                break;
        }
    }

    @Override
    protected void onFirstPage(Result resultInfo) {
        // Empties the shared list and tells the adapter, so a new first page does not stack on
        // items already shown.
        if (mDataList != null) {
            mDataList.clear();
            mRcView.getAdapter().notifyDataSetChanged();
        }
        // Only the size of the result is checked here; the items are added in the case 135 branch
        // of onRequestSuccess.
        if (resultInfo.getObj() != null) {
            if (((List<CollectionQuery>) resultInfo.getObj()).size() == 0) {
                showNoData(null);
            } else {
                hideNoData();
            }
        } else {
            showNoData(null);
        }
    }

    @Override
    protected boolean isRefreshable() {
        return true;
    }

    @Override
    protected void dataGetter(int pageNum) {
        HashMap<String, String> map = new HashMap<>();
        String storeId = readFromSP("storeId");
        // LoginResultHolder.loginResult must already be set, or this line throws.
        map.put("token", LoginResultHolder.loginResult.getToken());
        // storeId comes straight from preferences and is put as is, even if it is null.
        map.put("storeId", storeId);
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(30));
        mComponent.getCollectionBiz().getCollectionList(135, map, this);
    }

    @Override
    protected RecyclerView.LayoutManager getRCViewLayoutManager() {
        // Three spans with orientation 1, which is StaggeredGridLayoutManager.VERTICAL, so items
        // fill three columns and scroll vertically.
        return new StaggeredGridLayoutManager(3, 1);
    }

    @Override
    protected void initRcView(RecyclerView rcView) {
        rcView.addItemDecoration(new SpaceItemDecoration(10));
        rcView.setAdapter(mComponent.getCollectionGoodsAdapter());
    }

    /**
     * Gives every item the same pixel gap on its left, right and bottom but none on top; with
     * space 10, two neighbouring columns end up 20 px apart.
     */
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The base call sets outRect to all zero, so top stays 0.
            super.getItemOffsets(outRect, view, parent, state);
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;
        }
    }
}
