package pelvelix.tornerio.com.lib_swap_recycleview.menu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * One button of a swipe menu. Its label view is made here, so the setters (title/text are two
 * names for the same thing) act on it directly, also after the menu is shown.
 */
public class SwipeMenuItem {

    private final TextView mTitleView;
    private int mWidth;

    public SwipeMenuItem(Context context) {
        mTitleView = new TextView(context);
        mTitleView.setGravity(Gravity.CENTER);
    }

    public SwipeMenuItem setTitle(String title) {
        mTitleView.setText(title);
        return this;
    }

    public SwipeMenuItem setText(String text) {
        return setTitle(text);
    }

    public SwipeMenuItem setTitleColor(int color) {
        mTitleView.setTextColor(color);
        return this;
    }

    public SwipeMenuItem setTextColor(int color) {
        return setTitleColor(color);
    }

    /** Size in sp. */
    public SwipeMenuItem setTitleSize(int size) {
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    public SwipeMenuItem setTextSize(int size) {
        return setTitleSize(size);
    }

    public SwipeMenuItem setBackground(Drawable background) {
        mTitleView.setBackground(background);
        return this;
    }

    /** Width in px. */
    public SwipeMenuItem setWidth(int width) {
        mWidth = width;
        return this;
    }

    public int getWidth() {
        return mWidth;
    }

    public TextView getTitleView() {
        return mTitleView;
    }
}
