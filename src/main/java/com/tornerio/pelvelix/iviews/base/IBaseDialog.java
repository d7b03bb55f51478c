package com.tornerio.pelvelix.iviews.base;

/**
 * describe: Dialog基类接口
 */
public interface IBaseDialog extends IBaseView {
}
