package com.tornerio.pelvelix.fragments;

import android.support.v4.app.Fragment;

/**
 * 搜索页：旧版首页的一个标签。Only MainActivityModule.provideSearchFragment() makes one, and no
 * screen shows it; today's search is SearchActivity.
 */
public class SearchFragment extends Fragment {
}
