/*
 * Robolectric tests drive the app's address, store and location screens from launch, following
 * each newly started activity through AppHarness, clicking views and waiting on asynchronous
 * server answers with AppHarness.waitFor. Class setup routes the JVM's default HTTP proxy to the
 * harness server before any test and removes it after all of them. The helpers read RecyclerView
 * rows as the joined text of their visible TextViews, find rows and radio buttons by that text,
 * and count rows whose default outline is visible. A failed lookup throws AssertionError listing
 * what was shown. Tests check result codes, toasts and the main activity's current store.
 */
package com.tornerio.pelvelix.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.pelvelix.entity.Address;
import com.tornerio.pelvelix.AppHarness;
import com.tornerio.pelvelix.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.tornerio.pelvelix.activities.OldScreens.text;
import static com.tornerio.pelvelix.activities.OrderKit.click;
import static com.tornerio.pelvelix.activities.OrderKit.returnTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Addresses, stores and location, each job from the program's start against the shop server's
 * replacement. Account 13700137000 is only read here, 13700137001 has its addresses changed. AMap's
 * place search is reached through the JVM's HTTP proxy setting, pointed at the replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest {

    /**
     * Runs once, before any activity is built, so every HTTP connection that uses the default
     * proxy selector during these tests goes to the harness server's port on the loopback address.
     */
    @BeforeClass
    public static void amapThroughTheProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(AppHarness.server().port()));
    }

    /**
     * Both properties are cleared so the proxy does not carry over to later test classes in the
     * same JVM.
     */
    @AfterClass
    public static void noProxy() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void the_address_list_shows_each_address_with_its_store_and_picks_one_for_an_order() {
        AddressManagerActivity list = openAddressList("13700137000");
        View fu = row(list, R.id.rcv, "福华花园1栋101");
        assertEquals("福田中心店", text(fu, R.id.tv_store_name));
        assertEquals("营业时间：07:30:00-23:00:00", text(fu, R.id.tv_opening_time));
        // The outline view marks the default address, and a non-default row keeps it INVISIBLE
        // rather than GONE, which is why the next line compares against INVISIBLE.
        assertEquals(View.VISIBLE, fu.findViewById(R.id.view_address_outline).getVisibility());
        assertEquals(View.INVISIBLE, row(list, R.id.rcv, "科苑大厦808").findViewById(R.id.view_address_outline).getVisibility());

        // The order screen opens the list in select mode ("type"): a tap hands the address back.
        AddressManagerActivity select = Robolectric.buildActivity(AddressManagerActivity.class,
                new Intent(list, AddressManagerActivity.class).putExtra("type", true)).setup().get();
        // The select-mode instance loads its own copy of the list, so the test waits until both of
        // its rows are laid out before tapping one.
        AppHarness.waitFor("the list loads", () -> rows(select, R.id.rcv).size() == 2);
        click(row(select, R.id.rcv, "科苑大厦808"));
        // Result code and intent are read through the activity's shadow. The address comes back as
        // a Serializable "data" extra, so its store id can be checked without any order screen.
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertEquals("S001", ((Address) shadowOf(select).getResultIntent().getSerializableExtra("data")).getStoreId());
    }

    @Test
    public void an_address_is_edited_into_the_default_and_deleted() {
        AddressManagerActivity list = openAddressList("13700137001");
        click(row(list, R.id.rcv, "体育西路101号").findViewById(R.id.iv_edit_address));
        EditAddressActivity edit = AppHarness.follow(EditAddressActivity.class);
        EditText name = (EditText) edit.findViewById(R.id.et_receiver_name);
        assertEquals("赵六", name.getText().toString());
        // A single space counts as no receiver: the OK button stays hidden, so the form trims or
        // blank-checks the input before showing it.
        name.setText(" ");
        assertFalse("an empty receiver is refused", edit.findViewById(R.id.btn_ok).isShown());
        name.setText("赵六六");
        check(edit, "默认");
        click(edit.findViewById(R.id.btn_ok));
        AppHarness.waitFor("the edit is saved", edit::isFinishing);
        // Control comes back to the list only after the edit screen has finished, so the following
        // wait sees the reloaded rows rather than the old ones.
        returnTo(list, edit);

        AppHarness.waitFor("the list shows the edit", () -> rows(list, R.id.rcv).toString().contains("赵六六"));
        View edited = row(list, R.id.rcv, "体育西路101号");
        assertEquals(View.VISIBLE, edited.findViewById(R.id.view_address_outline).getVisibility());
        // defaults counts only rows currently attached to the RecyclerView. The result of 1 here
        // means that, of the shown rows, only the edited one is outlined.
        assertEquals("only one address is the default", 1, defaults(list));

        click(edited.findViewById(R.id.ll_address_container));
        EditAddressActivity again = AppHarness.follow(EditAddressActivity.class);
        click(again.findViewById(R.id.tv_edit));
        // Deleting asks for confirmation first, and the OK button of the most recently shown
        // dialog confirms it.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok));
        AppHarness.waitFor("the address is deleted", again::isFinishing);
        returnTo(list, again);
        AppHarness.waitFor("the list drops it", () -> !rows(list, R.id.rcv).toString().contains("体育西路101号"));
        // After the default address is deleted, exactly one of the remaining shown rows is
        // outlined again.
        assertEquals("another address becomes the default", 1, defaults(list));
    }

    @Test
    public void a_new_address_needs_every_field_and_takes_the_store_of_the_point_chosen_on_the_map() {
        AddressManagerActivity list = openAddressList("13700137001");
        click(list.findViewById(R.id.tv_edit));
        NewAddressActivity add = AppHarness.follow(NewAddressActivity.class);
        // The new-address form starts with the location field filled from the current fix.
        assertEquals("深圳市南山区科技园南区8号", text(add, R.id.tv_location_address));
        ((EditText) add.findViewById(R.id.et_receiver_name)).setText("孙七");
        ((EditText) add.findViewById(R.id.et_detail_address)).setText("3栋201");
        // Receiver and detail are filled but the phone is empty. The button appears only once
        // every field holds a value, so it stays hidden here.
        assertFalse("without a phone the form cannot be sent", add.findViewById(R.id.btn_ok).isShown());
        ((EditText) add.findViewById(R.id.et_receiver_phone)).setText("13700137001");

        click(add.findViewById(R.id.ll_to_select_store));
        SelectReceiveAddressActivity map = AppHarness.follow(SelectReceiveAddressActivity.class);
        // This list comes from the place search reached through the proxy set in the class setup,
        // answered by the harness server.
        AppHarness.waitFor("places near the fix are listed", () -> rows(map, R.id.rcv).toString().contains("科苑大厦"));
        click(row(map, R.id.rcv, "科苑大厦"));
        AppHarness.waitFor("the point's store is returned", map::isFinishing);
        returnTo(add, map);
        assertEquals("科苑大厦", text(add, R.id.tv_location_address));

        check(add, "默认");
        click(add.findViewById(R.id.btn_ok));
        AppHarness.waitFor("the address is added", add::isFinishing);
        assertEquals("地址新建成功", ShadowToast.getTextOfLatestToast());
        returnTo(list, add);
        // The row joins the chosen point with the typed detail ("科苑大厦" + "3栋201"), and its store
        // is the one returned for the map point.
        AppHarness.waitFor("the list shows it", () -> rows(list, R.id.rcv).toString().contains("科苑大厦3栋201"));
        View added = row(list, R.id.rcv, "科苑大厦3栋201");
        assertEquals("南山科技园店", text(added, R.id.tv_store_name));
        assertEquals(View.VISIBLE, added.findViewById(R.id.view_address_outline).getVisibility());
        // Adding a new default leaves exactly one outlined row among those shown.
        assertEquals(1, defaults(list));
        // The former default keeps its label "默认" on the server; the list no longer shows it.
        assertEquals(View.INVISIBLE, row(list, R.id.rcv, "南山软件园2号楼").findViewById(R.id.tv_address_label).getVisibility());

        // Edited, it shows "默认" unticked and stays an ordinary address.
        click(row(list, R.id.rcv, "南山软件园2号楼").findViewById(R.id.iv_edit_address));
        // This edit leaves the label untouched. Because the form shows "默认" unticked for the
        // former default, saving keeps it ordinary and the new address stays the default.
        EditAddressActivity edit = AppHarness.follow(EditAddressActivity.class);
        ((EditText) edit.findViewById(R.id.et_receiver_name)).setText("钱八");
        click(edit.findViewById(R.id.btn_ok));
        AppHarness.waitFor("the edit is saved", edit::isFinishing);
        returnTo(list, edit);
        AppHarness.waitFor("the list shows the edit", () -> rows(list, R.id.rcv).toString().contains("钱八"));
        assertEquals(View.VISIBLE, row(list, R.id.rcv, "科苑大厦3栋201").findViewById(R.id.view_address_outline).getVisibility());
        assertEquals(1, defaults(list));
    }

    @Test
    public void the_store_is_chosen_by_location_when_in_range_or_by_a_saved_address() {
        // The fix is placed outside every store's delivery range, so the start of the app cannot
        // settle on a store by location.
        AppHarness.setPosition(AppHarness.OUTSIDE[0], AppHarness.OUTSIDE[1]);
        MainActivity main = AppHarness.startApp();
        SelectAddressActivity picker = AppHarness.follow(SelectAddressActivity.class);
        AppHarness.waitFor("the fix is out of range", () -> "定位超出配送范围，请手动选择地址".equals(ShadowToast.getTextOfLatestToast()));
        AppHarness.settle(picker); // the start's own range check may answer later, with the same toast
        click(picker.findViewById(R.id.tv_address));
        // With no in-range store, tapping the location row leaves the picker open. The back key is
        // then refused with a toast instead of closing it.
        assertFalse("an out-of-range fix is no store", picker.isFinishing());
        picker.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        assertEquals("请先确定店铺信息……", ShadowToast.getTextOfLatestToast());

        AppHarness.setPosition(AppHarness.INSIDE[0], AppHarness.INSIDE[1]);
        // Some time later, somewhere else: the location SDK hands out its last fix while it is fresh.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(120));
        // Relocating asks for a new fix. The success toast ends with the store's name, so waiting
        // on that suffix waits for the range check to answer.
        click(picker.findViewById(R.id.ll_relocate));
        AppHarness.waitFor("the new fix is in range", () -> ShadowToast.getTextOfLatestToast().endsWith("南山科技园店"));
        click(picker.findViewById(R.id.tv_address));
        assertTrue(picker.isFinishing());
        // Confirming the in-range fix finishes the picker and sets the main activity's current
        // store.
        assertEquals("S001", main.getCurrentStoreInfo().getStoreId());

        AppHarness.login("13700137000", "123456");
        SelectAddressActivity fromHeader = openPicker(main);
        // After login, the same picker lists the account's saved addresses in a separate list
        // (rcv_address_list), two for this account.
        AppHarness.waitFor("my addresses are listed", () -> rows(fromHeader, R.id.rcv_address_list).size() == 2);
        click(row(fromHeader, R.id.rcv_address_list, "福华花园1栋101"));
        assertEquals(Activity.RESULT_OK, shadowOf(fromHeader).getResultCode());
        // Choosing a saved address makes its own store the current store, replacing the one chosen
        // by location.
        assertEquals("S002", main.getCurrentStoreInfo().getStoreId());
    }

    @Test
    public void a_point_is_found_near_me_or_by_keyword_in_a_city_and_only_a_served_one_is_taken() {
        MainActivity main = AppHarness.startApp();
        SelectAddressActivity picker = openPicker(main);
        click(picker.findViewById(R.id.rl_input_cover));
        SelectReceiveAddressActivity map = AppHarness.follow(SelectReceiveAddressActivity.class);
        AppHarness.waitFor("places near the fix are listed", () -> rows(map, R.id.rcv).toString().contains("科技园地铁站"));
        // The harness server records each request as "METHOD path", so this proves the nearby list
        // came from the place-around search.
        assertTrue(AppHarness.server().calls().contains("POST /v3/place/around"));

        search(map, "深圳湾");
        AppHarness.waitFor("the keyword finds the park", () -> rows(map, R.id.rcv).toString().contains("深圳湾公园"));
        click(row(map, R.id.rcv, "深圳湾公园"));
        // The park lies outside every store's range. Instead of taking it, the map screen shows a
        // dialog, which the test waits for until it is showing.
        AppHarness.waitFor("the out-of-range dialog opens", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog outOfRange = ShadowDialog.getLatestDialog();
        click(outOfRange.findViewById(R.id.btn_dialog_cancel));
        // The dialog's cancel button starts a dial intent and leaves the map screen open, so
        // another point can still be chosen.
        assertEquals(Intent.ACTION_DIAL, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        assertFalse(map.isFinishing());

        // The city picker lists the stores' cities; the chosen one bounds the keyword search.
        CheckBox city = (CheckBox) map.findViewById(R.id.checkbox_city);
        // The indicator toggles the city checkbox, and a checked box shows the city picker that
        // the next click chooses from.
        click(map.findViewById(R.id.iv_checkbox_indicator));
        assertTrue(city.isChecked());
        click(radio(map.findViewById(R.id.city_select_view), "广州市"));
        assertEquals("广州市", city.getText().toString());
        search(map, "天河");
        AppHarness.waitFor("the keyword finds places in the city", () -> rows(map, R.id.rcv).toString().contains("天河城"));
        // With Guangzhou chosen, the keyword search is bounded to that city, so no Nanshan place
        // is listed.
        assertFalse(rows(map, R.id.rcv).toString().contains("南山"));
        click(row(map, R.id.rcv, "天河城"));
        AppHarness.waitFor("the served point is taken", map::isFinishing);
        returnTo(picker, map);
        assertEquals("所选店铺：天河体育中心店", ShadowToast.getTextOfLatestToast());
        assertEquals("S003", main.getCurrentStoreInfo().getStoreId());
        // Taking a served point stores both its store and the point's name as the current store's
        // address.
        assertEquals("天河城", main.getCurrentStoreInfo().getAddress());
    }

    @Test
    public void a_store_is_picked_from_the_list_by_city_area_or_name() {
        MainActivity main = AppHarness.startApp();
        SelectAddressActivity picker = openPicker(main);
        click(picker.findViewById(R.id.ll_to_select_store));
        SelectStoreActivity stores = AppHarness.follow(SelectStoreActivity.class);
        // count reads the adapter's item count, not the attached children, so it includes rows
        // that are not laid out.
        AppHarness.waitFor("every store is listed", () -> count(stores, R.id.rcv_store_list) == 4);

        ((EditText) stores.findViewById(R.id.et_search_key)).setText("福田");
        // No wait is used: after the harness idles, the name filter must already have narrowed the
        // list to the single store containing "福田".
        AppHarness.idle();
        assertEquals(1, count(stores, R.id.rcv_store_list));
        ((EditText) stores.findViewById(R.id.et_search_key)).setText("");
        AppHarness.waitFor("every store is listed again", () -> count(stores, R.id.rcv_store_list) == 4);

        click(stores.findViewById(R.id.iv_checkbox_indicator));
        View selector = stores.findViewById(R.id.store_select_view);
        assertEquals(View.VISIBLE, selector.getVisibility());
        // Choosing a city narrows the stores to that city's two and fills the area choices from
        // those stores, in the order asserted next.
        click(radio(selector.findViewById(R.id.ll_city_content), "广州市"));
        assertEquals(2, count(stores, R.id.rcv_store_list));
        assertEquals("[天河区, 越秀区]", radios(selector.findViewById(R.id.ll_area_content)).toString());
        click(radio(selector.findViewById(R.id.ll_area_content), "天河区"));
        // The chosen area becomes the checkbox's text, and only the store in that area stays
        // listed.
        assertEquals("天河区", ((CheckBox) stores.findViewById(R.id.checkbox_select_store)).getText().toString());
        List<String> listed = rows(stores, R.id.rcv_store_list);
        assertEquals(1, listed.size());
        assertTrue(listed.get(0).contains("营业时间：08:00~22:30"));

        click(row(stores, R.id.rcv_store_list, "天河体育中心店"));
        // Tapping a store finishes the store list at once, with no server round trip awaited.
        assertTrue(stores.isFinishing());
        returnTo(picker, stores);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("S003", main.getCurrentStoreInfo().getStoreId());
    }

    // ------------------------------------------------------------------ helpers

    /** Logs in from the start and opens the address list from the "my" tab. */
    private static AddressManagerActivity openAddressList(String account) {
        // The app is started first because login goes through its screens. The MainActivity
        // returned by login is the one whose "my" tab holds the address entry.
        AppHarness.startApp();
        MainActivity main = AppHarness.login(account, "123456");
        click(main.findViewById(R.id.ll_address_manager));
        AddressManagerActivity list = AppHarness.follow(AddressManagerActivity.class);
        // Waiting for any row, not a count, so the helper works for accounts with different
        // numbers of addresses.
        AppHarness.waitFor("the list loads", () -> !rows(list, R.id.rcv).isEmpty());
        return list;
    }

    /** The address picker as the home header opens it ("type": leaving without a store is allowed). */
    private static SelectAddressActivity openPicker(MainActivity main) {
        // Started for a result like the home header does it. The extra "type" is true, and request
        // code 102 is what the main activity receives when the picker returns.
        main.startActivityForResult(new Intent(main, SelectAddressActivity.class).putExtra("type", true), 102);
        return AppHarness.follow(SelectAddressActivity.class);
    }

    private static void search(SelectReceiveAddressActivity map, String key) {
        // A person types once the list has settled: an answer still on its way (the map's own
        // query of its centre) would replace the keyword's places.
        AppHarness.settle(map);
        EditText box = (EditText) map.findViewById(R.id.et_search_key);
        box.setText(key);
        // Sending IME_ACTION_SEND to the box stands for pressing the keyboard's send key, which
        // starts the keyword search.
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    private static void check(Activity a, String label) {
        // Labels are radio buttons inside radio_group_label, so ticking "默认" is a click on the
        // button with that exact text.
        click(radio(a.findViewById(R.id.radio_group_label), label));
    }

    /** The texts of each row shown by the list, one string a row. */
    private static List<String> rows(Activity a, int listId) {
        // Only children currently attached to the RecyclerView are read. Rows scrolled out of view
        // are absent, and each row becomes its text list printed as "[a, b, …]".
        RecyclerView rv = (RecyclerView) a.findViewById(listId);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(texts(rv.getChildAt(i)).toString());
        }
        return out;
    }

    private static int count(Activity a, int listId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) a.findViewById(listId)).getAdapter();
        // A missing adapter yields 0 instead of throwing, so a waitFor can poll before the list is
        // set up.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private static View row(Activity a, int listId, String text) {
        RecyclerView rv = (RecyclerView) a.findViewById(listId);
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Matching is by substring over the joined text, and the first attached row wins. For
            // example, "科苑大厦" would also match a row showing "科苑大厦3栋201" if it came first.
            if (texts(rv.getChildAt(i)).toString().contains(text)) {
                return rv.getChildAt(i);
            }
        }
        // The failure message lists every shown row, so a mismatch shows what the screen held at
        // that moment.
        throw new AssertionError("no row shows " + text + " in " + rows(a, listId));
    }

    private static int defaults(Activity list) {
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.rcv);
        int n = 0;
        for (int i = 0; i < rv.getChildCount(); i++) {
            // A row counts as default when its outline view is VISIBLE. INVISIBLE and GONE both
            // count as not default.
            n += rv.getChildAt(i).findViewById(R.id.view_address_outline).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return n;
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // Only the TextView's own visibility is checked, not its parents', so text under an
        // invisible container is still collected. EditTexts, CheckBoxes and RadioButtons are
        // TextViews and are read the same way.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((android.view.ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /** The shown radio buttons (choices of the pickers, labels of the address forms) under parent. */
    private static List<String> radios(View parent) {
        List<String> out = new ArrayList<>();
        for (RadioButton b : radioButtons(parent)) {
            out.add(b.getText().toString());
        }
        return out;
    }

    private static RadioButton radio(View parent, String text) {
        for (RadioButton b : radioButtons(parent)) {
            // Unlike row, a choice must match its text exactly, so "广州市" does not match a longer
            // label.
            if (b.getText().toString().equals(text)) {
                return b;
            }
        }
        throw new AssertionError("no choice " + text + " in " + radios(parent));
    }

    private static List<RadioButton> radioButtons(View v) {
        List<RadioButton> out = new ArrayList<>();
        if (v instanceof RadioButton) {
            // A hidden RadioButton is skipped, but the visibility of its ancestors is not checked,
            // the same rule texts follows.
            if (v.getVisibility() == View.VISIBLE) {
                out.add((RadioButton) v);
            }
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                out.addAll(radioButtons(((android.view.ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }
}
