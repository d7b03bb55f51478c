/*
 * Stand-in for the Umeng push SDK's IUmengRegisterCallback (the served push AAR is replaced
 * whole, see PushAgent): the answer to PushAgent.register.
 */
package com.umeng.message;

public interface IUmengRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String s, String s1);
}
