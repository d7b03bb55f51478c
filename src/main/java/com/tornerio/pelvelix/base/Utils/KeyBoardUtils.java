/*
 * Shows, hides or toggles the soft keyboard for an activity through InputMethodManager. Hiding
 * needs the focused view's window token, so it does nothing when no view has focus. toggle first
 * tries an explicit show on the focused view, and otherwise calls toggleSoftInput only when the
 * requested state differs from isActive().
 */
package com.tornerio.pelvelix.base.Utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBoardUtils {
    /**
     * 隐藏键盘
     *
     * @param act 上下文环境
     */
    public static void hideKeyBoard(Activity act) {
        InputMethodManager imm = (InputMethodManager) act
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = act.getCurrentFocus();
        if (focus == null) {
            return;
        }
        imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    /**
     * 显示键盘
     *
     * @param act    上下文环境
     * @param editor 显示键盘的控件
     */
    public static void showKeyBoard(Activity act, EditText editor) {
        InputMethodManager imm = (InputMethodManager) act
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // showSoftInput generally has an effect only when editor already has focus.
        imm.showSoftInput(editor, 0);
    }

    /**
     * 开关软键盘
     *
     * @param act        上下文环境
     * @param showOrHide 要显示还是隐藏
     */
    public static void toggle(Activity act, boolean showOrHide) {

        InputMethodManager manager = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);

        // isActive() reports whether any view is active for input, and it is used here as the
        // keyboard's open state.
        boolean isOpen = manager.isActive();

        if (showOrHide) {
            View focus = act.getCurrentFocus();
            if (focus != null) {  // 有焦点控件时直接请求显示，已显示则不变
                manager.showSoftInput(focus, 0);
                return;
            }
            if (isOpen){  // 显示且已经是打开状态。不做处理
                return;
            }
        }else{  // 隐藏且已经是隐藏状态不做处理
            if(!isOpen) return;
        }

        // toggleSoftInput flips the current state, so it is reached only when isOpen disagrees
        // with the request: a show with no focused view while closed, or a hide while open.
        manager.toggleSoftInput(0, 0);
    }
}
