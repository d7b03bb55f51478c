package com.tornerio.pelvelix.iviews.base;

/**
 * describe: Service基类接口
 */

public interface IBaseService extends IBaseView {
}
