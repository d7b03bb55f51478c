package com.tornerio.pelvelix.base.Utils;

import android.support.design.widget.Snackbar;
import android.view.View;

/**
 * Snackbar提示
 */
public class SnackUtil {

    /**
     * Shows msg briefly at the bottom of the window that holds view. Nothing is shown without a
     * view.
     */
    public static void snack(View view, String msg) {
        if (view == null) {
            return;
        }
        Snackbar.make(view, msg, Snackbar.LENGTH_SHORT).show();
    }
}
