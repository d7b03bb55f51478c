/*
 * View contract that is handed a VersionInfo when an update check finds a new version.
 */
package com.tornerio.pelvelix.iviews.parts;

import com.tornerio.pelvelix.iviews.base.IBaseView;
import com.pelvelix.entity.VersionInfo;

public interface ICheckForUpdateView extends IBaseView {
    /**
     * 检测到版本更新
     */
    void onCheckForUpdateSuccess(VersionInfo baseInfo);
}
