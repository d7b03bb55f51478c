/*
 * Declares what DaggerHomeFragmentComponent supplies: member injection into HomeFragment, a
 * UserBiz, and the share, feedback, call-client-service and logout dialogs. Under @Singleton each
 * getter returns one cached object per component instance.
 */
package com.tornerio.pelvelix.dependence.components.fragment;

import com.tornerio.pelvelix.dialog.CallClientServiceDialog;
import com.tornerio.pelvelix.dialog.FeedbackDialog;
import com.tornerio.pelvelix.dialog.LogoutDialog;
import com.tornerio.pelvelix.dialog.ShareDialog;
import com.tornerio.pelvelix.fragments.HomeFragment;
import com.pelvelix.business.UserBiz;

import javax.inject.Singleton;

@Singleton
public interface HomeFragmentComponent {
    void inject(HomeFragment homeFragment);

    UserBiz getUserBiz();
    ShareDialog getShareDialog();
    FeedbackDialog getFeedbackDialog();
    CallClientServiceDialog getCallClientServiceDialog();
    LogoutDialog getLogoutDialog();
}
