/*
 * Abstract list fragment that sets up a RecyclerView with pull-to-refresh, an empty-state view and
 * a back-to-top button from the fragment_order_list layout. Subclasses supply the adapter and load
 * pages in dataGetter; getData shows the refresh spinner first, while a swipe calls dataGetter(1)
 * directly. The spinner helpers act only when the refresh container is a SwipeRefreshLayout and
 * refreshing is enabled. The top button appears once the list scrolls past getHideFabPosition()
 * and hides after it is tapped.
 */
package com.tornerio.pelvelix.base.fragment;

import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.tornerio.pelvelix.base.R;
import com.tornerio.pelvelix.base.adapter.BaseRecycleAdapter;
import com.pelvelix.entity.Result;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

/** 列表显示的fragment父类，封装了下拉刷新和到顶按钮 */
public abstract class BaseFreshableListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * True while the top button is visible, so the scroll listener does not restart the show
     * animation on every scroll event.
     */
    private boolean isFbabShowing;


    protected RecyclerView mRcView;
    private View mSwipeRefreshLayout;
    private View mViewNoData;
    private FloatingActionButton mFab;
    /**
     * Copy of isRefreshable() taken in onViewCreate; the spinner helpers read this copy.
     */
    private boolean isRefreshable; // 是否能触发下拉刷新的开关
    private TextView mTvNoData;

    /** 返回列表的适配器 */
    protected abstract RecyclerView.Adapter getAdapter();

    /** 是否允许下拉刷新 */
    protected boolean isRefreshable() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void onViewCreate(LayoutInflater inflater, View view) {
        mSwipeRefreshLayout = view.findViewById(R.id.swiperefreshlayout);

        // The layout may hold either refresh widget: a PullToRefreshRecyclerView supplies its
        // inner RecyclerView, while a SwipeRefreshLayout gets colors and this fragment as its
        // listener.
        if (mSwipeRefreshLayout instanceof PullToRefreshRecyclerView) {
            mRcView = ((PullToRefreshRecyclerView) mSwipeRefreshLayout).getRefreshableView();
        } else if (mSwipeRefreshLayout instanceof SwipeRefreshLayout) {

            ((SwipeRefreshLayout) mSwipeRefreshLayout).setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);
            ((SwipeRefreshLayout) mSwipeRefreshLayout).setOnRefreshListener(this);//为SwipeRefreshLayout 设置监听
        }

        mViewNoData = view.findViewById(R.id.loading_layout);
        mTvNoData = (TextView) view.findViewById(R.id.tv_no_data);
        mFab = (FloatingActionButton) view.findViewById(R.id.fab_top);

        mRcView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRcView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The cast relies on the LinearLayoutManager set just above.
                int first = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                // With the default of 10, the button shows once the first visible index reaches
                // 11. Scrolling back up does not hide it; only a tap does.
                if (first > getHideFabPosition() && !isFbabShowing) {
                    showFab();
                }
            }
        });
        mFab.setOnClickListener(this);


        mRcView.setAdapter(getAdapter());

        BaseRecycleAdapter adapter = (BaseRecycleAdapter) mRcView.getAdapter();
        if (adapter != null) {
        }
        isRefreshable = isRefreshable();
        // When refreshing is off, the container is disabled so the pull gesture does nothing.
        if (!isRefreshable()) {
            mSwipeRefreshLayout.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mFab) {
            // Jumps to the top without smooth scrolling, then hides the button.
            mRcView.scrollToPosition(0);
            hideFab();
        }
    }


    public final void getData(int pageNum) {
        // Shows the spinner before the request; onRefresh skips this because the swipe already
        // shows the spinner.
        showRefreshing();
        dataGetter(pageNum);
    }

    /** 获取到数据后回调 */
    protected abstract void onFirstPage(Result result);

    /** 简单的SwipeRefreshLayout的下拉刷新监听事件的实现 */
    @Override
    public final void onRefresh() {
        dataGetter(1);
    }

    /** 获取数据的统一接口，在下拉刷新的时候也会调用 */
    protected abstract void dataGetter(int pageNum);

    protected void showRefreshing() {
        // Skips when already refreshing; post defers setRefreshing(true) to the view's message
        // queue.
        if (mSwipeRefreshLayout instanceof SwipeRefreshLayout && isRefreshable && mSwipeRefreshLayout != null && !((SwipeRefreshLayout) mSwipeRefreshLayout).isRefreshing()) {
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    ((SwipeRefreshLayout) (mSwipeRefreshLayout)).setRefreshing(true);
                }
            });
        }
    }


    protected void hideRefreshing() {
        if (mSwipeRefreshLayout instanceof SwipeRefreshLayout && isRefreshable && mSwipeRefreshLayout != null && ((SwipeRefreshLayout) mSwipeRefreshLayout).isRefreshing()) {
            // The spinner is cleared 1500 ms later rather than at once.
            mSwipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((SwipeRefreshLayout) (mSwipeRefreshLayout)).setRefreshing(false);
                }
            }, 1500);
        }
    }

    private void hideFab() {

        // 收缩动画
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Shrinks from full size to zero around its center over 300 ms; INVISIBLE keeps the
        // button's layout space.
        scaleAnimation.setDuration(300);
        mFab.startAnimation(scaleAnimation);
        mFab.startAnimation(scaleAnimation);
        mFab.setVisibility(View.INVISIBLE);
        isFbabShowing = false;
    }

    private void showFab() {
        // Grows from zero to full size around its center over 300 ms.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0f, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(300);
        mFab.startAnimation(scaleAnimation);
        mFab.setVisibility(View.VISIBLE);
        isFbabShowing = true;
    }

    protected void showNoData(String message) {
        if (mViewNoData != null) {
            mViewNoData.setVisibility(View.VISIBLE);
        }

        // A null or empty message keeps the text shown before.
        if (!TextUtils.isEmpty(message) && mTvNoData != null) {
            mTvNoData.setText(message);
        }
    }

    protected void hideNoData() {
        // Requires loading_layout in the layout, as there is no null check here.
        mViewNoData.setVisibility(View.GONE);
    }

    /** 此方法决定了什么位置。到顶按钮出现。默认是大于10 */
    protected int getHideFabPosition() {
        return 10;
    }
}
