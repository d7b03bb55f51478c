/*
 * Supplies the main screen's activity, fragments and dialogs. Each fragment method constructs a
 * new object per call, the exit and update dialogs are built against the stored activity, and
 * version info reaches the update dialog through a shared field.
 */
package com.tornerio.pelvelix.dependence.modules.activity;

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
import com.pelvelix.entity.VersionInfo;

import javax.inject.Singleton;

@Singleton
public class MainActivityModule {

    private MainActivity mActivity;

    /**
     * Set only by provideVersionInfo; it stays null until that method has run, and each later call
     * replaces it.
     */
    private VersionInfo mVersionInfo;

    public MainActivityModule(MainActivity activity) {
        this.mActivity = activity;
    }

    MainActivity provideMainActivity() {
        return this.mActivity;
    }


    @Singleton
    CartNewFragment provideCartFragment() {
        return new CartNewFragment();
    }

    @Singleton
    HomeFragment provideHomeFragment() {
        return new HomeFragment();
    }

    @Singleton
    OrderFragmentNew provideOrderFragmentNew() {
        return new OrderFragmentNew();
    }

    @Singleton
    OrderFragment provideOrderFragment() {
        return new OrderFragment();
    }

    @Singleton
    NoOrderFragment provideNoOrderFragment() {
        return new NoOrderFragment();
    }

    @Singleton
    SearchFragment provideSearchFragment() {
        return new SearchFragment();
    }

    @Singleton
    MainFragment provideMainFragment() {
        return new MainFragment();
    }

    @Singleton
    ExitDialog provideExitDialog() {
        // Today's MainActivity takes no dialog results (it is no ResultCallback).
        return new ExitDialog(mActivity, null);
    }

    @Singleton
    VersionInfo provideVersionInfo() {
        // Each call replaces the field. After two calls yielding A and then B, provideUpdateDialog
        // uses B, while anyone still holding A has a different object.
        mVersionInfo = new VersionInfo();
        return mVersionInfo;
    }

    @Singleton
    UpdateDialog provideUpdateDialog() {
        // Passes whatever provideVersionInfo stored last, or null if it has not run yet, so
        // provideVersionInfo must be called first when the dialog needs version data.
        return new UpdateDialog(mVersionInfo, mActivity, null);
    }
}
