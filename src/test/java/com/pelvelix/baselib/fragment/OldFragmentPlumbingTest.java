/*
 * Hosts a BaseFragment subclass in a BaseActivity subclass and checks two shared pieces: the
 * fragment's saveToSP and readFromSP use the same preferences that SPHelper and PrefsUtil read and
 * write, in both directions, and a Result posted on the RxBus singleton reaches the fragment's
 * onRequestSuccess only while the fragment is attached. The @Before builds a fresh activity for
 * each test and attaches a new fragment to it.
 */
package com.pelvelix.baselib.fragment;

import android.app.Application;
import android.os.Looper;

import com.pelvelix.baselib.R;
import com.pelvelix.baselib.activity.BaseActivity;
import com.pelvelix.baselib.util.RxBus;
import com.pelvelix.entity.Result;
import com.pelvelix.utils.PrefsUtil;
import com.tornerio.pelvelix.base.Utils.SPHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older screens' fragment base on the joined plumbing: its prefs are the program's one prefs
 * file, and events posted on RxBus arrive as results. The host is an older-version screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OldFragmentPlumbingTest {

    public static class HostedFragment extends BaseFragment {
        final List<Result> results = new ArrayList<>();

        @Override
        protected int getLayoutId() {
            // Any existing layout will do here, since no test in this file looks at a view.
            return R.layout.dialog_message;
        }

        @Override
        protected void onRequestSuccess(Result result) {
            // Collects each delivered result so a test can count deliveries and read their request
            // codes.
            results.add(result);
        }
    }

    public static class HostActivity extends BaseActivity {
        @Override
        protected int getContentLayoutId() {
            return R.layout.dialog_message;
        }
    }

    private HostActivity activity;
    private HostedFragment fragment;

    @Before
    public void host() {
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        fragment = new HostedFragment();
        // commitNow attaches the fragment before host() returns; a plain commit would leave it
        // pending on the main looper when the test body starts.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "old").commitNow();
    }

    @Test
    public void whatTheOldScreensSaveIsWhatTheProgramReads() {
        fragment.saveToSP("storeId", "S002");
        // Written through the fragment, the value is read back through both SPHelper and
        // PrefsUtil.
        assertEquals("S002", SPHelper.getData(activity, "storeId"));
        assertEquals("S002", PrefsUtil.getString(activity, "storeId"));

        // The opposite direction: PrefsUtil writes, the fragment reads.
        PrefsUtil.putString(activity, "LOGIN_INFO_ABC", "{\"token\":\"t\"}");
        assertEquals("{\"token\":\"t\"}", fragment.readFromSP("LOGIN_INFO_ABC"));
    }

    @Test
    public void anEventPostedOnRxBusArrivesAsAResult() {
        Result event = new Result();
        event.setRequestCode(65);
        RxBus.getInstance().post(event);
        // Delivery is awaited on the main looper, so it is run before the results are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, fragment.results.size());
        assertEquals(65, fragment.results.get(0).getRequestCode());

        // After the removal the same event is posted again; the count must stay at 1.
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        RxBus.getInstance().post(event);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("a removed fragment hears no more events", 1, fragment.results.size());
    }
}
