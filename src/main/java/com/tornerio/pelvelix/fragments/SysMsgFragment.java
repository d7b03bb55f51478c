/*
 * Supplies fragment_all_msg as this BaseFragment's layout and acts as a SwipeMenuViewCreator whose
 * create method returns null instead of a menu view.
 */
package com.tornerio.pelvelix.fragments;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.fragment.BaseFragment;

import pelvelix.tornerio.com.lib_swap_recycleview.SwipeMenuViewCreator;
import pelvelix.tornerio.com.lib_swap_recycleview.view.SwipeMenuView;

public class SysMsgFragment extends BaseFragment implements SwipeMenuViewCreator {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_msg;
    }

    @Override
    public SwipeMenuView create() {
        return null;
    }
}
