package com.tornerio.pelvelix.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

//**********************************************
// WXCallbackActivity是sdk提供的用于回调接收处理的基类
//**********************************************
public class WXEntryActivity extends WXCallbackActivity {
}
