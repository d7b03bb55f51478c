/*
 * Declares the singleton-scoped component for MainActivity. Besides injecting the activity, it
 * exposes getters for its fragments, two business objects, two dialogs and a VersionInfo bean, so
 * the activity and its pages can pull them directly.
 */
package com.tornerio.pelvelix.dependence.components.activity;

import com.tornerio.pelvelix.activities.MainActivity;
import com.tornerio.pelvelix.dialog.ExitDialog;
import com.tornerio.pelvelix.dialog.UpdateDialog;
import com.tornerio.pelvelix.fragments.CartNewFragment;
import com.tornerio.pelvelix.fragments.HomeFragment;
import com.tornerio.pelvelix.fragments.MainFragment;
import com.tornerio.pelvelix.fragments.NoOrderFragment;
import com.tornerio.pelvelix.fragments.OrderFragment;
import com.tornerio.pelvelix.fragments.OrderFragmentNew;
import com.tornerio.pelvelix.fragments.SearchFragment;
import com.pelvelix.business.SystemBiz;
import com.pelvelix.business.UserBiz;
import com.pelvelix.entity.VersionInfo;

import javax.inject.Singleton;

@Singleton
public interface MainActivityComponent {
    //    注入MainActivity对象
    void inject(MainActivity mainActivity);

    //对于子页面完成依赖注入
    HomeFragment getHomeFragment();
    CartNewFragment getCartNewFragment();
    SearchFragment getSearchFragment();
    OrderFragmentNew getOrderFragmentNew();
    OrderFragment getOrderFragment();
    NoOrderFragment getNoOrderFragment();
    MainFragment getMainFragment();

    UserBiz getUserBiz();
    SystemBiz getSystemBiz();

    //Dialog对象
    UpdateDialog getUpdateDialog();
    ExitDialog getExitDialog();

    //Bean
    VersionInfo getVersionInfo();
}
