package com.tornerio.pelvelix.iviews.fragment;

import com.tornerio.pelvelix.iviews.base.IBaseFragment;

/**
 * 我的
 */
public interface IMyZoneFragment extends IBaseFragment {
}
