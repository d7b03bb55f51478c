/*
 * Dagger members injector for OrderFragment: create or the constructor stores a supertype injector
 * and an OrderBiz provider, and injectMembers rejects a null instance before passing the fragment
 * to the supertype injector.
 */
package com.tornerio.pelvelix.fragments;

import com.pelvelix.business.OrderBiz;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderFragment_MembersInjector implements MembersInjector<OrderFragment> {
    private final Provider<OrderBiz> mAddressBizProvider;
    private final MembersInjector<? super OrderFragment> supertypeInjector;

    public OrderFragment_MembersInjector(MembersInjector<? super OrderFragment> supertypeInjector,
                                         Provider<OrderBiz> mAddressBizProvider) {
        // These asserts run only when assertions are enabled; otherwise null arguments are stored
        // without a check.
        assert (supertypeInjector != null);
        this.supertypeInjector = supertypeInjector;
        assert (mAddressBizProvider != null);
        this.mAddressBizProvider = mAddressBizProvider;
    }

    @Override
    public void injectMembers(OrderFragment instance) {
        // A null instance fails at once with an explicit NullPointerException instead of reaching
        // the supertype injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Only the base class fields: today's OrderFragment has no mAddressBiz field.
        this.supertypeInjector.injectMembers(instance);
    }

    /**
     * Static factory equivalent to the constructor, taking the same two arguments in the same
     * order.
     */
    public static MembersInjector<OrderFragment> create(MembersInjector<? super OrderFragment> supertypeInjector,
                                                        Provider<OrderBiz> mAddressBizProvider) {
        return new OrderFragment_MembersInjector(supertypeInjector, mAddressBizProvider);
    }
}
