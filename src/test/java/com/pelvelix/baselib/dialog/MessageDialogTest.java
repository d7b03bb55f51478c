/*
 * Drives MessageDialog under Robolectric on a plain Activity, with a callback that appends every
 * Result the dialog emits to a list, so the list's size counts the callbacks. Each test builds the
 * dialog through its chained setters, shows it and clicks one button found by id in the shown
 * dialog.
 */
package com.pelvelix.baselib.dialog;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import com.pelvelix.baselib.R;
import com.pelvelix.entity.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The cart's confirm dialog: confirm hands its items back under request code 63, cancel nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageDialogTest {

    @Test
    public void confirmReturnsTheItemsUnderCode63AndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<Result> results = new ArrayList<>();
        List<String> items = Arrays.asList("G1001", "G1002");
        // results::add is the dialog's result listener, so each callback lands in results.
        MessageDialog dialog = new MessageDialog(activity, results::add)
                .setItems(items).setMessage("确定清空购物车？").setOkText("确认清空");
        dialog.show();
        assertTrue(dialog.dialog.isShowing());
        assertEquals("确定清空购物车？", ((TextView) dialog.dialog.findViewById(R.id.tv_message)).getText().toString());
        TextView confirm = (TextView) dialog.dialog.findViewById(R.id.btn_confirm);
        assertEquals("确认清空", confirm.getText().toString());

        // performClick runs the click listener at once, and the assertions below read the state
        // with no looper idling in between.
        confirm.performClick();

        assertFalse(dialog.dialog.isShowing());
        assertEquals(1, results.size());
        assertEquals(63, results.get(0).getRequestCode());
        // assertSame checks identity: the dialog hands back the very list given to setItems, not a
        // copy or a rebuilt list.
        assertSame(items, results.get(0).getObj());
    }

    @Test
    public void cancelOnlyCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<Result> results = new ArrayList<>();
        MessageDialog dialog = new MessageDialog(activity, results::add).setContent("您有新活动").setCancelText("确定");
        dialog.show();
        // An empty results list afterwards means the cancel button closes the dialog without
        // calling the listener.
        dialog.dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.dialog.isShowing());
        assertTrue(results.isEmpty());
    }
}
