package pelvelix.tornerio.com.lib_swap_recycleview;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import pelvelix.tornerio.com.lib_swap_recycleview.view.SwipeMenuLayout;
import pelvelix.tornerio.com.lib_swap_recycleview.view.SwipeMenuView;

/**
 * Inflates a row layout and wraps it with its menu in a {@link SwipeMenuLayout}.
 */
public class SwipeMenuInflater {

    /**
     * @param parent            the list the row goes into; the layout is inflated against it, not
     *                          attached
     * @param openInterpolator  paces the menu sliding open
     * @param closeInterpolator paces the menu sliding shut
     */
    public static SwipeMenuLayout inflate(ViewGroup parent, int layoutId, SwipeMenuView menuView,
                                          Interpolator openInterpolator, Interpolator closeInterpolator) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        SwipeMenuLayout layout = new SwipeMenuLayout(contentView, menuView, openInterpolator, closeInterpolator);
        // The row is as wide as the list and as high as its content asks.
        ViewGroup.LayoutParams contentParams = contentView.getLayoutParams();
        int height = contentParams != null ? contentParams.height : ViewGroup.LayoutParams.WRAP_CONTENT;
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return layout;
    }
}
