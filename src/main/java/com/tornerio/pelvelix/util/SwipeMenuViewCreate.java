/*
 * Builds the swipe menu for message rows. The constructor keeps the recycler view, the presenter
 * and the message list. create() adds two items and a click listener; the listener closes the
 * swiped row, looks up that row's message and calls the presenter action that matches the item
 * index.
 */
package com.tornerio.pelvelix.util;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.Utils.DensityUtil;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.ipresenter.activity.IMessageActivityPresenter;
import com.pelvelix.result.ListBySysMsg;

import pelvelix.tornerio.com.lib_swap_recycleview.SwapRecyclerView;
import pelvelix.tornerio.com.lib_swap_recycleview.menu.SwipeMenu;
import pelvelix.tornerio.com.lib_swap_recycleview.menu.SwipeMenuItem;
import pelvelix.tornerio.com.lib_swap_recycleview.view.SwipeMenuView;

import java.util.List;

/**
 * Builds the swipe menu of one message row: "read" (index 0) marks the row's message read and
 * "delete" (index 1) deletes it, through the presenter. The position indexes list, so list must
 * be the adapter's own list.
 */
public class SwipeMenuViewCreate {

    private SwapRecyclerView recyclerView;
    private IMessageActivityPresenter presenter;
    /**
     * Only a reference to the list is kept, so a click sees the list as it is at that moment,
     * including later changes.
     */
    private List<ListBySysMsg> list;

    public SwipeMenuViewCreate(SwapRecyclerView recyclerView, IMessageActivityPresenter presenter, List<ListBySysMsg> list) {
        this.recyclerView = recyclerView;
        this.presenter = presenter;
        this.list = list;
    }

    public SwipeMenuView create(BaseActivity activity) {
        SwipeMenu menu = new SwipeMenu(activity);

        // The order of the addMenuItem calls sets the index passed to onMenuItemClick: the first
        // item is 0 and the second is 1. Reordering these lines swaps the actions.
        menu.addMenuItem(item(activity, "已读", R.color.color_yellow));
        menu.addMenuItem(item(activity, "删除", R.color.colorPrimary));

        SwipeMenuView menuView = new SwipeMenuView(menu);
        menuView.setOnMenuItemClickListener(new SwipeMenuView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int pos, SwipeMenu menu, int index) {
                // The row's menu is closed first, for either item.
                recyclerView.smoothCloseMenu(pos);
                // Ids go to the server as strings, like the multi-select requests.
                String id = list.get(pos).getId() + "";
                // Any index other than 0 or 1 only closes the menu.
                switch (index) {
                    case 0:
                        presenter.updatemessage(id);
                        break;
                    case 1:
                        presenter.delmessage(id);
                        break;
                }
            }
        });
        return menuView;
    }

    /**
     * color is a color resource id, which ContextCompat.getDrawable turns into a drawable. The
     * width of 71 dp becomes 213 px at density 3.0.
     */
    private static SwipeMenuItem item(BaseActivity activity, String title, int color) {
        SwipeMenuItem item = new SwipeMenuItem(activity);
        item.setTitle(title)
                .setTitleColor(Color.WHITE)
                .setBackground(ContextCompat.getDrawable(activity, color))
                .setWidth(DensityUtil.dip2px(activity, 71))
                .setTitleSize(15);
        return item;
    }
}
