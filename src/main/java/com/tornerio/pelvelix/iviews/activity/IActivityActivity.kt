/*
 * Paged view contract for activity lists, typed by entity, adding no members.
 */
package com.tornerio.pelvelix.iviews.activity

import com.tornerio.pelvelix.iviews.base.IPagedView
import com.pelvelix.base.BaseEntity

interface IActivityActivity<T: BaseEntity> : IPagedView<T> {

}
