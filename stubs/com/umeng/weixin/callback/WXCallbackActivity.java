/*
 * Stand-in for the Umeng share SDK's WXCallbackActivity (not served by any registry): the screen
 * WeChat returns to after a share or sign-in. The stand-in share service never sends anything to
 * WeChat, so there is no answer to take; the screen closes at once.
 */
package com.umeng.weixin.callback;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
