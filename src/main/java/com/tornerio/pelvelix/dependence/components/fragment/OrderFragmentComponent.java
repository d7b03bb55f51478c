/*
 * Declares three inject() overloads, for OrderFragment, WebViewActivity and OrderDetailActivity,
 * which DaggerOrderFragmentComponent serves with one shared OrderBiz; Java selects the overload by
 * the argument's declared type.
 */
package com.tornerio.pelvelix.dependence.components.fragment;

import com.tornerio.pelvelix.activities.OrderDetailActivity;
import com.tornerio.pelvelix.activities.WebViewActivity;
import com.tornerio.pelvelix.fragments.OrderFragment;

import javax.inject.Singleton;

@Singleton
public interface OrderFragmentComponent {
    //    注入OrderFragment对象
    void inject(OrderFragment orderFragment);
    //    注入WebViewActivity对象
    void inject(WebViewActivity webViewActivity);
    //    注入OrderDetailActivity对象
    void inject(OrderDetailActivity orderDetailActivity);
}
