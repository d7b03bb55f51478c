/*
 * Builds the four dialogs used from the home fragment, each tied to the fragment's current
 * activity. Feedback, customer-service and logout dialogs also receive the fragment itself as
 * their second argument, and CallClientServiceDialog takes that argument as a DialogCallback. The
 * provide methods are package-private, so only classes in this package, such as the matching
 * factories, can call them, and each call creates a new dialog.
 */
package com.tornerio.pelvelix.dependence.modules.fragment;

import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.dialog.CallClientServiceDialog;
import com.tornerio.pelvelix.dialog.FeedbackDialog;
import com.tornerio.pelvelix.dialog.LogoutDialog;
import com.tornerio.pelvelix.dialog.ShareDialog;
import com.tornerio.pelvelix.fragments.HomeFragment;

import javax.inject.Singleton;

@Singleton
public class HomeFragmentModule {
    /**
     * Read on every provide call, so the fragment must be attached to an activity by then, or
     * getActivity() yields null.
     */
    private HomeFragment mHomeFragment;

    public HomeFragmentModule(HomeFragment homeFragment) {
        mHomeFragment = homeFragment;
    }

    @Singleton
    ShareDialog provideShareDialog() {
        // The cast throws ClassCastException unless the host activity is the app's BaseActivity.
        return new ShareDialog((BaseActivity) mHomeFragment.getActivity());
    }

    @Singleton
    FeedbackDialog provideFeedbackDialog(){
        return new FeedbackDialog(mHomeFragment.getActivity(),mHomeFragment);
    }

    @Singleton
    CallClientServiceDialog provideCallClientServiceDialog(){
        return new CallClientServiceDialog(mHomeFragment.getActivity(),mHomeFragment);
    }

    @Singleton
    LogoutDialog provideLogoutDialog(){
        return new LogoutDialog(mHomeFragment.getActivity(),mHomeFragment);
    }
}
