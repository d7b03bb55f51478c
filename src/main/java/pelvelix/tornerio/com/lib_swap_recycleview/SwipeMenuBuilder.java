package pelvelix.tornerio.com.lib_swap_recycleview;

import pelvelix.tornerio.com.lib_swap_recycleview.view.SwipeMenuView;

/**
 * Builds the menu of one row. Called once per row view, because a menu view can have only one
 * parent.
 */
public interface SwipeMenuBuilder {

    SwipeMenuView create();
}
