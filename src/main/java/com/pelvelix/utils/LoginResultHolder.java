/*
 * Keeps one LoginResult in a static field; OfflineDialogManager sets it to null.
 */
package com.pelvelix.utils;

import com.pelvelix.entity.LoginResult;

public class LoginResultHolder {
    @Deprecated
    public static LoginResult loginResult;
}
