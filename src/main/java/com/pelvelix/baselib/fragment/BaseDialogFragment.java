/*
 * Reports each dialog as a MobclickAgent analytics page named by its class's simple name, started
 * in onResume and ended in onPause.
 */
package com.pelvelix.baselib.fragment;

import android.support.v4.app.DialogFragment;

import com.umeng.analytics.MobclickAgent;

public class BaseDialogFragment extends DialogFragment {

    private final String pageName = getClass().getSimpleName();

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
    }

}
