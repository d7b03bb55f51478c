package com.tornerio.pelvelix.fragments;

import android.support.v4.app.Fragment;

/**
 * 注册页：旧版登录页的第二个标签。Only LoginActivityModule.provideRegisterFragment() makes one,
 * and no screen shows it; today's registration is ResetPwdActivity.
 */
public class RegisterFragment extends Fragment {
}
