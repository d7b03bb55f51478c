package com.tornerio.pelvelix.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tornerio.pelvelix.AppHarness;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What the older screens' tests share: an older screen started the way the host starts it (with the
 * extras its code reads), and reading and using the screens. An account of their own, the program's
 * start and the shop server's paths are AppHarness's.
 */
final class OldScreens {

    private OldScreens() {
    }

    /** Starts the screen as the host does, with these extras (or none). */
    static <T extends Activity> T open(Class<T> cls, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        AppHarness.idle();
        return activity;
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits until the screen shows this text. */
    static void shows(Activity a, String text) {
        AppHarness.waitFor(a.getClass().getSimpleName() + " shows " + text, () -> AppHarness.texts(a).contains(text));
    }

    /** The row (the parent) of the TextView on screen that shows exactly this text. */
    static View row(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError(a.getClass().getSimpleName() + " shows no " + text + " but " + AppHarness.texts(a));
        }
        return (View) v.getParent();
    }

    /** The view with this id in the row (the nearest ancestor holding one) of the text on screen. */
    static View inRow(Activity a, String text, int id) {
        View v = row(a, text);
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        return v.findViewById(id);
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
