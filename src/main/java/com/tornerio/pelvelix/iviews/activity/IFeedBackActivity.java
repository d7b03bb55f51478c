/*
 * View contract with one no-argument callback for a successful feedback.
 */
package com.tornerio.pelvelix.iviews.activity;

import com.tornerio.pelvelix.iviews.base.IBaseView;

public interface IFeedBackActivity extends IBaseView{
    void feedBackSucc();
}
