/*
 * Presenter for the personal-center fragment; it sends no requests of its own and passes replies
 * on to the BasePresenter handling.
 */
package com.tornerio.pelvelix.presenters.fragment;

import com.tornerio.pelvelix.ipresenter.fragment.IMyZoneFragmentPresenter;
import com.tornerio.pelvelix.iviews.fragment.IMyZoneFragment;
import com.tornerio.pelvelix.presenters.base.BasePresenter;
import com.pelvelix.entity.Result;

/**
 * 个人中心P层
 */
public class MyZoneFragmentPresenter extends BasePresenter<IMyZoneFragment> implements IMyZoneFragmentPresenter {
    public MyZoneFragmentPresenter(IMyZoneFragment iView) {
        super(iView);
    }

    /**
     * Adds nothing beyond the base class handling.
     */
    @Override
    protected void onRequestSuccess(Result result) throws Exception {
        super.onRequestSuccess(result);
    }
}
