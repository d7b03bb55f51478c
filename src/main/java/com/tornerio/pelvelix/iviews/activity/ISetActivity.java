/*
 * View contract with one no-argument callback for a successful logout.
 */
package com.tornerio.pelvelix.iviews.activity;

import com.tornerio.pelvelix.iviews.base.IBaseView;

public interface ISetActivity extends IBaseView{
    void logOutSuc();
}
