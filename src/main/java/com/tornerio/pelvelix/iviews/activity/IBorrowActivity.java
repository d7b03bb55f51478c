/*
 * View contract whose single callback hands the activity an ArrayList of BorrowGoods once that
 * data is available.
 */
package com.tornerio.pelvelix.iviews.activity;

import com.tornerio.pelvelix.iviews.base.IBaseActivity;
import com.pelvelix.entity.BorrowGoods;

import java.util.ArrayList;

/**
 * 描述 云出借界面的视图方法类
 */

public interface IBorrowActivity extends IBaseActivity{

    void onBorrowDataGet(ArrayList<BorrowGoods> borrowGoodsArrayList);
}
