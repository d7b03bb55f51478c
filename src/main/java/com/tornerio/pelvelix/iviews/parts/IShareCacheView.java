/*
 * Empty view contract, so an implementer needs only the IBaseView members.
 */
package com.tornerio.pelvelix.iviews.parts;

import com.tornerio.pelvelix.iviews.base.IBaseView;

public interface IShareCacheView extends IBaseView {
}
