package com.tornerio.pelvelix.iviews.fragment;

import com.tornerio.pelvelix.iviews.base.IBaseFragment;
import com.pelvelix.entity.register.SecondValidResult;

/**
 * 注册
 */
public interface IRegisterFragment extends IBaseFragment {
    //二次验证登录结果
    public void onSecondVerifyResult(boolean result, SecondValidResult validResult);
    //验证challenge数据回调
    public void onChallengeDataGet(String challenge);
}
