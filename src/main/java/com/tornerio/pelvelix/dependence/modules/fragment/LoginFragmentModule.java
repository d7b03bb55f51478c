/*
 * Keeps the LoginFragment passed at construction in a private field.
 */
package com.tornerio.pelvelix.dependence.modules.fragment;

import com.tornerio.pelvelix.fragments.LoginFragment;

public class LoginFragmentModule {

    private LoginFragment mLoginFragment;
    public LoginFragmentModule(LoginFragment loginFragment){
        mLoginFragment = loginFragment;
    }
}
