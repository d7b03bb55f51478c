/*
 * Provides the login screen's activity, which is stored at construction and returned unchanged. It
 * also provides a LoginFragment and a RegisterFragment, each constructed anew with no arguments on
 * every call.
 */
package com.tornerio.pelvelix.dependence.modules.activity;

import com.tornerio.pelvelix.activities.LoginActivity;
import com.tornerio.pelvelix.dependence.scopes.PerActivity;
import com.tornerio.pelvelix.fragments.LoginFragment;
import com.tornerio.pelvelix.fragments.RegisterFragment;

public class LoginActivityModule {

    private LoginActivity mLoginActivity;

    public LoginActivityModule(LoginActivity loginActivity) {
        this.mLoginActivity = loginActivity;
    }

    @PerActivity
    public LoginActivity provideLoginActivity() {
        return this.mLoginActivity;
    }


    /**
     * Nothing here keeps the fragment, so two calls return two distinct instances.
     */
    @PerActivity
    LoginFragment provideLoginFragment() {
        return new LoginFragment();
    }

    @PerActivity
    RegisterFragment provideRegisterFragment() {
        return new RegisterFragment();
    }
}
