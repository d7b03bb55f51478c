/*
 * Shows the main page as a pull-to-refresh web view loaded from AppConstants.INIT_URL, with a
 * MainPageJSInterface bound to this fragment exposed to the page's script. A successful request
 * with code 65281 confirms an added item with a toast and an analytics event, the end of a load in
 * either outcome dismisses the host MainActivity's loading indicator, and resume and pause bracket
 * analytics page tracking.
 */
package com.tornerio.pelvelix.fragments;

import com.tornerio.pelvelix.JSInterface.MainPageJSInterface;
import com.tornerio.pelvelix.activities.MainActivity;
import com.pelvelix.baselib.fragment.BasePullToRefreshWebViewFragment;
import com.pelvelix.common.AppConstants;
import com.pelvelix.entity.Result;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import javax.inject.Singleton;

@Singleton
public class MainPageFragment extends BasePullToRefreshWebViewFragment {

    @Override
    protected Object getJavaScriptInterface() {
        return new MainPageJSInterface(this);
    }

    @Override
    public void onRequestSuccess(Result result) {
        switch (result.getRequestCode()) {

            case 65281:
                // The item name comes from the result's params map rather than from a response
                // object.
                String itemName = result.getParams().get("itemName");
                toast(itemName + "-加入购物车成功");
                MobclickAgent.onEventValue(getActivity(), "Page_Add", new HashMap(), 0);
                break;

            default:
                break;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Uses the same page name as onResume, so each page start pairs with this end.
        MobclickAgent.onPageEnd("首页");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("首页");
    }


    /**
     * The cast below requires this fragment to be hosted by MainActivity; any other host throws
     * ClassCastException, here and in onLoadSuccess.
     */
    @Override
    protected void onLoadError() {
        super.onLoadError();
        ((MainActivity) getActivity()).dismissLoading();
    }

    @Override
    protected void onLoadSuccess() {
        super.onLoadSuccess();
        ((MainActivity) getActivity()).dismissLoading();
    }

    @Override
    protected String getInitUrl() {
        return AppConstants.INIT_URL;
    }
}
