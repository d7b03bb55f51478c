/*
 * Declares the contract that DaggerSearchStoreComponent fulfils: an inject() method for
 * SearchStoreActivity and getters for an OtherBiz and a SearchStoreAdapter, each cached once per
 * component instance under @Singleton.
 */
package com.tornerio.pelvelix.dependence.components.activity;

import com.tornerio.pelvelix.activities.SearchStoreActivity;
import com.tornerio.pelvelix.adapter.SearchStoreAdapter;
import com.pelvelix.business.OtherBiz;

import javax.inject.Singleton;

/**
 * Description:
 * <p>
 * 由于Component类依赖于SearchStoreModule模块
 * （想要了解具体内容，请点击 dependence.modules.activity.SearchStoreModule ）
 * 所以生成的依赖注入实现类需要SearchStoreModule实例来完成依赖
 */

//这里是用于生成的帮助类，编译一下，就会生成DaggerSearchStoreComponent类
@Singleton
public interface SearchStoreComponent {
    //    注入SearchStoreActivity对象
    void inject(SearchStoreActivity searchActivity);

    //    获取OtherBiz对象
    OtherBiz getSearchOtherBiz();
    SearchStoreAdapter getSearchStoreAdapter();
}
