package pelvelix.tornerio.com.lib_swap_recycleview.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import pelvelix.tornerio.com.lib_swap_recycleview.menu.SwipeMenu;
import pelvelix.tornerio.com.lib_swap_recycleview.menu.SwipeMenuItem;

import java.util.List;

/**
 * The buttons of one row's menu, side by side in the order they were added to the menu. A click
 * reports the row's adapter position, the menu and the button's index.
 */
public class SwipeMenuView extends LinearLayout {

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int pos, SwipeMenu menu, int index);
    }

    private final SwipeMenu mMenu;
    private OnMenuItemClickListener mOnMenuItemClickListener;

    public SwipeMenuView(SwipeMenu menu) {
        super(menu.getContext());
        mMenu = menu;
        setOrientation(HORIZONTAL);
        List<SwipeMenuItem> items = menu.getMenuItems();
        for (int i = 0; i < items.size(); i++) {
            addItem(items.get(i), i);
        }
    }

    private void addItem(SwipeMenuItem item, final int index) {
        View itemView = item.getTitleView();
        int width = item.getWidth() > 0 ? item.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT;
        addView(itemView, new LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
        itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = getPosition();
                if (mOnMenuItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnMenuItemClickListener.onMenuItemClick(position, mMenu, index);
                }
            }
        });
    }

    /** Adapter position of the row this menu sits in, or NO_POSITION when it is in no list. */
    private int getPosition() {
        ViewParent row = getParent();
        if (row instanceof View && row.getParent() instanceof RecyclerView) {
            return ((RecyclerView) row.getParent()).getChildAdapterPosition((View) row);
        }
        return RecyclerView.NO_POSITION;
    }

    public SwipeMenu getMenu() {
        return mMenu;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        mOnMenuItemClickListener = onMenuItemClickListener;
    }
}
