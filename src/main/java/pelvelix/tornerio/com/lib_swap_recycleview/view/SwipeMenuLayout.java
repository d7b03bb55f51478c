package pelvelix.tornerio.com.lib_swap_recycleview.view;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * One swipeable row: the content, with the menu laid out just past its right edge. Scrolling the
 * row to the right by up to the menu's width slides the content out and the menu in.
 */
public class SwipeMenuLayout extends FrameLayout {

    private static final int ANIMATION_DURATION = 350;

    private final View mContentView;
    private final SwipeMenuView mMenuView;
    private final Scroller mOpenScroller;
    private final Scroller mCloseScroller;
    private Scroller mScroller;

    /**
     * @param menuView may be null: the row then has no menu and does not swipe
     */
    public SwipeMenuLayout(View contentView, SwipeMenuView menuView, Interpolator openInterpolator, Interpolator closeInterpolator) {
        super(contentView.getContext());
        mContentView = contentView;
        mMenuView = menuView;
        mOpenScroller = new Scroller(getContext(), openInterpolator);
        mCloseScroller = new Scroller(getContext(), closeInterpolator);
        addView(contentView);
        if (menuView != null) {
            addView(menuView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public SwipeMenuView getmMenuView() {
        return mMenuView;
    }

    public int getMenuWidth() {
        return mMenuView == null ? 0 : mMenuView.getWidth();
    }

    /** Follows a finger: shows this many pixels of the menu (kept within 0 and its width). */
    public void swipe(int scrollX) {
        stopAnimation();
        scrollTo(Math.max(0, Math.min(scrollX, getMenuWidth())), 0);
    }

    public void smoothOpenMenu() {
        startAnimation(mOpenScroller, getMenuWidth());
    }

    public void smoothCloseMenu() {
        startAnimation(mCloseScroller, 0);
    }

    public void closeMenu() {
        stopAnimation();
        scrollTo(0, 0);
    }

    private void startAnimation(Scroller scroller, int toScrollX) {
        stopAnimation();
        mScroller = scroller;
        int fromScrollX = getScrollX();
        scroller.startScroll(fromScrollX, 0, toScrollX - fromScrollX, 0, ANIMATION_DURATION);
        postInvalidateOnAnimation();
    }

    private void stopAnimation() {
        if (mScroller != null) {
            mScroller.abortAnimation();
            mScroller = null;
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller != null && mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    /** Lets an enclosing pager leave a drag to the row while the row can still move that way. */
    @Override
    public boolean canScrollHorizontally(int direction) {
        if (direction > 0) {
            return getScrollX() < getMenuWidth();
        }
        return getScrollX() > 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildWithMargins(mContentView, widthMeasureSpec, 0, heightMeasureSpec, 0);
        MarginLayoutParams lp = (MarginLayoutParams) mContentView.getLayoutParams();
        int width = resolveSize(mContentView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin, widthMeasureSpec);
        int height = resolveSize(mContentView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin, heightMeasureSpec);
        setMeasuredDimension(width, height);
        if (mMenuView != null) {
            // The buttons keep their own widths and take the content's height.
            mMenuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(mContentView.getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        MarginLayoutParams lp = (MarginLayoutParams) mContentView.getLayoutParams();
        int contentTop = lp.topMargin;
        int contentBottom = contentTop + mContentView.getMeasuredHeight();
        mContentView.layout(lp.leftMargin, contentTop, lp.leftMargin + mContentView.getMeasuredWidth(), contentBottom);
        if (mMenuView != null) {
            int menuLeft = getWidth();
            mMenuView.layout(menuLeft, contentTop, menuLeft + mMenuView.getMeasuredWidth(), contentBottom);
        }
    }
}
