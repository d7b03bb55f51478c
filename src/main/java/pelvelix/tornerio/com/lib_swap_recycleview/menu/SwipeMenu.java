package pelvelix.tornerio.com.lib_swap_recycleview.menu;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of one row's menu, in the order they were added (that order is the index reported on
 * a click), plus the data of the row the menu currently belongs to.
 */
public class SwipeMenu {

    private final Context mContext;
    private final List<SwipeMenuItem> mItems = new ArrayList<>();
    private Object mItemData;

    public SwipeMenu(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public void addMenuItem(SwipeMenuItem item) {
        mItems.add(item);
    }

    public SwipeMenuItem getMenuItem(int index) {
        return mItems.get(index);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return mItems;
    }

    /** Set on every bind, so a click acts on the row's present data. */
    public void setItemData(Object itemData) {
        mItemData = itemData;
    }

    public Object getData() {
        return mItemData;
    }
}
