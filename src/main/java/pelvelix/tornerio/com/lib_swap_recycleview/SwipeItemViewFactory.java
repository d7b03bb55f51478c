package pelvelix.tornerio.com.lib_swap_recycleview;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import pelvelix.tornerio.com.lib_swap_recycleview.view.SwipeMenuView;

/**
 * Makes the item view of a swipeable row: the inflated layout with its menu beside it.
 */
public class SwipeItemViewFactory {

    public static View createItemView(ViewGroup parent, int layoutId, SwipeMenuView menuView,
                                      Interpolator openInterpolator, Interpolator closeInterpolator) {
        return SwipeMenuInflater.inflate(parent, layoutId, menuView, openInterpolator, closeInterpolator);
    }
}
