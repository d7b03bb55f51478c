/*
 * View contract whose single callback delivers an ArrayList of Consult entries to the activity.
 */
package com.tornerio.pelvelix.iviews.activity;

import com.tornerio.pelvelix.iviews.base.IBaseActivity;
import com.pelvelix.entity.Consult;

import java.util.ArrayList;

/**
 * 描述 免费的的接口 视图方法
 */

public interface IConsultActivity extends IBaseActivity{
    void onConsultDataGet(ArrayList<Consult> consultArrayList);
}
